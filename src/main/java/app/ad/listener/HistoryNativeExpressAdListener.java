/*
 * Handles the result of loading an express banner for HistoryActivity; a failure is only logged.
 * On success the first ad is stored in activity.expressAd, then given the activity's interaction
 * listener and dislike callback, rendered, and its view placed in bannerContainer. The dislike
 * callback reads that same expressAd field, so it must be set here before the callback is
 * attached.
 */
package app.ad.listener;

import android.util.Log;
import android.view.View;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.norbedex.xsdazi.activity.mine.HistoryActivity;

import java.util.List;

public class HistoryNativeExpressAdListener implements TTAdNative.NativeExpressAdListener {
    public final HistoryActivity activity;
    
    public HistoryNativeExpressAdListener(HistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(int code, String message) {
        Log.e("HistoryActivity", "banner load fail: errCode: " + code + ", errMsg: " + message);
    }

    @Override
    public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
        // A null or empty list is logged and ignored, and expressAd keeps its previous value.
        if (ads == null || ads.size() <= 0) {
            Log.e("HistoryActivity", "banner load success, but list is null");
            return;
        }

        Log.e("HistoryActivity", "banner load success");
        activity.expressAd = ads.get(0);
        if (activity.expressAd == null) {
            Log.e("HistoryActivity", "请先加载广告或等待广告加载完毕后再展示广告");
            return;
        }

        // 设置交互监听器
        activity.expressAd.setExpressInteractionListener(activity.interactionListener);
        // 设置dislike监听器
        activity.expressAd.setDislikeCallback(activity, activity.dislikeCallback);
        // Renders the ad, which reports to the interaction listener.
        activity.expressAd.render();

        View bannerView = activity.expressAd.getExpressAdView();
        if (bannerView == null) {
            return;
        }

        // A null container skips placement. Otherwise old children are cleared first, so a reload
        // replaces the banner instead of stacking a second one.
        if (activity.bannerContainer != null) {
            // 把Banner广告放到页面上
            activity.bannerContainer.removeAllViews();
            activity.bannerContainer.addView(bannerView);
        }
    }
}
