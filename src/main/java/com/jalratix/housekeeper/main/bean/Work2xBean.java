/*
 * Holds the WorkModuleBean list in Result and never returns null to callers.
 */
package com.jalratix.housekeeper.main.bean;

import java.util.ArrayList;
import java.util.List;

public class Work2xBean extends HkBean {
    private List<WorkModuleBean> Result;

    public List<WorkModuleBean> getResult() {
        // A null field yields a new empty ArrayList on each call, so items added to that list are
        // not kept in the bean.
        if (Result == null) {
            return new ArrayList<>();
        }
        return Result;
    }

    public void setResult(List<WorkModuleBean> result) {
        Result = result;
    }
}
