// Stand-in for Pangle's ad loader: a banner load answers one express ad built by the slot's native-to-banner listener.
package com.bytedance.sdk.openadsdk;

import android.view.View;

import com.bytedance.sdk.openadsdk.mediation.ad.IMediationNativeAdInfo;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationNativeToBannerListener;

import java.util.Collections;
import java.util.List;

public class TTAdNative {
    public interface NativeExpressAdListener {
        void onError(int code, String message);

        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    TTAdNative() {
    }

    /** Answers synchronously: onError without a code id, else one ad whose view the slot's listener builds (null without one). */
    public void loadBannerExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        if (slot.codeId == null || slot.codeId.isEmpty()) {
            listener.onError(40001, "no code id");
            return;
        }
        IMediationNativeAdInfo info = new IMediationNativeAdInfo() {
            public String getTitle() { return "广告"; }

            public String getDescription() { return "广告位 " + slot.codeId; }
        };
        MediationNativeToBannerListener toBanner = slot.mediationAdSlot == null ? null : slot.mediationAdSlot.getMediationNativeToBannerListener();
        View view = toBanner == null ? null : toBanner.getMediationBannerViewFromNativeAd(info);
        listener.onNativeExpressAdLoad(Collections.singletonList(new TTNativeExpressAd(view, slot.width, slot.height)));
    }
}
