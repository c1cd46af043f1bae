/*
 * Builds lower-case chat user ids for staff and consumers and maps a user id to a notification id.
 */
package com.jalratix.centaim.util;

import android.text.TextUtils;

public final class RcUserIdUtil {

    /**
     * 拼接融云的ID 用作标识职员
     */
    public static String getStaffUserId(String cityCode, String staffno) {
        // For cityCode "SZ" and staffno "A01" this gives "s_sz_a01"; lower-casing makes the id the
        // same whatever the input case.
        return ("s_" + cityCode + "_" + staffno).toLowerCase();
    }

    /**
     * 拼接融云的ID 用作标识用户
     */
    public static String getConsumerUserId(String keyWord) {
        return ("u_" + keyWord).toLowerCase();
    }

    /**
     * 根据userid生成NotificationId
     */
    public static int getNotificationId(String userid) {
        if (TextUtils.isEmpty(userid)) {
            return 0;
        }
        // Equal ids always map to the same number: "abc" hashes to 96354. Null or empty ids map to
        // 0.
        return Math.abs(userid.hashCode());
    }

}
