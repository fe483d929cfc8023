/*
 * Logs each express-banner event (click, show, render failure with its code and message, render
 * success) under the DateFragment tag, and changes no state.
 */
package app.ads.banner;

import android.util.Log;
import android.view.View;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.norbedex.xsdazi.fragment.DateFragment;

public class BannerInteractionListener implements TTNativeExpressAd.ExpressAdInteractionListener{

	/**
	 * The fragment argument is accepted but not stored, so none of these callbacks can reach the
	 * fragment.
	 */
	public BannerInteractionListener(DateFragment fragment) { }

	@Override
	public void onAdClicked(View view, int type) {
		Log.e("DateFragment", "banner clicked");
	}

	@Override
	public void onAdShow(View view, int type) {
		Log.e("DateFragment", "banner showed");
	}

	@Override
	public void onRenderFail(View view, String msg, int code) {
		Log.e("DateFragment", "banner renderFail, errCode" +
				code + ", errMsg: " + msg);
	}

	@Override
	public void onRenderSuccess(View view, float width, float height) {
		Log.e("DateFragment", "banner render success");
	}
}
