// Stand-in for AnyThink's SDK entry point: init takes the app id, key and the Kuaishou custom controller.
package com.anythink.core.api;

import android.content.Context;
import android.util.Log;

import com.anythink.network.ks.KSATCustomController;

public class ATSDK {
    public static void init(Context context, String appId, String appKey, KSATCustomController customController) {
        boolean readPackages = customController != null && customController.getKsCustomeController().canReadInstalledPackages();
        Log.i("ATSDK", "init " + appId + ", Kuaishou may read installed packages: " + readPackages);
    }
}
