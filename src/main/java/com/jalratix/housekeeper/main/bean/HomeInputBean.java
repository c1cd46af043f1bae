/*
 * Carries a list of HomeInputInfo items in Result, stored and returned as the same reference; it
 * is null when never set.
 */
package com.jalratix.housekeeper.main.bean;

import com.jalratix.housekeeper.sqlitemodel.HomeInputInfo;

import java.util.List;

public class HomeInputBean extends HkBean {

    private List<HomeInputInfo> Result;

    public List<HomeInputInfo> getResult() {
        return Result;
    }

    public void setResult(List<HomeInputInfo> result) {
        Result = result;
    }
}
