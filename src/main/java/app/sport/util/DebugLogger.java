package app.sport.util;

import android.util.Log;

public class DebugLogger {
    public static boolean enabled = true;
    public static DebugLogger instance = new DebugLogger();
    public String tag = "LuckPan";

    public void log(String logMessage) {
        if (enabled) {
            String stackReference = null;
            StackTraceElement[] stackSamples = Thread.currentThread().getStackTrace();
            if (stackSamples != null) {
                for (StackTraceElement stackSample : stackSamples) {
                    if (!stackSample.isNativeMethod() && !stackSample.getClassName().equals(Thread.class.getName()) && !stackSample.getClassName().equals(DebugLogger.class.getName())) {
                        stackReference = new StringBuilder().append("[").append(Thread.currentThread().getName())
                                .append("(").append(Thread.currentThread().getId()).append("): ")
                                .append(stackSample.getFileName()).append(":").append(stackSample.getLineNumber())
                                .append("]").toString();
                        break;
                    }
                }
            }

            if (stackReference != null) {
                logMessage = new StringBuilder().append(stackReference).append(" - ").append(logMessage).toString();
            }
            Log.d(tag, logMessage);
        }
    }
}
