package com.jalratix.centalib.util;

import android.util.Log;

/**
 * Log helper. p() joins its arguments with spaces and logs them at debug level; nativeLog()
 * passes the message to the platform log as it is.
 */
public final class WLog {

    private static final String TAG = "WLog";

    private WLog() {
    }

    public static void p(Object... messages) {
        StringBuilder builder = new StringBuilder();
        // With no arguments an empty message is logged. Null elements print as "null".
        for (int i = 0; i < messages.length; i++) {
            if (i > 0) {
                builder.append(' ');
            }
            builder.append(messages[i]);
        }
        // Logs at debug level under the shared tag "WLog".
        Log.d(TAG, builder.toString());
    }

    public static void nativeLog(String message) {
        Log.i(TAG, message);
    }
}
