/*
 * Does the same for the secondary slot. A failed or empty load is logged; otherwise the first ad
 * is kept in secondaryBannerAd, wired to the secondary interaction and dislike callbacks,
 * rendered, and its view shown in secondaryBannerContainer.
 */
package app.ads.banner;

import android.util.Log;
import android.view.View;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.norbedex.xsdazi.fragment.DateFragment;

import java.util.List;

public class SecondaryBannerLoadListener implements TTAdNative.NativeExpressAdListener{
	public final DateFragment fragment;

	public SecondaryBannerLoadListener(DateFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onError(int code, String message) {
		Log.e("DateFragment", "banner load fail: errCode: " + code + ", errMsg: " + message);
	}

	@Override
	public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
		if (ads == null || ads.size() == 0){
			Log.e("DateFragment", "banner load success, but list is null");
			return;
		}
		Log.e("DateFragment", "banner load success");
		fragment.secondaryBannerAd = ads.get(0);
		if (fragment.secondaryBannerAd != null) {
			fragment.secondaryBannerAd.setExpressInteractionListener(fragment.secondaryInteractionListener);
			// The dislike callback is bound to the host activity, so requireActivity throws if the
			// fragment was detached before the load returned.
			fragment.secondaryBannerAd.setDislikeCallback(fragment.requireActivity(), fragment.secondaryDislikeCallback);
			fragment.secondaryBannerAd.render();
			View secondaryBannerView = fragment.secondaryBannerAd.getExpressAdView();
			if (secondaryBannerView != null) {
				if (fragment.secondaryBannerContainer != null) {
					// Clearing before adding keeps at most one banner view in the container across
					// repeated loads.
					fragment.secondaryBannerContainer.removeAllViews();
					fragment.secondaryBannerContainer.addView(secondaryBannerView);
				}
			}
		}else{
			Log.e("DateFragment","请先加载广告或等待广告加载完毕后再展示广告");
		}
	}

}
