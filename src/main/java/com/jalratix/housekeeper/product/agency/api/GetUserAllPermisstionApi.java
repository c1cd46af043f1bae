/*
 * Requests the full permission data for a list of user numbers. The reply is parsed into
 * PermUserInfoBean.
 */
package com.jalratix.housekeeper.product.agency.api;

import android.content.Context;

import com.android.volley.custom.ResponseListener;
import com.jalratix.housekeeper.product.agency.bean.PermUserInfoBean;
import com.jalratix.housekeeper.product.agency.util.ApiReplaceUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GetUserAllPermisstionApi extends AgencyApi {

    /**
     * Null until setUserNumbers is called; until then the map carries a null UserNumbers entry.
     */
    private List<String> UserNumbers;

    public void setUserNumbers(List<String> userNumbers) {
        // Stores the caller's list itself, and the parameter map later holds that same reference,
        // so edits to the list before sending are included.
        UserNumbers = userNumbers;
    }

    public GetUserAllPermisstionApi(Context context, ResponseListener responseListener) {
        super(context, responseListener);
    }

    @Override
    public String getPath() {
        if(ApiReplaceUtil.shouldReplaceUrl(mContext)) {
            return "permission/user-permisstion";
        }
        return "WebApiPermisstion/get_user_permisstion";
    }

    @Override
    public Object getParams() {
        Map<String, Object> map = new HashMap<>();
        // The whole list is passed as one value, not split into separate keys.
        map.put("UserNumbers", UserNumbers);
        return map;
    }

    @Override
    public Class<?> getBean() {
        return PermUserInfoBean.class;
    }

    @Override
    public int getMethod() {
        return 1;
    }
}
