package com.jalratix.centalib.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences helper: every value of the app is kept in one private preferences file,
 * read and written by key with a default for missing keys.
 */
public final class SprfUtil {

    /**
     * All values live in this one private preferences file.
     */
    private static final String FILE_NAME = "sprf_config";

    private SprfUtil() {
    }

    private static SharedPreferences getPreferences(Context context) {
        // Every value shares this one file, so keys must be unique across the whole app.
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String key, String defValue) {
        return getPreferences(context).getString(key, defValue);
    }

    public static void setString(Context context, String key, String value) {
        // apply() updates the in-memory values at once, so a get right after sees the new value.
        // The disk write happens in the background, and a failure there is not reported.
        getPreferences(context).edit().putString(key, value).apply();
    }

    public static int getInt(Context context, String key, int defValue) {
        // A key stored under another type makes the getter throw ClassCastException.
        return getPreferences(context).getInt(key, defValue);
    }

    public static void setInt(Context context, String key, int value) {
        getPreferences(context).edit().putInt(key, value).apply();
    }

    public static long getLong(Context context, String key, long defValue) {
        return getPreferences(context).getLong(key, defValue);
    }

    public static void setLong(Context context, String key, long value) {
        getPreferences(context).edit().putLong(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return getPreferences(context).getBoolean(key, defValue);
    }

    public static void setBoolean(Context context, String key, boolean value) {
        getPreferences(context).edit().putBoolean(key, value).apply();
    }
}
