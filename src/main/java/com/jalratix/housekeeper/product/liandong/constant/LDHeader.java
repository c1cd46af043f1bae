/*
 * Builds this module's request headers from values saved in SprfUtil preferences, and returns one
 * static map that each call overwrites rather than a new map.
 */
package com.jalratix.housekeeper.product.liandong.constant;

import android.content.Context;

import com.jalratix.centalib.util.SprfUtil;
import com.jalratix.housekeeper.utils.DateUtil;
import com.jalratix.housekeeper.utils.MD5;

import java.util.HashMap;
import java.util.Map;

public final class LDHeader {

    public static Map<String, String> headers;


    public static Map<String, String> getHeaders(Context context) {
        if (headers == null) {
            headers = new HashMap<>();
        }
        String cityId = SprfUtil.getString(context, "CITY_CODE", "");
        String timestamp = DateUtil.getTimestamp();
        String staffNo = SprfUtil.getString(context, "STAFF_NO", "");
        headers.put("HKSession", SprfUtil.getString(context, "HK_SESSION", ""));
        headers.put("DomainName", SprfUtil.getString(context, "DO_MAIN_NAME", ""));
        headers.put("timestamp", timestamp);
        // Sign hashes the lowercased "city&staff&timestamp" string; for example city SH01, staff
        // A7 and timestamp 123 give "sh01&a7&123" before MD5.getHeaderMD5.
        headers.put("Sign", MD5.getHeaderMD5(String.format("%s&%s&%s", cityId, staffNo, timestamp).toLowerCase()));
        // Drops any CityId entry left in the shared map, so the returned headers never carry it.
        if (headers.containsKey("CityId")) headers.remove("CityId");
        return headers;
    }
}
