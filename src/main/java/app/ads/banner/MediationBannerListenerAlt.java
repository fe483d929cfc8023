/*
 * Turns a mediated native ad into a banner view by passing it and the host activity to
 * AdBannerHelper.createBannerView.
 */
package app.ads.banner;

import app.ui.core.dialog.AlertDialogHelper;

import android.view.View;

import androidx.annotation.Nullable;

import com.bytedance.sdk.openadsdk.mediation.ad.IMediationNativeAdInfo;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationNativeToBannerListener;
import com.norbedex.xsdazi.fragment.DateFragment;

public class MediationBannerListenerAlt extends MediationNativeToBannerListener {

	public final DateFragment fragment;

	public MediationBannerListenerAlt(DateFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public @Nullable
	View getMediationBannerViewFromNativeAd(IMediationNativeAdInfo nativeAd) {
		// Throws IllegalStateException when the fragment is detached, because requireActivity is
		// used.
		return AlertDialogHelper.AdBannerHelper.createBannerView(nativeAd, fragment.requireActivity());
	}
}
