/*
 * LitePal record storing one string with the other party's user information for agency chat
 * history; the string is kept exactly as given, with no parsing here.
 */
package com.jalratix.housekeeper.sqlitemodel;

import org.litepal.crud.DataSupport;

/**
 * Description: 中介历史沟通记录 对方用户信息
 */
public class AgencyPermUserInfo extends DataSupport {
    private String PermUserInfo;

    public AgencyPermUserInfo(String permUserInfo) {
        PermUserInfo = permUserInfo;
    }

    public String getPermUserInfo() {
        return PermUserInfo;
    }

    public void setPermUserInfo(String permUserInfo) {
        PermUserInfo = permUserInfo;
    }
}
