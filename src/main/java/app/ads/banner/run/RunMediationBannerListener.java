/*
 * Supplies the banner view for a mediated native ad on the run screen by delegating to
 * AdBannerHelper.createBannerView with the fragment's activity. requireActivity throws
 * IllegalStateException once the fragment is detached.
 */
package app.ads.banner.run;

import app.ui.core.dialog.AlertDialogHelper;

import android.view.View;

import androidx.annotation.Nullable;

import com.bytedance.sdk.openadsdk.mediation.ad.IMediationNativeAdInfo;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationNativeToBannerListener;
import com.norbedex.xsdazi.fragment.run.RunPlayFragment;

public class RunMediationBannerListener extends MediationNativeToBannerListener {

    public final RunPlayFragment runFragment;

    public RunMediationBannerListener(RunPlayFragment run) {
        this.runFragment = run;
    }

    @Override
    @Nullable
    public View getMediationBannerViewFromNativeAd(IMediationNativeAdInfo iMediationNativeAdInfo) {
        return AlertDialogHelper.AdBannerHelper.createBannerView(iMediationNativeAdInfo, this.runFragment.requireActivity());
    }
}
