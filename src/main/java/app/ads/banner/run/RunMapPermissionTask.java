/*
 * Runs once location permission is granted. It records a flag through AdBannerHelper.setParam and
 * opens SportMapActivity from the run fragment with request code 18, so the fragment's
 * onActivityResult receives the map result under that code.
 */
package app.ads.banner.run;

import app.ui.core.dialog.AlertDialogHelper;

import android.content.Intent;

import app.permission.PermissionCallback;

import com.norbedex.xsdazi.activity.sport.SportMapActivity;
import com.norbedex.xsdazi.fragment.run.RunPlayFragment;

public class RunMapPermissionTask extends PermissionCallback {
    public final RunPlayFragment runFragment;

    public RunMapPermissionTask(RunPlayFragment run) {
        this.runFragment = run;
    }

    @Override
    public void onGranted() {
        AlertDialogHelper.AdBannerHelper.setParam(this.runFragment.requireContext(), "quanxian", "1");
        this.runFragment.startActivityForResult(new Intent(this.runFragment.context, SportMapActivity.class), 18);
    }
}
