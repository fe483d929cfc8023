/*
 * Checks a set of runtime permissions and either calls the callback at once or asks the system for
 * the missing ones. RequestBuilder holds the activity, permissions, callback and request code.
 * build creates the requester, runs request when permissions are set, and then hands the requester
 * to a PermissionActivity. When the system dialog is shown, the callback is not invoked here.
 */
package app.permission;

import app.sport.util.PermissionNotifier;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.norbedex.xsdazi.permission.PermissionActivity;

import java.util.ArrayList;
import java.util.List;

public class PermissionRequester {
    public RequestBuilder builder;

    public final void request() {
        // The whole set is checked first, and each permission is checked on its own only if
        // something is missing.
        if (!PermissionUtils.hasPermissions(this.builder.activity, this.builder.permissions)) {
            PermissionNotifier.notifyRequesting();
            FragmentActivity activity = this.builder.activity;
            String[] permissions = this.builder.permissions;
            List<String> permissionRequestList = new ArrayList<>();
            for (String permission : permissions) {
                boolean granted;
                try {
                    granted = ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
                } catch (RuntimeException e) {
                    granted = false;
                }
                if (!granted) {
                    permissionRequestList.add(permission);
                }
            }
            String[] permissionRequested = new String[permissionRequestList.size()];
            for (int i = 0; i < permissionRequestList.size(); i++) {
                permissionRequested[i] = permissionRequestList.get(i);
            }
            // Happens when the combined check fails but every single check passes, so the callback
            // runs directly.
            if (permissionRequested.length == 0) {
                this.builder.callback.onGranted();
            } else {
                ActivityCompat.requestPermissions(this.builder.activity, permissionRequested, this.builder.requestCode);
            }
        } else {
            this.builder.callback.onGranted();
        }
    }

    public void start(@NonNull PermissionRequester requester) {
        requester.request();
    }

    public static class RequestBuilder {
        public String[] permissions;
        public FragmentActivity activity;
        public PermissionCallback callback;
        /**
         * Passed to ActivityCompat.requestPermissions and returned with the system's result.
         */
        public int requestCode = 400;

        public RequestBuilder(Activity activity) {
            this.activity = (FragmentActivity) activity;
        }


        public PermissionRequester build() {
            PermissionRequester requester = new PermissionRequester();
            requester.builder = this;

            // With null or empty permissions nothing is requested and onGranted never runs.
            if (this.permissions != null && this.permissions.length != 0) {
                requester.request();
            }

            // This runs after request, so a synchronous onGranted fires before the activity holds
            // the requester.
            if (this.activity instanceof PermissionActivity) {
                ((PermissionActivity) this.activity).setPermissionRequester(requester);
            }
            return requester;
        }
    }
}
