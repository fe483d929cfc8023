/*
 * Runs the sign-in chain on the launcher screen. initSdkAndLogin starts the ad SDK and asks WeChat
 * for an auth code, and login posts that code and stores the returned token, user id and user
 * counters in the "config" preferences. loadAdConfig then fetches the ad placements with that
 * token. Only after this second answer succeeds does the screen fill AdConfigHolder, start
 * MainActivity and finish itself, and a non-100 code at either step stops the chain with a toast.
 */
package com.norbedex.xsdazi.activity;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.TextView;

import app.ads.core.AdConfigHolder;
import app.login.wechat.WeChatAuth;
import app.net.http.adapter.RequestBuilder;
import app.net.http.callback.ResponseCallback;
import app.net.http.request.PostRequest;
import app.ui.core.dialog.AlertDialogHelper;
import app.ui.listeners.login.AdCustomController;
import app.ui.listeners.login.AgreementClickListener;
import app.ui.listeners.login.LoginWxClickListener;
import app.ui.listeners.login.PrivacyClickListener;

import com.anythink.core.api.ATSDK;
import com.google.gson.Gson;
import com.norbedex.xsdazi.R;
import com.norbedex.xsdazi.base.BaseActivity;
import com.norbedex.xsdazi.bean.ChuanShanJiaBean;
import com.norbedex.xsdazi.bean.UserInfoBean;

import okhttp3.Call;
import okhttp3.Response;

/**
 * The launcher: WeChat sign-in once the agreement is accepted, then the ad config, then the main
 * screen.
 */
public class LoginWXActivity extends BaseActivity {
    public CheckBox agreementCheckBox;

    @Override
    public void init() {
        setContentView(R.layout.activity_login_wx);
        agreementCheckBox = findViewById(R.id.cb_agreement);
        findViewById(R.id.tv_login_wx).setOnClickListener(new LoginWxClickListener(this));
        findViewById(R.id.tv_agreement).setOnClickListener(new AgreementClickListener(this));
        findViewById(R.id.tv_privacy).setOnClickListener(new PrivacyClickListener(this));
        // Account sign-in opens LoginActivity on top of this screen, which stays open.
        findViewById(R.id.tv_login_account).setOnClickListener(v -> startActivity(new Intent(this, LoginActivity.class)));
    }

    public void showAgreementHint() {
        AlertDialogHelper.AdBannerHelper.showToast(this, "请先阅读并同意用户协议和隐私政策");
    }

    public void initSdkAndLogin() {
        // The ad SDK is set up before the WeChat request, with a custom controller built on this
        // activity.
        ATSDK.init(this, "YOUR_APP_ID", "YOUR_APP_KEY", new AdCustomController(this));
        // login is called with the auth code that WeChat returns.
        WeChatAuth.requestCode(this, this::login);
    }

    public void login(String code) {
        PostRequest request = new PostRequest("https://api.typing-app.example/user/login");
        request.tag = this;
        request.params.put("code", code);
        post(request, new ResponseCallback() {
            @Override
            public void onSuccess(Object result, Call call, Response response) {
                UserInfoBean bean = new Gson().fromJson((String) result, UserInfoBean.class);
                // A non-100 code shows the backend's own message and stops, so nothing is stored.
                if (bean.getCode() != 100) {
                    AlertDialogHelper.AdBannerHelper.showToast(LoginWXActivity.this, bean.getMsg());
                    return;
                }
                UserInfoBean.DataBean.UserBean user = bean.getData().getUser();
                LoginWXActivity context = LoginWXActivity.this;
                AlertDialogHelper.AdBannerHelper.setParam(context, "token", bean.getData().getAccess_token());
                // The user id is stored as text, so readers must pass a String default to
                // getParam; an int default would throw ClassCastException for this key.
                AlertDialogHelper.AdBannerHelper.setParam(context, "userId", String.valueOf(bean.getData().getUser_id()));
                AlertDialogHelper.AdBannerHelper.setParam(context, "goldNum", user.getGoldNum());
                AlertDialogHelper.AdBannerHelper.setParam(context, "allowGTimes", user.getAllowGTimes());
                AlertDialogHelper.AdBannerHelper.setParam(context, "allowLTimes", user.getAllowLTimes());
                AlertDialogHelper.AdBannerHelper.setParam(context, "continuousLoginDays", user.getContinuousSignDays());
                AlertDialogHelper.AdBannerHelper.setParam(context, "sign", user.isSign());
                // The ad config request uses the fresh token directly instead of reading it back
                // from preferences.
                loadAdConfig(bean.getData().getAccess_token());
            }
        });
    }

    public void loadAdConfig(String token) {
        PostRequest request = new PostRequest("https://api.typing-app.example/ad/config");
        request.tag = this;
        request.headers.put("Authorization", token);
        post(request, new ResponseCallback() {
            @Override
            public void onSuccess(Object result, Call call, Response response) {
                ChuanShanJiaBean bean = new Gson().fromJson((String) result, ChuanShanJiaBean.class);
                // A missing data object or list also counts as a failure, so
                // AdConfigHolder.configs is not replaced with null here and the main screen does
                // not open.
                if (bean.getCode() != 100 || bean.getData() == null || bean.getData().getList() == null) {
                    AlertDialogHelper.AdBannerHelper.showToast(LoginWXActivity.this, "广告配置加载失败");
                    return;
                }
                AdConfigHolder.configs = bean.getData().getList();
                // The sign key is taken from the answer's message field.
                AdConfigHolder.signKey = bean.getData().getMessage();
                startActivity(new Intent(LoginWXActivity.this, MainActivity.class));
                // Finishing removes the launcher from the back stack, so going back from the main
                // screen does not return to sign-in.
                finish();
            }
        });
    }

    /**
     * Used by both requests: the one callback serves as both callback and converter, then execute
     * sends the request.
     */
    public static void post(PostRequest request, ResponseCallback callback) {
        request.callback = callback;
        request.converter = callback;
        new RequestBuilder<>(request).execute(callback);
    }
}
