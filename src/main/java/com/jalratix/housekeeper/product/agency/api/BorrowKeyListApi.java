/*
 * Requests the list of property keys borrowed by a person from one fixed path and parses the reply
 * as BorrowKeyListBO. The four identifiers can only be set, since there are no getters. getParams
 * puts each one into a map under its capitalised name.
 */
package com.jalratix.housekeeper.product.agency.api;

import android.content.Context;

import com.android.volley.custom.ResponseListener;
import com.jalratix.housekeeper.product.agency.bean.BorrowKeyListBO;

import java.util.HashMap;
import java.util.Map;

public class BorrowKeyListApi extends AgencyApi {

    private String BrrowPersonKeyId;
    private String EmployeeNo;
    private String UserKeyId;
    private String DeptKeyId;

    /**
     * The request key is the literal "BrrowPersonKeyId" in getParams, so renaming this setter or
     * field does not change what is sent.
     */
    public void setBrrowPersonKeyId(String s) {
        BrrowPersonKeyId = s;
    }

    public void setEmployeeNo(String employeeNo) {
        EmployeeNo = employeeNo;
    }

    public void setUserKeyId(String userKeyId) {
        UserKeyId = userKeyId;
    }

    public void setDeptKeyId(String deptKeyId) {
        DeptKeyId = deptKeyId;
    }

    public BorrowKeyListApi(Context context, ResponseListener listener) {
        super(context, listener);
    }

    @Override
    public String getPath() {
        return "wechat/get-property-borrowkeys";
    }

    @Override
    public Object getParams() {
        // No getBaseField here, so no IsMobileRequest key is sent, and any ID left unset goes in
        // as null.
        Map<String, Object> map = new HashMap<>();
        map.put("BrrowPersonKeyId", BrrowPersonKeyId);
        map.put("EmployeeNo", EmployeeNo);
        map.put("UserKeyId", UserKeyId);
        map.put("DeptKeyId", DeptKeyId);
        return map;
    }

    @Override
    public Class<?> getBean() {
        return BorrowKeyListBO.class;
    }

    @Override
    public int getMethod() {
        // POST
        return 1;
    }
}
