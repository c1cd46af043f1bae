/*
 * Posts either a borrow or a return of a property key, chosen by a boolean flag. The body carries
 * the key id, employee number and remark, and the reply is parsed as AgencyBean. setBorrow(true)
 * must be called before the path is read to borrow; otherwise the default false selects return.
 */
package com.jalratix.housekeeper.product.agency.api;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.custom.ResponseListener;
import com.jalratix.housekeeper.product.agency.bean.AgencyBean;

import java.util.HashMap;
import java.util.Map;

public class SmartBorrowOrReturnKeyApi extends AgencyApi {

    private String PropertyKeyKeyId;

    /**
     * Sets the flag that getPath reads, where true picks the borrow endpoint.
     */
    public void setBorrow(boolean borrow) {
        mIsBorrow = borrow;
    }

    private String EmployeeNo;
    private String Remark;

    public void setEmployeeNo(String employeeNo) {
        EmployeeNo = employeeNo;
    }

    public void setPropertyKeyKeyId(String propertyKeyKeyId) {
        PropertyKeyKeyId = propertyKeyKeyId;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    public void setIsMobile(int isMobile) {
        IsMobile = isMobile;
    }

    /*
    是否是借钥匙
     */
    private boolean mIsBorrow;
    private int IsMobile;

    public SmartBorrowOrReturnKeyApi(Context context, ResponseListener listener) {
        super(context, listener);
    }

    @Override
    public String getPath() {
        // For example, a fresh instance with no setBorrow call has mIsBorrow false, so it posts to
        // wechat/return-property-key.
        if (mIsBorrow) {
            return "wechat/borrow-property-key";
        } else {
            return "wechat/return-property-key";
        }
    }

    @Override
    public Object getParams() {
        // The body holds PropertyKeyKeyId, EmployeeNo and Remark, with null wherever a field was
        // not set.
        Map<String, Object> params = new HashMap<>();
        params.put("PropertyKeyKeyId", PropertyKeyKeyId);
        params.put("EmployeeNo", EmployeeNo);
        params.put("Remark", Remark);
        return params;
    }

    @Override
    public Class<?> getBean() {
        return AgencyBean.class;
    }

    @Override
    public int getMethod() {
        return Request.Method.POST;
    }

}
