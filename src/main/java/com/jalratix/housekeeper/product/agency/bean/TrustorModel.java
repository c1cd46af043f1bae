/*
 * Owner record held as five unchecked strings. IsEffective is a String, not a boolean, so callers
 * test its text, and null means the value was never set.
 */
package com.jalratix.housekeeper.product.agency.bean;

/**
 * 业主数据
 */
public class TrustorModel {
    private String IsEffective;
    private String TrustorName;
    private String TrustorType;
    /**
     * Only one phone number is kept here, unlike TrustorSZModel and TrustorsBean, which also hold
     * a landline and call-tracking numbers.
     */
    private String Mobile;
    private String KeyId;

    public String getIsEffective() {
        return IsEffective;
    }

    public void setIsEffective(String isEffective) {
        IsEffective = isEffective;
    }

    public String getTrustorName() {
        return TrustorName;
    }

    public void setTrustorName(String trustorName) {
        TrustorName = trustorName;
    }

    public String getTrustorType() {
        return TrustorType;
    }

    public void setTrustorType(String trustorType) {
        TrustorType = trustorType;
    }

    public String getMobile() {
        return Mobile;
    }

    public void setMobile(String mobile) {
        Mobile = mobile;
    }

    public String getKeyId() {
        return KeyId;
    }

    public void setKeyId(String keyId) {
        KeyId = keyId;
    }
}
