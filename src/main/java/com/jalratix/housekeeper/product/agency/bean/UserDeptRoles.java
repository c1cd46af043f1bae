package com.jalratix.housekeeper.product.agency.bean;

/**
 * Role of the property's chief in one department, as listed in the property detail.
 */
public class UserDeptRoles {
    /**
     * There are no setters, so all three stay null unless the reply fills them.
     */
    private String RoleName;
    private String DepartmentName;
    private String DepartmentChieName;

    public String getRoleName() {
        return RoleName;
    }

    public String getDepartmentName() {
        return DepartmentName;
    }

    public String getDepartmentChieName() {
        return DepartmentChieName;
    }
}
