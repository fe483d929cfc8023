package app.ad.listener;

import android.util.Log;

import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.norbedex.xsdazi.activity.mine.HistoryActivity;

public class HistoryDislikeCallback implements TTAdDislike.DislikeInteractionCallback {
    public final HistoryActivity activity;
    
    public HistoryDislikeCallback(HistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onShow() {}

    /**
     * Choosing any dislike reason removes the banner and destroys the ad; activity.expressAd must
     * have been set by the load listener before this runs.
     */
    @Override
    public void onSelected(int position, String value, boolean enforce) {
        Log.e("HistoryActivity", "banner closed");
        activity.bannerContainer.removeAllViews();
        activity.expressAd.destroy();
    }

    @Override
    public void onCancel() {}
}
