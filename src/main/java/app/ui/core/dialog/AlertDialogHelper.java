/*
 * Holds small static helpers, all inside the nested AdBannerHelper: typed reads and writes of the
 * private "config" preferences file, a modal dialog and toasts, version data, asset text, dp
 * conversion, a SHA-256 request signature and a plain text banner for a native ad. Each method
 * takes its context as an argument and keeps no state beyond that preferences file.
 */
package app.ui.core.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bytedance.sdk.openadsdk.mediation.ad.IMediationNativeAdInfo;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Shared helpers: stored settings, dialogs, toasts, version, assets, request signature and the
 * banner view built from a native ad.
 */
public class AlertDialogHelper {

    public static class AdBannerHelper {
        public static final String PREFS_NAME = "config";

        public static SharedPreferences prefs(Context context) {
            return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        }

        /**
         * Reads a stored value; its type follows def (String, Integer, Boolean, Long, Float).
         */
        public static Object getParam(Context context, String key, Object def) {
            SharedPreferences sp = prefs(context);
            // The type of def picks the getter, so a key must be read with a default of the same
            // type it was written with. Reading an int key with a String default, for example,
            // makes SharedPreferences throw ClassCastException.
            if (def instanceof Integer) {
                return sp.getInt(key, (Integer) def);
            } else if (def instanceof Boolean) {
                return sp.getBoolean(key, (Boolean) def);
            } else if (def instanceof Long) {
                return sp.getLong(key, (Long) def);
            } else if (def instanceof Float) {
                return sp.getFloat(key, (Float) def);
            }
            // Any other default, including null or a Double, reads a string, so a Double default
            // 1.5 is passed as "1.5".
            return sp.getString(key, def == null ? null : def.toString());
        }

        /**
         * Mirrors getParam: the runtime type of value picks the putter, and every other type is
         * stored as its toString() text.
         */
        public static void setParam(Context context, String key, Object value) {
            SharedPreferences.Editor editor = prefs(context).edit();
            if (value instanceof Integer) {
                editor.putInt(key, (Integer) value);
            } else if (value instanceof Boolean) {
                editor.putBoolean(key, (Boolean) value);
            } else if (value instanceof Long) {
                editor.putLong(key, (Long) value);
            } else if (value instanceof Float) {
                editor.putFloat(key, (Float) value);
            } else {
                // A null value goes through putString(key, null), which removes the key, so a
                // later getParam returns its default.
                editor.putString(key, value == null ? null : value.toString());
            }
            // apply() updates the in-memory values at once and writes the file in the background,
            // so a getParam right after this already sees the new value.
            editor.apply();
        }

        /**
         * A modal message with one button that closes it.
         */
        public static void showDialog(Context context, String message, String button) {
            // Because the dialog is not cancelable, back presses and outside touches leave it
            // open, and only the button dismisses it.
            new AlertDialog.Builder(context)
                    .setMessage(message)
                    .setCancelable(false)
                    .setPositiveButton(button, (dialog, which) -> dialog.dismiss())
                    .show();
        }

        public static void showToast(Context context, String text) {
            Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
        }

        public static PackageInfo packageInfo(Context context) {
            try {
                return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            } catch (PackageManager.NameNotFoundException e) {
                // If the lookup fails, an empty PackageInfo is returned, so getVersionCode gives 0
                // and getVersionName gives null instead of throwing.
                return new PackageInfo();
            }
        }

        public static int getVersionCode(Context context) {
            return packageInfo(context).versionCode;
        }

        public static String getVersionName(Context context) {
            return packageInfo(context).versionName;
        }

        public static String readAssetFile(String name, Context context) {
            // Returns an empty string when the asset is missing or unreadable. The stream closes
            // in every case.
            try (InputStream in = context.getAssets().open(name)) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                // read returns -1 at the end of the stream, so a 10000-byte asset is copied in
                // reads of 4096, 4096 and 1808 bytes.
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
                return out.toString(StandardCharsets.UTF_8.name());
            } catch (IOException e) {
                return "";
            }
        }

        public static int dp2px(Context context, float dp) {
            // Adding 0.5 before the cast rounds to the nearest pixel: 3 dp at density 1.5 is 4.5,
            // plus 0.5 gives 5 px, where plain truncation would give 4.
            return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
        }

        /**
         * The request signature sent as header "sign": lowercase hex SHA-256 of the request path
         * followed by the user id. The backend computes the same to check it.
         */
        public static String sign(Context context, String path, String userId) {
            try {
                // Path and user id are hashed as one UTF-8 string with nothing between them, so
                // the backend must join them the same way.
                byte[] digest = MessageDigest.getInstance("SHA-256")
                        .digest((path + userId).getBytes(StandardCharsets.UTF_8));
                StringBuilder hex = new StringBuilder();
                for (byte b : digest) {
                    // %02x formats a negative byte as its unsigned value, so -1 becomes "ff" and
                    // 10 becomes "0a". The 32 digest bytes always give 64 characters.
                    hex.append(String.format("%02x", b));
                }
                return hex.toString();
            } catch (NoSuchAlgorithmException e) {
                throw new IllegalStateException(e);
            }
        }

        /**
         * A plain banner built from the native ad's title and description.
         */
        public static View createBannerView(IMediationNativeAdInfo adInfo, Activity activity) {
            LinearLayout layout = new LinearLayout(activity);
            layout.setOrientation(LinearLayout.VERTICAL);
            int padding = dp2px(activity, 8);
            layout.setPadding(padding, padding, padding, padding);
            TextView title = new TextView(activity);
            title.setText(adInfo.getTitle());
            layout.addView(title);
            // The title view is added even when the title is null, but the description line is
            // added only when the ad has one.
            if (adInfo.getDescription() != null) {
                TextView description = new TextView(activity);
                description.setText(adInfo.getDescription());
                layout.addView(description);
            }
            return layout;
        }
    }
}
