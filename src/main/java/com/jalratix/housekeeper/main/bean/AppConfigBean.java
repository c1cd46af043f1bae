/*
 * Response wrapper whose @SerializedName maps the JSON key "Result" onto a list of BaseConfig
 * entries, which stays null if that key is absent.
 */
package com.jalratix.housekeeper.main.bean;

import com.jalratix.housekeeper.sqlitemodel.BaseConfig;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AppConfigBean extends HkBean {
    @SerializedName("Result")
    private List<BaseConfig> list;

    public List<BaseConfig> getList() {
        return list;
    }

    public void setList(List<BaseConfig> list) {
        this.list = list;
    }
}
