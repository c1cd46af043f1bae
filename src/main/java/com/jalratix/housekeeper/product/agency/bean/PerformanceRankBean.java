/*
 * Wraps a single PerformanceBean as its Result on top of AgencyBean. The field stays null until it
 * is set.
 */
package com.jalratix.housekeeper.product.agency.bean;

public class PerformanceRankBean extends AgencyBean {

    private PerformanceBean Result;

    public PerformanceBean getResult() {
        return Result;
    }

    public void setResult(PerformanceBean result) {
        Result = result;
    }



}
