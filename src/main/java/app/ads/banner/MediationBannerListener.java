/*
 * Supplies the mediation SDK with a banner view built from a native ad, through
 * AdBannerHelper.createBannerView and the fragment's activity.
 */
package app.ads.banner;

import app.ui.core.dialog.AlertDialogHelper;

import android.view.View;

import androidx.annotation.Nullable;

import com.bytedance.sdk.openadsdk.mediation.ad.IMediationNativeAdInfo;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationNativeToBannerListener;
import com.norbedex.xsdazi.fragment.DateFragment;

public class MediationBannerListener extends MediationNativeToBannerListener {
	public final DateFragment fragment;

	public MediationBannerListener(DateFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public @Nullable View getMediationBannerViewFromNativeAd(IMediationNativeAdInfo nativeAd) {
		// requireActivity throws IllegalStateException if the fragment is detached when the SDK
		// asks for the view.
		return AlertDialogHelper.AdBannerHelper.createBannerView(nativeAd, fragment.requireActivity());
	}
}
