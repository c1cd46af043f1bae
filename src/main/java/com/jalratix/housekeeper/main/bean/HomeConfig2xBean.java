/*
 * Holds a list of AppConfigRelation rows in Result; the getter returns that same list, or null
 * when it was never set, unlike the empty-list fallback in Work2xBean.
 */
package com.jalratix.housekeeper.main.bean;

import com.jalratix.housekeeper.sqlitemodel.AppConfigRelation;

import java.util.List;

public class HomeConfig2xBean extends HkBean {
    private List<AppConfigRelation> Result;

    public List<AppConfigRelation> getResult() {
        return Result;
    }

    public void setResult(List<AppConfigRelation> result) {
        Result = result;
    }
}
