/*
 * Transfers a property key to another employee. Setters fill the key id, the employee number, a
 * remark and the sender number. getParams packs these into a new map that is POSTed to
 * wechat/transfer-property-key, and AgencyBean is the reply type.
 */
package com.jalratix.housekeeper.product.agency.api;

import android.content.Context;

import com.android.volley.Request.Method;
import com.android.volley.custom.ResponseListener;
import com.jalratix.housekeeper.product.agency.bean.AgencyBean;

import java.util.HashMap;
import java.util.Map;

/**
 * Description 转手钥匙Api
 *
 */
public class DeliverKeyApi extends AgencyApi {

    private String PropertyKeyKeyId;
    private String EmployeeNo;
    private String Remark;
    private String IsMobile;
    private String SendEmpNo;

    public void setPropertyKeyKeyId(String propertyKeyKeyId) {
        PropertyKeyKeyId = propertyKeyKeyId;
    }

    public void setEmployeeNo(String employeeNo) {
        EmployeeNo = employeeNo;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    public void setIsMobile(String isMobile) {
        IsMobile = isMobile;
    }

    public void setSendEmpNo(String sendEmpNo) {
        SendEmpNo = sendEmpNo;
    }

    public DeliverKeyApi(Context context, ResponseListener listener) {
        super(context, listener);
    }

    @Override
    public String getPath() {
        return "wechat/transfer-property-key";
    }

    @Override
    public Object getParams() {
        // Each string field is put as-is, so a field whose setter was never called goes out as a
        // null value rather than being dropped.
        Map<String, Object> map = new HashMap<>();

        map.put("PropertyKeyKeyId", PropertyKeyKeyId);
        map.put("EmployeeNo", EmployeeNo);
        map.put("Remark", Remark);
        map.put("IsMobile", 1);
        map.put("SendEmpNo", SendEmpNo);

        return map;
    }

    @Override
    public Class<?> getBean() {
        return AgencyBean.class;
    }

    @Override
    public int getMethod() {
        return Method.POST;
    }
}
