/*
 * Closes the agreement screen on click by calling finish on the AgreementActivity passed in, which
 * returns the user to the screen that opened it.
 */
package app.ad.listener;

import android.view.View;

import com.norbedex.xsdazi.activity.mine.AgreementActivity;

/**
 * 协议页面返回按钮监听器
 */
public class AgreementBackClickListener implements View.OnClickListener {
    public final AgreementActivity activity;

    public AgreementBackClickListener(AgreementActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
