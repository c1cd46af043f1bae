/*
 * Plain data holder for one element of the list that ADLocationBean reads from the Data key. It
 * only stores values through getters and setters and does no checking or parsing.
 */
package com.jalratix.housekeeper.product.liandong.bean;

/**
 * 广告位
 */
public class ADLocation {
    /**
     * Gson fills these objects through ADLocationBean and by default matches fields by name. Each
     * capitalised field name must therefore equal its response key; renaming a field quietly
     * leaves it at its default value.
     */
    private int AdId;
    private int DispIndex;
    private boolean IsOnline;
    /**
     * Target arrives as a number and TargetValue as text. This class neither checks that they
     * agree nor converts TargetValue.
     */
    private int Target;
    private String TargetName;
    private String TargetValue;
    private String Title;
    private String BindImg;
    private String CompanyCode;
    private String StaffNo;
    /**
     * Times are kept as the raw response strings; nothing here parses them, so any date handling
     * falls to callers.
     */
    private String CreateTime;
    private String UpdateTime;
    private String AdLocation;

    public int getAdId() {
        return AdId;
    }

    public void setAdId(int adId) {
        AdId = adId;
    }

    public int getDispIndex() {
        return DispIndex;
    }

    public void setDispIndex(int dispIndex) {
        DispIndex = dispIndex;
    }

    /**
     * The getter keeps the field's Is prefix, giving isIsOnline, whereas ActDetail exposes
     * isOnline.
     */
    public boolean isIsOnline() {
        return IsOnline;
    }

    public void setIsOnline(boolean isOnline) {
        IsOnline = isOnline;
    }

    public int getTarget() {
        return Target;
    }

    public void setTarget(int target) {
        Target = target;
    }

    public String getTargetValue() {
        return TargetValue;
    }

    public void setTargetValue(String targetValue) {
        TargetValue = targetValue;
    }

    public String getTargetName() {
        return TargetName;
    }

    public void setTargetName(String targetName) {
        TargetName = targetName;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getBindImg() {
        return BindImg;
    }

    public void setBindImg(String bindImg) {
        BindImg = bindImg;
    }

    public String getCompanyCode() {
        return CompanyCode;
    }

    public void setCompanyCode(String companyCode) {
        CompanyCode = companyCode;
    }

    public String getStaffNo() {
        return StaffNo;
    }

    public void setStaffNo(String staffNo) {
        StaffNo = staffNo;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String createTime) {
        CreateTime = createTime;
    }

    public String getUpdateTime() {
        return UpdateTime;
    }

    public void setUpdateTime(String updateTime) {
        UpdateTime = updateTime;
    }

    public String getAdLocation() {
        return AdLocation;
    }

    public void setAdLocation(String adLocation) {
        AdLocation = adLocation;
    }
}
