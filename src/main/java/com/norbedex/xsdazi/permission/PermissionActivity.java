/*
 * Holds the one PermissionRequester last set on it and checks each permission result against that
 * requester's builder.
 */
package com.norbedex.xsdazi.permission;

import android.content.pm.PackageManager;

import androidx.annotation.NonNull;

import app.permission.PermissionRequester;

import com.norbedex.xsdazi.base.BaseActivity;

/**
 * Routes permission results to the requester that asked: when every permission of its request
 * code is granted, its callback's onGranted runs.
 */
public abstract class PermissionActivity extends BaseActivity {
    /**
     * Only one requester is kept; setting a new one replaces it, so results carrying the earlier
     * request code are then ignored.
     */
    public PermissionRequester permissionRequester;

    public void setPermissionRequester(PermissionRequester requester) {
        this.permissionRequester = requester;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Ignored when no requester is set, when the code differs, or when the results are empty,
        // as they are for a cancelled request.
        if (permissionRequester == null
                || requestCode != permissionRequester.builder.requestCode
                || grantResults.length == 0) {
            return;
        }
        // A single denial ends the check; for example {GRANTED, DENIED} returns without calling
        // back, and no denial callback exists here.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return;
            }
        }
        // The requester is not cleared, so a later matching result calls onGranted again.
        permissionRequester.builder.callback.onGranted();
    }
}
