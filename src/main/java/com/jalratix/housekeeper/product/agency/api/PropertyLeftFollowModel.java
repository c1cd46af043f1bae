/*
 * Holds the filter, paging and sort values for a follow-record query as plain fields, each with a
 * getter and setter. No method here validates or changes a value, so callers own every format.
 * Unset String fields stay null, ints stay 0 and booleans stay false.
 */
package com.jalratix.housekeeper.product.agency.api;

public class PropertyLeftFollowModel {

    private String FollowPersonKeyId;

    private String FollowDeptKeyId;

    private String PropertyKeyId;

    private String FollowTypeKeyId;

    /**
     * Both time bounds are free-form Strings; nothing here parses them or checks that From comes
     * before To.
     */
    private String FollowTimeFrom;

    private String FollowTimeTo;

    private String Keyword;

    /**
     * Under JavaBeans naming, the isDetails/setDetails pair exposes this as the property
     * "details", not "IsDetails".
     */
    private boolean IsDetails;

    /**
     * Kept as a String and separate from the int PageIndex below. Setting one never updates the
     * other, so a caller must set whichever field its consumer reads.
     */
    private String currentPageIndex;

    private int PageIndex;

    private int PageSize;

    private String SortField;

    /**
     * False when setAscending is never called.
     */
    private boolean Ascending;

    public String getFollowPersonKeyId() {
        return FollowPersonKeyId;
    }

    public void setFollowPersonKeyId(String followPersonKeyId) {
        FollowPersonKeyId = followPersonKeyId;
    }

    public String getFollowDeptKeyId() {
        return FollowDeptKeyId;
    }

    public void setFollowDeptKeyId(String followDeptKeyId) {
        FollowDeptKeyId = followDeptKeyId;
    }

    public String getPropertyKeyId() {
        return PropertyKeyId;
    }

    public void setPropertyKeyId(String propertyKeyId) {
        PropertyKeyId = propertyKeyId;
    }

    public String getFollowTypeKeyId() {
        return FollowTypeKeyId;
    }

    public void setFollowTypeKeyId(String followTypeKeyId) {
        FollowTypeKeyId = followTypeKeyId;
    }

    public String getFollowTimeFrom() {
        return FollowTimeFrom;
    }

    public void setFollowTimeFrom(String followTimeFrom) {
        FollowTimeFrom = followTimeFrom;
    }

    public String getFollowTimeTo() {
        return FollowTimeTo;
    }

    public void setFollowTimeTo(String followTimeTo) {
        FollowTimeTo = followTimeTo;
    }

    public String getKeyword() {
        return Keyword;
    }

    public void setKeyword(String keyword) {
        Keyword = keyword;
    }

    public boolean isDetails() {
        return IsDetails;
    }

    public void setDetails(boolean details) {
        IsDetails = details;
    }

    public String getCurrentPageIndex() {
        return currentPageIndex;
    }

    public void setCurrentPageIndex(String currentPageIndex) {
        this.currentPageIndex = currentPageIndex;
    }

    public int getPageIndex() {
        return PageIndex;
    }

    public void setPageIndex(int pageIndex) {
        PageIndex = pageIndex;
    }

    public int getPageSize() {
        return PageSize;
    }

    public void setPageSize(int pageSize) {
        PageSize = pageSize;
    }

    public String getSortField() {
        return SortField;
    }

    public void setSortField(String sortField) {
        SortField = sortField;
    }

    public boolean isAscending() {
        return Ascending;
    }

    public void setAscending(boolean ascending) {
        Ascending = ascending;
    }
}
