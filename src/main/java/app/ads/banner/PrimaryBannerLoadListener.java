/*
 * Receives the result of loading the primary express banner. Errors and empty lists are only
 * logged. A loaded ad is stored on the fragment, given the fragment's interaction and dislike
 * callbacks, rendered, and its view is placed into the primary container.
 */
package app.ads.banner;

import android.util.Log;
import android.view.View;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.norbedex.xsdazi.fragment.DateFragment;

import java.util.List;

public class PrimaryBannerLoadListener implements TTAdNative.NativeExpressAdListener{

	public final DateFragment fragment;

	public PrimaryBannerLoadListener(DateFragment fragment) {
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
		// Only the first ad is used; any others in the list are ignored.
		fragment.primaryBannerAd = ads.get(0);
		if (fragment.primaryBannerAd != null) {
			fragment.primaryBannerAd.setExpressInteractionListener(fragment.primaryInteractionListener);
			fragment.primaryBannerAd.setDislikeCallback(fragment.requireActivity(), fragment.primaryDislikeCallback);
			fragment.primaryBannerAd.render();
			View bannerView = fragment.primaryBannerAd.getExpressAdView();
			if (bannerView != null) {
				if (fragment.primaryBannerContainer != null) {
					// Existing children are cleared first, so a reload replaces the old banner
					// instead of stacking a second one.
					fragment.primaryBannerContainer.removeAllViews();
					fragment.primaryBannerContainer.addView(bannerView);
				}
			}
		}else {
			Log.e("DateFragment","请先加载广告或等待广告加载完毕后再展示广告");
		}
	}

}
