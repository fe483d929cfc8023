package com.norbedex.xsdazi.activity.ad;

import android.widget.TextView;

import app.ui.core.dialog.AlertDialogHelper;
import app.ui.listeners.ad.GoldCallback;
import app.ui.listeners.ad.HongBaoTaskListener;

import com.norbedex.xsdazi.R;
import com.norbedex.xsdazi.activity.MainActivity;
import com.norbedex.xsdazi.activity.dazi.LianXiActivity;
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
        // nextInt(41) gives 0..40, so the gift is 10..50 inclusive.
        giftCount = 10 + new Random().nextInt(41);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        openButton = findViewById(R.id.tv_hongbao_open);
        openButton.setOnClickListener(v -> {
            // Disabled before the upload and never enabled again here, so one screen sends at most
            // one upload.
            openButton.setEnabled(false);
            uploadGift();
        });
    }

    public void uploadGift() {
        LianXiActivity.postGold(this, giftCount, new GoldCallback(new HongBaoTaskListener(this)));
    }

    /** Called once the upload is answered 100: today's red packet is taken. */
    public void showResultDialog(int count) {
        // The day is stored only after success. This is the value DaKaActivity compares to hide
        // its red-packet control.
        AlertDialogHelper.AdBannerHelper.setParam(this, "hongBaoDay", MainActivity.today());
        AlertDialogHelper.AdBannerHelper.showDialog(this, "恭喜获得" + count + "金币", "确定");
    }
}
