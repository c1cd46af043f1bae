/*
 * Fills and returns a header map for calls, stamping the current second and an MD5 signature over
 * it alongside token, device and session values.
 */
package com.jalratix.housekeeper.product.agency.constant;

import android.content.Context;

import com.jalratix.centalib.util.SprfUtil;
import com.jalratix.housekeeper.product.agency.util.PermUserUtil;
import com.jalratix.housekeeper.utils.MD5;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public final class AgencyHeader {
    /**
     * This map is created lazily and then shared. Each call overwrites its eight entries and
     * returns the same instance, so a map kept from an earlier call changes too.
     */
    public static Map<String,String> headers;


    public static Map<String, String> getHeaders(Context context){

        String token = PermUserUtil.getToken(context);
        //当前时间（秒）
        Date date = new Date();
        long now = date.getTime();
        String num = String.valueOf(now / 1000L);
        String appKey = "YOUR_APP_KEY";
        String appSecret = "YOUR_APP_SECRET";
        String staffno = SprfUtil.getString(context, "STAFF_NO","");
        // number and sign both come from now / 1000, so they carry the same second. For example,
        // 12345678 ms gives number "12345" and signs appKey + appSecret + "12345" + staffno.
        String string = appKey + appSecret + now / 1000L + staffno;
        String sign = MD5.md5(string);

        if(headers == null){
            headers = new HashMap<>() ;
        }

        headers.put("platform", "android");
        headers.put("token"   , token);
        headers.put("Udid"   , SprfUtil.getString(context,"UDID",""));
        headers.put("ClientVer", SprfUtil.getString(context , "VERSIONNAME",""));
        headers.put("HKSession" , SprfUtil.getString(context , "HK_SESSION",""));
        headers.put("staffno",staffno);
        headers.put("number",num);
        headers.put("sign",sign);

        return headers;
    }
}
