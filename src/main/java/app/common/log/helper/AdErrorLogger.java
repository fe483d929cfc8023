package app.common.log.helper;

import android.util.Log;

import app.net.http.model.HttpLogInterceptor;

import com.anythink.core.api.AdError;
import com.google.gson.Gson;

/**
 * Logging, string and request-header helpers shared by the ad listeners and the screens.
 */
public class AdErrorLogger {

    /**
     * Appends to prefix itself, so a builder used twice keeps the earlier error text.
     */
    public static void logError(AdError adError, StringBuilder prefix, String tag) {
        Log.e(tag, prefix.append(adError.getFullErrorInfo()).toString());
    }

    public static StringBuilder newBuilder(String text) {
        return new StringBuilder(text);
    }

    public static HttpLogInterceptor createHeaders(String key1, String value1, String key2, String value2) {
        HttpLogInterceptor headers = new HttpLogInterceptor();
        headers.put(key1, value1);
        headers.put(key2, value2);
        return headers;
    }

    /**
     * Logs the text under the tag, then parses the JSON into the given class.
     */
    public static Object parseJson(String tag, String logText, String json, Class<?> type) {
        // String.valueOf turns a null text into "null", since Log rejects a null message.
        Log.e(tag, String.valueOf(logText));
        // Gson gives null for null or empty json, so callers must check the result.
        return new Gson().fromJson(json, type);
    }
}
