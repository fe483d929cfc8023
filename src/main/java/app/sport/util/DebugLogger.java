/*
 * Writes debug messages to Logcat under the tag "LuckPan" while the static enabled flag is true,
 * prefixing each message with the calling thread and source location.
 */
package app.sport.util;

import android.util.Log;

public class DebugLogger {
    public static boolean enabled = true;
    public static DebugLogger instance = new DebugLogger();
    public String tag = "LuckPan";

    public void log(String logMessage) {
        if (enabled) {
            String stackReference = null;
            // The first frame that is not native and belongs neither to Thread nor to DebugLogger
            // is taken as the caller, giving a prefix like [main(1): Foo.java:42]. If no frame
            // qualifies, the message is logged without a prefix.
            StackTraceElement[] stackSamples = Thread.currentThread().getStackTrace();
            if (stackSamples != null) {
                for (StackTraceElement stackSample : stackSamples) {
                    if (!stackSample.isNativeMethod() && !stackSample.getClassName().equals(Thread.class.getName()) && !stackSample.getClassName().equals(DebugLogger.class.getName())) {
                        stackReference = "[" + Thread.currentThread().getName()
                                + "(" + Thread.currentThread().getId() + "): "
                                + stackSample.getFileName() + ":" + stackSample.getLineNumber()
                                + "]";
                        break;
                    }
                }
            }

            if (stackReference != null) {
                logMessage = stackReference + " - " + logMessage;
            }
            Log.d(tag, logMessage);
        }
    }
}
