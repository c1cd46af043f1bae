/*
 * Holds one key record for a property: where it is kept, its number and count, who received it and
 * when, contact phones, status, type, department and a status description. Every member is a plain
 * field read or write with no checks, and every value except the int count is an unparsed string.
 */
package com.jalratix.housekeeper.product.agency.bean;

/**
 * 房源钥匙 model.
 */
public class PropKeyModel {
    /**
     * Under Gson's default naming these capitalized field names are the JSON keys, so a rename
     * changes which key fills the field.
     */
    private String KeyLocation;
    private String PropertyKeyNo;
    /**
     * LinkPhone and ReceiverPhone are distinct fields; reading one never falls back to the other.
     */
    private String LinkPhone;
    private String Receiver;
    /**
     * A string, so ordering records by time needs a parse first.
     */
    private String ReceivedTime;
    /**
     * Primitive int, so a record without a count reads as 0, the same as an explicit zero.
     */
    private int KeyCount;
    /**
     * PropKeyStatus and StatusDescription are filled independently; nothing derives one from the
     * other.
     */
    private String PropKeyStatus;
    private String Type;
    private String DepartmentName;
    private String ReceiverPhone;
    private String StatusDescription;

    public String getKeyLocation() {
        return KeyLocation;
    }

    public void setKeyLocation(String keyLocation) {
        KeyLocation = keyLocation;
    }

    public String getLinkPhone() {
        return LinkPhone;
    }

    public void setLinkPhone(String linkPhone) {
        LinkPhone = linkPhone;
    }

    public String getReceiver() {
        return Receiver;
    }

    public void setReceiver(String receiver) {
        Receiver = receiver;
    }

    public String getReceivedTime() {
        return ReceivedTime;
    }

    public void setReceivedTime(String receivedTime) {
        ReceivedTime = receivedTime;
    }

    public int getKeyCount() {
        return KeyCount;
    }

    public void setKeyCount(int keyCount) {
        KeyCount = keyCount;
    }

    public String getPropKeyStatus() {
        return PropKeyStatus;
    }

    public void setPropKeyStatus(String propKeyStatus) {
        PropKeyStatus = propKeyStatus;
    }

    public String getType() {
        return Type;
    }

    public void setType(String type) {
        Type = type;
    }

    public String getDepartmentName() {
        return DepartmentName;
    }

    public void setDepartmentName(String departmentName) {
        DepartmentName = departmentName;
    }

    public String getReceiverPhone() {
        return ReceiverPhone;
    }

    public void setReceiverPhone(String receiverPhone) {
        ReceiverPhone = receiverPhone;
    }

    public String getStatusDescription() {
        return StatusDescription;
    }

    public void setStatusDescription(String statusDescription) {
        StatusDescription = statusDescription;
    }

    public String getPropertyKeyNo() {
        return PropertyKeyNo;
    }

    public void setPropertyKeyNo(String propertyKeyNo) {
        PropertyKeyNo = propertyKeyNo;
    }
}
