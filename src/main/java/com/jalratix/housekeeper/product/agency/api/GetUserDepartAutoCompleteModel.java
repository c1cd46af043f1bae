/*
 * Holds the auto-complete query fields, and GetUserDepartAutoCompleteApi.getParams passes the
 * whole object as the request body. ExceptMe is a primitive and defaults to false. TopCount and
 * AutoCompleteType are Integer and stay null until set.
 */
package com.jalratix.housekeeper.product.agency.api;

public class GetUserDepartAutoCompleteModel {
    private boolean ExceptMe;
    private String DepartmentKeyId;
    /**
     * Boxed, so an unset count stays null and can be told apart from an explicit zero.
     */
    private Integer TopCount;
    private Integer AutoCompleteType;
    private String KeyWords;

    public boolean isExceptMe() {
        return ExceptMe;
    }

    public void setExceptMe(boolean exceptMe) {
        ExceptMe = exceptMe;
    }

    public String getDepartmentKeyId() {
        return DepartmentKeyId;
    }

    public void setDepartmentKeyId(String departmentKeyId) {
        DepartmentKeyId = departmentKeyId;
    }

    public Integer getTopCount() {
        return TopCount;
    }

    public void setTopCount(Integer topCount) {
        TopCount = topCount;
    }

    public Integer getAutoCompleteType() {
        return AutoCompleteType;
    }

    public void setAutoCompleteType(Integer autoCompleteType) {
        AutoCompleteType = autoCompleteType;
    }

    public String getKeyWords() {
        return KeyWords;
    }

    public void setKeyWords(String keyWords) {
        KeyWords = keyWords;
    }
}
