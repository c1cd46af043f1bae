package com.jalratix.housekeeper.product.agency.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of the SSO face services. ResultNo 0 means the call went through; Result depends on the
 * service (a number for verification, an image URL or "0" for search and upload), so it is kept
 * as whatever Gson reads: a Double for numbers, a String for text.
 */
public class SSOBeanRespDo {

    /**
     * This is an int, so a missing ResultNo also reads as 0, the success value.
     */
    @SerializedName("ResultNo")
    private int mResultNo;

    /**
     * Check with instanceof before casting. A number arrives as a Double even when it is whole, so
     * 1 reads as 1.0.
     */
    @SerializedName("Result")
    private Object mResult;

    public int getResultNo() {
        return mResultNo;
    }

    public Object getResult() {
        return mResult;
    }
}
