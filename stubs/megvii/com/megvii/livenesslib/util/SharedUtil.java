/*
 * Stand-in for Megvii Face++ liveness sample library: stores strings in the app's
 * SharedPreferences.
 */
package com.megvii.livenesslib.util;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedUtil {

    /** The preferences file the values are kept in. */
    static final String FILE_NAME = "megvii_liveness";

    private final Context context;

    public SharedUtil(Context context) {
        this.context = context;
    }

    public void saveStringValue(String key, String value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit();
        editor.putString(key, value);
        editor.commit();
    }
}
