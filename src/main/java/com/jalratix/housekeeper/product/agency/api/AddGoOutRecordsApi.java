/*
 * Builds a POST request that creates or edits an outing record and expects an AddGoOutBean back. A
 * caller fills the fields through setters and must call setPath before the request uses getPath.
 * getParams then copies every field into a new map under fixed keys. It includes the
 * customer-property list and the status code.
 */
package com.jalratix.housekeeper.product.agency.api;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.custom.ResponseListener;
import com.jalratix.housekeeper.product.agency.bean.AddGoOutBean;
import com.jalratix.housekeeper.product.agency.bean.GoOutcustProp;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 添加/修改外出记录
 * 添加与修改只是路径不一样
 * 输出参数为 AddGoOutBean 类
 */

public class AddGoOutRecordsApi extends AgencyApi {

    /**
     * All start as null; any field a caller never sets is still sent, as a null value, by
     * getParams.
     */
    private String mPath, KeyId, EmployeeKeyId, EmployeeName, EmployeeDeptKeyid, EmployeeDeptName, GoOutTime,
            GoOutAddress,
            FinishTime, FinishAddress, Remark;

    /**
     * Defaults to 0 when setGoOutStatus isn't called.
     */
    private int GoOutStatus;
    private boolean IsMobileRequest;
    private List<GoOutcustProp> GoOutCustProps;

    public AddGoOutRecordsApi(Context context, ResponseListener responseListener) {
        super(context, responseListener);
    }

    public void setKeyId(String keyId) {
        KeyId = keyId;
    }

    public List<GoOutcustProp> getGoOutCustProps() {
        return GoOutCustProps;
    }


    public void setGoOutCustProps(List<GoOutcustProp> goOutCustProps) {
        GoOutCustProps = goOutCustProps;
    }

    public void setEmployeeKeyId(String employeeKeyId) {
        EmployeeKeyId = employeeKeyId;
    }

    public void setEmployeeName(String employeeName) {
        EmployeeName = employeeName;
    }

    public void setEmployeeDeptKeyid(String employeeDeptKeyid) {
        EmployeeDeptKeyid = employeeDeptKeyid;
    }

    public void setEmployeeDeptName(String employeeDeptName) {
        EmployeeDeptName = employeeDeptName;
    }

    public void setGoOutTime(String goOutTime) {
        GoOutTime = goOutTime;
    }

    public void setGoOutAddress(String goOutAddress) {
        GoOutAddress = goOutAddress;
    }

    public void setFinishTime(String finishTime) {
        FinishTime = finishTime;
    }

    public void setFinishAddress(String finishAddress) {
        FinishAddress = finishAddress;
    }

    public void setGoOutStatus(int goOutStatus) {
        GoOutStatus = goOutStatus;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    public void setMobileRequest(boolean mobileRequest) {
        IsMobileRequest = mobileRequest;
    }


    /**
     * Chooses the endpoint from a tag: exactly "add" gives the add path, and any other string,
     * e.g. "edit" or "Add", gives the edit path. A null tag throws NullPointerException, and until
     * this runs getPath returns null.
     */
    public void setPath(String enterTag) {
        mPath = (enterTag.equals("add") ? "customer/gooutmessage-add" : "customer/gooutmessage-edit");
    }

    @Override
    public String getPath() {
        return mPath;
    }

    @Override
    public Object getParams() {
        // A new map on each call, so values are read at call time; setters called after getParams
        // don't change a map already returned.
        Map<String, Object> map = new HashMap<>();
        map.put("KeyId", KeyId);
        // The list is put by reference, and it is null if setGoOutCustProps was never called.
        map.put("GoOutCustProps", GoOutCustProps);
        map.put("EmployeeKeyId", EmployeeKeyId);
        map.put("EmployeeName", EmployeeName);
        map.put("EmployeeDeptKeyid", EmployeeDeptKeyid);
        map.put("EmployeeDeptName", EmployeeDeptName);
        map.put("GoOutTime", GoOutTime);
        map.put("GoOutAddress", GoOutAddress);
        map.put("FinishTime", FinishTime);
        map.put("FinishAddress", FinishAddress);
        map.put("GoOutStatus", GoOutStatus);
        map.put("Remark", Remark);
        map.put("IsMobileRequest", IsMobileRequest);
        return map;
    }

    @Override
    public Class<?> getBean() {
        return AddGoOutBean.class;
    }

    @Override
    public int getMethod() {
        return Request.Method.POST;
    }

}
