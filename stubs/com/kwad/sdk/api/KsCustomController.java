// Stand-in for Kuaishou's privacy controller: may the SDK read the installed packages.
package com.kwad.sdk.api;

public interface KsCustomController {
    boolean canReadInstalledPackages();
}
