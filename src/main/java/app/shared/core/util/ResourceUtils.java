package app.shared.core.util;

import android.content.Context;

public class ResourceUtils {
    /**
     * The application context, set by the Application at start.
     */
    public static Context context;

    public static String getString(int resId, Object... args) {
        // Throws until App.onCreate has set context.
        return context.getString(resId, args);
    }
}
