/*
 * Logs each render and interaction event of the run-screen express banner under the
 * "RunPlayFragment" tag. It keeps no state and ignores the fragment given to its constructor.
 */
package app.ads.banner.run;

import android.util.Log;
import android.view.View;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.norbedex.xsdazi.fragment.run.RunPlayFragment;

public class RunBannerInteractionListener implements TTNativeExpressAd.ExpressAdInteractionListener {
    public RunBannerInteractionListener(RunPlayFragment run) {

    }

    @Override
    public void onAdClicked(View view, int type) {
        Log.e("RunPlayFragment", "banner clicked");
    }

    @Override
    public void onAdShow(View view, int type) {
        Log.e("RunPlayFragment", "banner showed");
    }

    @Override
    public void onRenderFail(View view, String msg, int code) {
        // The SDK's error code and message are logged together so a failed render can be traced.
        Log.e("RunPlayFragment", "banner renderFail, errCode" + code + ", errMsg: " + msg);
    }

    @Override
    public void onRenderSuccess(View view, float width, float height) {
        Log.e("RunPlayFragment", "banner render success");
    }
}
