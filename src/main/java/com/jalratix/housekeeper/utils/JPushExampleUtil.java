package com.jalratix.housekeeper.utils;

import android.content.Context;

import cn.jpush.android.api.JPushInterface;

/**
 * Ties this device's pushes to the logged-in agent.
 */
public class JPushExampleUtil {

    /**
     * Sequence number of the alias call; the app sets the alias from one place only, so one number
     * is enough.
     */
    private static final int ALIAS_SEQUENCE = 1;

    /**
     * Sets the push alias to the city code and staff number joined by "_", e.g. "022_A1234", so a
     * push sent to that agent reaches this device. A later call replaces the alias.
     */
    public static void setAlias(Context context, String cityCode, String staffNo) {
        // A null cityCode or staffNo becomes the text "null" in the alias through string
        // concatenation.
        JPushInterface.setAlias(context, ALIAS_SEQUENCE, cityCode + "_" + staffNo);
    }
}
