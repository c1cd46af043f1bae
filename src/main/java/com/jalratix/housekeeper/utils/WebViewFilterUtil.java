/*
 * Decides whether a web page described by a UrlConfig may be opened and builds its final address.
 * Both methods branch on the config's description: the permission check gates only the advert
 * management entry behind the "Advert" menu permission, while getFullUrl parses the jump content
 * JSON for a base address and appends user, department, session, city and signing data chosen by
 * description. Descriptions with no branch get the base address unchanged.
 */
package com.jalratix.housekeeper.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.jalratix.centalib.util.SprfUtil;
import com.jalratix.housekeeper.base.AbsWebViewFilter;
import com.jalratix.housekeeper.main.bean.JumpContent;
import com.jalratix.housekeeper.main.bean.QuantizationParam;
import com.jalratix.housekeeper.main.bean.UrlConfig;
import com.jalratix.housekeeper.product.agency.util.PermUserUtil;
import com.jalratix.housekeeper.sqlitemodel.DomainUser;
import com.jalratix.housekeeper.sqlitemodel.Identify;
import com.google.gson.Gson;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * Description:封装WebView动态拼接参数工具
 */

public class WebViewFilterUtil extends AbsWebViewFilter {
    @Override
    public boolean havePermissionAccess(UrlConfig config) {
        String configDescription = config.getDescription();
        if (configDescription.equals("我的量化") || configDescription.equals("WebSiteWithProtocol"))
            return true;
        else return !config.getDescription().equals("广告管理") || PermUserUtil.hasMenuPermisstion("Advert");
    }

    @Override
    public String getFullUrl(UrlConfig config, Context mContext) {
        JumpContent jumpContent = new Gson().fromJson(config.getJumpContent(), JumpContent.class);
        // url and urlOrigin start equal and each branch rebuilds url from urlOrigin, so the '?'
        // checks on url test the base address.
        String url = jumpContent.getHttpUrl();
        String urlOrigin = jumpContent.getHttpUrl();
        Identify identify = PermUserUtil.getIdentify();
        String configDescription = config.getDescription();
        if (configDescription.equals("我的量化") || configDescription.equals("WebSiteWithProtocol")) {
            Date date = new Date();
            long time = date.getTime();
            // The key is an MD5 of the fixed prefix, the user id and the current time minus 555;
            // the unmodified time goes out as checkTime.
            String secretKey = MD5.md5("ODC" + identify.getUId() + (time - 555));
            String session = SprfUtil.getString(mContext, "HK_SESSION", "");
            QuantizationParam param = new QuantizationParam();
            param.setUserKeyId(identify.getUId());
            param.setUserNo(identify.getUserNo());
            param.setDepartmentKeyId(identify.getDepartId());
            param.setSourceType(2);
            param.setPlatform("android");
            param.setCheckTime(time);
            param.setSecretKey(secretKey);
            param.setSession(session);
            String cityCode = SprfUtil.getString(mContext, "CITY_CODE", "");
            param.setCityCode(cityCode);

            // The whole parameter object becomes one JSON string sent as the urlParams query
            // value.
            String jsonParams = new Gson().toJson(param);
            // Uses '&' when the base already has a query, '?' otherwise.
            if (url.contains("?"))
                url = urlOrigin + "&urlParams=" + jsonParams;
            else
                url = urlOrigin + "?urlParams=" + jsonParams;

        } else if (configDescription.equals("广告管理")) {
            url = urlOrigin;
        } else if (configDescription.equals("QRCODE")) {
            String employeeNo = PermUserUtil.getIdentify().getUserNo();
            String employeeTel = SprfUtil.getString(mContext, "SHENZHEN_MOBILE", "");
            String employeeName = PermUserUtil.getIdentify().getUName();
            String employeeDeptName = PermUserUtil.getIdentify().getDepartName();
            String employkeyId = PermUserUtil.getIdentify().getUId();
            String str = "";
            // A base ending in '?' gets no separator; otherwise '&' if it has a '?', else '?'. So
            // "page?" becomes "page?employeeno=…" and "page?a=1" becomes "page?a=1&employeeno=…".
            if (!urlOrigin.endsWith("?")) {
                if (urlOrigin.contains("?"))
                    str = "&";
                else
                    str = "?";
            }
            url = urlOrigin + str + "employeeno=" + employeeNo + "&employeetel=" + employeeTel + "&employeename=" + employeeName + "&deptname=" + employeeDeptName + "&employkeyId=" + employkeyId;

        } else if (configDescription.equals("PersonalProtocol")) {
            Date date = new Date();
            long time = date.getTime();
            // Differs from the first signed branch only in the key, which hashes the "CPC" prefix
            // with the user number instead of the user id.
            String secretKey = MD5.md5("CPC" + identify.getUserNo() + (time - 555));
            String session = SprfUtil.getString(mContext, "HK_SESSION", "");
            QuantizationParam param = new QuantizationParam();
            param.setUserKeyId(identify.getUId());
            param.setUserNo(identify.getUserNo());
            param.setDepartmentKeyId(identify.getDepartId());
            param.setSourceType(2);
            param.setPlatform("android");
            param.setCheckTime(time);
            param.setSecretKey(secretKey);
            param.setSession(session);
            String cityCode = SprfUtil.getString(mContext, "CITY_CODE", "");
            param.setCityCode(cityCode);

            String jsonParams = new Gson().toJson(param);
            if (url.contains("?"))
                url = urlOrigin + "&urlParams=" + jsonParams;
            else
                url = urlOrigin + "?urlParams=" + jsonParams;

        } else if ("UriTypeProtocol".equals(configDescription)) {
            if (identify == null)
                identify = PermUserUtil.getIdentify();
            // Staff number and city code come from the first stored DomainUser row rather than
            // from the identity.
            DomainUser domainUser = DomainUser.findFirst(DomainUser.class);
            String version;
            try {
                PackageManager manager = mContext.getPackageManager();
                PackageInfo info = manager.getPackageInfo(mContext.getPackageName(), 0);
                version = info.versionName;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
                version = SprfUtil.getString(mContext, "VERSIONNAME", "");
            }
            // HashMap iteration order is unspecified, so these parameters may appear in any order.
            Map<String, String> _params = new HashMap<>();
            _params.put("staffNo", domainUser.getStaffNo());
            _params.put("departId", identify.getDepartId());
            _params.put("departName", identify.getDepartName());
            _params.put("staffId", identify.getUId());
            _params.put("platform", "Android");
            _params.put("app", "aplus");
            _params.put("version", version);
            _params.put("cityCode", domainUser.getCityCode());

            StringBuilder stringBuilder = new StringBuilder();
            for (Map.Entry<String, String> entry : _params.entrySet()) {
                String key = entry.getKey();
                String value = entry.getValue();
                stringBuilder.append(key)
                        .append("=")
                        .append(value)
                        .append("&");
            }
            // Drops the trailing '&'; the map always holds eight entries, so the builder is never
            // empty here.
            stringBuilder.deleteCharAt(stringBuilder.length() - 1);
            if (url.contains("?"))
                url = urlOrigin + "&" + stringBuilder.toString();
            else
                url = urlOrigin + "?" + stringBuilder.toString();
        }

        // The full URL carries the session and signature, so only the base address is logged
        Log.e("TAG", "当前地址是：" + urlOrigin);

        // Holds the base address unchanged for "广告管理" and for any description with no branch.
        return url;
    }
}
