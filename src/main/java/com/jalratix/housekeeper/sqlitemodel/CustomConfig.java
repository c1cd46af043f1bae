/*
 * Config entry that extends the AppConfig fields with a ConfigType, stored through LitePal. It can
 * be built empty or seeded from an AppConfig, whose values are copied field by field into this
 * object. ConfigType is never copied and stays 0 until setConfigType is called.
 */
package com.jalratix.housekeeper.sqlitemodel;

import org.litepal.crud.DataSupport;

public class CustomConfig extends DataSupport{
    private int ConfigId;
    private String Title;
    private String Description;
    private String IconUrl;
    private int JumpType;
    private String JumpContent;
    private boolean HomeShow;
    private int ConfigType;

    public CustomConfig(){}

    /**
     * A null argument yields the same state as the no-argument constructor.
     */
    public CustomConfig(AppConfig appConfig){
        setAppConfig(appConfig);
    }

    public int getConfigId() {
        return ConfigId;
    }

    public void setConfigId(int configId) {
        ConfigId = configId;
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

    public int getConfigType() {
        return ConfigType;
    }

    public void setConfigType(int configType) {
        ConfigType = configType;
    }

    /**
     * Overwrites the seven shared fields; ParentId has no counterpart here, and ConfigType keeps
     * its current value.
     */
    public void setAppConfig(AppConfig appConfig) {
        // Null leaves every field unchanged rather than clearing it.
        if (appConfig == null){
            return;
        }
        setConfigId(appConfig.getConfigId());
        setTitle(appConfig.getTitle());
        setDescription(appConfig.getDescription());
        setIconUrl(appConfig.getIconUrl());
        setJumpType(appConfig.getJumpType());
        setJumpContent(appConfig.getJumpContent());
        setHomeShow(appConfig.isHomeShow());
    }
}
