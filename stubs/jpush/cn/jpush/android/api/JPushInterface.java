/*
 * Stand-in for JPush (push notification SDK): the keys under which a push's fields arrive in the
 * notification bundle, and the switch that stops the push service. No push service runs here:
 * nothing connects to a push server and nothing is delivered.
 */
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {

    /** Bundle key of the push's custom fields (a JSON string). */
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";
    /** Bundle key of the push's title. */
    public static final String EXTRA_TITLE = "cn.jpush.android.TITLE";
    /** Bundle key of the push's message text. */
    public static final String EXTRA_MESSAGE = "cn.jpush.android.MESSAGE";

    private static String alias;

    private JPushInterface() {
    }

    /** Sets the alias under which the push server would address this device; it is kept here. */
    public static void setAlias(Context context, int sequence, String alias) {
        JPushInterface.alias = alias;
    }

    /**
     * Stops the push service for this app. As no push service runs in the stand-in, there is
     * nothing to stop.
     */
    public static void stopPush(Context context) {
    }
}
