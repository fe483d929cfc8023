package app.ads.banner;

import android.util.Log;

import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.norbedex.xsdazi.fragment.DateFragment;

/**
 * When the user dismisses through the dislike menu, the primary banner is removed and its ad destroyed.
 */
public class BannerDislikeListener implements TTAdDislike.DislikeInteractionCallback {

	public final DateFragment fragment;

	public BannerDislikeListener(DateFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onSelected(int position, String value, boolean enforce) {
		Log.e("DateFragment", "banner closed");
		// The primary banner is always the one destroyed, whichever banner this callback is
		// attached to.
		fragment.primaryBannerContainer.removeAllViews();
		fragment.primaryBannerAd.destroy();
	}

	@Override
	public void onCancel() {

	}

	@Override
	public void onShow() {

	}
}
