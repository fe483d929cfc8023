/*
 * On click, starts RegistActivity from LoginActivity without finishing the login screen. Leaving
 * registration therefore returns to login.
 */
package app.ui.listeners.login;

import android.content.Intent;
import android.view.View;

import com.norbedex.xsdazi.activity.LoginActivity;
import com.norbedex.xsdazi.activity.RegistActivity;

/**
 * 注册按钮监听器
 */
public class LoginRegisterClickListener implements View.OnClickListener {
    public final LoginActivity activity;

    public LoginRegisterClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, RegistActivity.class));
    }
}
