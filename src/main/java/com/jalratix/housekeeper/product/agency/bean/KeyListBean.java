/*
 * Carries the same eight key fields that open KeyDetailBean: the ids, status, type, location,
 * receiver, time, box flag and mobile. Unlike KeyDetailBean it does not implement Parcelable, so
 * it cannot be written to a Parcel directly; it is plain getters and setters without checks.
 */
package com.jalratix.housekeeper.product.agency.bean;

public class KeyListBean{

    /**
     * ProKeyKeyId : 钥匙点KeyID
     * PropKeyStatus : 钥匙点状态
     * Type : 钥匙类型
     * KeyLocation : 钥匙位置
     * Receiver : 领取人
     * ReceivedTime : 领取时间
     * IsCentaBoxKey : true 钥匙箱钥匙,false 非钥匙箱钥匙
     * Mobile : 领取人电话
     */

    private String ProKeyKeyId;
    private String PropKeyStatus;
    private String Type;
    private String KeyLocation;
    private String Receiver;
    private String ReceivedTime;
    /**
     * A primitive boolean, so an entry that never gets this value set reads as false rather than
     * null.
     */
    private boolean IsCentaBoxKey;
    private String Mobile;

    public String getProKeyKeyId() {
        return ProKeyKeyId;
    }

    public void setProKeyKeyId(String ProKeyKeyId) {
        this.ProKeyKeyId = ProKeyKeyId;
    }

    public String getPropKeyStatus() {
        return PropKeyStatus;
    }

    public void setPropKeyStatus(String PropKeyStatus) {
        this.PropKeyStatus = PropKeyStatus;
    }

    public String getType() {
        return Type;
    }

    public void setType(String Type) {
        this.Type = Type;
    }

    public String getKeyLocation() {
        return KeyLocation;
    }

    public void setKeyLocation(String KeyLocation) {
        this.KeyLocation = KeyLocation;
    }

    public String getReceiver() {
        return Receiver;
    }

    public void setReceiver(String Receiver) {
        this.Receiver = Receiver;
    }

    public String getReceivedTime() {
        return ReceivedTime;
    }

    public void setReceivedTime(String ReceivedTime) {
        this.ReceivedTime = ReceivedTime;
    }

    /**
     * The getter name keeps the field's own "Is" prefix after "is", matching KeyDetailBean's
     * accessor.
     */
    public boolean isIsCentaBoxKey() {
        return IsCentaBoxKey;
    }

    public void setIsCentaBoxKey(boolean IsCentaBoxKey) {
        this.IsCentaBoxKey = IsCentaBoxKey;
    }

    public String getMobile() {
        return Mobile;
    }

    /**
     * Stores the value as given; null and empty strings are accepted.
     */
    public void setMobile(String Mobile) {
        this.Mobile = Mobile;
    }
}
