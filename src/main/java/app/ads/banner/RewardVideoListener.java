package app.ads.banner;

import a.n.a.j.a_2;
import a.n.a.k.b_2;
import a.n.a.k.f;

import app.common.core.helper.AdErrorLogger;
import app.sport.main.AdConfigHolder;
import app.sport.util.DeviceUtils;
import app.ui.core.dialog.AlertDialogHelper;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.anythink.rewardvideo.api.ATRewardVideoListener;
import com.norbedex.xsdazi.fragment.HomeFragment;

/**
 * Rewarded-video callbacks for HomeFragment. When the reward is granted, the daily sign-in request
 * is sent.
 */
public class RewardVideoListener implements ATRewardVideoListener {

	public final HomeFragment fragment;
	public final String placementId;

	public RewardVideoListener(HomeFragment fragment, String placementId) {
		this.fragment = fragment;
		this.placementId = placementId;
	}

	@Override
	public void onRewardedVideoAdLoaded() {
		// The loading overlay is dismissed first so it never covers the ad.
		fragment.loadingLayout.dismiss();
		// The scenario id must be the same string that show() receives below.
		ATRewardVideoAd.entryAdScenario(placementId,"reward_video_ad_show_1");
		// Showing is skipped when the ad is not ready, so nothing plays in that case.
		if (fragment.rewardVideoAd.isAdReady()) {
			fragment.rewardVideoAd.show(fragment.requireActivity(), "reward_video_ad_show_1");
		}
	}

	/**
	 * This runs only after the reward is granted. It is the sole place that sends the sign-in
	 * request.
	 */
	@Override
	public void onReward(ATAdInfo atAdInfo) {
		// 在此签到
		a_2 headers = AdErrorLogger.createHeaders("Authorization", AlertDialogHelper.AdBannerHelper.getParam(fragment.context, "token", "").toString(), "ac", "APP_CODE_PLACEHOLDER");
		headers.a("uuid", DeviceUtils.getUuid());
		headers.a("phoneName", DeviceUtils.getPhoneName());
		headers.a("avi", AlertDialogHelper.AdBannerHelper.getAppVersion(fragment.requireContext()) + "");
		b_2 signRequest = new f("https://backend.example/user/sign");
		// The fragment is set as the request tag.
		signRequest.c = fragment;
		signRequest.l.a(headers);
		signRequest.k.a("xy", AdConfigHolder.xyParam, new boolean[0]);
		SignInCallback callback = new SignInCallback(fragment);
		// The same callback is assigned to both handler slots of the request.
		signRequest.n = callback;
		signRequest.o = callback;
		new a.n.a.b.a_2<>(signRequest).a(callback);
	}

    @Override
	public void onRewardedVideoAdPlayEnd(ATAdInfo atAdInfo) {
	}

	@Override
	public void onRewardedVideoAdPlayFailed(AdError adError, ATAdInfo atAdInfo) {
		AdErrorLogger.logError(adError, AdErrorLogger.newBuilder("onRewardedVideoAdPlayFailed:"), "HomeFragment");
	}

	@Override
	public void onRewardedVideoAdPlayStart(ATAdInfo atAdInfo) {
	}

	@Override
	public void onRewardedVideoAdPlayClicked(ATAdInfo atAdInfo) {
	}

	@Override
	public void onRewardedVideoAdClosed(ATAdInfo atAdInfo) {
	}

	/**
	 * Load failure closes the loading overlay, shows the full SDK error to the user and logs it.
	 */
	@Override
	public void onRewardedVideoAdFailed(AdError errorCode) {
		fragment.loadingLayout.dismiss();
		AlertDialogHelper.AdBannerHelper.showToast(fragment.requireContext(), errorCode.getFullErrorInfo());
		AdErrorLogger.logError(errorCode, new StringBuilder().append("onRewardedVideoAdFailed:"), "HomeFragment");
	}
}
