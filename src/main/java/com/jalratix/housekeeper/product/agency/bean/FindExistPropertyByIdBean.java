/*
 * Extends AgencyBean with the identifiers of one property entry: PropertyKeyId, KeyId, AdNo and
 * PostId as strings, plus Status as an int.
 */
package com.jalratix.housekeeper.product.agency.bean;

/**
 * 根据Postid或者委托书编号查找存在的房源
 */
public class FindExistPropertyByIdBean extends AgencyBean {

    private String PropertyKeyId;
    /**
     * Status is a primitive int, so it reads 0 when never set; its values are not defined here.
     */
    private int Status;
    private String AdNo;
    private String PostId;
    private String KeyId;

    public String getPropertyKeyId() {
        return PropertyKeyId;
    }

    public void setPropertyKeyId(String PropertyKeyId) {
        this.PropertyKeyId = PropertyKeyId;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int Status) {
        this.Status = Status;
    }

    public String getAdNo() {
        return AdNo;
    }

    public void setAdNo(String AdNo) {
        this.AdNo = AdNo;
    }

    public String getPostId() {
        return PostId;
    }

    public void setPostId(String PostId) {
        this.PostId = PostId;
    }

    public String getKeyId() {
        return KeyId;
    }

    public void setKeyId(String KeyId) {
        this.KeyId = KeyId;
    }
}
