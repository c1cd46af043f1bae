/*
 * Holds a list of UserDepartmentDatas in a field named after its own type, reached only through
 * getResult and setResult.
 */
package com.jalratix.housekeeper.product.agency.bean;

import java.util.List;

public class ChannelShakeCusSearchBean extends AgencyBean {
    private List<UserDepartmentDatas> UserDepartmentDatas;

    public List<UserDepartmentDatas> getResult() {
        return UserDepartmentDatas;
    }

    public void setResult(List<UserDepartmentDatas> userDepartmentDatas) {
        UserDepartmentDatas = userDepartmentDatas;
    }

}
