/*
 * Handles the server reply to a gold request for the activity held by HongBaoTaskListener. The
 * reply string is parsed into GoldsNumBean. Code 100 adds giftCount to the locally stored goldNum
 * and opens the result dialog. Any other code shows the returned message as a toast and finishes
 * the activity.
 */
package app.ui.listeners.ad;

import app.ui.core.dialog.AlertDialogHelper;
import app.net.http.callback.ResponseCallback;

import android.util.Log;

import com.norbedex.xsdazi.bean.GoldsNumBean;
import com.google.gson.Gson;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 金币请求回调
 */
public class GoldCallback extends ResponseCallback {
    public final HongBaoTaskListener owner;

    public GoldCallback(HongBaoTaskListener owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(Object data, Call call, Response response) {
        // The data is cast to String, so any other type throws ClassCastException here.
        final String json = (String) data;
        Log.e("ChouActivity", json + owner.activity.giftCount);
        
        final GoldsNumBean bean = new Gson().fromJson(json, GoldsNumBean.class);
        if (bean.getCode() == 100) {
            // If goldNum is missing, the value 0 is used. For example, a stored 50 with a
            // giftCount of 20 saves 70, and the dialog shows 20.
            final int goldNum = (Integer) AlertDialogHelper.AdBannerHelper.getParam(owner.activity, "goldNum", 0);
            AlertDialogHelper.AdBannerHelper.setParam(owner.activity, "goldNum", goldNum + owner.activity.giftCount);
            owner.activity.showResultDialog(owner.activity.giftCount);
        } else {
            AlertDialogHelper.AdBannerHelper.showToast(owner.activity, bean.getMsg());
            owner.activity.finish();
        }
    }
}
