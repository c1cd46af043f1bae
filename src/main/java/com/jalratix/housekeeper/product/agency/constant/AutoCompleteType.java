/*
 * Two int codes, 1 and 2, select the autocomplete lookup target.
 */
package com.jalratix.housekeeper.product.agency.constant;

public final class AutoCompleteType {
    public final static int EMPLOYEE = 1;// 员工
    public final static int DEPARTMENT = 2;// 部门
}
