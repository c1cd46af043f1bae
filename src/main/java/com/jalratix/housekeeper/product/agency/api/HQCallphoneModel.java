package com.jalratix.housekeeper.product.agency.api;

/**
 * Body for HQCallphoneApi; field names are the wire keys. Tel1 is the caller's own phone, Tel2 the
 * number to be called.
 */
public class HQCallphoneModel {
    /**
     * Setters only; the body is filled here and never read back.
     */
    private String KeyId;
    /**
     * A primitive, so false until set, never null.
     */
    private boolean IsMobileRequest;
    private String StaffNo;
    private String Tel1;
    private String Tel2;

    public void setKeyId(String keyId) {
        KeyId = keyId;
    }

    public void setIsMobileRequest(boolean isMobileRequest) {
        IsMobileRequest = isMobileRequest;
    }

    public void setStaffNo(String staffNo) {
        StaffNo = staffNo;
    }

    public void setTel1(String tel1) {
        Tel1 = tel1;
    }

    public void setTel2(String tel2) {
        Tel2 = tel2;
    }
}
