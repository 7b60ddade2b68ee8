/*
 * Static read and write helpers over one private preferences file named by NAME, fetched from the
 * context on every call. Writes use apply, so they are visible to later reads at once and reach
 * the disk asynchronously.
 */
package com.talrivel.weishiedu.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences 读写. getInt answers Constant.USERDEFAULTID when the key is absent, so a
 * missing user id reads as a guest.
 */
public class PreferencesUtils {
    /**
     * Changing this name leaves every stored value behind in the old file.
     */
    private static final String NAME = "weishiedu";

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static int getInt(Context context, String key) {
        return sp(context).getInt(key, Constant.USERDEFAULTID);
    }

    public static void putInt(Context context, String key, int value) {
        sp(context).edit().putInt(key, value).apply();
    }

    /**
     * Unlike getInt, the caller supplies the default here.
     */
    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return sp(context).getBoolean(key, defValue);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        sp(context).edit().putBoolean(key, value).apply();
    }

    public static void remove(Context context, String key) {
        sp(context).edit().remove(key).apply();
    }
}
