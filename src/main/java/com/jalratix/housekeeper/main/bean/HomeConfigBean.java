/*
 * Holds a list of AppConfig records in Result; the getter and setter pass the same list reference
 * through, and it stays null until set.
 */
package com.jalratix.housekeeper.main.bean;

import com.jalratix.housekeeper.sqlitemodel.AppConfig;

import java.util.List;

public class HomeConfigBean extends HkBean {
    private List<AppConfig> Result;

    public List<AppConfig> getResult() {
        return Result;
    }

    public void setResult(List<AppConfig> result) {
        Result = result;
    }
}
