/*
 * Adds a single OperateResult field, with its getter and setter, to whatever AgencyBean already
 * carries.
 */
package com.jalratix.housekeeper.product.agency.bean;

public class SetOnLineBean extends AgencyBean {

    /**
     * 房源上下架
     */

    private OperateResult OperateResult;

    public OperateResult getOperateResult() {
        return OperateResult;
    }

    public void setOperateResult(OperateResult operateResult) {
        OperateResult = operateResult;
    }
}
