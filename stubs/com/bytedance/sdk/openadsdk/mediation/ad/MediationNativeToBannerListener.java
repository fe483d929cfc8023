// Stand-in for Pangle mediation's native-to-banner hook: the app builds the banner view from a native ad.
package com.bytedance.sdk.openadsdk.mediation.ad;

import android.view.View;

public class MediationNativeToBannerListener {
    /** No view unless a subclass builds one. */
    public View getMediationBannerViewFromNativeAd(IMediationNativeAdInfo nativeAd) {
        return null;
    }
}
