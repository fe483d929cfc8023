/*
 * Drives the home screen's rewarded video. Once the ad loads, the loading overlay is dismissed and
 * the ad is shown if it is ready. When the reward is granted, a sign-in POST is built with auth
 * and device headers and sent with SignInCallback. Load and play failures are logged, and a load
 * failure also dismisses the overlay and toasts the error.
 */
package app.ads.banner;

import app.net.http.adapter.RequestBuilder;
import app.net.http.model.HttpLogInterceptor;
import app.net.http.request.BaseRequest;
import app.net.http.request.PostRequest;

import app.common.log.helper.AdErrorLogger;
import app.ads.core.AdConfigHolder;
import app.sport.util.DeviceUtils;
import app.ui.core.dialog.AlertDialogHelper;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.anythink.rewardvideo.api.ATRewardVideoListener;
import com.norbedex.xsdazi.fragment.HomeFragment;

public class RewardVideoListener implements ATRewardVideoListener {

	public final HomeFragment fragment;
	public final String placementId;

	public RewardVideoListener(HomeFragment fragment, String placementId) {
		this.fragment = fragment;
		this.placementId = placementId;
	}

	@Override
	public void onRewardedVideoAdLoaded() {
		fragment.loadingLayout.dismiss();
		// The same scenario id is entered here and passed to show, so both calls refer to one
		// scenario.
		ATRewardVideoAd.entryAdScenario(placementId,"reward_video_ad_show_1");
		// When isAdReady is false, nothing further happens after the overlay closes.
		if (fragment.rewardVideoAd.isAdReady()) {
			fragment.rewardVideoAd.show(fragment.requireActivity(), "reward_video_ad_show_1");
		}
	}

	@Override
	public void onReward(ATAdInfo atAdInfo) {
		// 在此签到
		HttpLogInterceptor headers = AdErrorLogger.createHeaders("Authorization", AlertDialogHelper.AdBannerHelper.getParam(fragment.context, "token", "").toString(), "ac", "APP_CODE_PLACEHOLDER");
		headers.put("uuid", DeviceUtils.getUuid());
		headers.put("phoneName", DeviceUtils.getPhoneName());
		headers.put("avi", AlertDialogHelper.AdBannerHelper.getVersionCode(fragment.requireContext()) + "");
		BaseRequest signRequest = new PostRequest("https://backend.example/user/sign");
		signRequest.tag = fragment;
		signRequest.headers.putAll(headers);
		signRequest.params.put("xy", AdConfigHolder.signKey, new boolean[0]);
		SignInCallback callback = new SignInCallback(fragment);
		signRequest.callback = callback;
		// One SignInCallback object serves as both callback and converter, so its onSuccess
		// receives whatever this converter produces and casts it to String.
		signRequest.converter = callback;
		new RequestBuilder<>(signRequest).execute(callback);
	}

    @Override
	public void onRewardedVideoAdPlayEnd(ATAdInfo atAdInfo) {
	}

	@Override
	public void onRewardedVideoAdPlayFailed(AdError adError, ATAdInfo atAdInfo) {
		// Play failures are only logged; the overlay was already dismissed when the ad loaded.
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

	@Override
	public void onRewardedVideoAdFailed(AdError errorCode) {
		fragment.loadingLayout.dismiss();
		AlertDialogHelper.AdBannerHelper.showToast(fragment.requireContext(), errorCode.getFullErrorInfo());
		AdErrorLogger.logError(errorCode, new StringBuilder().append("onRewardedVideoAdFailed:"), "HomeFragment");
	}
}
