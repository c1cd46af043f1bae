/*
 * Adds to AgencyBean a list of UserDepartmentDataModel entries, which stays null until
 * setUserDepartmentDatas is called.
 */
package com.jalratix.housekeeper.product.agency.bean;

import java.util.List;

public class GetUserDepartAutoCompleteBean extends AgencyBean {

    private List<UserDepartmentDataModel> UserDepartmentDatas;

    public List<UserDepartmentDataModel> getUserDepartmentDatas() {
        return UserDepartmentDatas;
    }

    public void setUserDepartmentDatas(List<UserDepartmentDataModel> userDepartmentDatas) {
        UserDepartmentDatas = userDepartmentDatas;
    }
}
