/*
 * Builds a two-tab history screen. It first requests a banner express ad, then posts an
 * authenticated request for the user's history. When a valid reply arrives, it fills a ViewPager2
 * with a step page and a gold page and ties the pager to a TabLayout. The pager has no adapter
 * until that reply succeeds, so a failed or non-100 reply leaves the tabs empty and shows a toast
 * instead. The ad's load, interaction and dislike handlers each receive this activity.
 */
package com.norbedex.xsdazi.activity.mine;

import app.ui.core.dialog.AlertDialogHelper;
import app.net.http.model.HttpLogInterceptor;
import app.ad.listener.HistoryDislikeCallback;
import app.ad.listener.HistoryExpressInteractionListener;
import app.ad.listener.HistoryMediationBannerListener;
import app.ad.listener.HistoryNativeExpressAdListener;
import app.net.http.adapter.RequestBuilder;
import app.net.http.callback.ResponseCallback;
import app.net.http.request.PostRequest;

import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;
import com.norbedex.xsdazi.R;
import com.norbedex.xsdazi.base.BaseActivity;
import com.norbedex.xsdazi.bean.HositryBean;
import com.norbedex.xsdazi.fragment.run.DataFragment;
import com.norbedex.xsdazi.fragment.run.RunHistoryFragment;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.gson.Gson;

import okhttp3.Call;
import okhttp3.Response;

public class HistoryActivity extends BaseActivity {


    public LinearLayout direct_back;

    public FrameLayout bannerContainer; // banner

    public TTNativeExpressAd expressAd;
    public TTAdNative.NativeExpressAdListener adListener;
    public TTNativeExpressAd.ExpressAdInteractionListener interactionListener;
    public TTAdDislike.DislikeInteractionCallback dislikeCallback;
    /**
     * Tab titles in page order: index 0 labels the step page and index 1 the gold page. The array
     * must be as long as the pages array built in onSuccess.
     */
    public String[] titles;

    public HistoryActivity() {
        titles = new String[]{"运动数据", "金币数据"};
    }

    @Override
    public void init() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.trade_record);

        ViewPager2 viewPager = findViewById(R.id.viewPage);
        TabLayout tabs = findViewById(R.id.tabs);
        direct_back = findViewById(R.id.direct_back);

        direct_back.setOnClickListener(v -> finish());


        bannerContainer = findViewById(R.id.ad_container_banner);
        //初始化manager
        TTAdNative adNative = TTAdSdk.getAdManager().createAdNative(this);
        //创建广告请求参数AdSlot
        AdSlot adSlot = new AdSlot.Builder()
                //广告id
                .setCodeId("YOUR_CODE_ID")
                .setImageAcceptedSize(AlertDialogHelper.AdBannerHelper.dp2px(this,350),AlertDialogHelper.AdBannerHelper.dp2px(this,150))
                .setMediationAdSlot(new MediationAdSlot.Builder()
                        .setMediationNativeToBannerListener(new HistoryMediationBannerListener(this))
                        .build())
                .build();
        // The three ad handlers are kept in public fields and built before loadBannerExpressAd, so
        // they exist when the load result arrives.
        adListener = new HistoryNativeExpressAdListener(this);
        interactionListener=new HistoryExpressInteractionListener(this);
        dislikeCallback=new HistoryDislikeCallback(this);

        //请求广告
        adNative.loadBannerExpressAd(adSlot, adListener);


        // 登录验证
        String token = AlertDialogHelper.AdBannerHelper.getParam(this, "token", "").toString();
        // With no stored token the header becomes just "Bearer ". The version code is sent as a
        // string under "avi".
        HttpLogInterceptor headers = new HttpLogInterceptor();
        headers.put("Authorization", "Bearer " + token);
        headers.put("avi", AlertDialogHelper.AdBannerHelper.getVersionCode(this) + "");

        // The history fills the two tabs: steps as a line, golds as bars, one entry per day.
        PostRequest request = new PostRequest("https://api.typing-app.example/user/history");
        // Tags the request with this activity.
        request.tag = this;
        request.headers.putAll(headers);
        ResponseCallback callback = new ResponseCallback() {
            @Override
            public void onSuccess(Object result, Call call, Response response) {
                // The reply can arrive after the user has left. Building fragments or an adapter
                // on a destroyed activity would fail, so the reply is dropped.
                if (isDestroyed()) {
                    return;
                }
                HositryBean bean = new Gson().fromJson((String) result, HositryBean.class);
                // Only code 100 with non-null data counts as success. Anything else shows "记录加载失败"
                // and returns before an adapter is set.
                if (bean.getCode() != 100 || bean.getData() == null) {
                    AlertDialogHelper.AdBannerHelper.showToast(HistoryActivity.this, "记录加载失败");
                    return;
                }
                RunHistoryFragment runHistoryFragment = new RunHistoryFragment();
                // Steps are assigned to the fragment's public field before the pager attaches it,
                // while DataFragment receives the golds through its constructor.
                runHistoryFragment.steps = bean.getData().getSteps();
                Fragment[] pages = {runHistoryFragment, new DataFragment(HistoryActivity.this, bean.getData().getGolds())};
                viewPager.setAdapter(new FragmentStateAdapter(HistoryActivity.this) {
                    @NonNull
                    @Override
                    public Fragment createFragment(int position) {
                        // Returns the prebuilt instances: position 0 is the step page and 1 the
                        // gold page, and getItemCount reports 2.
                        return pages[position];
                    }

                    @Override
                    public int getItemCount() {
                        return pages.length;
                    }
                });
                // TabLayoutMediator needs the pager's adapter at attach time, so it is attached
                // only after setAdapter. Tab text comes from titles by the same position.
                new TabLayoutMediator(tabs, viewPager, (tab, position) -> tab.setText(titles[position])).attach();
            }
        };
        request.callback = callback;
        // The same callback object serves as both the result callback and the converter.
        request.converter = callback;
        new RequestBuilder<>(request).execute(callback);
    }


}
