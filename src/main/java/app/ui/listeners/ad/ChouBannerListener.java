/*
 * Listens to banner ad events for ChouActivity. Initial load failures and auto-refresh failures
 * are logged through AdErrorLogger under the "ChouActivity" tag. A close event pulls the banner
 * view out of its parent. Every other callback is left empty.
 */
package app.ui.listeners.ad;

import app.common.log.helper.AdErrorLogger;

import android.view.ViewGroup;

import com.anythink.banner.api.ATBannerListener;
import com.anythink.banner.api.ATBannerView;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.norbedex.xsdazi.activity.ad.ChouActivity;

/**
 * ChouActivity的横幅广告监听器
 */
public class ChouBannerListener implements ATBannerListener {
    /**
     * The view that the close handler removes from its parent; a null value is allowed and skips
     * removal.
     */
    public final ATBannerView bannerView;

    public ChouBannerListener(ChouActivity activity, ATBannerView bannerView) {
        this.bannerView = bannerView;
    }

    @Override
    public void onBannerLoaded() {
    }

    @Override
    public void onBannerFailed(AdError adError) {
        AdErrorLogger.logError(adError, new StringBuilder().append("onBannerFailed:"), "ChouActivity");
    }

    @Override
    public void onBannerClicked(ATAdInfo entity) {
    }

    @Override
    public void onBannerShow(ATAdInfo entity) {
    }

    @Override
    public void onBannerClose(ATAdInfo entity) {
        // Two nested checks guard the cast to ViewGroup. A null view or a view with no parent,
        // such as after a repeated close, is ignored.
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
        AdErrorLogger.logError(adError, new StringBuilder().append("onBannerAutoRefreshFail:"), "ChouActivity");
    }
}
