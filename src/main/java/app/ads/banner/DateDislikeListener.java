package app.ads.banner;

import android.util.Log;

import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.norbedex.xsdazi.fragment.DateFragment;

/**
 * Removes the date banner and destroys its ad when the user picks a dislike reason.
 */
public class DateDislikeListener implements TTAdDislike.DislikeInteractionCallback {
    public final DateFragment dateFragment;

    public DateDislikeListener(DateFragment date) {
        this.dateFragment = date;
    }

    @Override
    public void onShow() {

    }

    @Override
    public void onSelected(int position, String value, boolean enforce) {
        Log.e("DateFragment", "banner closed");
        // Throws a NullPointerException if secondaryBannerAd was never assigned; destroy runs on every
        // selection, whatever the position or value.
        dateFragment.secondaryBannerContainer.removeAllViews();
        dateFragment.secondaryBannerAd.destroy();
    }
    @Override
    public void onCancel() {

    }
}
