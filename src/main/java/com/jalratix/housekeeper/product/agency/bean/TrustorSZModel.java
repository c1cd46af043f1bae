/*
 * Trustor record with contact numbers, a remark and call statistics, parsed by Gson. Its fields
 * match TrustorsBean, with two differences. The key id accepts two spellings, and the counts are
 * boxed Integers, so a count absent from the JSON stays null instead of becoming 0.
 */
package com.jalratix.housekeeper.product.agency.bean;

import com.google.gson.annotations.SerializedName;

public class TrustorSZModel {
    /**
     * Parsing accepts KeyID or KeyId, and writing always uses KeyID. If both keys appear in one
     * object, the one read last wins.
     */
    @SerializedName(alternate = "KeyId", value = "KeyID")
    private String keyID;
    private String TrustorName;
    private String TrustorType;
    private String Mobile;
    private String Tel;
    private String Remark;
    /**
     * The last call time and the longest call span are kept as raw strings. No date or duration
     * parsing happens in this class.
     */
    private String LastCallTime;
    private String MaxCallerTimespan;
    /**
     * Because the counts are boxed, getCallCount and the other three count getters can return
     * null. Assigning one to an int, as in int n = m.getCallCount(), throws NullPointerException
     * when the key was missing.
     */
    private Integer CallCount;
    private Integer NoCallerCount;
    private Integer ShortCount;
    private Integer LongCount;

    /**
     * The short-call and long-call numbers come as mobile and landline pairs. Each is set on its
     * own, with no check that it agrees with ShortCount or LongCount.
     */
    private String ShortCallMobile;
    private String ShortCallTel;
    private String LongCallMobile;
    private String LongCallTel;

    public String getKeyID() {
        return keyID;
    }

    public void setKeyID(String keyID) {
        this.keyID = keyID;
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

    public String getTel() {
        return Tel;
    }

    public void setTel(String tel) {
        Tel = tel;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    public String getLastCallTime() {
        return LastCallTime;
    }

    public void setLastCallTime(String lastCallTime) {
        LastCallTime = lastCallTime;
    }

    public String getMaxCallerTimespan() {
        return MaxCallerTimespan;
    }

    public void setMaxCallerTimespan(String maxCallerTimespan) {
        MaxCallerTimespan = maxCallerTimespan;
    }

    public Integer getCallCount() {
        return CallCount;
    }

    public void setCallCount(Integer callCount) {
        CallCount = callCount;
    }

    public Integer getNoCallerCount() {
        return NoCallerCount;
    }

    public void setNoCallerCount(Integer noCallerCount) {
        NoCallerCount = noCallerCount;
    }

    public Integer getShortCount() {
        return ShortCount;
    }

    public void setShortCount(Integer shortCount) {
        ShortCount = shortCount;
    }

    public Integer getLongCount() {
        return LongCount;
    }

    public void setLongCount(Integer longCount) {
        LongCount = longCount;
    }

    public String getShortCallMobile() {
        return ShortCallMobile;
    }

    public void setShortCallMobile(String shortCallMobile) {
        ShortCallMobile = shortCallMobile;
    }

    public String getShortCallTel() {
        return ShortCallTel;
    }

    public void setShortCallTel(String shortCallTel) {
        ShortCallTel = shortCallTel;
    }

    public String getLongCallMobile() {
        return LongCallMobile;
    }

    public void setLongCallMobile(String longCallMobile) {
        LongCallMobile = longCallMobile;
    }

    public String getLongCallTel() {
        return LongCallTel;
    }

    public void setLongCallTel(String longCallTel) {
        LongCallTel = longCallTel;
    }
}
