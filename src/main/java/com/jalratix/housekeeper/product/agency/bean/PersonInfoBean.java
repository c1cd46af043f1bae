package com.jalratix.housekeeper.product.agency.bean;

import java.util.List;

/**
 * Reply of PersonalInfoApi: the logged-in employee's own profile. ExtendTel lists the extra
 * numbers the employee may call out from; callers store it as its list text, e.g. "[a, b]".
 */
public class PersonInfoBean extends AgencyBean {
    /**
     * There are no setters, so every field stays null unless the reply fills it.
     */
    private String EmployeeName;
    private String EmployeeNo;
    private String Position;
    private String DepartmentName;
    private String Mobile;
    /**
     * This may be null, so check it before reading its items or turning it into text.
     */
    private List<String> ExtendTel;
    private String PhotoPath;
    private String Cameraman;
    private String Signature;
    private String WxNo;
    private String WeiXinQRCodeUrl;

    public String getEmployeeName() {
        return EmployeeName;
    }

    public String getEmployeeNo() {
        return EmployeeNo;
    }

    public String getPosition() {
        return Position;
    }

    public String getDepartmentName() {
        return DepartmentName;
    }

    public String getMobile() {
        return Mobile;
    }

    public List<String> getExtendTel() {
        return ExtendTel;
    }

    public String getPhotoPath() {
        return PhotoPath;
    }

    public String getCameraman() {
        return Cameraman;
    }

    public String getSignature() {
        return Signature;
    }

    public String getWxNo() {
        return WxNo;
    }

    public String getWeiXinQRCodeUrl() {
        return WeiXinQRCodeUrl;
    }
}
