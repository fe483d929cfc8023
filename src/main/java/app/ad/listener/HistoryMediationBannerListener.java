/*
 * Lets the mediation layer turn a native ad into a banner by building the view with
 * AdBannerHelper.createBannerView, using the history activity as context.
 */
package app.ad.listener;

import app.ui.core.dialog.AlertDialogHelper;

import android.view.View;

import androidx.annotation.Nullable;

import com.bytedance.sdk.openadsdk.mediation.ad.IMediationNativeAdInfo;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationNativeToBannerListener;
import com.norbedex.xsdazi.activity.mine.HistoryActivity;

public class HistoryMediationBannerListener extends MediationNativeToBannerListener {
    public final HistoryActivity activity;
    
    public HistoryMediationBannerListener(HistoryActivity activity) {
        super();
        this.activity = activity;
    }

    /**
     * The result may be null, as the annotation allows; whatever view is returned is what
     * mediation uses as the banner.
     */
    @Nullable
    @Override
    public View getMediationBannerViewFromNativeAd(IMediationNativeAdInfo ad) {
        return AlertDialogHelper.AdBannerHelper.createBannerView(ad, activity);
    }
}
