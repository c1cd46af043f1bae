/*
 * Holds one row of work statistics for a department or team. It has identifying fields (short
 * name, department name and key, level, department number) followed by counters for listings,
 * customers, follow-ups, viewings, real surveys, phone views, exclusives, rent keys, price
 * changes, channel customers and virtual numbers. All values are Strings held as set, with no
 * parsing or totals. Field names mix leading capitals and lowercase, while every setter takes a
 * lowercase parameter.
 */
package com.jalratix.housekeeper.product.agency.bean;

/**
 * No constructor is declared, so every field starts null.
 */
public class WorkStatsSZ {

    /**
     * 组件名
     */
    private String shortName;

    /**
     * 团队人数
     */
    private String DepartmentNo;

    /**
     * 部门id
     */
    private String DeptKeyId;

    /**
     * 组件名
     */
    private String DepartmentName;

    /**
     * 等级
     */
    private String Level;
    /**
     * 出售放盘
     */
    private String PropertysCountSaleSum;
    /**
     * 出租放盘
     */
    private String PropertysCountRentSum;
    /**
     * 出售拖客
     */
    private String InquirysCountSaleSum;
    /**
     * 出租拖客
     */
    private String InquirysCountRentSum;
    /**
     * 跟进房源
     */
    private String PropertyFllow;

    /**
     * 跟进客源
     */
    private String InquiryFllow;
    /**
     * 带看(出售)
     */
    private String TakeSeeSale;
    /**
     * 带看(出租)
     */
    private String TakeSeeRent;

    /**
     * 实勘
     */
    private String RealSurvey;

    /**
     * 浏览量
     */
    private String BrowsePhoneCount;
    /**
     * 独家
     */
    private String Exclusive;
    /**
     * This class has only a rent key count and no matching sale key count; the value is stored and
     * returned as given.
     */
    private String KeysRent;

    /**
     * 独家提量
     */
    private String exclusiveEntrustCount;
    /**
     * 变价
     */
    private String ChangeCount;

    /**
     * 出售渠道拖客
     */
    private String DragInquirysCountSale;
    /**
     * 出租渠道拖客
     */
    private String DragInquirysCountRent;
    /**
     * 渠道拖客
     */
    private String channelInquiryCount;
    /**
     * Lowercase field, so its setter must use this. to reach it past the same-named parameter.
     */
    private String virtualNumberCount;

    public String getPropertysCountSaleSum() {
        return PropertysCountSaleSum;
    }

    /**
     * For capitalised fields the parameter differs in case, so a bare assignment reaches the
     * field. Renaming the parameter to match the field would turn the line into a self-assignment
     * and leave the field null.
     */
    public void setPropertysCountSaleSum(String propertysCountSaleSum) {
        PropertysCountSaleSum = propertysCountSaleSum;
    }

    public String getPropertysCountRentSum() {
        return PropertysCountRentSum;
    }

    public void setPropertysCountRentSum(String propertysCountRentSum) {
        PropertysCountRentSum = propertysCountRentSum;
    }

    /**
     * Sale and rent counts are kept apart; no total across them is stored or computed here.
     */
    public String getInquirysCountSaleSum() {
        return InquirysCountSaleSum;
    }

    public void setInquirysCountSaleSum(String inquirysCountSaleSum) {
        InquirysCountSaleSum = inquirysCountSaleSum;
    }

    public String getInquirysCountRentSum() {
        return InquirysCountRentSum;
    }

    public void setInquirysCountRentSum(String inquirysCountRentSum) {
        InquirysCountRentSum = inquirysCountRentSum;
    }

    public String getPropertyFllow() {
        return PropertyFllow;
    }

    public void setPropertyFllow(String propertyFllow) {
        PropertyFllow = propertyFllow;
    }

    public String getInquiryFllow() {
        return InquiryFllow;
    }

    public void setInquiryFllow(String inquiryFllow) {
        InquiryFllow = inquiryFllow;
    }

    public String getTakeSeeSale() {
        return TakeSeeSale;
    }

    public void setTakeSeeSale(String takeSeeSale) {
        TakeSeeSale = takeSeeSale;
    }

    public String getTakeSeeRent() {
        return TakeSeeRent;
    }

    public void setTakeSeeRent(String takeSeeRent) {
        TakeSeeRent = takeSeeRent;
    }

    public String getKeysRent() {
        return KeysRent;
    }

    public void setKeysRent(String keysRent) {
        KeysRent = keysRent;
    }

    public String getExclusiveEntrustCount() {
        return exclusiveEntrustCount;
    }

    /**
     * Here the field and the parameter share a name, so this. is required to reach the field.
     */
    public void setExclusiveEntrustCount(String exclusiveEntrustCount) {
        this.exclusiveEntrustCount = exclusiveEntrustCount;
    }

    public String getExclusive() {
        return Exclusive;
    }

    public void setExclusive(String exclusive) {
        Exclusive = exclusive;
    }

    public String getRealSurvey() {
        return RealSurvey;
    }

    public void setRealSurvey(String realSurvey) {
        RealSurvey = realSurvey;
    }

    public String getChangeCount() {
        return ChangeCount;
    }

    public void setChangeCount(String changeCount) {
        ChangeCount = changeCount;
    }

    public String getBrowsePhoneCount() {
        return BrowsePhoneCount;
    }

    public void setBrowsePhoneCount(String browsePhoneCount) {
        BrowsePhoneCount = browsePhoneCount;
    }

    public String getDragInquirysCountSale() {
        return DragInquirysCountSale;
    }

    public void setDragInquirysCountSale(String dragInquirysCountSale) {
        DragInquirysCountSale = dragInquirysCountSale;
    }

    public String getDragInquirysCountRent() {
        return DragInquirysCountRent;
    }

    public void setDragInquirysCountRent(String dragInquirysCountRent) {
        DragInquirysCountRent = dragInquirysCountRent;
    }

    public String getVirtualNumberCount() {
        return virtualNumberCount;
    }

    public void setVirtualNumberCount(String virtualNumberCount) {
        this.virtualNumberCount = virtualNumberCount;
    }

    /**
     * channelInquiryCount is not derived from DragInquirysCountSale and DragInquirysCountRent;
     * values of 3 and 4 may sit beside any stored total, because nothing adds them.
     */
    public String getChannelInquiryCount() {
        return channelInquiryCount;
    }

    public void setChannelInquiryCount(String channelInquiryCount) {
        this.channelInquiryCount = channelInquiryCount;
    }

    /**
     * DeptKeyId and DepartmentName are independent strings; nothing checks that they refer to the
     * same department.
     */
    public String getDeptKeyId() {
        return DeptKeyId;
    }

    public void setDeptKeyId(String deptKeyId) {
        DeptKeyId = deptKeyId;
    }

    public String getDepartmentName() {
        return DepartmentName;
    }

    public void setDepartmentName(String departmentName) {
        DepartmentName = departmentName;
    }

    public String getLevel() {
        return Level;
    }

    public void setLevel(String level) {
        Level = level;
    }

    /**
     * Returned as stored text; a caller that needs a number must parse it and handle null.
     */
    public String getDepartmentNo() {
        return DepartmentNo;
    }

    public void setDepartmentNo(String departmentNo) {
        DepartmentNo = departmentNo;
    }

    /**
     * shortName and DepartmentName are separate fields; setting one leaves the other unchanged.
     */
    public String getShortName() {
        return shortName;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }
}
