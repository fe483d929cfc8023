/*
 * Logs each interaction and render event of an express banner ad at error level under the
 * "HistoryActivity" tag. It changes no state and keeps no reference to the activity it is given.
 */
package app.ad.listener;

import android.util.Log;
import android.view.View;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.norbedex.xsdazi.activity.mine.HistoryActivity;

public class HistoryExpressInteractionListener implements TTNativeExpressAd.ExpressAdInteractionListener {
    public HistoryExpressInteractionListener(HistoryActivity activity) {}

    @Override
    public void onAdClicked(View view, int type) {
        Log.e("HistoryActivity", "banner clicked");
    }

    @Override
    public void onAdShow(View view, int type) {
        Log.e("HistoryActivity", "banner showed");
    }

    /**
     * Only the render-failure entry carries detail: the error code followed by the SDK message.
     */
    @Override
    public void onRenderFail(View view, String msg, int code) {
        Log.e("HistoryActivity", "banner renderFail, errCode" + code + ", errMsg: " + msg);
    }

    @Override
    public void onRenderSuccess(View view, float width, float height) {
        Log.e("HistoryActivity", "banner render success");
    }
}
