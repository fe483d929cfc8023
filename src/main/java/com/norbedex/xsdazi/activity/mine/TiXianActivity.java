/*
 * init builds six tiers with the first preselected, and the adapter's click listener keeps exactly
 * one selected. An interstitial keyed by the first ad config entry loads on open. Each withdraw
 * tap loads a new reward video from the same entry, whose TiXianRewardListener receives this
 * activity. triggerWithdraw reads the selection from tiers, adds an Authorization header and a
 * sign header computed over the path and the stored userId, posts the amount and shows the answer.
 * tiers is the state shared by the adapter, the click listener and triggerWithdraw.
 */
package com.norbedex.xsdazi.activity.mine;

import app.ad.listener.TiXianInterstitialListener;
import app.ad.listener.TiXianRewardListener;
import app.ads.core.AdConfigHolder;
import app.common.log.helper.AdErrorLogger;
import app.net.http.adapter.RequestBuilder;
import app.net.http.callback.ResponseCallback;
import app.net.http.model.HttpLogInterceptor;
import app.net.http.request.PostRequest;
import app.ui.core.dialog.AlertDialogHelper;

import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.norbedex.xsdazi.R;
import com.norbedex.xsdazi.adapter.MoneyAdapter;
import com.norbedex.xsdazi.base.BaseActivity;
import com.norbedex.xsdazi.bean.MoneyBean;
import com.norbedex.xsdazi.bean.TiXianBean;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Cash tiers (yuan) to pick from; the "money" extra is the gold shown. An interstitial plays on
 * open; the withdraw control plays a reward video whose reward withdraws the selected tier.
 */
public class TiXianActivity extends BaseActivity {
    public ATRewardVideoAd rewardVideoAd;
    public ATInterstitial interstitialAd;
    /**
     * Holds the tier beans; their click flags mark the selection.
     */
    public final List<MoneyBean> tiers = new ArrayList<>();

    @Override
    public void init() {
        setContentView(R.layout.activity_tixian);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.tv_money)).setText("我的金币 " + getIntent().getStringExtra("money"));
        // Six amounts in a 3-column grid make two rows.
        for (int money : new int[]{1000, 2000, 3000, 4000, 5000, 6000}) {
            MoneyBean bean = new MoneyBean();
            bean.setMoney(money);
            tiers.add(bean);
        }
        // Preselecting the first tier means a selection exists before any tap.
        tiers.get(0).setClick(true);
        MoneyAdapter adapter = new MoneyAdapter(this, tiers);
        adapter.setOnItemClickListener(position -> {
            // Clears every other flag, so exactly one tier stays selected.
            for (int i = 0; i < tiers.size(); i++) {
                tiers.get(i).setClick(i == position);
            }
            // The whole list refreshes because both the old and the new selection change.
            adapter.notifyDataSetChanged();
        });
        RecyclerView list = findViewById(R.id.rv_money);
        list.setLayoutManager(new GridLayoutManager(this, 3));
        list.setAdapter(adapter);

        String chaping = AdConfigHolder.configs.get(0).getChaping();
        // The placement id goes to the listener as well as to the ad.
        interstitialAd = new ATInterstitial(this, chaping);
        interstitialAd.setAdListener(new TiXianInterstitialListener(this, chaping));
        interstitialAd.load();
        findViewById(R.id.tv_withdraw).setOnClickListener(v -> {
            String jili = AdConfigHolder.configs.get(0).getJili();
            // A new ad object is built on each tap.
            rewardVideoAd = new ATRewardVideoAd(this, jili);
            rewardVideoAd.setAdListener(new TiXianRewardListener(this, jili));
            rewardVideoAd.load();
        });
    }

    /** Posts the selected tier to /tixian/apply (signed like AdFragment's) and shows the answer. */
    public static void triggerWithdraw(TiXianActivity activity) {
        // Starts from the first tier; the loop then keeps the last flagged bean, which is the only
        // one under the click listener.
        MoneyBean selected = activity.tiers.get(0);
        for (MoneyBean bean : activity.tiers) {
            if (bean.isClick()) {
                selected = bean;
            }
        }
        HttpLogInterceptor headers = AdErrorLogger.createHeaders(
                "Authorization", AlertDialogHelper.AdBannerHelper.getParam(activity, "token", "").toString(),
                "ac", "YOUR_APP_CODE");
        // The signature covers the endpoint path and the stored userId, which defaults to "".
        headers.put("sign", AlertDialogHelper.AdBannerHelper.sign(activity, "/tixian/apply",
                AlertDialogHelper.AdBannerHelper.getParam(activity, "userId", "").toString()));
        PostRequest request = new PostRequest("https://api.sample-host.example/tixian/apply");
        request.tag = activity;
        request.headers.putAll(headers);
        // Sends the tier's amount, for example 3000 for the third tier.
        request.params.put("money", selected.getMoney());
        ResponseCallback callback = new ResponseCallback() {
            @Override
            public void onSuccess(Object o, Call call, Response response) {
                String s = (String) o;
                // The raw body is passed twice along with a tag string; the result is cast to
                // TiXianBean.
                TiXianBean bean = (TiXianBean) AdErrorLogger.parseJson("TiXianActivity", s, s, TiXianBean.class);
                // Code 100 shows a fixed success text; any other code shows the server's message.
                AlertDialogHelper.AdBannerHelper.showDialog(activity,
                        bean.getCode() == 100 ? "提现成功，大约几分钟到账，请去微信查看~" : bean.getMsg() + "", "确认");
            }
        };
        request.callback = callback;
        request.converter = callback;
        new RequestBuilder<>(request).execute(callback);
    }
}
