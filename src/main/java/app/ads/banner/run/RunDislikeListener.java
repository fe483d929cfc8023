/*
 * Closes the run-screen banner when a dislike reason is chosen, while showing or cancelling the
 * dislike dialog does nothing.
 */
package app.ads.banner.run;

import android.util.Log;

import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.norbedex.xsdazi.fragment.run.RunPlayFragment;

/**
 * Removes and destroys the run banner when the user picks a dislike reason.
 */
public class RunDislikeListener implements TTAdDislike.DislikeInteractionCallback {
    public final RunPlayFragment runFragment;

    public RunDislikeListener(RunPlayFragment run) {
        this.runFragment = run;
    }

    @Override
    public void onShow() {

    }

    @Override
    public void onSelected(int position, String value, boolean enforce) {
        Log.e("RunPlayFragment", "banner closed");
        // Needs bannerContainer and bannerAd to be non-null here, or a NullPointerException is
        // thrown.
        this.runFragment.bannerContainer.removeAllViews();
        this.runFragment.bannerAd.destroy();
        // Nulling the field stops RunBannerLoadListener from destroying this ad a second time.
        this.runFragment.bannerAd = null;
    }
    @Override
    public void onCancel() {

    }
}
