/*
 * Supplies the ad network's custom controller with one override, which answers false when asked
 * whether installed packages may be read. No other setting is overridden here.
 */
package app.ui.listeners.login;

import com.anythink.network.ks.KSATCustomController;
import com.norbedex.xsdazi.activity.LoginWXActivity;
import com.kwad.sdk.api.KsCustomController;

/**
 * 广告自定义控制器
 */
public class AdCustomController extends KSATCustomController {
    public AdCustomController(LoginWXActivity activity) {
    }

    @Override
    public KsCustomController getKsCustomeController() {
        return new KsCustomController() {
            @Override
            public boolean canReadInstalledPackages() {
                return false;
            }
        };
    }
}
