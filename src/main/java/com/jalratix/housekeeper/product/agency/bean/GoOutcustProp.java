/*
 * Serializable record that links one go-out message, by GoOutMsgKeyId, to a property and a
 * customer, each held as a key id plus a display name. It also holds a remark, a creation time
 * string and a delete flag. It only stores and returns values.
 */
package com.jalratix.housekeeper.product.agency.bean;

import java.io.Serializable;

public class GoOutcustProp implements Serializable {
    private String KeyId;
    private String GoOutMsgKeyId;
    private String PropertyKeyId;
    private String PropertyName;
    private String CustomerKeyId;
    private String CustomerName;
    private String Remark;
    /**
     * CreateTime is kept as a raw string, and no parsing or format check happens here.
     */
    private String CreateTime;
    /**
     * IsDelete is a primitive, so it is false until set; its accessors are named
     * isIsDelete/setIsDelete after the field.
     */
    private boolean IsDelete;

    public String getKeyId() {
        return KeyId;
    }

    public void setKeyId(String KeyId) {
        this.KeyId = KeyId;
    }

    public String getGoOutMsgKeyId() {
        return GoOutMsgKeyId;
    }

    public void setGoOutMsgKeyId(String GoOutMsgKeyId) {
        this.GoOutMsgKeyId = GoOutMsgKeyId;
    }

    public String getPropertyKeyId() {
        return PropertyKeyId;
    }

    public void setPropertyKeyId(String PropertyKeyId) {
        this.PropertyKeyId = PropertyKeyId;
    }

    public String getPropertyName() {
        return PropertyName;
    }

    public void setPropertyName(String PropertyName) {
        this.PropertyName = PropertyName;
    }

    public String getCustomerKeyId() {
        return CustomerKeyId;
    }

    public void setCustomerKeyId(String CustomerKeyId) {
        this.CustomerKeyId = CustomerKeyId;
    }

    public String getCustomerName() {
        return CustomerName;
    }

    public void setCustomerName(String CustomerName) {
        this.CustomerName = CustomerName;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String Remark) {
        this.Remark = Remark;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String CreateTime) {
        this.CreateTime = CreateTime;
    }

    public boolean isIsDelete() {
        return IsDelete;
    }

    public void setIsDelete(boolean IsDelete) {
        this.IsDelete = IsDelete;
    }
}
