package com.norbedex.xsdazi.activity.ad;

import android.widget.TextView;

import app.net.http.adapter.RequestBuilder;
import app.net.http.request.PostRequest;
import app.ui.core.dialog.AlertDialogHelper;
import app.ui.listeners.ad.GoldCallback;
import app.ui.listeners.ad.HongBaoTaskListener;

import com.norbedex.xsdazi.R;
import com.norbedex.xsdazi.base.BaseActivity;

import java.util.Random;

/**
 * The red packet: opening it uploads giftCount gold (10 to 50); GoldCallback adds it to the stored
 * gold and shows the result, or toasts the refusal and closes.
 */
public class HongBaoActivity extends BaseActivity {
    public int giftCount;
    public TextView openButton;

    @Override
    public void init() {
        setContentView(R.layout.activity_hong_bao);
        giftCount = 10 + new Random().nextInt(41);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        openButton = findViewById(R.id.tv_hongbao_open);
        openButton.setOnClickListener(v -> {
            openButton.setEnabled(false);
            uploadGift();
        });
    }

    public void uploadGift() {
        PostRequest request = new PostRequest("https://api.app-server.example/gold/upload");
        request.tag = this;
        request.headers.put("Authorization", AlertDialogHelper.AdBannerHelper.getParam(this, "token", "").toString());
        request.headers.put("avi", "" + AlertDialogHelper.AdBannerHelper.getVersionCode(this));
        request.isMultipart = true;
        request.params.put("num", giftCount);
        GoldCallback callback = new GoldCallback(new HongBaoTaskListener(this));
        request.callback = callback;
        request.converter = callback;
        new RequestBuilder<>(request).execute(callback);
    }

    public void showResultDialog(int count) {
        AlertDialogHelper.AdBannerHelper.showDialog(this, "恭喜获得" + count + "金币", "确定");
    }
}
