package app.sport.util;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;

public class StatusBarUtils {
    /**
     * Dark status bar icons on a light background when light is true, light icons otherwise.
     */
    public static void setLightStatusBar(Activity activity, boolean light) {
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        // Only the light-status-bar bit changes; the other visibility flags are kept.
        flags = light ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        decor.setSystemUiVisibility(flags);
    }

    /**
     * A transparent status bar drawn over the content, with light or dark icons.
     */
    public static void setStatusBar(Activity activity, boolean light) {
        // The color is set first, then the icon mode for the content showing through.
        activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
        setLightStatusBar(activity, light);
    }
}
