/*
 * Carries an operation outcome as a boxed Boolean plus an optional failure text, on top of
 * AgencyBean.
 */
package com.jalratix.housekeeper.product.agency.bean.v2;

import com.jalratix.housekeeper.product.agency.bean.AgencyBean;

public class V2CustomerVipBean extends AgencyBean
{
    /**
     * 操作是否成功
     */
    private Boolean OperateFlag;

    /**
     * 失败原因
     */
    private String FailedOperateReason;

    /**
     * Returns null when never set; unboxing that null into a boolean throws NullPointerException.
     */
    public Boolean getOperateFlag() {
        return OperateFlag;
    }

    public void setOperateFlag(Boolean operateFlag) {
        OperateFlag = operateFlag;
    }

    public String getFailedOperateReason() {
        return FailedOperateReason;
    }

    public void setFailedOperateReason(String failedOperateReason) {
        FailedOperateReason = failedOperateReason;
    }
}
