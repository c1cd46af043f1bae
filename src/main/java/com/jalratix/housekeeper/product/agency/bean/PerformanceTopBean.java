/*
 * Holds a list of PerformanceTopModel rows as Result. It is structurally identical to
 * PerformanceRankListBean, so the two differ only in class name.
 */
package com.jalratix.housekeeper.product.agency.bean;

import java.util.List;

public class PerformanceTopBean extends AgencyBean {

    private List<PerformanceTopModel> Result;

    public List<PerformanceTopModel> getResult() {
        return Result;
    }

    public void setResult(List<PerformanceTopModel> result) {
        Result = result;
    }

}
