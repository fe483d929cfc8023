/*
 * PermissionRequester calls onGranted only when no requested permission is missing at request
 * time.
 */
package app.permission;

/**
 * 权限授予成功的的回调处理，可能权限已经授予，无需申请，直接回调
 */
public abstract class PermissionCallback {

    public abstract void onGranted();

    public boolean shouldSkip() {
        return false;
    }
}
