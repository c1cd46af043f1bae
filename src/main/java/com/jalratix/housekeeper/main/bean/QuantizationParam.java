/*
 * Collects the values for one request: a session, a city code, user and department ids, a user
 * number, a check time, a secret key, a source type and a platform. Each setter stores its
 * argument without checks and each getter returns it, so callers must fill every field they need
 * before passing the object on.
 */
package com.jalratix.housekeeper.main.bean;

public class QuantizationParam {
    private String session;
    private String cityCode;
    private String userKeyId;
    private String userNo;            //用户编码
    private String departmentKeyId;
    /**
     * checkTime is a primitive long, so an unset value reads as 0 rather than null.
     */
    private long checkTime;
    private String secretKey;
    /**
     * sourceType is a boxed Integer and may be null; unboxing getSourceType() into an int while it
     * is null throws NullPointerException.
     */
    private Integer sourceType;
    private String platform;

    public String getSession() {
        return session;
    }

    public void setSession(String session) {
        this.session = session;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getUserKeyId() {
        return userKeyId;
    }

    public void setUserKeyId(String userKeyId) {
        this.userKeyId = userKeyId;
    }

    public String getUserNo() {
        return userNo;
    }

    public void setUserNo(String userNo) {
        this.userNo = userNo;
    }

    public String getDepartmentKeyId() {
        return departmentKeyId;
    }

    public void setDepartmentKeyId(String departmentKeyId) {
        this.departmentKeyId = departmentKeyId;
    }

    public long getCheckTime() {
        return checkTime;
    }

    public void setCheckTime(long checkTime) {
        this.checkTime = checkTime;
    }

    public String getSecretKey() {
        return secretKey;
    }

    public void setSecretKey(String secretKey) {
        this.secretKey = secretKey;
    }

    public Integer getSourceType() {
        return sourceType;
    }

    public void setSourceType(Integer sourceType) {
        this.sourceType = sourceType;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }
}
