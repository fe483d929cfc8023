/*
 * Logs each render and interaction event of a date-screen express banner under the "DateFragment"
 * tag. It changes no state and does not keep the fragment passed to its constructor.
 */
package app.ads.banner;

import android.util.Log;
import android.view.View;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.norbedex.xsdazi.fragment.DateFragment;

public class DateBannerListener implements TTNativeExpressAd.ExpressAdInteractionListener {
    public DateBannerListener(DateFragment date) {

    }

    @Override
    public void onAdClicked(View view, int type) {
        Log.e("DateFragment", "banner clicked");
    }

    @Override
    public void onAdShow(View view, int type) {
        Log.e("DateFragment", "banner showed");
    }

    @Override
    public void onRenderFail(View view, String msg, int code) {
        // The SDK's error code and message are logged together, as received, so a failed render
        // can be traced.
        Log.e("DateFragment", "banner renderFail, errCode" + code + ", errMsg: " + msg);
    }

    @Override
    public void onRenderSuccess(View view, float width, float height) {
        Log.e("DateFragment", "banner render success");
    }
}
