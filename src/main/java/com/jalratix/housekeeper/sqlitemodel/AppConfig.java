/*
 * LitePal row describing one configurable entry: ids, title, description, icon URL, a jump type
 * with its content, and whether it shows on the home screen. BaseConfig.getAppConfigList loads
 * these rows by ConfigId, and CustomConfig.setAppConfig copies every field except ParentId.
 */
package com.jalratix.housekeeper.sqlitemodel;

import org.litepal.crud.DataSupport;

public class AppConfig extends DataSupport  {
    private int ConfigId;
    private int ParentId;
    private String Title;
    private String Description;
    private String IconUrl;
    /**
     * Read together with JumpContent; nothing here checks their values.
     */
    private int JumpType;
    private String JumpContent;
    /**
     * Defaults to false until set.
     */
    private boolean HomeShow;

    public int getConfigId() {
        return ConfigId;
    }

    public void setConfigId(int configId) {
        ConfigId = configId;
    }

    public int getParentId() {
        return ParentId;
    }

    public void setParentId(int parentId) {
        ParentId = parentId;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public String getIconUrl() {
        return IconUrl;
    }

    public void setIconUrl(String iconUrl) {
        IconUrl = iconUrl;
    }

    public int getJumpType() {
        return JumpType;
    }

    public void setJumpType(int jumpType) {
        JumpType = jumpType;
    }

    public String getJumpContent() {
        return JumpContent;
    }

    public void setJumpContent(String jumpContent) {
        JumpContent = jumpContent;
    }

    public boolean isHomeShow() {
        return HomeShow;
    }

    public void setHomeShow(boolean homeShow) {
        HomeShow = homeShow;
    }


}
