/*
 * Int constants for access scopes, with no behaviour; the values 0, 1, 3, 4 and 8 leave gaps, so
 * they do not form a contiguous range.
 */
package com.jalratix.housekeeper.product.agency.constant;

public final class AccessModelScope {

    // 0-所有人都没权限 1-所有人 3-我的部门 4-我自己 8-我的部门(不包含下属部门)
    public static final int NONE = 0;
    public static final int ALL = 1;
    public static final int MYDEPARTMENT = 3;
    public static final int MYSELF = 4;
    public static final int MYDEPARTMENTONLY = 8;
}
