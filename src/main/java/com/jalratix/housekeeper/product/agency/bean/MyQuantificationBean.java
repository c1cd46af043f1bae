/*
 * Bundles per-category counts with an AgencyOperateModel result on top of AgencyBean. Each count
 * is a boxed Integer that is stored and returned unchanged, so a count that was never set stays
 * null rather than 0. No count is derived from another, and the result is held apart from them.
 */
package com.jalratix.housekeeper.product.agency.bean;

public class MyQuantificationBean extends AgencyBean {
    /**
     * This field has the same name as the OperateResult class in this package but is typed
     * AgencyOperateModel. Its getter returns the stored reference unchanged.
     */
    private AgencyOperateModel OperateResult;

    public AgencyOperateModel getOperateResult() {
        return OperateResult;
    }

    public void setOperateResult(AgencyOperateModel operateResult) {
        OperateResult = operateResult;
    }

    /**
     * 新增委托房源数量
     */
    private Integer NewPropertysCount;

    /**
     * Like every count in this class, this is null until its setter runs or the field is
     * populated.
     */
    private Integer NewInquirysCount;

    /**
     * 新增钥匙数量
     */
    private Integer NewKeysCount;

    private Integer NewRealsCount;

    /**
     * 新增独家房源量
     */
    private Integer NewOnlyTrustsCount;

    /**
     * 新增带看量
     */
    private Integer NewTakeSeesCount;

    /**
     * 提交房源跟进量
     */
    private Integer NewPropertyFollowsCount;

    /**
     * 提交买方跟进量
     */
    private Integer NewyInquiryFollowsCount;

    /**
     * Returns the boxed value, which may be null. Assigning it directly to an int unboxes it and
     * throws NullPointerException when it is null, so check it first.
     */
    public Integer getNewPropertysCount() {
        return NewPropertysCount;
    }

    public void setNewPropertysCount(Integer newPropertysCount) {
        NewPropertysCount = newPropertysCount;
    }

    public Integer getNewInquirysCount() {
        return NewInquirysCount;
    }

    public void setNewInquirysCount(Integer newInquirysCount) {
        NewInquirysCount = newInquirysCount;
    }

    public Integer getNewKeysCount() {
        return NewKeysCount;
    }

    public void setNewKeysCount(Integer newKeysCount) {
        NewKeysCount = newKeysCount;
    }

    public Integer getNewRealsCount() {
        return NewRealsCount;
    }

    public void setNewRealsCount(Integer newRealsCount) {
        NewRealsCount = newRealsCount;
    }

    public Integer getNewOnlyTrustsCount() {
        return NewOnlyTrustsCount;
    }

    public void setNewOnlyTrustsCount(Integer newOnlyTrustsCount) {
        NewOnlyTrustsCount = newOnlyTrustsCount;
    }

    public Integer getNewTakeSeesCount() {
        return NewTakeSeesCount;
    }

    public void setNewTakeSeesCount(Integer newTakeSeesCount) {
        NewTakeSeesCount = newTakeSeesCount;
    }

    public Integer getNewPropertyFollowsCount() {
        return NewPropertyFollowsCount;
    }

    public void setNewPropertyFollowsCount(Integer newPropertyFollowsCount) {
        NewPropertyFollowsCount = newPropertyFollowsCount;
    }

    /**
     * The field and its accessors are spelled NewyInquiryFollowsCount, so anything that refers to
     * this count by name must use that exact spelling.
     */
    public Integer getNewyInquiryFollowsCount() {
        return NewyInquiryFollowsCount;
    }

    public void setNewyInquiryFollowsCount(Integer newyInquiryFollowsCount) {
        NewyInquiryFollowsCount = newyInquiryFollowsCount;
    }
}
