/*
 * On click, opens MainWebActivity and passes the privacy policy page address as the string extra
 * "location". The login screen stays beneath it in the back stack.
 */
package app.ui.listeners.login;

import android.content.Intent;
import android.view.View;

import com.norbedex.xsdazi.activity.LoginWXActivity;
import com.norbedex.xsdazi.activity.MainWebActivity;

/**
 * 隐私政策监听器
 */
public class PrivacyClickListener implements View.OnClickListener {
    public final LoginWXActivity activity;

    public PrivacyClickListener(LoginWXActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, MainWebActivity.class);
        intent.putExtra("location", "https://apps.example/file/app/doc/yinsi.html");
        activity.startActivity(intent);
    }
}
