/*
 * Posts a staff number and an item value to "Center/share-emp-score" and parses the reply as
 * HouseGoldBean.
 */
package com.jalratix.housekeeper.product.agency.api;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.custom.ResponseListener;
import com.jalratix.housekeeper.product.agency.bean.HouseGoldBean;
import com.jalratix.housekeeper.product.agency.util.StringUtil;

import java.util.HashMap;

public class AddFindHouseGoldApi extends AgencyApi {
    public AddFindHouseGoldApi(Context context, ResponseListener listener) {
        super(context, listener);
    }

    private String staffNo;

    /**
     * Returns an empty string in place of null via StringUtil.nullToEmpty; getItem does the same
     * for item.
     */
    public String getStaffNo() {
        return StringUtil.nullToEmpty(staffNo);
    }

    public void setStaffNo(String staffNo) {
        this.staffNo = staffNo;
    }

    private String item;

    public String getItem() {
        return  StringUtil.nullToEmpty(item);
    }

    public void setItem(String item) {
        this.item = item;
    }

    @Override
    public String getPath() {
        return "Center/share-emp-score";
    }

    @Override
    public int getMethod() {
        return Request.Method.POST;
    }

    @Override
    public Object getParams() {
        // Reads the fields directly rather than through the getters, so a value never set goes
        // into the map as null, not as an empty string.
        HashMap<String, Object> params = new HashMap<>();
        params.put("StaffNo",staffNo);
        params.put("Item", item);
        return params;
    }

    @Override
    public Class<?> getBean() {
        return HouseGoldBean.class;
    }
}
