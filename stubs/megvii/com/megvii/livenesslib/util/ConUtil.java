/*
 * Stand-in for Megvii Face++ liveness sample library: device helpers.
 */
package com.megvii.livenesslib.util;

import android.content.Context;

import java.util.UUID;

public class ConUtil {

    private static final String KEY_UUID = "key_uuid";

    private ConUtil() {
    }

    /**
     * The UUID of this device: made once, then kept in SharedPreferences and returned again.
     */
    public static String getUUIDString(Context context) {
        String uuid = context.getSharedPreferences(SharedUtil.FILE_NAME, Context.MODE_PRIVATE)
                .getString(KEY_UUID, null);
        if (uuid == null) {
            uuid = UUID.randomUUID().toString();
            new SharedUtil(context).saveStringValue(KEY_UUID, uuid);
        }
        return uuid;
    }
}
