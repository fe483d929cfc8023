/*
 * init loads the entries into list and shows entry 0. The submit handler compares the input with
 * the current entry and, on a match, loads a rewarded video keyed by the fourth ad config entry,
 * while LianXiRewardListener gets this activity. uploadGold reports a completed entry and advances
 * through showEntry. list and index are the state shared between showEntry, the submit handler and
 * uploadGold. postGold is static, so ChouActivity and HongBaoActivity send their gold through the
 * same request.
 */
package com.norbedex.xsdazi.activity.dazi;

import android.content.Context;
import android.widget.EditText;
import android.widget.TextView;

import app.ads.core.AdConfigHolder;
import app.common.log.helper.AdErrorLogger;
import app.net.http.adapter.RequestBuilder;
import app.net.http.callback.ResponseCallback;
import app.net.http.model.HttpLogInterceptor;
import app.net.http.request.PostRequest;
import app.ui.core.dialog.AlertDialogHelper;
import app.ui.listeners.dazi.LianXiRewardListener;

import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.google.gson.Gson;
import com.norbedex.xsdazi.R;
import com.norbedex.xsdazi.base.BaseActivity;
import com.norbedex.xsdazi.bean.DaZiBean;
import com.norbedex.xsdazi.bean.GoldsNumBean;
import com.norbedex.xsdazi.view.LoadingLayout;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Practice screen for the "type" extra (chengyu, gushici or yingyu; texts from assets/<type>.json):
 * typing the shown text exactly and submitting runs a rewarded video, then uploads the gold.
 */
public class LianXiActivity extends BaseActivity {
    /**
     * One constant feeds both the uploaded amount and the local increment, so the two always
     * match.
     */
    public static final int GOLD = 10;
    public ATRewardVideoAd rewardVideoAd;
    public LoadingLayout loadingLayout;
    public TextView titleText;
    public TextView contentText;
    public EditText inputText;
    public List<DaZiBean.DataBean.ListBean> list;
    /**
     * After showEntry, index always lies within list's bounds.
     */
    public int index;

    @Override
    public void init() {
        setContentView(R.layout.activity_lianxi);
        titleText = findViewById(R.id.tv_lianxi_title);
        contentText = findViewById(R.id.tv_lianxi_content);
        inputText = findViewById(R.id.et_lianxi_input);
        loadingLayout = findViewById(R.id.loading_layout);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());

        String json = AlertDialogHelper.AdBannerHelper.readAssetFile(getIntent().getStringExtra("type") + ".json", this);
        list = new Gson().fromJson(json, DaZiBean.class).getData().getList();
        // Sets index before the submit handler can read it.
        showEntry(0);

        findViewById(R.id.tv_lianxi_submit).setOnClickListener(v -> {
            // Only the input is trimmed; the entry's content is compared as stored, so the match
            // is exact and case-sensitive.
            if (!inputText.getText().toString().trim().equals(list.get(index).getContent())) {
                AlertDialogHelper.AdBannerHelper.showToast(this, "输入与原文不一致，请检查后再提交");
                return;
            }
            String id = AdConfigHolder.configs.get(3).getJili();
            // The loading layout is shown before the ad request starts.
            loadingLayout.show();
            // A new ad object is built on each accepted submit.
            rewardVideoAd = new ATRewardVideoAd(this, id);
            rewardVideoAd.setAdListener(new LianXiRewardListener(this, id));
            rewardVideoAd.load();
        });
    }

    public void showEntry(int i) {
        // The modulo wraps past the end: with 5 entries, showEntry(5) shows entry 0. An empty list
        // would make it divide by zero.
        index = i % list.size();
        titleText.setText(list.get(index).getTitle());
        contentText.setText(list.get(index).getContent());
        // Clears the previous answer so the next entry starts blank.
        inputText.setText("");
    }

    /**
     * Posts GOLD to /gold/upload; on success the stored gold grows by as much and the next entry
     * is shown, a refusal shows the server's message.
     */
    public void uploadGold() {
        postGold(this, GOLD, new ResponseCallback() {
            @Override
            public void onSuccess(Object body, Call call, Response response) {
                GoldsNumBean bean = new Gson().fromJson((String) body, GoldsNumBean.class);
                // Code 100 means the server accepted the upload.
                if (bean.getCode() == 100) {
                    int gold = (int) AlertDialogHelper.AdBannerHelper.getParam(LianXiActivity.this, "goldNum", 0);
                    AlertDialogHelper.AdBannerHelper.setParam(LianXiActivity.this, "goldNum", gold + GOLD);
                    AlertDialogHelper.AdBannerHelper.showToast(LianXiActivity.this, "练习完成，获得" + GOLD + "金币");
                    // The entry advances only on acceptance; a refusal keeps the same text so the
                    // user can submit again.
                    showEntry(index + 1);
                } else {
                    AlertDialogHelper.AdBannerHelper.showToast(LianXiActivity.this, bean.getMsg());
                }
            }
        });
    }

    /**
     * Posts num gold to /gold/upload for the stored user; the answer goes to callback.
     */
    public static void postGold(Context context, int num, ResponseCallback callback) {
        // Header names and values alternate in the arguments; the token defaults to "" when none
        // is stored.
        HttpLogInterceptor headers = AdErrorLogger.createHeaders(
                "Authorization", AlertDialogHelper.AdBannerHelper.getParam(context, "token", "").toString(),
                "ac", "YOUR_APP_CODE");
        // The app's version code is sent as text in the "avi" header.
        headers.put("avi", "" + AlertDialogHelper.AdBannerHelper.getVersionCode(context));
        PostRequest request = new PostRequest("https://api.app-server.example/gold/upload");
        request.tag = context;
        request.headers.putAll(headers);
        // The num parameter goes out as a multipart form body.
        request.isMultipart = true;
        request.params.put("num", num);
        request.callback = callback;
        // The same callback also converts the response, which is why onSuccess receives the body
        // as a String.
        request.converter = callback;
        new RequestBuilder<>(request).execute(callback);
    }
}
