package com.jalratix.housekeeper.sqlitemodel;

import java.util.Map;

import org.litepal.crud.DataSupport;

/**
 * Description: 中介用户权限
 * Filled by Gson from the login reply (PermUserInfo.Permisstions) and kept as the only row of its
 * table by PermUserUtil. Field names are the reply's keys.
 */
public class AgencyPermisstion extends DataSupport {
    /**
     * 有权限的部门KeyId, joined in one text; callers test it with contains.
     */
    private String DepartmentKeyIds;
    /**
     * 权限更新时间
     */
    private String RightUpdateTime;
    /**
     * 操作权限, joined in one text; PermUserUtil.hasRight tests it with contains.
     */
    private String Rights;
    /**
     * 菜单权限, joined in one text; PermUserUtil.hasMenuPermisstion tests it with contains.
     */
    private String MenuPermisstion;
    /**
     * 操作值权限, keyed by right name. A map is not a table column, so it is only present on the
     * object taken from the reply, not on one read back from the database.
     */
    private Map<String, String> OperatorValPermisstion;

    /**
     * Null when the reply lacks the key, so the contains tests need a guard.
     */
    public String getDepartmentKeyIds() {
        return DepartmentKeyIds;
    }

    public String getRightUpdateTime() {
        return RightUpdateTime;
    }

    public String getRights() {
        return Rights;
    }

    public String getMenuPermisstion() {
        return MenuPermisstion;
    }

    /**
     * Null on any copy read back through LitePal, so a caller that needs it must keep the object
     * parsed from the reply.
     */
    public Map<String, String> getOperatorValPermisstion() {
        return OperatorValPermisstion;
    }
}
