/*
 * Wraps a list of ChannelCallResult under Result; getResult hands back the stored list, which is
 * null until set.
 */
package com.jalratix.housekeeper.product.agency.bean;

import java.util.List;

public class ChannelCallBean extends AgencyBean {
    private List<ChannelCallResult> Result;

    public List<ChannelCallResult> getResult() {
        return Result;
    }

    public void setResult(List<ChannelCallResult> result) {
        Result = result;
    }
}
