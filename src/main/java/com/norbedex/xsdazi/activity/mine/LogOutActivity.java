/*
 * Account-cancellation screen. It shows a banner ad, keeps the confirm button enabled only while
 * the text field holds text, and on confirm sends an authenticated GET to the cancel endpoint.
 * When the reply's code is 100 it opens LoginWXActivity, blanks the stored token, userId and
 * kaiguan values, posts a LogoutEvent and finishes. Any other code leaves the user on this screen
 * with no message.
 */
package com.norbedex.xsdazi.activity.mine;

import app.ui.core.dialog.AlertDialogHelper;
import app.net.http.adapter.RequestBuilder;
import app.net.http.callback.ResponseCallback;
import app.net.http.model.HttpLogInterceptor;
import app.net.http.request.BaseRequest;
import app.net.http.request.GetRequest;
import app.sport.core.event.LogoutEvent;
import app.ad.listener.LogOutBannerListener;
import org.greenrobot.eventbus.EventBus;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.anythink.banner.api.ATBannerView;
import com.norbedex.xsdazi.R;
import com.norbedex.xsdazi.activity.LoginWXActivity;
import com.norbedex.xsdazi.base.BaseActivity;
import com.norbedex.xsdazi.bean.TiXianBean;
import com.google.gson.Gson;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 退出登录
 */

public class LogOutActivity extends BaseActivity {

    public TextView queding;
    public EditText edit_content;

    public FrameLayout bannerContainer; // banner

    @Override
    public void init() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.retract_log);

        TextView quxiao = findViewById(R.id.des);
        queding = findViewById(R.id.queding);
        edit_content = findViewById(R.id.edit_content);

        bannerContainer = findViewById(R.id.ad_container_banner);

        ATBannerView bannerView = new ATBannerView(this);
        bannerView.setPlacementId("YOUR_PLACEMENT_ID");

        // 宽度
        int w = getResources().getDisplayMetrics().widthPixels;
        int h = FrameLayout.LayoutParams.WRAP_CONTENT; //高度wrap_content
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(w, h);
        // The banner spans the full screen width in pixels with a wrapped height. Its listener and
        // scenario are set before loadAd.
        bannerView.setLayoutParams(params);
        bannerContainer.addView(bannerView);
        bannerView.setBannerAdListener(new LogOutBannerListener(this, bannerView));

        bannerView.setScenario("banner_ad_show_1");
        bannerView.loadAd();

        edit_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the field's whole text rather than s. Typing "a" makes the button
                // clickable with the loading_btn_bg background; deleting it back to empty makes it
                // unclickable with loading_btn_un. Any character, even a space, counts as text.
                if (!edit_content.getText().toString().equals("")) {
                    queding.setClickable(true);
                    queding.setBackgroundResource(R.drawable.loading_btn_bg);
                } else {
                    queding.setClickable(false);
                    queding.setBackgroundResource(R.drawable.loading_btn_un);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Starts unclickable because the field starts empty and the watcher only reacts to
        // changes.
        queding.setClickable(false);

        queding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Android's setOnClickListener makes the view clickable again, so this empty check
                // is what actually stops a cancel with no text.
                if (!edit_content.getText().toString().equals("")) {
                    cancelAccount();
                }
            }
        });

    }

    /**
     * Sends the cancel request with the stored bearer token and the version code under "avi"; the
     * entered text is not part of the request.
     */
    public final void cancelAccount() {
        // 登录验证
        String token = AlertDialogHelper.AdBannerHelper.getParam(this, "token", "").toString();
        HttpLogInterceptor headers = new HttpLogInterceptor();
        headers.put("Authorization", "Bearer " + token);
        headers.put("avi", AlertDialogHelper.AdBannerHelper.getVersionCode(this) + "");

        BaseRequest cancelRequest = new GetRequest("https://api.service.example/cancel");
        cancelRequest.tag = this;
        cancelRequest.headers.putAll(headers);

        ResponseCallback callback = new ResponseCallback() {
            @Override
            public void onSuccess(Object o, Call call, Response response) {
                String json = (String) o;
                Log.e("LogOutActivity", json);
                TiXianBean body = new Gson().fromJson(json, TiXianBean.class);
                // Only code 100 triggers the logout steps. They open the login screen, blank the
                // stored values, broadcast LogoutEvent, then finish this screen.
                if (body.getCode() == 100) {
                    Intent intent = new Intent(LogOutActivity.this, LoginWXActivity.class);
                    startActivity(intent);
                    AlertDialogHelper.AdBannerHelper.setParam(LogOutActivity.this, "token", "");
                    AlertDialogHelper.AdBannerHelper.setParam(LogOutActivity.this, "userId", "");
                    AlertDialogHelper.AdBannerHelper.setParam(LogOutActivity.this,"kaiguan","");
                    EventBus.getDefault().post(new LogoutEvent());
                    finish();
                }
            }
        };
        cancelRequest.callback = callback;
        cancelRequest.converter = callback;
        new RequestBuilder<>(cancelRequest).execute(callback);
    }
}
