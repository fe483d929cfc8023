package app.ui.listeners.dazi;

import app.common.log.helper.AdErrorLogger;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.anythink.rewardvideo.api.ATRewardVideoListener;
import com.norbedex.xsdazi.activity.dazi.LianXiActivity;

// 练习界面广告监听器
public class LianXiRewardListener implements ATRewardVideoListener {
    /**
     * The activity owns rewardVideoAd and loadingLayout, which these callbacks use.
     */
    public final LianXiActivity activity;
    public final String scenarioId;

    public LianXiRewardListener(LianXiActivity activity, String scenarioId) {
        this.activity = activity;
        this.scenarioId = scenarioId;
    }

    /**
     * The ad is shown as soon as it loads, but only if the SDK reports it ready. The scenario is
     * entered first so the impression is counted under scenarioId.
     */
    @Override
    public void onRewardedVideoAdLoaded() {
        ATRewardVideoAd.entryAdScenario(scenarioId, "reward_video_ad_show_1");
        if (activity.rewardVideoAd.isAdReady()) {
            activity.rewardVideoAd.show(activity, "reward_video_ad_show_1");
        }
    }

    /**
     * When loading fails, gold is still uploaded, so the user does not lose the reward when no ad
     * is available.
     */
    @Override
    public void onRewardedVideoAdFailed(AdError adError) {
        activity.loadingLayout.dismiss();
        activity.uploadGold();
        AdErrorLogger.logError(adError, new StringBuilder().append("onRewardedVideoAdFailed:"), "LianXiActivity");
    }

    @Override
    public void onRewardedVideoAdPlayStart(ATAdInfo entity) {
    }

    @Override
    public void onRewardedVideoAdPlayEnd(ATAdInfo entity) {
    }

    /**
     * A playback failure takes the same steps as a load failure: the loading view is dismissed
     * and gold is uploaded.
     */
    @Override
    public void onRewardedVideoAdPlayFailed(AdError adError, ATAdInfo entity) {
        activity.loadingLayout.dismiss();
        activity.uploadGold();
        AdErrorLogger.logError(adError, new StringBuilder().append("onRewardedVideoAdPlayFailed:"), "LianXiActivity");
    }

    @Override
    public void onRewardedVideoAdClosed(ATAdInfo entity) {
    }

    @Override
    public void onRewardedVideoAdPlayClicked(ATAdInfo entity) {
    }

    /**
     * After a reward the loading view is dismissed and gold is uploaded, the same steps as on load
     * or playback failure.
     */
    @Override
    public void onReward(ATAdInfo entity) {
        activity.loadingLayout.dismiss();
        activity.uploadGold();
    }
}
