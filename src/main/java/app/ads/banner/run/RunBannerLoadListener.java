/*
 * Installs the first ad of a run-screen express banner load in RunPlayFragment. It destroys the
 * previous ad, stores the new one in bannerAd, wires the fragment's interaction listener and
 * dislike callback, renders it and swaps its view into bannerContainer. RunDislikeListener clears
 * the same field, so the two classes share this banner state.
 */
package app.ads.banner.run;

import android.util.Log;
import android.view.View;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.norbedex.xsdazi.fragment.run.RunPlayFragment;

import java.util.List;

public class RunBannerLoadListener implements TTAdNative.NativeExpressAdListener {
    public final RunPlayFragment runFragment;

    public RunBannerLoadListener(RunPlayFragment run) {
        this.runFragment = run;
    }

    @Override
    public void onError(int code, String message) {
        Log.e("RunPlayFragment", "banner load fail: errCode: " + code + ", errMsg: " + message);
    }

    @Override
    public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
        // A null or empty list leaves the current ad and container untouched.
        if (ads == null || ads.size() <= 0) {
            Log.e("RunPlayFragment", "banner load success, but list is null");
            return;
        }
        Log.e("RunPlayFragment", "banner load success");
        // Destroys the previous bannerAd before replacing it.
        if (this.runFragment.bannerAd != null) {
            this.runFragment.bannerAd.destroy();
        }
        this.runFragment.bannerAd = ads.get(0);
        // If the first element is null, the old ad is already destroyed, so the fragment ends with
        // no banner.
        if (this.runFragment.bannerAd != null) {
            this.runFragment.bannerAd.setExpressInteractionListener(this.runFragment.bannerInteractionListener);
            this.runFragment.bannerAd.setDislikeCallback(this.runFragment.requireActivity(), this.runFragment.dislikeCallback);
            this.runFragment.bannerAd.render();
            View expressView = this.runFragment.bannerAd.getExpressAdView();
            if (expressView != null && this.runFragment.bannerContainer != null) {
                // Clearing first keeps a single banner view in the container across repeated
                // loads.
                this.runFragment.bannerContainer.removeAllViews();
                this.runFragment.bannerContainer.addView(expressView);
            }
            return;
        }
        Log.e("RunPlayFragment", "请先加载广告或等待广告加载完毕后再展示广告");
    }
}
