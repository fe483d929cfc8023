// Stand-in for AnyThink's banner view: loadAd shows a plain "广告" label; tapping it closes the banner.
package com.anythink.banner.api;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;

public class ATBannerView extends FrameLayout {
    private String placementId;
    private String scenario;
    private ATBannerListener listener;

    public ATBannerView(Context context) {
        super(context);
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public void setBannerAdListener(ATBannerListener listener) {
        this.listener = listener;
    }

    public void setScenario(String scenario) {
        this.scenario = scenario;
    }

    /** Reports onBannerFailed without a placement id, else shows the label and reports onBannerLoaded, onBannerShow. */
    public void loadAd() {
        if (placementId == null || placementId.isEmpty()) {
            if (listener != null) listener.onBannerFailed(new AdError("4001", "no placement id"));
            return;
        }
        // Unlike AnyThink, which fetches an ad over the network and answers later, this stub
        // builds a fixed label and reports load and show before loadAd returns.
        TextView label = new TextView(getContext());
        label.setText("广告 ✕");
        label.setGravity(Gravity.CENTER);
        label.setTextColor(Color.DKGRAY);
        label.setBackgroundColor(Color.LTGRAY);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        label.setPadding(pad, pad, pad, pad);
        ATAdInfo info = new ATAdInfo(scenario);
        label.setOnClickListener(v -> { if (listener != null) listener.onBannerClose(info); });
        removeAllViews();
        addView(label, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        if (listener != null) {
            listener.onBannerLoaded();
            listener.onBannerShow(info);
        }
    }
}
