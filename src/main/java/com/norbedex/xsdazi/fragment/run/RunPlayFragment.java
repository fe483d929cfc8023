/*
 * Keeps its own Context, which is set by the one-argument constructor and replaced in onAttach.
 * That context is used for the banner request, for starting the history, share and record screens,
 * and for the toast. The start click goes through PermissionHelper with the location permissions
 * and a RunMapPermissionTask that is given this fragment. The sport map's result comes back
 * through onActivityResult, which passes every extra of the run on to the record screen.
 */
package com.norbedex.xsdazi.fragment.run;

import app.ads.banner.run.RunBannerInteractionListener;
import app.ads.banner.run.RunBannerLoadListener;
import app.ads.banner.run.RunDislikeListener;
import app.ads.banner.run.RunMapPermissionTask;
import app.ads.banner.run.RunMediationBannerListener;
import app.permission.LocationPermissions;
import app.permission.PermissionHelper;
import app.sport.common.ToastHelper;
import app.ui.core.dialog.AlertDialogHelper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;
import com.norbedex.xsdazi.R;
import com.norbedex.xsdazi.activity.mine.HistoryActivity;
import com.norbedex.xsdazi.activity.mine.ShareActivity;
import com.norbedex.xsdazi.activity.sport.SportRecordDetailsActivity;
import com.norbedex.xsdazi.base.BaseFragment;

/**
 * The run page: a banner, a start control that asks for location and opens the sport map (its
 * result comes back under request code 18, then its record opens), and the ways to the run history
 * and to sharing.
 */
public class RunPlayFragment extends BaseFragment {
    /**
     * Null after the no-argument constructor until onAttach sets it.
     */
    public Context context;
    public FrameLayout bannerContainer;
    public TTNativeExpressAd bannerAd;
    public TTNativeExpressAd.ExpressAdInteractionListener bannerInteractionListener;
    public TTAdDislike.DislikeInteractionCallback dislikeCallback;

    public RunPlayFragment(Context context) {
        this.context = context;
    }

    /** Used when the framework restores the fragment; onAttach then gives it its context. */
    public RunPlayFragment() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The attach context replaces whatever the constructor stored, so a restored instance gets
        // one as well.
        this.context = context;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_run_play;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState, ViewGroup container) {
        bannerContainer = view.findViewById(R.id.run_banner);
        // What happens once the location permissions are granted is left to RunMapPermissionTask,
        // which gets this fragment.
        view.findViewById(R.id.tv_start).setOnClickListener(v -> PermissionHelper.requestPermissions(requireActivity(),
                LocationPermissions.PERMISSIONS, new RunMapPermissionTask(this)));
        view.findViewById(R.id.tv_history).setOnClickListener(v -> startActivity(new Intent(context, HistoryActivity.class)));
        view.findViewById(R.id.tv_share).setOnClickListener(v -> startActivity(new Intent(context, ShareActivity.class)));
    }

    @Override
    public void initData() {
        // Same settings as the calendar banners: 350 by 150 dp through dp2px, plus a mediation
        // slot with this fragment's own native-to-banner listener.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("YOUR_CODE_ID")
                .setImageAcceptedSize(AlertDialogHelper.AdBannerHelper.dp2px(context, 350), AlertDialogHelper.AdBannerHelper.dp2px(context, 150))
                .setMediationAdSlot(new MediationAdSlot.Builder()
                        .setMediationNativeToBannerListener(new RunMediationBannerListener(this))
                        .build())
                .build();
        // The listeners are stored before the load starts, so they are in place whenever
        // RunBannerLoadListener runs.
        bannerInteractionListener = new RunBannerInteractionListener(this);
        dislikeCallback = new RunDislikeListener(this);
        TTAdSdk.getAdManager().createAdNative(context).loadBannerExpressAd(adSlot, new RunBannerLoadListener(this));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // All three must hold. Leaving the map without a result gives RESULT_CANCELED and null
        // data, and then nothing happens.
        if (requestCode == 18 && resultCode == Activity.RESULT_OK && data != null) {
            // Shows the map's chronometer text and its two-decimal km string, for example time
            // 25:03 with distance 3.20.
            ToastHelper.show(context, "本次运动 " + data.getStringExtra("time") + "，" + data.getStringExtra("distance") + " 公里");
            // putExtras copies every extra of the result, including master, mStartTime and
            // mEndTime, which the record screen uses to find the run.
            startActivity(new Intent(context, SportRecordDetailsActivity.class).putExtras(data));
        }
    }
}
