/*
 * LitePal row for a configuration group with a type, title, description and a list of AppConfig
 * items. The list is not filled on load; calling getAppConfigList queries the AppConfig rows whose
 * ConfigId equals this group's and stores them in AppConfigs.
 */
package com.jalratix.housekeeper.sqlitemodel;

import java.util.List;

import org.litepal.crud.DataSupport;

public class BaseConfig extends DataSupport {
    private int ConfigId;
    private int ConfigType;
    private String Title;
    private String Description;
    private List<AppConfig> AppConfigs;

    public int getConfigId() {
        return ConfigId;
    }

    public void setConfigId(int configId) {
        ConfigId = configId;
    }

    public int getConfigType() {
        return ConfigType;
    }

    public void setConfigType(int configType) {
        ConfigType = configType;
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

    public List<AppConfig> getAppConfigs() {
        return AppConfigs;
    }

    public void setAppConfigs(List<AppConfig> appConfigs) {
        AppConfigs = appConfigs;
    }

    /**
     * Despite the get prefix it returns nothing; each call replaces the AppConfigs field with a
     * fresh query result.
     */
    public void getAppConfigList() {
        AppConfigs = DataSupport.where("ConfigId = ?", String.valueOf(ConfigId)).find(AppConfig.class);
    }
}
