/*
 * Wraps a list of PerformanceTopModel rows as Result, the same shape as PerformanceTopBean. The
 * getter returns the stored list itself.
 */
package com.jalratix.housekeeper.product.agency.bean;

import java.util.List;

public class PerformanceRankListBean extends AgencyBean {
    private List<PerformanceTopModel> Result;

    public List<PerformanceTopModel> getResult() {
        return Result;
    }

    public void setResult(List<PerformanceTopModel> result) {
        Result = result;
    }
}
