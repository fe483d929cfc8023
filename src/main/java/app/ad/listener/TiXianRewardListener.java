/*
 * Runs a rewarded video on the withdrawal screen. Once the video loads, it is entered into the
 * scenario and shown if ready. Only the reward callback calls TiXianActivity.triggerWithdraw. A
 * load failure shows the full error text as a toast and logs it, while a playback failure is only
 * logged.
 */
package app.ad.listener;

import app.common.log.helper.AdErrorLogger;
import app.ui.core.dialog.AlertDialogHelper;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.anythink.rewardvideo.api.ATRewardVideoListener;
import com.norbedex.xsdazi.activity.mine.TiXianActivity;

// 提现界面激励视频广告监听器
public class TiXianRewardListener implements ATRewardVideoListener {
    public final TiXianActivity activity;
    public final String scenarioId;

    public TiXianRewardListener(TiXianActivity activity, String scenarioId) {
        this.activity = activity;
        this.scenarioId = scenarioId;
    }

    @Override
    public void onRewardedVideoAdLoaded() {
        // Ad is loaded
        ATRewardVideoAd.entryAdScenario(scenarioId, "reward_video_ad_show_1");
        // The show key matches the scenario entry above. If the ad is not ready nothing is shown,
        // and no withdrawal can follow from this load.
        if (activity.rewardVideoAd.isAdReady()) {
            activity.rewardVideoAd.show(activity, "reward_video_ad_show_1");
        }
    }

    @Override
    public void onRewardedVideoAdFailed(AdError adError) {
        // Ad load failed
    	AlertDialogHelper.AdBannerHelper.showToast(activity, adError.getFullErrorInfo());
    	AdErrorLogger.logError(adError, new StringBuilder().append("onRewardedVideoAdFailed:"), "TiXianActivity");
    }

    @Override
    public void onRewardedVideoAdPlayStart(ATAdInfo entity) {
        // Ad is played
    }

    @Override
    public void onRewardedVideoAdPlayEnd(ATAdInfo entity) {
        // Ad is ended
    }

    @Override
    public void onRewardedVideoAdPlayFailed(AdError adError, ATAdInfo entity) {
        // Ad is error
    	AdErrorLogger.logError(adError, new StringBuilder().append("onRewardedVideoAdPlayFailed:"), "TiXianActivity");
    }

    @Override
    public void onRewardedVideoAdClosed(ATAdInfo entity) {
        // Ad is closed
    }

    @Override
    public void onRewardedVideoAdPlayClicked(ATAdInfo entity) {
        // Ad is clicked
    }

    /**
     * Withdrawal starts only here, so closing the video or ending playback without a granted
     * reward leaves it untriggered.
     */
    @Override
    public void onReward(ATAdInfo entity) {
    	TiXianActivity.triggerWithdraw(activity);
    }
}
