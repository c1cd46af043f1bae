package com.jalratix.housekeeper.sqlitemodel;

import org.litepal.crud.DataSupport;

/**
 * Description: 当前登录用户的身份信息
 * Filled by Gson from the login reply (PermUserInfo.Identify) and kept as the only row of its
 * table by PermUserUtil. Field names are the reply's keys.
 */
public class Identify extends DataSupport {
    /**
     * 用户KeyId
     */
    private String UId;
    /**
     * 用户姓名
     */
    private String UName;
    /**
     * 工号
     */
    private String UserNo;
    /**
     * 部门KeyId
     */
    private String DepartId;
    /**
     * 部门名称
     */
    private String DepartName;
    /**
     * 角色编码; numeric text, read with Integer.valueOf by callers.
     */
    private String RoleCode;

    /**
     * Set by Gson from the reply's keys, so the class has no setters.
     */
    public String getUId() {
        return UId;
    }

    public String getUName() {
        return UName;
    }

    public String getUserNo() {
        return UserNo;
    }

    public String getDepartId() {
        return DepartId;
    }

    public String getDepartName() {
        return DepartName;
    }

    /**
     * Text, as the reply sends it. Integer.valueOf throws NumberFormatException on null or
     * non-numeric text.
     */
    public String getRoleCode() {
        return RoleCode;
    }
}
