/*
 * Listens to a mediated banner on the home screen. Failures of the first load and of automatic
 * refreshes go to AdErrorLogger, with a prefix naming the callback and the "HomeFragment" tag.
 * Closing the banner detaches its view, and load, click, show and refresh-success events are
 * ignored.
 */
package app.ads.banner;

import app.common.log.helper.AdErrorLogger;

import android.view.ViewGroup;

import com.anythink.banner.api.ATBannerListener;
import com.anythink.banner.api.ATBannerView;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.norbedex.xsdazi.fragment.HomeFragment;

public class HomeBannerListener implements ATBannerListener {

    public final ATBannerView bannerView;

    public HomeBannerListener(HomeFragment homeFragment, ATBannerView banner) {
        this.bannerView = banner;
    }

    @Override
    public void onBannerLoaded() {

    }

    @Override
    public void onBannerFailed(AdError adError) {
        AdErrorLogger.logError(adError, AdErrorLogger.newBuilder("onBannerFailed:"), "HomeFragment");
    }

    @Override
    public void onBannerClicked(ATAdInfo atAdInfo) {
    }

    @Override
    public void onBannerShow(ATAdInfo atAdInfo) {

    }

    @Override
    public void onBannerClose(ATAdInfo atAdInfo) {
        // A null view or one without a parent is left as is, so a repeated close does nothing
        // instead of throwing.
        if (this.bannerView != null && this.bannerView.getParent() != null) {
            ((ViewGroup) this.bannerView.getParent()).removeView(this.bannerView);
        }

    }

    @Override
    public void onBannerAutoRefreshed(ATAdInfo atAdInfo) {

    }

    @Override
    public void onBannerAutoRefreshFail(AdError adError) {
        AdErrorLogger.logError(adError, AdErrorLogger.newBuilder("onBannerAutoRefreshFail:"), "HomeFragment");
    }
}
