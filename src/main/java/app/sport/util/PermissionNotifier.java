/*
 * Writes a fixed debug line when permissions are about to be requested.
 */
package app.sport.util;

public class PermissionNotifier {
    public static void notifyRequesting() {
        DebugLogger.instance.log("requesting permissions");
    }
}
