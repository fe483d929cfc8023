/*
 * Shows the app version, an about-screen banner ad and two account actions: a confirm dialog that
 * logs the user out on the device, and a button that opens the account-cancellation screen.
 * Confirming logout blanks the stored token, userId and kaiguan values, posts a LogoutEvent on the
 * default EventBus, opens LoginWXActivity and finishes this screen. The banner is created in code
 * and added to the layout container.
 */
package com.norbedex.xsdazi.activity.mine;

import app.ui.core.dialog.AlertDialogHelper;
import app.ads.core.AdConfigHolder;
import app.sport.core.event.LogoutEvent;
import app.ad.listener.AboutBannerListener;
import app.sport.util.StatusBarUtils;
import org.greenrobot.eventbus.EventBus;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.anythink.banner.api.ATBannerView;
import com.norbedex.xsdazi.R;
import com.norbedex.xsdazi.activity.LoginWXActivity;
import com.norbedex.xsdazi.base.BaseActivity;

public class AboutActivity extends BaseActivity {

    public LinearLayout direct_back;
    public TextView des,log_out,exit_log;

    public FrameLayout bannerContainer; // banner

    @Override
    public void init() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.term_of_user);

        // 设置状态栏
        StatusBarUtils.setStatusBar(this, true);

        direct_back = findViewById(R.id.direct_back);
        exit_log = findViewById(R.id.exit_log);

        des = findViewById(R.id.des);
        log_out = findViewById(R.id.log_out);

        // The label is "V " followed by the version name, so a version name of 1.2.0 shows as "V
        // 1.2.0".
        des.setText("V " + AlertDialogHelper.AdBannerHelper.getVersionName(this));
        direct_back.setOnClickListener(v -> finish());

        bannerContainer = findViewById(R.id.ad_container_banner);
        // The placement id comes from index 5 of AdConfigHolder.configs, so that list must hold at
        // least six entries before this screen opens, or get throws.
        String banner = AdConfigHolder.configs.get(5).getBanner();
        ATBannerView bannerView = new ATBannerView(this);
        bannerView.setPlacementId(banner);
        // 宽度
        int w = getResources().getDisplayMetrics().widthPixels;
        int h = FrameLayout.LayoutParams.WRAP_CONTENT; //高度wrap_content
        // The banner spans the full screen width in pixels, and its height wraps the loaded ad.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(w, h);
        bannerView.setLayoutParams(params);
        bannerContainer.addView(bannerView);
        bannerView.setBannerAdListener(new AboutBannerListener(this, bannerView));
        bannerView.setScenario("banner_ad_show_1");
        // The listener and scenario are set before loadAd so that the load results reach the
        // listener.
        bannerView.loadAd();



        exit_log.setOnClickListener(v -> {
            // Inflated with a null parent because the dialog provides the container through
            // setView.
            View dialogView = LayoutInflater.from(AboutActivity.this).inflate(R.layout.exit_login_tk, null, false);
            // 使用Dialog
            AlertDialog.Builder builder = new AlertDialog.Builder(AboutActivity.this, R.style.DialogTheme);
            AlertDialog alertDialog = builder.setView(dialogView).create();

            TextView exitlog_cancel, exitlog_confirm, exitlog_tip;
            exitlog_cancel = dialogView.findViewById(R.id.exitlog_cancel);
            exitlog_confirm = dialogView.findViewById(R.id.exitlog_confirm);
            // This id is looked up in dialogView, so it finds the dialog's tip and not the
            // activity's version label with the same id.
            exitlog_tip = dialogView.findViewById(R.id.des);
            String text = "确定退出登录吗？";
            exitlog_tip.setText(Html.fromHtml(text));

            // 点击取消 -> 取消dialog
            exitlog_cancel.setOnClickListener(v1 -> {
                alertDialog.dismiss();
            });

            // 点击确定 -> 跳转登录页, 清空登录信息, dialog消失
            exitlog_confirm.setOnClickListener(v1 -> {
                Intent intent = new Intent(AboutActivity.this, LoginWXActivity.class);
                startActivity(intent);
                // The values are set to empty strings rather than removed, so reads with an empty
                // default, such as the token read in HistoryActivity, get an empty token.
                AlertDialogHelper.AdBannerHelper.setParam(AboutActivity.this, "token", "");
                AlertDialogHelper.AdBannerHelper.setParam(AboutActivity.this, "userId", "");
                AlertDialogHelper.AdBannerHelper.setParam(AboutActivity.this,"kaiguan","");
                EventBus.getDefault().post(new LogoutEvent());


                finish();
                alertDialog.dismiss();
            });

            alertDialog.show();
        });


        // This screen is not finished here, so pressing back on the cancellation screen returns
        // here.
        log_out.setOnClickListener(v -> {
            Intent intent = new Intent(AboutActivity.this, LogOutActivity.class);
            startActivity(intent);
        });
    }
}
