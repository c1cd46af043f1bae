/*
 * Stores the chat app key, secret and connection token in a private SharedPreferences file and
 * reads them back. init saves the key and secret and then initializes RcEmoji. The token is saved
 * separately, and RongImService reads it when connecting.
 */
package com.jalratix.centaim.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * token用于 app与 融云服务器通信
 **/
public final class RcConfig {

    /**
     * Every value lives in this one preferences file, which is private to the app.
     */
    private static final String FILE_NAME = "rc_shareprefrence";

    private static final String RC_KEY = "RC_KEY";

    private static final String RC_SECRET = "RC_SECRET";

    private static final String RC_TOKEN = "RC_TOKEN";

    private static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void init(Context context, String key, String secret) {
        // commit writes synchronously, so both values are stored before RcEmoji.init runs.
        getPreferences(context).edit().putString(RC_KEY, key).putString(RC_SECRET, secret).commit();

        RcEmoji.init(context);
    }

    public static void setRcToken(Context context, String toekn) {
        getPreferences(context).edit().putString(RC_TOKEN, toekn).commit();
    }

    public static String getRcToken(Context context) {
        // Returns an empty string when no token has been saved yet.
        return getPreferences(context).getString(RC_TOKEN, "");
    }

    public static String getRcKey(Context context) {
        return getPreferences(context).getString(RC_KEY, "");
    }

    public static String getRcSecret(Context context) {
        return getPreferences(context).getString(RC_SECRET, "");
    }


}
