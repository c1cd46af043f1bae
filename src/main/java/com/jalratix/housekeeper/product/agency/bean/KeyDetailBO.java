/*
 * Response bean whose Resp JSON member maps onto one KeyDetailBean. The setter is named setResp
 * after that key, while the getter is named getKeyDetailBean.
 */
package com.jalratix.housekeeper.product.agency.bean;

import com.google.gson.annotations.SerializedName;

public class KeyDetailBO extends AgencyBean {

    @SerializedName("Resp")
    private KeyDetailBean mKeyDetailBean;

    public KeyDetailBean getKeyDetailBean() {
        return mKeyDetailBean;
    }

    public void setResp(KeyDetailBean keyDetailBean) {
        mKeyDetailBean = keyDetailBean;
    }
}
