/*
 * Reads dazi.json from assets and parses it with Gson into DaZiBean. It scans the entries for one
 * whose title matches the extra and shows that entry's title and content. It also loads a banner
 * ad placed by the first ad config entry; the typed input is not checked on this screen.
 */
package com.norbedex.xsdazi.activity.dazi;

import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.ads.core.AdConfigHolder;
import app.ui.core.dialog.AlertDialogHelper;
import app.ui.listeners.dazi.DaZiBannerListener;

import com.anythink.banner.api.ATBannerView;
import com.google.gson.Gson;
import com.norbedex.xsdazi.R;
import com.norbedex.xsdazi.base.BaseActivity;
import com.norbedex.xsdazi.bean.DaZiBean;

import java.util.List;

/**
 * The typing screen: shows the text of the entry named by the "title" extra (the first entry when
 * it is empty) and a field to type it in.
 */
public class DaZiActivity extends BaseActivity {
    public TextView titleText;
    public TextView contentText;
    public EditText inputText;

    @Override
    public void init() {
        setContentView(R.layout.activity_dazi);
        titleText = findViewById(R.id.tv_dazi_title);
        contentText = findViewById(R.id.tv_dazi_content);
        inputText = findViewById(R.id.et_dazi_input);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());

        String json = AlertDialogHelper.AdBannerHelper.readAssetFile("dazi.json", this);
        // list.get(0) below needs the file to hold at least one entry.
        List<DaZiBean.DataBean.ListBean> list = new Gson().fromJson(json, DaZiBean.class).getData().getList();
        String title = getIntent().getStringExtra("title");
        DaZiBean.DataBean.ListBean entry = list.get(0);
        // The loop does not stop at a match, so with duplicate titles the last one wins.
        for (DaZiBean.DataBean.ListBean item : list) {
            // When the extra is null, equals returns false for every item, and the first entry
            // stays selected.
            if (item.getTitle().equals(title)) {
                entry = item;
            }
        }
        titleText.setText(entry.getTitle());
        contentText.setText(entry.getContent());

        FrameLayout bannerContainer = findViewById(R.id.banner_container);
        ATBannerView bannerView = new ATBannerView(this);
        // Index 0 makes this the same placement TuiJianActivity uses.
        bannerView.setPlacementId(AdConfigHolder.configs.get(0).getBanner());
        bannerContainer.addView(bannerView);
        bannerView.setBannerAdListener(new DaZiBannerListener(this, bannerView));
        bannerView.loadAd();
    }
}
