package com.jalratix.housekeeper.constant;

import android.content.Context;

import com.jalratix.centalib.util.SprfUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * Headers of the house-keeper platform requests (HKApi and SSOApi).
 */
public final class HKHeader {

    /**
     * Built anew on each call from the stored login, so the session is always the current one.
     * Missing values are sent as "".
     */
    public static Map<String, String> getHeaders(Context context) {
        // Built fresh on each call, so a session or staff number stored since the last request is
        // always sent.
        Map<String, String> headers = new HashMap<>();
        headers.put("platform", "android");
        headers.put("HKSession", SprfUtil.getString(context, "HK_SESSION", ""));
        headers.put("CompanyCode", SprfUtil.getString(context, "CITY_CODE", ""));
        headers.put("StaffNo", SprfUtil.getString(context, "STAFF_NO", ""));
        headers.put("Udid", SprfUtil.getString(context, "UDID", ""));
        // ClientVer is sent as text; with no stored VERSION it is "0".
        headers.put("ClientVer", String.valueOf(SprfUtil.getInt(context, "VERSION", 0)));
        return headers;
    }
}
