/*
 * Fine and coarse location, asked for together in one request.
 */
package app.permission;

import android.Manifest;

public interface LocationPermissions {
    String[] PERMISSIONS = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
}
