package com.jalratix.housekeeper.sqlitemodel;

import org.litepal.crud.DataSupport;

/**
 * Description: 域账号登录的用户
 * Filled by Gson from the login reply (LoginResult.DomainUser) and kept as the only row of its
 * table by LoginActivity / UnLockingActivity. Field names are the reply's keys.
 */
public class DomainUser extends DataSupport {
    /**
     * 域账号
     */
    private String DomainAccount;
    /**
     * 中文名
     */
    private String CnName;
    /**
     * 工号
     */
    private String StaffNo;
    /**
     * 城市编码
     */
    private String CityCode;
    /**
     * 公司名称
     */
    private String CompanyName;
    /**
     * Job title text; the Guangzhou list screen looks for its special-team name in it.
     */
    private String Title;
    /**
     * Photo address stored by LoginActivity as USER_PHOTO.
     */
    private String AgentUrl;
    /**
     * 员工照片地址; not in the reply, set from ApiDomainUtil.getStaffPhotoUrl before saving.
     */
    private String StaffImgUrl;

    /**
     * No setters for the reply's fields, because Gson writes fields directly and needs none.
     */
    public String getDomainAccount() {
        return DomainAccount;
    }

    public String getCnName() {
        return CnName;
    }

    public String getStaffNo() {
        return StaffNo;
    }

    public String getCityCode() {
        return CityCode;
    }

    public String getCompanyName() {
        return CompanyName;
    }

    public String getTitle() {
        return Title;
    }

    public String getAgentUrl() {
        return AgentUrl;
    }

    public String getStaffImgUrl() {
        return StaffImgUrl;
    }

    /**
     * The only setter. Set it before save(), or the stored row keeps a null photo address.
     */
    public void setStaffImgUrl(String staffImgUrl) {
        StaffImgUrl = staffImgUrl;
    }
}
