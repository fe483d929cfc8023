// Stand-in for Pangle mediation's native ad info: the texts a banner is built from.
package com.bytedance.sdk.openadsdk.mediation.ad;

public interface IMediationNativeAdInfo {
    String getTitle();

    String getDescription();
}
