/*
 * Guards the login button with two checks. The agreement box must be ticked, otherwise an
 * agreement hint is shown. DeviceUtils.isDebugMode must be false, otherwise a toast asks to turn
 * off developer mode or adb. Only when both pass is initSdkAndLogin called.
 */
package app.ui.listeners.login;

import app.sport.util.DeviceUtils;
import app.ui.core.dialog.AlertDialogHelper;

import android.view.View;

import com.norbedex.xsdazi.activity.LoginWXActivity;

/**
 * 微信登录监听器
 */
public class LoginWxClickListener implements View.OnClickListener {
    public final LoginWXActivity activity;

    public LoginWxClickListener(LoginWXActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // 检查是否同意协议
        if (activity.agreementCheckBox.isChecked()) {
            // 检查是否开启开发者模式或连接adb
            if (DeviceUtils.isDebugMode(activity)) {
                AlertDialogHelper.AdBannerHelper.showToast(activity,"请关闭开发者模式或断开adb");
                return;
            }
            activity.initSdkAndLogin();
        } else {
            activity.showAgreementHint();
        }
    }
}
