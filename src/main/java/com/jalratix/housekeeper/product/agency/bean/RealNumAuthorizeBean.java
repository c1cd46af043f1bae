/*
 * Maps two response keys onto m-prefixed fields through Gson's SerializedName, so the annotated
 * names, not the field names, must match the payload.
 */
package com.jalratix.housekeeper.product.agency.bean;

import com.google.gson.annotations.SerializedName;

/**
 * @描述 自助实勘授权bean
 */

public class RealNumAuthorizeBean extends AgencyBean {

    /**
     * A primitive int, so it holds 0 until a value is set, and a read of 0 cannot tell an absent
     * value from a real zero.
     */
    @SerializedName("Result")
    private int mRealNumCount;

    /**
     * A primitive boolean, so it reads false when never set.
     */
    @SerializedName("IsTodayBrowse")
    private boolean mBrowsed;

    public int getRealNumCount() {
        return mRealNumCount;
    }

    public void setRealNumCount(int realNumCount) {
        mRealNumCount = realNumCount;
    }

    public boolean isBrowsed() {
        return mBrowsed;
    }

    public void setBrowsed(boolean browsed) {
        mBrowsed = browsed;
    }
}
