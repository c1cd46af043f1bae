/*
 * Holds the filters for ChannelCallApi: two phone fields, a channel source string, a date range,
 * chief department and chief key IDs, a public account key ID, an inquiry range, paging, sorting
 * and a mobile flag. Each field has a plain getter and setter with no checks. The PhoneLike
 * accessors sit at the end of the class, apart from the others.
 */
package com.jalratix.housekeeper.product.agency.api;

public class ChannelCallParamsModel {

    /**
     * PhoneLike and Phone are separate fields with separate accessors, so setting one leaves the
     * other unchanged.
     */
    private String PhoneLike;
    private String Phone;
    private String ChannelSourceStr;
    /**
     * Dates are strings stored as given, with no format check and no check that start comes before
     * end.
     */
    private String StartDate;
    private String EndDate;
    private String ChiefDeptKeyId;
    private String ChiefKeyId;
    private String PublicAccountKeyId;
    private String ChannelInquiryRange;
    /**
     * PageIndex and PageSize are ints, 0 unless set.
     */
    private int PageIndex;
    private int PageSize;
    private String SortField;
    /**
     * Ascending and IsMobileRequest are Boolean wrappers, so if left unset they hold null, not the
     * false that the primitive flags in CallRecordsModel and CalendarJourneyModel default to.
     */
    private Boolean Ascending;
    private Boolean IsMobileRequest;

    public String getPhone() {
        return Phone;
    }

    public void setPhone(String Phone) {
        this.Phone = Phone;
    }

    public String getChannelSourceStr() {
        return ChannelSourceStr;
    }

    public void setChannelSourceStr(String ChannelSourceStr) {
        this.ChannelSourceStr = ChannelSourceStr;
    }

    public String getStartDate() {
        return StartDate;
    }

    public void setStartDate(String StartDate) {
        this.StartDate = StartDate;
    }

    public String getEndDate() {
        return EndDate;
    }

    public void setEndDate(String EndDate) {
        this.EndDate = EndDate;
    }

    public String getChiefDeptKeyId() {
        return ChiefDeptKeyId;
    }

    public void setChiefDeptKeyId(String ChiefDeptKeyId) {
        this.ChiefDeptKeyId = ChiefDeptKeyId;
    }

    public String getChiefKeyId() {
        return ChiefKeyId;
    }

    public void setChiefKeyId(String ChiefKeyId) {
        this.ChiefKeyId = ChiefKeyId;
    }

    public String getPublicAccountKeyId() {
        return PublicAccountKeyId;
    }

    public void setPublicAccountKeyId(String PublicAccountKeyId) {
        this.PublicAccountKeyId = PublicAccountKeyId;
    }

    public String getChannelInquiryRange() {
        return ChannelInquiryRange;
    }

    public void setChannelInquiryRange(String ChannelInquiryRange) {
        this.ChannelInquiryRange = ChannelInquiryRange;
    }

    public int getPageIndex() {
        return PageIndex;
    }

    public void setPageIndex(int PageIndex) {
        this.PageIndex = PageIndex;
    }

    public int getPageSize() {
        return PageSize;
    }

    public void setPageSize(int PageSize) {
        this.PageSize = PageSize;
    }

    public String getSortField() {
        return SortField;
    }

    public void setSortField(String SortField) {
        this.SortField = SortField;
    }

    public Boolean getAscending() {
        return Ascending;
    }

    public void setAscending(Boolean Ascending) {
        this.Ascending = Ascending;
    }

    public Boolean getIsMobileRequest() {
        return IsMobileRequest;
    }

    public void setIsMobileRequest(Boolean IsMobileRequest) {
        this.IsMobileRequest = IsMobileRequest;
    }

    public String getPhoneLike() {
        return PhoneLike;
    }

    public void setPhoneLike(String phoneLike) {
        PhoneLike = phoneLike;
    }
}
