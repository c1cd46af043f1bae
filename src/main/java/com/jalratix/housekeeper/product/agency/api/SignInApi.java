/*
 * Posts one check-in record for an employee, covering identity, department, time, address,
 * coordinates and height, and has the reply parsed as SimpleBean. Callers set each field through
 * its setter. getParams then copies every field into a map under the server's key name. The path
 * is fixed.
 */
package com.jalratix.housekeeper.product.agency.api;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.custom.ResponseListener;
import com.jalratix.housekeeper.product.agency.bean.SimpleBean;

import java.util.HashMap;
import java.util.Map;

/**
 * Fields keep their state across sends, so one instance posts the same record again unless its
 * setters are called anew.
 */
public class SignInApi extends AgencyApi {
    /**
     * Field names match the map keys in getParams. The keys, not the field names, decide what is
     * sent.
     */
    private String GoOutMsgKeyId;
    private String EmployeeKeyId;
    private String EmployeeName;
    private String EmployeeDeptKeyId;
    private String EmployeeDeptName;
    private String CheckInTime;
    private String CheckInAddress;
    /**
     * Longitude and Latitude are boxed Doubles, so an unset coordinate is sent as null rather than
     * 0.0.
     */
    private Double Longitude;
    private Double Latitude;
    /**
     * Height is a String and is passed through as given, with no numeric parsing.
     */
    private String Height;
    /**
     * This is a boxed Boolean, so leaving it unset sends null rather than false.
     */
    private Boolean IsMobileRequest;

    public void setEmployeeKeyId(String employeeKeyId) {
        EmployeeKeyId = employeeKeyId;
    }

    public void setEmployeeName(String employeeName) {
        EmployeeName = employeeName;
    }

    public void setEmployeeDeptKeyId(String employeeDeptKeyId) {
        EmployeeDeptKeyId = employeeDeptKeyId;
    }

    public void setEmployeeDeptName(String employeeDeptName) {
        EmployeeDeptName = employeeDeptName;
    }

    public void setCheckInTime(String checkInTime) {
        CheckInTime = checkInTime;
    }

    public void setCheckInAddress(String checkInAddress) {
        CheckInAddress = checkInAddress;
    }

    public void setLongitude(Double longitude) {
        Longitude = longitude;
    }

    public void setLatitude(Double latitude) {
        Latitude = latitude;
    }

    public void setHeight(String height) {
        Height = height;
    }

    public void setMobileRequest(Boolean mobileRequest) {
        IsMobileRequest = mobileRequest;
    }

    public SignInApi(Context context, ResponseListener listener) {
        super(context, listener);
    }

    /**
     * GoOutMsgKeyId is the only field here that can be read back.
     */
    public String getGoOutMsgKeyId() {
        return GoOutMsgKeyId;
    }

    public void setGoOutMsgKeyId(String goOutMsgKeyId) {
        GoOutMsgKeyId = goOutMsgKeyId;
    }

    @Override
    public String getPath() {
        return "permission/check-in";
    }

    @Override
    public Object getParams() {
        Map<String, Object> map = new HashMap<>();

        // Every field is put into the map even when it is null, so the map always holds all eleven
        // keys.
        map.put("GoOutMsgKeyId", GoOutMsgKeyId);
        map.put("EmployeeKeyId", EmployeeKeyId);
        map.put("EmployeeName", EmployeeName);
        map.put("EmployeeDeptKeyId", EmployeeDeptKeyId);
        map.put("EmployeeDeptName", EmployeeDeptName);
        map.put("CheckInTime", CheckInTime);
        map.put("CheckInAddress", CheckInAddress);
        map.put("Longitude", Longitude);
        map.put("Latitude", Latitude);
        map.put("Height", Height);
        map.put("IsMobileRequest", IsMobileRequest);
        return map;
    }

    @Override
    public Class<?> getBean() {
        return SimpleBean.class;
    }

    @Override
    public int getMethod() {
        return Request.Method.POST;
    }
}
