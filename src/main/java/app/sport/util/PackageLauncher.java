package app.sport.util;

import android.content.Context;
import android.content.Intent;

public class PackageLauncher {
    public static PackageLauncher instance;

    /**
     * Opens the app when it is installed, else its page in the market.
     */
    public void launchPackage(Context context, String packageName) {
        // Null when the package is not installed or has no launcher activity.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent != null) {
            context.startActivity(intent);
        } else {
            ApkDownloader.openMarket(context, packageName, null);
        }
    }
}
