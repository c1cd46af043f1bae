/*
 * Stores an employee's name and key and the department's name and key, all as strings. It
 * implements Serializable so instances can go through Java serialization.
 */
package com.jalratix.housekeeper.product.agency.bean;

import java.io.Serializable;

public class EmployeeBean implements Serializable {

    /**
     * All four fields start as empty strings, so every getter returns a non-null value until a
     * setter is called with null.
     */
    private String Department = "";

    private String DepartmentKeyId = "";

    private String Employee = "";

    private String EmployeeKeyId = "";

    public String getDepartment() {
        return Department;
    }

    public void setDepartment(String department) {
        Department = department;
    }

    public String getDepartmentKeyId() {
        return DepartmentKeyId;
    }

    public void setDepartmentKeyId(String departmentKeyId) {
        DepartmentKeyId = departmentKeyId;
    }

    public String getEmployee() {
        return Employee;
    }

    public void setEmployee(String employee) {
        Employee = employee;
    }

    public String getEmployeeKeyId() {
        return EmployeeKeyId;
    }

    public void setEmployeeKeyId(String employeeKeyId) {
        EmployeeKeyId = employeeKeyId;
    }
}
