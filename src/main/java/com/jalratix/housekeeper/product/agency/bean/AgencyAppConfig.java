/*
 * Two app settings stored through LitePal, whose DataSupport base maps this class to a table.
 */
package com.jalratix.housekeeper.product.agency.bean;

import org.litepal.crud.DataSupport;

public class AgencyAppConfig extends DataSupport {
    /**
     * VirtualCall : 0 虚拟电话功能开关 0关闭 1开启
     * CallLimit : 1 虚拟电话号码回拨限制
     */

    private Integer VirtualCall;
    /**
     * Both fields are Integer, so they stay null until set or loaded; unboxing a null into an int
     * throws a NullPointerException.
     */
    private Integer CallLimit;

    public Integer getVirtualCall() {
        return VirtualCall;
    }

    public void setVirtualCall(Integer virtualCall) {
        VirtualCall = virtualCall;
    }

    public Integer getCallLimit() {
        return CallLimit;
    }

    public void setCallLimit(Integer callLimit) {
        CallLimit = callLimit;
    }
}
