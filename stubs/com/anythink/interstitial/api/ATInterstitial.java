// Stand-in for AnyThink's interstitial: load makes it ready, show runs through at once (no screen).
package com.anythink.interstitial.api;

import android.app.Activity;
import android.content.Context;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;

public class ATInterstitial {
    private final String placementId;
    private ATInterstitialListener listener;
    private boolean ready;

    public ATInterstitial(Context context, String placementId) {
        this.placementId = placementId;
    }

    /** Scenario statistics are not kept by the stand-in. */
    public static void entryAdScenario(String placementId, String scenario) {
    }

    public void setAdListener(ATInterstitialListener listener) {
        this.listener = listener;
    }

    /** Without a placement id reports onInterstitialAdLoadFail; otherwise the ad is ready and onInterstitialAdLoaded is reported. */
    public void load() {
        ready = placementId != null && !placementId.isEmpty();
        if (listener == null) return;
        if (ready) listener.onInterstitialAdLoaded();
        else listener.onInterstitialAdLoadFail(new AdError("4001", "no placement id"));
    }

    public boolean isAdReady() {
        return ready;
    }

    /** Reports show, video start, video end and close in that order; an ad that is not ready reports a video error. */
    public void show(Activity activity, String scenario) {
        ATAdInfo info = new ATAdInfo(scenario);
        boolean wasReady = ready;
        ready = false;
        if (listener == null) return;
        if (!wasReady) {
            listener.onInterstitialAdVideoError(new AdError("4002", "ad not ready"));
            return;
        }
        listener.onInterstitialAdShow(info);
        listener.onInterstitialAdVideoStart(info);
        listener.onInterstitialAdVideoEnd(info);
        listener.onInterstitialAdClose(info);
    }
}
