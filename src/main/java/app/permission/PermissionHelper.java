/*
 * Static entry points that fill a PermissionRequester.RequestBuilder with an activity, permissions
 * and callback and then build it, which starts the request at once. The activity must be a
 * FragmentActivity, because the builder casts it.
 */
package app.permission;

import android.app.Activity;

public class PermissionHelper {
    public static void requestPermissions(Activity activity, String[] permissions, PermissionCallback permissionCallback) {
        PermissionRequester.RequestBuilder requestBuilder = new PermissionRequester.RequestBuilder(activity);
        requestBuilder.permissions = permissions;
        requestBuilder.callback = permissionCallback;
        requestBuilder.build();
    }

    public static void requestPermissions(Activity activity, String[] permissions, String permission, PermissionCallback permissionCallback) {
        PermissionRequester.RequestBuilder requestBuilder = new PermissionRequester.RequestBuilder(activity);
        requestBuilder.permissions = permissions;
        requestBuilder.callback = permissionCallback;
        requestBuilder.build();
    }
}
