/*
 * Extends AgencyBean with a single int box switch value, which stays 0 until set.
 */
package com.jalratix.housekeeper.product.agency.bean;

/**
 * 钥匙详情
 */

public class KeyDetailGZBO extends AgencyBean{
    /*CentaBoxSwitch: 钥匙箱开关*/
    private int CentaBoxSwitch;

    public int getCentaBoxSwitch() {
        return CentaBoxSwitch;
    }

    public void setCentaBoxSwitch(int centaBoxSwitch) {
        CentaBoxSwitch = centaBoxSwitch;
    }
}
