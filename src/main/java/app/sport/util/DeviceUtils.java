package app.sport.util;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import java.util.UUID;

public class DeviceUtils {
    public static String uuid;

    /**
     * One random id for this install's process, sent with requests as "uuid".
     */
    public static synchronized String getUuid() {
        // synchronized keeps two first callers from creating different ids.
        if (uuid == null) {
            // The id is not stored, so a new process gets a new id.
            uuid = UUID.randomUUID().toString();
        }
        return uuid;
    }

    public static String getPhoneName() {
        return Build.MANUFACTURER + " " + Build.MODEL;
    }

    /**
     * True when developer options or adb debugging are on.
     */
    public static boolean isDebugMode(Context context) {
        // A missing setting reads as 0, which means off.
        return Settings.Global.getInt(context.getContentResolver(), Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 0) != 0
                || Settings.Global.getInt(context.getContentResolver(), Settings.Global.ADB_ENABLED, 0) != 0;
    }
}
