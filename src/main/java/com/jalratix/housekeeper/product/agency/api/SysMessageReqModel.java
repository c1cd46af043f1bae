package com.jalratix.housekeeper.product.agency.api;

/**
 * Request body for SysMessageApi; field names are capitalised because they are serialised as the
 * parameter names.
 */
public class SysMessageReqModel {
    /**
     * Ascending, PageIndex and PageSize are primitives, so an unset one holds false or 0, never
     * null.
     */
    private boolean Ascending;
    private int PageIndex;
    private int PageSize;
    /**
     * SortField is a field name string and stays null until set.
     */
    private String SortField;
    /**
     * Category name of the messages asked for, e.g. "PROPERTY", "INQUIRY" or "CONCLUDE".
     */
    private String InformationCategory;

    public void setAscending(boolean ascending) {
        Ascending = ascending;
    }

    public void setPageIndex(int pageIndex) {
        PageIndex = pageIndex;
    }

    public void setPageSize(int pageSize) {
        PageSize = pageSize;
    }

    public void setSortField(String sortField) {
        SortField = sortField;
    }

    public void setInformationCategory(String informationCategory) {
        InformationCategory = informationCategory;
    }
}
