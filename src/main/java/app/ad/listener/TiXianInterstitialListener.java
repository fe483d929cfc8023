/*
 * Shows an interstitial on the withdrawal screen as soon as it loads. The load callback records
 * entry into the scenario given at construction, then shows activity.interstitialAd under the same
 * show key if it reports ready. Load and video failures go to AdErrorLogger under the
 * "TiXianActivity" tag; the remaining callbacks only log or do nothing.
 */
package app.ad.listener;

import app.common.log.helper.AdErrorLogger;

import android.util.Log;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.interstitial.api.ATInterstitialListener;
import com.norbedex.xsdazi.activity.mine.TiXianActivity;

// 提现界面插屏广告监听器
public class TiXianInterstitialListener implements ATInterstitialListener {
    /**
     * Supplies interstitialAd, which the load callback reads, so the activity must have assigned
     * that field before the ad finishes loading.
     */
    public final TiXianActivity activity;
    public final String scenarioId;

    public TiXianInterstitialListener(TiXianActivity activity, String scenarioId) {
        this.activity = activity;
        this.scenarioId = scenarioId;
    }

    @Override
    public void onInterstitialAdLoaded() {
        // Interstitial Ad is loaded
    	Log.e("TiXianActivity","onInterstitialAdLoaded:onInterstitialAdLoaded");
        // The scenario entry is recorded even if the ad then turns out not to be ready. The show
        // call below passes the same "interstitial_ad_show_1" key.
        ATInterstitial.entryAdScenario(scenarioId, "interstitial_ad_show_1");
        // When isAdReady is false nothing is shown, and this listener makes no retry.
        if (activity.interstitialAd.isAdReady()) {
            activity.interstitialAd.show(activity, "interstitial_ad_show_1");
        }
    }

    @Override
    public void onInterstitialAdLoadFail(AdError adError) {
        // Interstitial Ad failed to load
    	AdErrorLogger.logError(adError, new StringBuilder().append("onInterstitialAdLoadFail:"), "TiXianActivity");
    }

    @Override
    public void onInterstitialAdClicked(ATAdInfo entity) {
        // Interstitial Ad is clicked
    }

    /**
     * The log entry names the scenario reward taken from the ad info of the shown ad.
     */
    @Override
    public void onInterstitialAdShow(ATAdInfo entity) {
        // Interstitial Ad is showed
    	Log.e("TiXianActivity","onInterstitialAdShow:" + entity.getScenarioRewardName());
    }

    @Override
    public void onInterstitialAdClose(ATAdInfo entity) {
        // Interstitial Ad is closed
    }

    @Override
    public void onInterstitialAdVideoStart(ATAdInfo entity) {
        // Interstitial Ad is played
    }

    @Override
    public void onInterstitialAdVideoEnd(ATAdInfo entity) {
        // Interstitial Ad is ended
    }

    @Override
    public void onInterstitialAdVideoError(AdError adError) {
        // Interstitial Ad is error
    	AdErrorLogger.logError(adError, new StringBuilder().append("onInterstitialAdVideoError:"), "TiXianActivity");
    }
}
