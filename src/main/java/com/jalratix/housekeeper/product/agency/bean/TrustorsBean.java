/*
 * Trustor record with contact numbers, a remark and call statistics, whose fields mirror
 * TrustorSZModel. Its four counts are primitive ints, so an instance built or parsed without them
 * reports 0, and 0 cannot be told apart from missing. Under Gson's name-based mapping, as used
 * elsewhere in this package, the key id maps only from the exact name KeyId, with no KeyID
 * alternative.
 */
package com.jalratix.housekeeper.product.agency.bean;

public class TrustorsBean {

    private String KeyId;
    private String TrustorName;
    private String TrustorType;
    private String Mobile;
    private String Tel;
    private String Remark;
    /**
     * The time and span stay raw strings, exactly as received or set.
     */
    private String LastCallTime;
    private String MaxCallerTimespan;
    /**
     * Counts default to 0. For example, a new TrustorsBean() returns 0 from getCallCount until
     * setCallCount is called.
     */
    private int CallCount;
    private int NoCallerCount;
    private int ShortCount;
    private int LongCount;
    /**
     * Each short or long call has a mobile and a landline number, set separately and not checked
     * against the counts above.
     */
    private String ShortCallMobile;
    private String ShortCallTel;
    private String LongCallMobile;
    private String LongCallTel;

    public String getKeyId() {
        return KeyId;
    }

    /**
     * The setter parameters share the field names, so the this. prefix is what makes each
     * assignment reach the field. Without it, the parameter would assign to itself and the field
     * would stay unchanged.
     */
    public void setKeyId(String KeyId) {
        this.KeyId = KeyId;
    }

    public String getTrustorName() {
        return TrustorName;
    }

    public void setTrustorName(String TrustorName) {
        this.TrustorName = TrustorName;
    }

    public String getTrustorType() {
        return TrustorType;
    }

    public void setTrustorType(String TrustorType) {
        this.TrustorType = TrustorType;
    }

    public String getMobile() {
        return Mobile;
    }

    public void setMobile(String Mobile) {
        this.Mobile = Mobile;
    }

    public String getTel() {
        return Tel;
    }

    public void setTel(String Tel) {
        this.Tel = Tel;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String Remark) {
        this.Remark = Remark;
    }

    public String getLastCallTime() {
        return LastCallTime;
    }

    public void setLastCallTime(String LastCallTime) {
        this.LastCallTime = LastCallTime;
    }

    public String getMaxCallerTimespan() {
        return MaxCallerTimespan;
    }

    public void setMaxCallerTimespan(String MaxCallerTimespan) {
        this.MaxCallerTimespan = MaxCallerTimespan;
    }

    public int getCallCount() {
        return CallCount;
    }

    public void setCallCount(int CallCount) {
        this.CallCount = CallCount;
    }

    public int getNoCallerCount() {
        return NoCallerCount;
    }

    public void setNoCallerCount(int NoCallerCount) {
        this.NoCallerCount = NoCallerCount;
    }

    public int getShortCount() {
        return ShortCount;
    }

    public void setShortCount(int ShortCount) {
        this.ShortCount = ShortCount;
    }

    public int getLongCount() {
        return LongCount;
    }

    public void setLongCount(int LongCount) {
        this.LongCount = LongCount;
    }

    public String getShortCallMobile() {
        return ShortCallMobile;
    }

    public void setShortCallMobile(String ShortCallMobile) {
        this.ShortCallMobile = ShortCallMobile;
    }

    public String getShortCallTel() {
        return ShortCallTel;
    }

    public void setShortCallTel(String ShortCallTel) {
        this.ShortCallTel = ShortCallTel;
    }

    public String getLongCallMobile() {
        return LongCallMobile;
    }

    public void setLongCallMobile(String LongCallMobile) {
        this.LongCallMobile = LongCallMobile;
    }

    public String getLongCallTel() {
        return LongCallTel;
    }

    public void setLongCallTel(String LongCallTel) {
        this.LongCallTel = LongCallTel;
    }
}
