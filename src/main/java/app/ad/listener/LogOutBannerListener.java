/*
 * Receives banner ad events for LogOutActivity and mostly ignores them. Load failures and
 * auto-refresh failures are sent to AdErrorLogger, tagged "LogOutActivity" and prefixed with the
 * callback name. When the banner is closed, the view is removed from the layout that contains it.
 */
package app.ad.listener;

import app.common.log.helper.AdErrorLogger;

import android.view.ViewGroup;

import com.anythink.banner.api.ATBannerListener;
import com.anythink.banner.api.ATBannerView;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.norbedex.xsdazi.activity.mine.LogOutActivity;

/**
 * LogOutActivity的横幅广告监听器
 */
public class LogOutBannerListener implements ATBannerListener {
    /**
     * The banner view that the close handler detaches; null is tolerated and simply skips removal.
     */
    public final ATBannerView bannerView;

    public LogOutBannerListener(LogOutActivity activity, ATBannerView bannerView) {
        this.bannerView = bannerView;
    }

    @Override
    public void onBannerLoaded() {
        // 广告加载成功
    }

    @Override
    public void onBannerFailed(AdError adError) {
        // 广告加载失败
    	AdErrorLogger.logError(adError, new StringBuilder().append("onBannerFailed:"), "LogOutActivity");
    }

    @Override
    public void onBannerClicked(ATAdInfo entity) {
        // 广告点击回调
    }

    @Override
    public void onBannerShow(ATAdInfo entity) {
        // 广告曝光回调
    }

    /**
     * The parent is cast to ViewGroup and the banner removed from it. If the view has no parent,
     * as after an earlier close, nothing happens.
     */
    @Override
    public void onBannerClose(ATAdInfo entity) {
        // 广告关闭回调
        if (bannerView != null && bannerView.getParent() != null) {
            ((ViewGroup) bannerView.getParent()).removeView(bannerView);
        }
    }

    @Override
    public void onBannerAutoRefreshed(ATAdInfo entity) {
        // 广告开始自动刷新
    }

    @Override
    public void onBannerAutoRefreshFail(AdError adError) {
    	AdErrorLogger.logError(adError, new StringBuilder().append("onBannerAutoRefreshFail:"), "LogOutActivity");
    }
}
