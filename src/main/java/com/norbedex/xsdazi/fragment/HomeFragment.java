/*
 * Builds the home screen. initView binds the views, shows the stored consecutive-login count,
 * loads a full-width banner ad, sends a GET for a remote JSON config, and fills a two-column grid
 * from the dazi.json asset. initData then wires sign-in, where a click loads a rewarded video
 * carrying the user id and a SIGN payload. It also shows a one-time welcome dialog and posts to
 * the notice endpoint, whose reply may open a notice dialog, an update dialog, or both. initData
 * reads context and signView, which initView assigns, so it relies on initView having run first.
 */
package com.norbedex.xsdazi.fragment;

import app.ui.core.dialog.AlertDialogHelper;
import app.ads.core.AdConfigHolder;
import app.ads.banner.HomeBannerListener;
import app.ads.banner.OkDismissListener;
import app.ads.banner.RewardVideoListener;
import app.sport.util.ClickThrottle;
import app.sport.util.ApkDownloader;
import app.ads.core.task.DisposableTask;
import app.net.http.adapter.RequestBuilder;
import app.net.http.callback.ResponseCallback;
import app.net.http.model.HttpLogInterceptor;
import app.net.http.request.BaseRequest;
import app.net.http.request.GetRequest;
import app.net.http.request.PostRequest;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.anythink.banner.api.ATBannerView;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.norbedex.xsdazi.R;
import com.norbedex.xsdazi.activity.dazi.DaZiActivity;
import com.norbedex.xsdazi.adapter.DaZiAdapter;
import com.norbedex.xsdazi.base.BaseFragment;
import com.norbedex.xsdazi.bean.DaZiBean;
import com.norbedex.xsdazi.bean.GROMOREBean;
import com.norbedex.xsdazi.bean.GongGaoBean;
import com.norbedex.xsdazi.bean.ShenHeBean;
import com.norbedex.xsdazi.bean.TiBean;
import com.norbedex.xsdazi.view.LoadingLayout;
import com.norbedex.xsdazi.view.TextViewUtils;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class HomeFragment extends BaseFragment {
    public TextView button;
    public TextViewUtils signView;

    @Override
    public void initView(View view, Bundle savedInstanceState, ViewGroup container) {
        button = view.findViewById(R.id.refresh_button);
        loadingLayout = view.findViewById(R.id.loading_layout);
        daZiButton = view.findViewById(R.id.daziTextView);
        TabLayout tabLayout = view.findViewById(R.id.tab_layout);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        signView = view.findViewById(R.id.signText);
        loginDaysText = view.findViewById(R.id.loginDaysText);
        recyclerView = view.findViewById(R.id.recyclerView);
        // Kept in a field because initData, the checkNotice callbacks and downloadUpdate all build
        // dialogs or downloads from it.
        context = requireContext();
        bannerContainer = view.findViewById(R.id.banner_adview);
        FrameLayout specialContainer = view.findViewById(R.id.special_adview);

        Log.e("HomeFragment", "" + AlertDialogHelper.AdBannerHelper.getParam(context, "step", 0));
        String json = AlertDialogHelper.AdBannerHelper.readAssetFile("dati.json", requireContext());
        Gson gson = new Gson();
        // 解析JSON
        TiBean tiBean = gson.fromJson(json, TiBean.class);
        List<TiBean.DataBean.ListBean> dataList = tiBean.getData().getList();
        // getParam returns Object and the result is unboxed here, so the stored value must be an
        // Integer.
        int continuousLoginDays = (Integer) AlertDialogHelper.AdBannerHelper.getParam(context, "continuousLoginDays", 0);



        // With a stored count of 5 the label ends in "已签到打卡 5 天".
        loginDaysText.setText("连续登录可领取额外奖励   已签到打卡 " + continuousLoginDays + " 天");



        daZiButton.setOnClickListener(v -> {
            Intent intent = new Intent(requireContext(), DaZiActivity.class);
            // DaZiActivity is always started with an empty "title" extra.
            intent.putExtra("title", "");
            startActivity(intent);
        });



        // The first entry of AdConfigHolder.configs supplies the banner placement id, so that
        // collection must hold at least one config before this view is built.
        String bannerPlacementId = AdConfigHolder.configs.get(0).getBanner();
        ATBannerView bannerView = new ATBannerView(requireActivity());
        bannerView.setPlacementId(bannerPlacementId);
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        // The banner's width is the screen's pixel width (1080 px on a 1080-wide display), and its
        // height wraps the ad content.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(screenWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        bannerView.setLayoutParams(layoutParams);
        bannerContainer.addView(bannerView);
        // The listener and scenario are set before loadAd, so the load's callbacks reach
        // HomeBannerListener.
        bannerView.setBannerAdListener(new HomeBannerListener(this, bannerView));
        bannerView.setScenario("banner_ad_show_1");
        bannerView.loadAd();


        // The request URL is the host and path concatenated into one string.
        String apiUrl = "http://cdn.typing-app.example" + "/dazi/xiaomi_dazi.json";
        BaseRequest request = new GetRequest(apiUrl);
        ResponseCallback responseCallback = new ResponseCallback() {
            @Override
            public void onSuccess(Object result, Call call, Response response) {
                // The raw result is cast to String, which works because the same callback object
                // is installed as the request's converter below.
                String s = (String) result;
                ShenHeBean shenHeBean = new Gson().fromJson(s, ShenHeBean.class);
                ShenHeBean.DataBean dataBean = shenHeBean.getData();
                boolean shenHe = dataBean.isShangJia();
            }
        };
        // One ResponseCallback serves as both callback and converter for this request.
        request.callback = responseCallback;
        request.converter = responseCallback;
        new RequestBuilder<>(request).execute(responseCallback);

        // The grid is filled once when the view is created; the refresh button rebuilds it from
        // the same asset.
        loadDaZiList();

        button.setOnClickListener(v -> {
            // 该例子中只是简单地加载新的题目
            loadDaZiList();
        });
    }

    @Override
    public void initData() {
        // The stored "sign" flag is unboxed as a Boolean; when true, the view shows the done text
        // and stops taking clicks, otherwise a click listener is attached.
        boolean sign = (Boolean) AlertDialogHelper.AdBannerHelper.getParam(context, "sign", false);
        if (sign) {
            signView.setText("今日已签到");
            signView.setClickable(false);
        } else {
            signView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Clicks are ignored while ClickThrottle.isFastClick reports a rapid repeat,
                    // so the ad is not loaded twice.
                    if (ClickThrottle.isFastClick()) {
                        return;
                    }
                    loadingLayout.show();
                    Log.e("HomeFragment", AdConfigHolder.configs.get(0).getJili());
                    String jiliID = AdConfigHolder.configs.get(0).getJili();
                    // The reward video object is created on the first click and reused afterwards;
                    // its listener is replaced on every click.
                    if (rewardVideoAd == null) {
                        rewardVideoAd = new ATRewardVideoAd(requireActivity(), jiliID);
                    }
                    rewardVideoAd.setAdListener(new RewardVideoListener(HomeFragment.this, jiliID));
                    // The payload bean is serialised to JSON and sent as user_custom_data, next to
                    // the same stored userId under user_id.
                    GROMOREBean rewardBean = new GROMOREBean();
                    rewardBean.setType("SIGN");
                    rewardBean.setAppCode("XSLURU");
                    rewardBean.setUserId(AlertDialogHelper.AdBannerHelper.getParam(requireContext(), "userId", "").toString());
                    Gson gson = new Gson();
                    String jsonString = gson.toJson(rewardBean);
                    //传递给后端
                    Map<String, Object> map = new HashMap<>();
                    map.put("user_id", AlertDialogHelper.AdBannerHelper.getParam(requireContext(), "userId", "").toString());
                    map.put("user_custom_data", jsonString);
                    Log.e("HomeFragment", jsonString);
                    rewardVideoAd.setLocalExtra(map);
                    rewardVideoAd.load();
                }
            });
        }


        // The check is true while "first" still holds its default, and it stops being true once
        // the key is written as "1" below.
        boolean firstLaunch = AlertDialogHelper.AdBannerHelper.getParam(context, "first", "").equals("");
        if (firstLaunch) {
            View contentView = LayoutInflater.from(context).inflate(R.layout.sign, null, false);
            AlertDialog alertDialog = new AlertDialog.Builder(context, R.style.dialog)
                    .setView(contentView).create();
            ImageView imageView = contentView.findViewById(R.id.iv_close_fragment_result);
            TextView tv = contentView.findViewById(R.id.signText);
            TextView tvgift = contentView.findViewById(R.id.tv_gift);
            // The dialog is not cancelable, so only the close icon or the sign text dismisses it.
            alertDialog.setCancelable(false);
            imageView.setOnClickListener(v -> {
                alertDialog.dismiss();
            });

            tv.setOnClickListener(v -> {
                alertDialog.dismiss();
            });

            alertDialog.show();

            // The flag is written right after the dialog is shown, so later calls skip it.
            AlertDialogHelper.AdBannerHelper.setParam(context, "first", "1");
        }
        // The catch swallows exceptions thrown while building or sending the request; failures
        // reported by the network layer go to onError instead.
        try {
            checkNotice();
        } catch (Exception ignored) {
        }
    }


    public final void checkNotice() {
        HttpLogInterceptor headers = new HttpLogInterceptor();
        // The headers carry the stored token, a fixed app code and the app's version code as a
        // string.
        headers.put("Authorization", AlertDialogHelper.AdBannerHelper.getParam(context, "token", "").toString());
        headers.put("ac", "XSLURU");
        headers.put("avi", AlertDialogHelper.AdBannerHelper.getVersionCode(requireContext()) + "");
        BaseRequest request = new PostRequest("https://api.typing-app.example/app");
        // Tagging the request with this fragment ties it to the fragment.
        request.tag = this;
        request.headers.putAll(headers);
        ResponseCallback stringResponseCallback = new ResponseCallback() {
            @Override
            public void onSuccess(Object result, Call call, okhttp3.Response response1) {
                String response = (String) result;
                Log.e("notice", response);
                GongGaoBean noticeBean = new Gson().fromJson(response, GongGaoBean.class);
                // Only a reply with code 100 is acted on; any other code shows nothing.
                if (noticeBean.getCode() == 100) {

                    //公告内容不为空就弹出公告
                    if (noticeBean.getData().getNotice() != null && !noticeBean.getData().getNotice().equals("")) {
                        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_notice, null, false);
                        AlertDialog alertDialog = new AlertDialog.Builder(context, R.style.dialog)
                                .setView(contentView).create();
                        alertDialog.setCancelable(false);
                        TextView tvTitle = contentView.findViewById(R.id.tv_notice_title);
                        TextView tvOk = contentView.findViewById(R.id.tv_queding);
                        TextView tvContent = contentView.findViewById(R.id.tv_content);
                        ImageView imageView = contentView.findViewById(R.id.cj_close);
                        imageView.setOnClickListener(new OkDismissListener(alertDialog));
                        tvTitle.setText("公告");
                        tvContent.setText(noticeBean.getData().getNotice());
                        tvOk.setText("确认");
                        tvOk.setOnClickListener(v -> {
                            if (ClickThrottle.isFastClick()) {
                                return;
                            }
                            alertDialog.dismiss();
                        });
                        alertDialog.show();
                    }
                    // The update dialog is checked independently, so a reply that carries both a
                    // notice and an update URL opens two dialogs.
                    if (noticeBean.getData().getUpdateUrl() != null && !noticeBean.getData().getUpdateUrl().equals("")) {
                        String updateUrl = noticeBean.getData().getUpdateUrl();
                        View contentView = LayoutInflater.from(context).inflate(R.layout.update, null, false);
                        AlertDialog alertDialog = new AlertDialog.Builder(context, R.style.dialog)
                                .setView(contentView).create();
                        TextView cancel = contentView.findViewById(R.id.tv_cancel);
                        TextView ok = contentView.findViewById(R.id.tv_ok);
                        TextView content = contentView.findViewById(R.id.tv_update_content);
                        alertDialog.setCancelable(false);
                        // The prompt is plain text passed through Html.fromHtml, so it renders
                        // unchanged.
                        content.setText(Html.fromHtml("检测到新版本，是否更新？"));
                        cancel.setText("取消");
                        ok.setText("更新");

                        cancel.setOnClickListener(v -> dismissDialog(alertDialog, v));

                        // Tapping update hands off to downloadUpdate and leaves this dialog open.
                        ok.setOnClickListener(v -> downloadUpdate(updateUrl, v));
                        alertDialog.show();
                    }
                }
            }

            @Override
            public void onError(Call call, okhttp3.Response response, Exception e) {
                // String.valueOf turns a null exception message into the text "null" before it is
                // logged.
                Log.e("notice", String.valueOf(e.getMessage()));
            }
        };
        request.callback = stringResponseCallback;
        request.converter = stringResponseCallback;
        new RequestBuilder<>(request).execute(stringResponseCallback);
    }

    public void downloadUpdate(String updateUrl, View v) {
        // The download always uses the fixed file name "zlzq.apk", whatever the URL points to.
        new ApkDownloader(context, updateUrl, "zlzq.apk");
    }

    public Context context;
    public ATRewardVideoAd rewardVideoAd;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }

    public TextView daZiButton;
    public RecyclerView recyclerView;
    public TextView loginDaysText;
    public LoadingLayout loadingLayout;
    public FrameLayout bannerContainer;
    /**
     * onDestroy disposes this task when it is set and then clears the field.
     */
    public DisposableTask disposable;

    public final void loadDaZiList() {
        String json = AlertDialogHelper.AdBannerHelper.readAssetFile("dazi.json", requireContext());
        Gson gson = new Gson();
        // 解析JSON
        DaZiBean daZiBean = gson.fromJson(json, DaZiBean.class);
        List<DaZiBean.DataBean.ListBean> dataList = daZiBean.getData().getList();

        // The grid has two columns and scrolls vertically without reversing.
        GridLayoutManager layoutManager = new GridLayoutManager(requireContext(), 2, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        // subList(0,12) needs at least 12 parsed entries, or it throws IndexOutOfBoundsException.
        // The adapter gets a view backed by the parsed list, not a copy.
        DaZiAdapter daZiAdapter = new DaZiAdapter(requireContext(), dataList.subList(0,12));
        recyclerView.setAdapter(daZiAdapter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (disposable != null) {
            disposable.dispose();
            disposable = null;
        }

        super.onDestroy();
    }

    /**
     * Static helper whose (dialog, view) signature fits the cancel button's click lambda.
     */
    public static void dismissDialog(AlertDialog alertDialog, View v) {
        alertDialog.dismiss();
    }
}
