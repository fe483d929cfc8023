/*
 * Displays the amount from the intent and loads a banner ad placed by the fourth ad config entry.
 */
package com.norbedex.xsdazi.activity.ad;

import android.widget.FrameLayout;
import android.widget.TextView;

import app.ads.core.AdConfigHolder;
import app.ui.listeners.ad.JiuBannerListener;

import com.anythink.banner.api.ATBannerView;
import com.norbedex.xsdazi.R;
import com.norbedex.xsdazi.base.BaseActivity;

/**
 * Shows the red packet won: the "num" extra, in yuan.
 */
public class JiuActivity extends BaseActivity {

    @Override
    public void init() {
        setContentView(R.layout.activity_jiu);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        TextView amountText = findViewById(R.id.tv_jiu_amount);
        // With no extra the default gives "0.0元"; a value of 1.5 shows as "1.5元".
        amountText.setText(getIntent().getDoubleExtra("num", 0) + "元");

        FrameLayout bannerContainer = findViewById(R.id.banner_container);
        ATBannerView bannerView = new ATBannerView(this);
        // Index 3 requires at least four config entries.
        bannerView.setPlacementId(AdConfigHolder.configs.get(3).getBanner());
        bannerContainer.addView(bannerView);
        bannerView.setBannerAdListener(new JiuBannerListener(this, bannerView));
        bannerView.loadAd();
    }
}
