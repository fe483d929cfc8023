package app.permission;

public interface LocationPermissions {
    /**
     * Fine and coarse location are requested together as one set.
     */
    String[] PERMISSIONS = {"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"};
}
