// Stand-in for WeChat sign-in: instead of asking the WeChat app, it hands back a code for this install.
package app.login.wechat;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.util.UUID;

public class WeChatAuth {
    public interface Callback {
        void onCode(String code);
    }

    /**
     * Delivers an authorisation code on the main thread; one install always gets the same code,
     * so the backend signs in the same user again.
     */
    public static void requestCode(Context context, Callback callback) {
        SharedPreferences prefs = context.getSharedPreferences("wechat_auth", Context.MODE_PRIVATE);
        String code = prefs.getString("code", null);
        if (code == null) {
            code = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("code", code).apply();
        }
        String result = code;
        new Handler(Looper.getMainLooper()).post(() -> callback.onCode(result));
    }
}
