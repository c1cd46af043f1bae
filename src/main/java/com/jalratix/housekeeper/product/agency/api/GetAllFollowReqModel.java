/*
 * Plain parameter holder for the follow-records request. GetAllFollowReqApi hands this object over
 * as its params, so its fields form the request body.
 */
package com.jalratix.housekeeper.product.agency.api;

public class GetAllFollowReqModel {
    private String PropertyKeyId;
    private String FollowTypeKeyId;
    /**
     * Boxed, so paging values stay null until set, unlike the primitive booleans below, which
     * default to false.
     */
    private Integer PageIndex;
    private Integer PageSize;
    private String SortField;
    /**
     * Primitive, so an unset sort direction is false.
     */
    private boolean Ascending;
    private boolean IsDetails;

    /**
     * The getter name drops the Is prefix while the setter keeps it; both read or write the
     * IsDetails field.
     */
    public boolean isDetails() {
        return IsDetails;
    }

    public void setIsDetails(boolean isDetails) {
        IsDetails = isDetails;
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

    public Integer getPageIndex() {
        return PageIndex;
    }

    public void setPageIndex(Integer pageIndex) {
        PageIndex = pageIndex;
    }

    public Integer getPageSize() {
        return PageSize;
    }

    public void setPageSize(Integer pageSize) {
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
