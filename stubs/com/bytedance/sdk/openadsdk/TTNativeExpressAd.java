// Stand-in for Pangle's express ad: holds its view; a long press on it picks a dislike reason.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.view.View;

public class TTNativeExpressAd {
    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }

    private final View view;
    private final float width;
    private final float height;
    private ExpressAdInteractionListener listener;

    TTNativeExpressAd(View view, float width, float height) {
        this.view = view;
        this.width = width;
        this.height = height;
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
    }

    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
        if (view == null) return;
        view.setOnLongClickListener(v -> {
            callback.onShow();
            callback.onSelected(0, "不感兴趣", false);
            return true;
        });
    }

    public View getExpressAdView() {
        return view;
    }

    /** Reports onRenderSuccess with the slot's accepted size, or onRenderFail when there is no view. */
    public void render() {
        if (listener == null) return;
        if (view == null) listener.onRenderFail(null, "no view", 40002);
        else listener.onRenderSuccess(view, width, height);
    }

    /** Releases the ad; the stand-in holds nothing to release, and the view stays where its caller put it. */
    public void destroy() {
    }
}
