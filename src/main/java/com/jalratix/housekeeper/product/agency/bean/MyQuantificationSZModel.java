package com.jalratix.housekeeper.product.agency.bean;

/**
 * Request body of MyQuantificationActivityApi for the cities that send one: whose stats, and the
 * date range.
 */
public class MyQuantificationSZModel {
    /**
     * There are only setters, so this object is only filled in and sent.
     */
    private String UserKeyId;
    private String DepartmentKeyId;
    /**
     * The dates go out as the text they were set to, and no format is checked here.
     */
    private String StartDate;
    private String EndDate;
    /**
     * This is a primitive, so it is false until set.
     */
    private boolean IsMobileRequest;

    public void setUserKeyId(String userKeyId) {
        UserKeyId = userKeyId;
    }

    public void setDepartmentKeyId(String departmentKeyId) {
        DepartmentKeyId = departmentKeyId;
    }

    public void setStartDate(String startDate) {
        StartDate = startDate;
    }

    public void setEndDate(String endDate) {
        EndDate = endDate;
    }

    public void setIsMobileRequest(boolean isMobileRequest) {
        IsMobileRequest = isMobileRequest;
    }
}
