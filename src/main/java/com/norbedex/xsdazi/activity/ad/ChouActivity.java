/*
 * The start button's handler disables itself and picks one of PRIZES at random. It hands the
 * amount to LianXiActivity.postGold and lets the response decide whether the locally stored
 * "goldNum" grows. Independently, init loads a banner ad whose placement comes from the fifth ad
 * config entry.
 */
package com.norbedex.xsdazi.activity.ad;

import android.widget.FrameLayout;
import android.widget.TextView;

import app.ads.core.AdConfigHolder;
import app.net.http.callback.ResponseCallback;
import app.ui.core.dialog.AlertDialogHelper;
import app.ui.listeners.ad.ChouBannerListener;

import com.anythink.banner.api.ATBannerView;
import com.google.gson.Gson;
import com.norbedex.xsdazi.R;
import com.norbedex.xsdazi.activity.dazi.LianXiActivity;
import com.norbedex.xsdazi.base.BaseActivity;
import com.norbedex.xsdazi.bean.GoldsNumBean;

import java.util.Random;

import okhttp3.Call;
import okhttp3.Response;

/**
 * The lucky draw, opened after its video: one draw per visit picks a gold prize and uploads it
 * through /gold/upload; the stored gold grows only when the server accepts it.
 */
public class ChouActivity extends BaseActivity {
    /**
     * Each prize has equal weight, 1 in 4.
     */
    public static final int[] PRIZES = {5, 10, 20, 50};

    @Override
    public void init() {
        setContentView(R.layout.activity_chou);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        TextView resultText = findViewById(R.id.tv_chou_result);
        TextView startButton = findViewById(R.id.tv_chou_start);
        startButton.setOnClickListener(v -> {
            // Disabling before the request blocks repeat taps from posting more draws; nothing in
            // this class enables the button again.
            startButton.setEnabled(false);
            startButton.setBackgroundResource(R.drawable.loading_btn_un);
            // nextInt(4) yields 0 to 3; for example 2 selects 20 gold.
            int gold = PRIZES[new Random().nextInt(PRIZES.length)];
            LianXiActivity.postGold(this, gold, new ResponseCallback() {
                @Override
                public void onSuccess(Object body, Call call, Response response) {
                    // The body arrives as the raw JSON string and is cast before parsing.
                    GoldsNumBean bean = new Gson().fromJson((String) body, GoldsNumBean.class);
                    // Only code 100 adds the prize to the local total; for example a stored 30
                    // plus a drawn 20 becomes 50.
                    if (bean.getCode() == 100) {
                        int num = (int) AlertDialogHelper.AdBannerHelper.getParam(ChouActivity.this, "goldNum", 0);
                        AlertDialogHelper.AdBannerHelper.setParam(ChouActivity.this, "goldNum", num + gold);
                        resultText.setText("恭喜抽中 " + gold + " 金币");
                    } else {
                        // Any other code shows the server's message in place of a result.
                        resultText.setText(bean.getMsg());
                    }
                }
            });
        });

        FrameLayout bannerContainer = findViewById(R.id.banner_container);
        ATBannerView bannerView = new ATBannerView(this);
        // Index 4 requires at least five entries in AdConfigHolder.configs.
        bannerView.setPlacementId(AdConfigHolder.configs.get(4).getBanner());
        bannerContainer.addView(bannerView);
        bannerView.setBannerAdListener(new ChouBannerListener(this, bannerView));
        bannerView.loadAd();
    }
}
