/*
 * Runs under Robolectric with a Host subclass of PermissionActivity and counts onGranted calls
 * through a shared callback. It checks that PermissionHelper calls back at once when the location
 * permissions are already granted. It also checks that otherwise only a full grant under request
 * code 400 reaches the callback.
 */
package app.permission;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.PackageManager;


import com.norbedex.xsdazi.permission.PermissionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PermissionRequesterTest {
    /**
     * PermissionActivity is abstract, so this subclass makes it buildable; its empty init sets no
     * layout.
     */
    public static class Host extends PermissionActivity {
        @Override
        public void init() {
        }
    }

    /**
     * Starts at 0 in each test, because JUnit creates a new instance for every test method.
     */
    int granted;

    PermissionCallback callback = new PermissionCallback() {
        @Override
        public void onGranted() {
            granted++;
        }
    };

    @Test
    public void grantedPermissionsCallBackAtOnce() {
        // Granted before the request, so the callback runs during requestPermissions with no
        // result round trip.
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(LocationPermissions.PERMISSIONS);
        Host activity = Robolectric.buildActivity(Host.class).setup().get();
        PermissionHelper.requestPermissions(activity, LocationPermissions.PERMISSIONS, callback);
        assertEquals(1, granted);
    }

    @Test
    public void permissionActivityCallsBackOnlyOnAGrantWithItsRequestCode() {
        Host activity = Robolectric.buildActivity(Host.class).setup().get();
        PermissionHelper.requestPermissions(activity, LocationPermissions.PERMISSIONS, callback);
        // Not yet granted, so no callback until a result arrives.
        assertEquals(0, granted);
        int[] allGranted = {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED};
        // 401 is not the request code, so this result is ignored.
        activity.onRequestPermissionsResult(401, LocationPermissions.PERMISSIONS, allGranted);
        // Right code, but one denial, so this is ignored as well.
        activity.onRequestPermissionsResult(400, LocationPermissions.PERMISSIONS,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});
        assertEquals(0, granted);
        // The right code with every result granted; this is the only call that counts.
        activity.onRequestPermissionsResult(400, LocationPermissions.PERMISSIONS, allGranted);
        assertEquals(1, granted);
    }
}
