/*
 * Holds the HongBaoActivity that GoldCallback reaches through its owner field. Both dialog
 * callbacks, failure and cancel, do nothing.
 */
package app.ui.listeners.ad;

import app.ui.page.widget.dialog.callback.DialogActionCallback;

import com.norbedex.xsdazi.activity.ad.HongBaoActivity;

/**
 * 金币任务监听器
 */
public class HongBaoTaskListener implements DialogActionCallback {
    public final HongBaoActivity activity;

    public HongBaoTaskListener(HongBaoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure() {
    }

    @Override
    public void onCancel() {
    }
}
