// Stand-in for AnyThink's Kuaishou adapter controller: the app answers the Kuaishou privacy controller.
package com.anythink.network.ks;

import com.kwad.sdk.api.KsCustomController;

public abstract class KSATCustomController {
    public abstract KsCustomController getKsCustomeController();
}
