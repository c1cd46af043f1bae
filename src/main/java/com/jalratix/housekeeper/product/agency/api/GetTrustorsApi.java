/*
 * Requests the trustors of one property key. Both the request body and the reply type depend on
 * which city the context belongs to. For three cities, getParams adds the current user's id,
 * department id and stored phone to the key id and mobile flag. For a wider set of seven cities,
 * getBean selects PropTrustorInfoSZBean instead of PropTrustorInfoBean. The two city sets differ:
 * a DongGuan context, for example, sends only KeyId and IsMobileRequest yet expects the SZ bean.
 */
package com.jalratix.housekeeper.product.agency.api;

import android.content.Context;

import com.android.volley.custom.ResponseListener;
import com.jalratix.centalib.util.SprfUtil;
import com.jalratix.housekeeper.product.agency.bean.PropTrustorInfoBean;
import com.jalratix.housekeeper.product.agency.bean.PropTrustorInfoSZBean;
import com.jalratix.housekeeper.product.agency.util.ApiReplaceUtil;
import com.jalratix.housekeeper.product.agency.util.PermUserUtil;
import com.jalratix.housekeeper.utils.CityCodeUtil;

import java.util.HashMap;
import java.util.Map;

public class GetTrustorsApi extends AgencyApi {

    private String keyId;

    public String getKeyId() {
        return keyId;
    }

    public void setKeyId(String keyId) {
        this.keyId = keyId;
    }

    public GetTrustorsApi(Context context, ResponseListener responseListener) {
        super(context, responseListener);
    }

    @Override
    public String getPath() {
        if(ApiReplaceUtil.shouldReplaceUrl(mContext)) {
            return "property/trustor";
        }
        return "WebApiProperty/get_trustors";
    }

    @Override
    public Object getParams() {
        Map<String, Object> map = new HashMap<>();
        // Only ShenZhen, AMHQ and GuangZhou contexts get the three user fields.
        if (CityCodeUtil.isShenZhen(mContext) || CityCodeUtil.isAMHQ(mContext) || CityCodeUtil.isGuangZhou(mContext)) {
            // getIdentify is called once for each field, and both ids come from that same
            // accessor.
            map.put("UserKeyId", PermUserUtil.getIdentify().getUId());
            map.put("DepartmentKeyId", PermUserUtil.getIdentify().getDepartId());
            // The phone comes from stored preferences under SHENZHEN_MOBILE, with an empty string
            // passed as the default.
            map.put("UserPhone", SprfUtil.getString(mContext, "SHENZHEN_MOBILE", ""));
        }
        map.put("KeyId", keyId);
        // Fixed to true on every call; no field controls it.
        map.put("IsMobileRequest", true);
        return map;
    }

    @Override
    public Class<?> getBean() {
        // Seven city checks: any match picks the SZ bean, and every other city gets the plain
        // bean.
        if (CityCodeUtil.isShenZhen(mContext) || CityCodeUtil.isAMHQ(mContext) || CityCodeUtil.isDongGuan(mContext) || CityCodeUtil.isGuangZhou(mContext) || CityCodeUtil.isHuiZhou(mContext) || CityCodeUtil.isTianJin(mContext) || CityCodeUtil.isWuHan(mContext))
            return PropTrustorInfoSZBean.class;
        else
            return PropTrustorInfoBean.class;
    }

    @Override
    public int getMethod() {
        return 1;
    }
}
