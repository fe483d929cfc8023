/*
 * Reads and writes SharedPreferences files chosen by name, in private mode. Both reads return the
 * caller's default without touching storage when the context is null.
 */
package com.anythink.core.common.utils;

import android.content.Context;

/**
 * SharedPreferences by file name; reads without a context give the default.
 */
public class PrefsUtil {
    public static String getString(Context context, String name, String key, String defValue) {
        return context == null ? defValue : context.getSharedPreferences(name, Context.MODE_PRIVATE).getString(key, defValue);
    }

    public static long getLong(Context context, String name, String key, long defValue) {
        return context == null ? defValue : context.getSharedPreferences(name, Context.MODE_PRIVATE).getLong(key, defValue);
    }

    /**
     * Unlike the reads, this needs a non-null context; apply() writes the value in the background.
     */
    public static void putString(Context context, String name, String key, String value) {
        context.getSharedPreferences(name, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }
}
