/*
 * Groups a lock flag, an Identify, an AgencyPermisstion and an account info string into one
 * element of PermUserInfoBean's list.
 */
package com.jalratix.housekeeper.product.agency.bean;

public class PermUserInfo {

    /**
     * This is a primitive, so it reads false until it is set.
     */
    private boolean LockFlag;
    /**
     * The class has no imports, so both object fields use fully qualified types from the
     * sqlitemodel package. Each field has the same name as its type's simple name.
     */
    private com.jalratix.housekeeper.sqlitemodel.Identify Identify;
    private com.jalratix.housekeeper.sqlitemodel.AgencyPermisstion Permisstions;
    private String AccountInfo;

    public boolean isLockFlag() {
        return LockFlag;
    }

    public void setLockFlag(boolean lockFlag) {
        LockFlag = lockFlag;
    }

    public com.jalratix.housekeeper.sqlitemodel.Identify getIdentify() {
        return Identify;
    }

    public void setIdentify(com.jalratix.housekeeper.sqlitemodel.Identify identify) {
        Identify = identify;
    }

    public com.jalratix.housekeeper.sqlitemodel.AgencyPermisstion getPermisstions() {
        return Permisstions;
    }

    public void setPermisstions(com.jalratix.housekeeper.sqlitemodel.AgencyPermisstion permisstions) {
        Permisstions = permisstions;
    }

    public String getAccountInfo() {
        return AccountInfo;
    }

    public void setAccountInfo(String accountInfo) {
        AccountInfo = accountInfo;
    }
}
