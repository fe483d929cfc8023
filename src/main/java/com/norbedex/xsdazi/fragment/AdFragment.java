/*
 * Builds a rewards screen that pays out gold, lottery draws, withdrawals and sign-in through
 * reward videos, banner ads and HTTP calls. initView binds the views, wires the click handlers and
 * starts the withdrawal-step request, two banner loads and a remote JSON config request. Each
 * reward button stores what is being earned in rewardAction and rewardType, then calls
 * loadRewardVideo. That method's listener shows the video once it loads, and when the reward
 * condition fires it switches on rewardAction to post gold, draw a lottery, open the draw screen,
 * apply for a withdrawal or sign in. Gold count and signed-in state live in stored params read
 * through AlertDialogHelper.AdBannerHelper: signIn writes them and onResume redraws the gold total
 * and the sign button from them.
 */
package com.norbedex.xsdazi.fragment;

import app.ui.core.dialog.AlertDialogHelper;
import app.ads.banner.GoldsNumCallback;
import app.ads.banner.WithdrawListCallback;
import app.ads.banner.WithdrawSuccessCallback;
import app.ads.banner.LuckyDrawCallback;
import app.sport.util.ClickThrottle;
import app.sport.util.DeviceUtils;
import app.net.http.adapter.RequestBuilder;
import app.net.http.callback.ResponseCallback;
import app.net.http.model.HttpLogInterceptor;
import app.net.http.request.BaseRequest;
import app.net.http.request.GetRequest;
import app.net.http.request.PostRequest;
import app.ads.core.AdConfigHolder;
import app.common.log.helper.AdErrorLogger;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.RecyclerView;

import com.anythink.banner.api.ATBannerListener;
import com.anythink.banner.api.ATBannerView;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.anythink.rewardvideo.api.ATRewardVideoListener;
import com.norbedex.xsdazi.R;
import com.norbedex.xsdazi.activity.ad.ChouActivity;
import com.norbedex.xsdazi.activity.ad.DaKaActivity;
import com.norbedex.xsdazi.activity.dazi.LianXiActivity;
import com.norbedex.xsdazi.base.BaseFragment;
import com.norbedex.xsdazi.bean.GROMOREBean;
import com.norbedex.xsdazi.bean.QianDaoBean;
import com.norbedex.xsdazi.bean.ShenHeBean;
import com.norbedex.xsdazi.bean.TiXianListBean;
import com.norbedex.xsdazi.view.ConfigLoadingView;
import com.norbedex.xsdazi.view.LoadingLayout;
import com.norbedex.xsdazi.view.TextViewUtils;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Holds the views found in initView and the state shared between the click handlers and the reward
 * listener; views and context stay null until initView runs, so every other method assumes it has
 * already run.
 */
public class AdFragment extends BaseFragment {
    public ConfigLoadingView configLoadingView;
    public FrameLayout bannerLayout1, bannerLayout2;
    public TextView idiomText, poemText, englishText;
    public TextViewUtils signButton;
    public Context context;
    public RecyclerView recyclerView;
    public TextView totalGoldText;
    public TextView withdrawnText, withdrawButton;
    public TextView continuousDaysText;
    public TextView extraText;
    public ImageView giftImage;
    /**
     * Set together in loadRewardVideo: rewardVideoId is the placement id that rewardVideoAd was
     * built with.
     */
    public ATRewardVideoAd rewardVideoAd;
    public String rewardVideoId;
    /**
     * Refreshed from the stored allowGTimes param on every tap of goldLayout; a value of zero or
     * less blocks the video.
     */
    public int goldTimes;
    /**
     * Written into the type field of the JSON user data attached to each video load; it stays
     * empty until a button sets it.
     */
    public String rewardType = "";
    public int rewardAction;//0金币，1红包，2抽奖，3提现，12签到
    public LinearLayout clockInLayout;
    public RelativeLayout goldLayout;
    public RelativeLayout redPacketLayout;
    public RelativeLayout luckyDrawLayout;
    /**
     * Read only in the withdraw branch of onReward, for its day; nothing in this file assigns it,
     * so it must be non-null before rewardAction 3 reaches that branch.
     */
    public TiXianListBean.DataBean.ListBean withdrawItem;
    public LoadingLayout loadingLayout;
    public double amount;

    /**
     * Binds views and installs handlers, then starts three asynchronous loads: withdrawal steps,
     * two banners and the remote JSON config; the order in which they finish is not fixed.
     */
    @Override
    public void initView(View view, Bundle savedInstanceState, ViewGroup container) {

        continuousDaysText = view.findViewById(R.id.tv_continuous_days);
        signButton = view.findViewById(R.id.tv_sign);
        configLoadingView = view.findViewById(R.id.v_loading_view);
        totalGoldText = view.findViewById(R.id.tv_total_gold);
        recyclerView = view.findViewById(R.id.rv_video_list);
        withdrawnText = view.findViewById(R.id.tv_withdrawn);
        withdrawButton = view.findViewById(R.id.tv_withdraw);
        extraText = view.findViewById(R.id.tv_extra);
        giftImage = view.findViewById(R.id.v_gift_icon);
        goldLayout = view.findViewById(R.id.rl_timing_button);
        redPacketLayout = view.findViewById(R.id.rl_red_packet_button);
        luckyDrawLayout = view.findViewById(R.id.tv_lucky_draw_button);
        clockInLayout = view.findViewById(R.id.ll_clock_in_button);

        // Cached once here; signIn, onResume and several handlers use this field rather than
        // requireContext(), so it must be assigned before any of them run.
        context = requireContext();
        loadingLayout = view.findViewById(R.id.ic_progress);

        idiomText = view.findViewById(R.id.tv_idiom);
        poemText = view.findViewById(R.id.tv_poetry);
        englishText = view.findViewById(R.id.tv_english);

        // The ids are crossed: bannerLayout1 holds ad_banner2 and bannerLayout2 holds ad_banner1,
        // so the banner from configs index 1 ends up in ad_banner2.
        bannerLayout1 = view.findViewById(R.id.ad_banner2);
        bannerLayout2 = view.findViewById(R.id.ad_banner1);

        // The three practice entries open the same LianXiActivity and differ only in the type
        // extra, which selects the content set.
        idiomText.setOnClickListener(v -> {
            Intent intent = new Intent(requireContext(), LianXiActivity.class);
            intent.putExtra("type", "chengyu");
            startActivity(intent);
        });

        poemText.setOnClickListener(v -> {
            Intent intent = new Intent(requireContext(), LianXiActivity.class);
            intent.putExtra("type", "gushici");
            startActivity(intent);
        });
        englishText.setOnClickListener(v -> {
            Intent intent = new Intent(requireContext(), LianXiActivity.class);
            intent.putExtra("type", "yingyu");
            startActivity(intent);
        });

        // The cast assumes the stored value is an Integer; the default 0 keeps the label valid
        // before any login count has been saved.
        int continuousLoginDays = (int) AlertDialogHelper.AdBannerHelper.getParam(context, "continuousLoginDays", 0);
        continuousDaysText.setText(String.format("连续打字 %s 天", continuousLoginDays));

        // The gift icon spins with the repeating rotate_repeat animation until onDestroy cancels
        // it.
        rotateAnimation = AnimationUtils.loadAnimation(context, R.anim.rotate_repeat);
        giftImage.setAnimation(rotateAnimation);
        rotateAnimation.start();

        // Reads the daily allowance on each tap: a stored allowGTimes of 3 sends the tap to the
        // reward video with rewardAction 0, while 0 shows the limit dialog instead.
        goldLayout.setOnClickListener(v -> {
            goldTimes = (int) AlertDialogHelper.AdBannerHelper.getParam(requireContext(), "allowGTimes", 0);
            if (isAdded()) {
                if (goldTimes > 0) {
                    rewardAction = 0;
                    rewardType = "0";
                    // 未附加时抛出异常
                    requireContext();
                    // startLuckyDraw loads the placement at configs index 2, the same one
                    // luckyDrawLayout uses; only rewardAction and the branch in onReward differ.
                    startLuckyDraw();
                } else {
                    AlertDialogHelper.AdBannerHelper.showDialog(requireContext(), "今日抽奖次数上限", "去提现");
                }
            }
        });

        // Uses its own allowance, allowLTimes, and calls loadRewardVideo directly, so it shows the
        // loading overlay itself and bypasses the fast-click throttle in startLuckyDraw.
        redPacketLayout.setOnClickListener(v -> {
            if (isAdded()) {
                int allowLTimes = (int) AlertDialogHelper.AdBannerHelper.getParam(requireContext(), "allowLTimes", 0);
                if (allowLTimes > 0) {
                    rewardAction = 1;
                    rewardType = "HONG_BAO";
                    loadingLayout.show();
                    // This file reads configs at indices 0, 1 and 2, so AdConfigHolder.configs
                    // needs at least three entries or these calls throw.
                    loadRewardVideo(AdConfigHolder.configs.get(0).getJili());
                } else {
                    AlertDialogHelper.AdBannerHelper.showDialog(requireContext(), "今日抽奖次数上限", "去提现");
                }
            }
        });
        // No allowance check here: every tap goes through startLuckyDraw, whose throttle is the
        // only guard against repeated loads.
        luckyDrawLayout.setOnClickListener(v -> {
            rewardAction = 2;
            rewardType = "0";
            // 未附加时抛出异常
            requireContext();
            startLuckyDraw();

        });

        clockInLayout.setOnClickListener(v -> {
            startActivity(new Intent(context, DaKaActivity.class));
        });

        // A missing token falls back to the empty default and is sent as an empty Authorization
        // value; avi carries the app version code.
        HttpLogInterceptor headers = AdErrorLogger.createHeaders(
                "Authorization", AlertDialogHelper.AdBannerHelper.getParam(requireContext(), "token", "").toString(),
                "ac", "YOUR_APP_CODE");
        headers.put("avi", "" + AlertDialogHelper.AdBannerHelper.getVersionCode(requireContext()));
        BaseRequest stepRequest = new PostRequest("https://api.app-server.example/tixian/step");
        stepRequest.tag = this;
        stepRequest.headers.putAll(headers);
        // As with every request in this file, one object serves as both callback and converter and
        // is passed again to execute; it is built with this fragment.
        WithdrawListCallback withdrawListCallback = new WithdrawListCallback(this);
        stepRequest.callback = withdrawListCallback;
        stepRequest.converter = withdrawListCallback;
        new RequestBuilder<>(stepRequest).execute(withdrawListCallback);

        // Each call creates its own banner view, so these two loads run independently of each
        // other.
        loadBanner(AdConfigHolder.configs.get(1).getBanner(), bannerLayout1);
        loadBanner(AdConfigHolder.configs.get(2).getBanner(), bannerLayout2);

        // 提交请求并获取响应
        String requestUrl = "https://cdn.app-server.example" + "/dazi/xiaomi_dazi.json";

        // The body arrives as a String, is cast directly and mapped with Gson; a response without
        // data would throw inside the callback.
        BaseRequest configRequest = new GetRequest(requestUrl);
        ResponseCallback configCallback = new ResponseCallback() {
            @Override
            public void onSuccess(Object body, Call call, Response response) {
                String json = (String) body;
                new Gson().fromJson(json, ShenHeBean.class).getData().isShangJia();
            }
        };
        configRequest.callback = configCallback;
        configRequest.converter = configCallback;
        new RequestBuilder<>(configRequest).execute(configCallback);
    }

    @Override
    public void initData() {
    }

    /**
     * The ad object is created again when the placement id differs from the last call's, and
     * reused otherwise. The listener is replaced on every call. Set rewardAction and rewardType
     * before calling this: the listener reads rewardAction only when the reward fires, and
     * rewardType is serialized into the load extras below.
     */
    public final void loadRewardVideo(String id) {
        // Objects.equals also covers a null id, which reuses the ad only when the previous id was
        // null as well.
        if (rewardVideoAd == null || !Objects.equals(id, rewardVideoId)) {
            rewardVideoAd = new ATRewardVideoAd(requireActivity(), id);
            rewardVideoId = id;
        }

        // A fresh listener is attached on each call and captures this call's id, so a reused ad
        // reports its scenario under the latest id.
        rewardVideoAd.setAdListener(new ATRewardVideoListener() {
            @Override
            public void onRewardedVideoAdLoaded() {
                // Dismisses the overlay that the caller showed; the isAdReady check means a load
                // that is not ready shows nothing and grants no reward.
                loadingLayout.dismiss();
                String scenario = "reward_video_ad_show_1";
                ATRewardVideoAd.entryAdScenario(id, scenario);
                if (rewardVideoAd.isAdReady()) {
                    rewardVideoAd.show(requireActivity(), scenario);
                }
            }

            @Override
            public void onRewardedVideoAdFailed(AdError adError) {
                // A failed load only hides the overlay and logs the error; rewardAction stays as
                // it was, so the next load runs the same branch.
                loadingLayout.dismiss();
                AdErrorLogger.logError(adError, new StringBuilder("onRewardedVideoAdFailed:"), "AdFragment");
            }

            @Override
            public void onRewardedVideoAdPlayStart(ATAdInfo entity) {
                // 视频播放开始的回调。
            }

            @Override
            public void onRewardedVideoAdPlayEnd(ATAdInfo entity) {
                // 视频播放结束的回调。
            }

            // Fires when the viewer meets the reward condition, not when the video closes; the
            // switch reads rewardAction at that moment, so a button tapped while a video is
            // loading changes which branch runs.
            @RequiresApi(api = Build.VERSION_CODES.N)
            @Override
            public void onReward(ATAdInfo entity) {
                // 视频播放达到奖励条件的回调。
                switch (rewardAction) {
                    case 0: {
                        // Posts a fixed num of 10 as a multipart form; the response goes to
                        // GoldsNumCallback.
                        HttpLogInterceptor headers = AdErrorLogger.createHeaders(
                                "Authorization", AlertDialogHelper.AdBannerHelper.getParam(requireContext(), "token", "").toString(),
                                "ac", "YOUR_APP_CODE");
                        headers.put("avi", "" + AlertDialogHelper.AdBannerHelper.getVersionCode(requireContext()));

                        PostRequest uploadRequest = new PostRequest("https://api.app-server.example/gold/upload");
                        uploadRequest.tag = AdFragment.this;
                        uploadRequest.headers.putAll(headers);
                        uploadRequest.isMultipart = true;
                        uploadRequest.params.put("num", 10);
                        GoldsNumCallback goldsNumCallback = new GoldsNumCallback(AdFragment.this);
                        uploadRequest.callback = goldsNumCallback;
                        uploadRequest.converter = goldsNumCallback;
                        new RequestBuilder<>(uploadRequest).execute(goldsNumCallback);
                        break;
                    }
                    // The lottery call adds a sign header computed from the endpoint path and the
                    // stored userId, plus the device uuid, before posting the version name.
                    case 1: {
                        HttpLogInterceptor headers = AdErrorLogger.createHeaders(
                                "Authorization", AlertDialogHelper.AdBannerHelper.getParam(context, "token", "").toString(),
                                "ac", "YOUR_APP_CODE");
                        headers.put("sign", AlertDialogHelper.AdBannerHelper.sign(requireContext(), "/tixian/lottery", AlertDialogHelper.AdBannerHelper.getParam(requireContext(), "userId", "").toString()));
                        headers.put("avi", "" + AlertDialogHelper.AdBannerHelper.getVersionCode(requireContext()));
                        headers.put("uuid", DeviceUtils.getUuid());
                        headers.put("ac", "YOUR_APP_CODE");

                        BaseRequest lotteryRequest = new PostRequest("https://api.app-server.example/tixian/lottery");
                        lotteryRequest.tag = AdFragment.this;
                        lotteryRequest.headers.putAll(headers);
                        lotteryRequest.params.put("version", AlertDialogHelper.AdBannerHelper.getVersionName(context));
                        LuckyDrawCallback luckyDrawCallback = new LuckyDrawCallback(AdFragment.this);
                        lotteryRequest.callback = luckyDrawCallback;
                        lotteryRequest.converter = luckyDrawCallback;
                        new RequestBuilder<>(lotteryRequest).execute(luckyDrawCallback);

                        break;
                    }
                    // Opens the draw screen with no server call, so the draw itself happens in
                    // ChouActivity.
                    case 2: {
                        Intent intent = new Intent(context, ChouActivity.class);
                        startActivity(intent);
                        break;
                    }
                    // Signed like the lottery call but against the apply path; withdrawItem
                    // supplies the day param.
                    case 3: {
                        HttpLogInterceptor headers = AdErrorLogger.createHeaders(
                                "Authorization", AlertDialogHelper.AdBannerHelper.getParam(requireContext(), "token", "").toString(),
                                "ac", "YOUR_APP_CODE");
                        headers.put("sign", AlertDialogHelper.AdBannerHelper.sign(requireContext(), "/tixian/apply", AlertDialogHelper.AdBannerHelper.getParam(requireContext(), "userId", "").toString()));
                        headers.put("avi", "" + AlertDialogHelper.AdBannerHelper.getVersionCode(requireContext()));
                        headers.put("uuid", DeviceUtils.getUuid());
                        BaseRequest applyRequest = new PostRequest("https://api.app-server.example/tixian/apply");
                        applyRequest.tag = AdFragment.this;
                        applyRequest.headers.putAll(headers);
                        applyRequest.params.put("day", withdrawItem.getDay());
                        WithdrawSuccessCallback withdrawSuccessCallback = new WithdrawSuccessCallback(AdFragment.this);
                        applyRequest.callback = withdrawSuccessCallback;
                        applyRequest.converter = withdrawSuccessCallback;
                        new RequestBuilder<>(applyRequest).execute(withdrawSuccessCallback);

                        break;
                    }
                    // Same signIn that onResume calls directly once step reaches 2000; being the
                    // last case, it needs no break.
                    case 12: {
                        // 签到
                        signIn();
                    }
                }
            }

            @Override
            public void onRewardedVideoAdPlayClicked(ATAdInfo entity) {
                // 视频播放中的Clicked回调。
            }

            @Override
            public void onRewardedVideoAdClosed(ATAdInfo entity) {
                // 视频关闭的回调。
            }

            @Override
            public void onRewardedVideoAdPlayFailed(AdError adError, ATAdInfo entity) {
                AdErrorLogger.logError(adError, AdErrorLogger.newBuilder("onRewardedVideoAdPlayFailed:"), "AdFragment");
            }
        });

        // The rewardType, app code and userId are serialized to JSON and sent as user_custom_data
        // next to user_id, set before load() so this load carries them.
        GROMOREBean rewardBean = new GROMOREBean();
        rewardBean.setType(rewardType);
        rewardBean.setAppCode("YOUR_APP_CODE");
        rewardBean.setUserId(AlertDialogHelper.AdBannerHelper.getParam(requireContext(), "userId", "").toString());

        Gson gson = new Gson();
        String jsonStr = gson.toJson(rewardBean);

        Map<String, Object> extraDataMap = new HashMap<>();
        extraDataMap.put("user_id", AlertDialogHelper.AdBannerHelper.getParam(requireContext(), "userId", "").toString());
        extraDataMap.put("user_custom_data", jsonStr);
        Log.e("AdFragment", jsonStr);
        rewardVideoAd.setLocalExtra(extraDataMap);
        rewardVideoAd.load();
    }

    /**
     * Static and given the fragment explicitly; the dialog cannot be cancelled and its close
     * button is hidden, so only the claim button dismisses it.
     */
    public static void showRewardDialog(AdFragment fragment, int gold) {
        View dialogView = LayoutInflater.from(fragment.requireContext()).inflate(R.layout.dialog_get_red_packet, null, false);
        AlertDialog dialog = new AlertDialog.Builder(fragment.requireContext(), R.style.DialogTransparent)
                .setView(dialogView)
                .create();

        ImageView closeButton = dialogView.findViewById(R.id.red_packet_close_button);
        TextView rewardButton = dialogView.findViewById(R.id.tv_claim_reward);
        TextView rewardAmount = dialogView.findViewById(R.id.tv_reward_amount);
        TextView congratulationsText = dialogView.findViewById(R.id.tv_congratulations);
        // The gold amount is shown as plain digits, e.g. 20 becomes "20".
        rewardAmount.setText(gold + "");

        congratulationsText.setText("恭喜您!");
        rewardButton.setText("开心收下");
        closeButton.setVisibility(View.GONE);
        dialog.setCancelable(false);
        closeButton.setOnClickListener(v -> dialog.dismiss());
        rewardButton.setOnClickListener(v -> dialog.dismiss());
        // 显示对话框
        dialog.show();
    }

    /**
     * Signs in with the token, phone name, version code, uuid and AdConfigHolder.signKey as xy;
     * only a response code of 100 changes any state, and other codes are ignored.
     */
    public final void signIn() {
        String token = AlertDialogHelper.AdBannerHelper.getParam(context, "token", "").toString();
        HttpLogInterceptor headers = new HttpLogInterceptor();
        headers.put("Authorization", token);
        headers.put("phoneName", DeviceUtils.getPhoneName());
        headers.put("avi", "" + AlertDialogHelper.AdBannerHelper.getVersionCode(requireContext()));
        headers.put("uuid", DeviceUtils.getUuid());
        headers.put("ac", "YOUR_APP_CODE");

        BaseRequest signRequest = new PostRequest("https://api.app-server.example/user/sign");
        signRequest.tag = this;
        signRequest.headers.putAll(headers);
        signRequest.params.put("xy", AdConfigHolder.signKey);
        ResponseCallback signCallback = new ResponseCallback() {
            @Override
            public void onSuccess(Object body, Call call, Response response) {
                String json = (String) body;
                // The raw body is passed to parseJson together with QianDaoBean.class, and the
                // result is cast to that type.
                QianDaoBean qian = (QianDaoBean) AdErrorLogger.parseJson("HomeFragment", json, json, QianDaoBean.class);
                if (qian.getCode() == 100) {
                    // Adds the returned gold to the stored total: a stored 50 plus a returned 20
                    // saves 70 and shows 70 in the total label.
                    int gold = (int) AlertDialogHelper.AdBannerHelper.getParam(context, "goldNum", 0);
                    AlertDialogHelper.AdBannerHelper.setParam(context, "goldNum", qian.getData().getGold() + gold);
                    signButton.setText("今日已答题");
                    signButton.setClickable(false);
                    totalGoldText.setText(AdErrorLogger.newBuilder("总金币 ：").append(qian.getData().getGold() + gold).toString());
                    // Storing sign as true makes onResume keep the button disabled on later
                    // resumes.
                    AlertDialogHelper.AdBannerHelper.setParam(context, "sign", true);
                    AlertDialogHelper.AdBannerHelper.showDialog(context, "领取成功", "去提现");
                }
            }
        };
        signRequest.callback = signCallback;
        signRequest.converter = signCallback;
        new RequestBuilder<>(signRequest).execute(signCallback);
    }

    public Animation rotateAnimation = null;

    /**
     * When isFastClick reports a repeat tap, the method returns before the overlay shows; any
     * exception thrown while starting the load is swallowed.
     */
    public void startLuckyDraw() {
        try {
            if (ClickThrottle.isFastClick())
                return;
            loadingLayout.show();
            loadRewardVideo(AdConfigHolder.configs.get(2).getJili());
        } catch (Exception e) {
            // 忽略异常
        }
    }

    /**
     * Builds a fresh banner at full screen width and wrap-content height and adds it to the
     * container before loading, so calling this again on the same container adds another banner.
     */
    public final void loadBanner(String config, FrameLayout container) {
        ATBannerView bannerView = new ATBannerView(requireActivity());
        bannerView.setPlacementId(config);
        int screenWidth = getResources().getDisplayMetrics().widthPixels;

        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(screenWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        bannerView.setLayoutParams(layoutParams);

        container.addView(bannerView);
        bannerView.setBannerAdListener(new ATBannerListener() {
            @Override
            public void onBannerLoaded() {

            }

            @Override
            public void onBannerFailed(AdError adError) {
                AdErrorLogger.logError(adError, AdErrorLogger.newBuilder("onBannerFailed:"), "AdFragment");
            }

            @Override
            public void onBannerClicked(ATAdInfo entity) {

            }

            @Override
            public void onBannerShow(ATAdInfo entity) {

            }

            @Override
            public void onBannerClose(ATAdInfo entity) {
                // Removes the banner from whatever parent holds it when the user closes it, so it
                // no longer occupies the container.
                if (bannerView != null) {
                    if (bannerView.getParent() != null) {
                        ((ViewGroup) bannerView.getParent()).removeView(bannerView);
                    }
                }
            }

            @Override
            public void onBannerAutoRefreshed(ATAdInfo entity) {

            }

            @Override
            public void onBannerAutoRefreshFail(AdError adError) {
                AdErrorLogger.logError(adError, AdErrorLogger.newBuilder("onBannerAutoRefreshFail:"), "AdFragment");
            }
        });
        // The scenario is set before loadAd so that this load is reported under it.
        bannerView.setScenario("banner_ad_show_1");
        bannerView.loadAd();
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_withdraw;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the gift rotation started in initView once the fragment is destroyed.
        if (rotateAnimation != null) {
            rotateAnimation.cancel();
        }
    }


    @Override
    public void onResume() {
        super.onResume();

        // Re-read on each resume so that changes to the stored goldNum and sign values show up
        // when the screen returns.
        int gold = (int) AlertDialogHelper.AdBannerHelper.getParam(context, "goldNum", 0);
        totalGoldText.setText("总金币 ：" + gold);

        if ((boolean) AlertDialogHelper.AdBannerHelper.getParam(context, "sign", false)) {
            signButton.setClickable(false);
            signButton.setText("今日已签到");
        } else {
            signButton.setClickable(true);
            // The listener is reinstalled on each resume until sign is stored: a step of 2500
            // signs in directly, while 1500 first plays the sign-in video at configs index 1,
            // whose onReward case 12 then calls signIn.
            signButton.setOnClickListener(v -> {
                if ((int) AlertDialogHelper.AdBannerHelper.getParam(context, "step", 0) >= 2000)
                    signIn();
                else {
                    rewardAction = 12;
                    rewardType = "SIGN";
                    loadingLayout.show();
                    loadRewardVideo(AdConfigHolder.configs.get(1).getJili());
                }
            });
        }
    }

}
