/*
 * Listens to banner ad events for TuiJianActivity. Load failures and auto-refresh failures are
 * passed to AdErrorLogger with a prefix naming the callback. On close, the banner view is taken
 * out of its parent layout. All other callbacks are empty.
 */
package app.ad.listener;

import app.common.log.helper.AdErrorLogger;

import android.view.ViewGroup;

import com.anythink.banner.api.ATBannerListener;
import com.anythink.banner.api.ATBannerView;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.norbedex.xsdazi.activity.mine.TuiJianActivity;

/**
 * TuiJianActivity的横幅广告监听器
 */
public class TuiJianBannerListener implements ATBannerListener {
    /**
     * The banner view that is detached on close; it may be null, and both null cases are checked
     * before removal.
     */
    public final ATBannerView bannerView;

    public TuiJianBannerListener(TuiJianActivity activity, ATBannerView bannerView) {
        this.bannerView = bannerView;
    }

    @Override
    public void onBannerLoaded() {
    }

    @Override
    public void onBannerFailed(AdError adError) {
        AdErrorLogger.logError(adError, new StringBuilder().append("onBannerFailed:"), "HistoryActivity");
    }

    @Override
    public void onBannerClicked(ATAdInfo entity) {
    }

    @Override
    public void onBannerShow(ATAdInfo entity) {
    }

    @Override
    public void onBannerClose(ATAdInfo entity) {
        // The view itself is checked first, then its parent, and the parent is cast to ViewGroup
        // so removeView can be called. An already detached view is left as is.
        if (bannerView != null) {
            if (bannerView.getParent() != null) {
                ((ViewGroup) bannerView.getParent()).removeView(bannerView);
            }
        }
    }

    @Override
    public void onBannerAutoRefreshed(ATAdInfo entity) {
    }

    @Override
    public void onBannerAutoRefreshFail(AdError adError) {
        AdErrorLogger.logError(adError, new StringBuilder().append("onBannerAutoRefreshFail:"), "HistoryActivity");
    }
}
