/*
 * Opens AgreementActivity from the login screen when clicked, passing the agreement's title so
 * that screen can show which document it holds.
 */
package app.ui.listeners.login;

import android.content.Intent;
import android.view.View;

import com.norbedex.xsdazi.activity.LoginWXActivity;
import com.norbedex.xsdazi.activity.mine.AgreementActivity;

/**
 * 协议监听器
 */
public class AgreementClickListener implements View.OnClickListener {
    public final LoginWXActivity activity;

    public AgreementClickListener(LoginWXActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The extra key is "title", and its value names the user registration agreement.
        Intent intent = new Intent(activity, AgreementActivity.class);
        intent.putExtra("title", "用户注册协议");
        activity.startActivity(intent);
    }
}
