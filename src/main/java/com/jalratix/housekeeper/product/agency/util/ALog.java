package com.jalratix.housekeeper.product.agency.util;

import android.app.AlertDialog;
import android.content.Context;
import android.util.Log;
import android.widget.Toast;

/**
 * Logging and short messages of the agency module.
 */
public class ALog {

    private static final String TAG = "ALog";

    /**
     * Writes the message to the debug log.
     */
    public static void p(String msg) {
        // Log.d throws on a null message, so pass text.
        Log.d(TAG, msg);
    }

    /**
     * Shows the message in a dialog the user closes with "确定"; the context must be an activity.
     */
    public static void alert(Context context, String msg) {
        // This needs an activity context. With an application context, show() fails because there
        // is no window token.
        new AlertDialog.Builder(context)
                .setTitle("提示")
                .setMessage(msg)
                .setPositiveButton("确定", null)
                .show();
    }

    /**
     * Shows the message briefly at the bottom of the screen.
     */
    public static void toast(Context context, String msg) {
        // Call this from a thread that has a Looper, normally the main thread.
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
