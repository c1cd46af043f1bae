package com.jalratix.housekeeper.utils;

import com.jalratix.centalib.util.SprfUtil;
import com.jalratix.housekeeper.applicaion.PktApplication;

/**
 * SprfUtil for places that have no Context at hand: the same preferences, reached through the
 * application context.
 */
public class MySprfUtil {

    public static String getString(String key, String defValue) {
        // Going through the application context lets static code read and write without a Context,
        // and nothing keeps an activity alive. A missing key gives defValue.
        return SprfUtil.getString(PktApplication.getContext(), key, defValue);
    }

    public static void setString(String key, String value) {
        SprfUtil.setString(PktApplication.getContext(), key, value);
    }

    public static boolean getBoolean(String key, boolean defValue) {
        // Same store and keys as the string calls, through the same application context.
        return SprfUtil.getBoolean(PktApplication.getContext(), key, defValue);
    }

    public static void setBoolean(String key, boolean value) {
        SprfUtil.setBoolean(PktApplication.getContext(), key, value);
    }

    /**
     * Forgets the key, so later reads get their default. Storing null for a key removes it from
     * SharedPreferences.
     */
    public static void remove(String key) {
        SprfUtil.setString(PktApplication.getContext(), key, null);
    }
}
