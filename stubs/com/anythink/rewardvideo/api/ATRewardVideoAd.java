// Stand-in for AnyThink's reward video: load makes it ready, show plays it through at once (no screen).
package com.anythink.rewardvideo.api;

import android.app.Activity;
import android.content.Context;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;

import java.util.Map;

public class ATRewardVideoAd {
    private final String placementId;
    private ATRewardVideoListener listener;
    private boolean ready;

    public ATRewardVideoAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    /** Scenario statistics are not kept by the stand-in. */
    public static void entryAdScenario(String placementId, String scenario) {
    }

    public void setAdListener(ATRewardVideoListener listener) {
        this.listener = listener;
    }

    /** The SDK sends these for server-side reward checks; the stand-in has no such server. */
    public void setLocalExtra(Map<String, Object> localExtra) {
    }

    /** Without a placement id reports onRewardedVideoAdFailed; otherwise the ad is ready and onRewardedVideoAdLoaded is reported. */
    public void load() {
        ready = placementId != null && !placementId.isEmpty();
        if (listener == null) return;
        if (ready) listener.onRewardedVideoAdLoaded();
        else listener.onRewardedVideoAdFailed(new AdError("4001", "no placement id"));
    }

    public boolean isAdReady() {
        return ready;
    }

    /** Reports play start, reward, play end and close in that order; an ad that is not ready reports play failed. */
    public void show(Activity activity, String scenario) {
        ATAdInfo info = new ATAdInfo(scenario);
        boolean wasReady = ready;
        ready = false;
        if (listener == null) return;
        if (!wasReady) {
            listener.onRewardedVideoAdPlayFailed(new AdError("4002", "ad not ready"), info);
            return;
        }
        listener.onRewardedVideoAdPlayStart(info);
        listener.onReward(info);
        listener.onRewardedVideoAdPlayEnd(info);
        listener.onRewardedVideoAdClosed(info);
    }
}
