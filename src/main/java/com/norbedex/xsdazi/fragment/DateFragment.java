/*
 * Loads two banner ads through the ad SDK. initView finds the two containers. initData creates the
 * interaction and dislike listeners for each banner, then starts both loads. Because the listeners
 * are stored first, they are in place when the load listeners, which are given this fragment, run.
 * Both requests use the slot settings from bannerSlot and differ only in their mediation and load
 * listeners. The ad and listener fields are public, so the listener classes that take this
 * fragment can reach them.
 */
package com.norbedex.xsdazi.fragment;

import app.ads.banner.BannerDislikeListener;
import app.ads.banner.BannerInteractionListener;
import app.ads.banner.DateBannerListener;
import app.ads.banner.DateDislikeListener;
import app.ads.banner.MediationBannerListener;
import app.ads.banner.MediationBannerListenerAlt;
import app.ads.banner.PrimaryBannerLoadListener;
import app.ads.banner.SecondaryBannerLoadListener;
import app.ui.core.dialog.AlertDialogHelper;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationNativeToBannerListener;
import com.norbedex.xsdazi.R;
import com.norbedex.xsdazi.base.BaseFragment;

/**
 * The calendar tab: a month calendar between two banners, each with its own ad and listeners.
 */
public class DateFragment extends BaseFragment {
    /**
     * The containers that hold the two banners, looked up from the inflated view in initView.
     */
    public FrameLayout primaryBannerContainer, secondaryBannerContainer;
    /**
     * This class never assigns these, so they stay null until something outside it sets them.
     */
    public TTNativeExpressAd primaryBannerAd, secondaryBannerAd;
    public TTNativeExpressAd.ExpressAdInteractionListener primaryInteractionListener, secondaryInteractionListener;
    public TTAdDislike.DislikeInteractionCallback primaryDislikeCallback, secondaryDislikeCallback;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_date;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState, ViewGroup container) {
        primaryBannerContainer = view.findViewById(R.id.primary_banner);
        secondaryBannerContainer = view.findViewById(R.id.secondary_banner);
    }

    @Override
    public void initData() {
        primaryInteractionListener = new BannerInteractionListener(this);
        primaryDislikeCallback = new BannerDislikeListener(this);
        secondaryInteractionListener = new DateBannerListener(this);
        secondaryDislikeCallback = new DateDislikeListener(this);
        // One AdNative serves both loads; requireContext throws if the fragment is not attached
        // when initData runs.
        TTAdNative adNative = TTAdSdk.getAdManager().createAdNative(requireContext());
        adNative.loadBannerExpressAd(bannerSlot(new MediationBannerListener(this)), new PrimaryBannerLoadListener(this));
        adNative.loadBannerExpressAd(bannerSlot(new MediationBannerListenerAlt(this)), new SecondaryBannerLoadListener(this));
    }

    /**
     * Builds a slot with an accepted image size of 350 by 150 dp, converted through dp2px, and a
     * mediation slot carrying the given native-to-banner listener; only that listener differs
     * between the two banners.
     */
    public AdSlot bannerSlot(MediationNativeToBannerListener toBanner) {
        return new AdSlot.Builder()
                .setCodeId("YOUR_CODE_ID")
                .setImageAcceptedSize(AlertDialogHelper.AdBannerHelper.dp2px(requireContext(), 350), AlertDialogHelper.AdBannerHelper.dp2px(requireContext(), 150))
                .setMediationAdSlot(new MediationAdSlot.Builder().setMediationNativeToBannerListener(toBanner).build())
                .build();
    }
}
