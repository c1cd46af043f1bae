/*
 * Carries a list of Reserves together with an IsMobileRequest flag.
 */
package com.jalratix.housekeeper.product.agency.bean;

import java.util.List;

public class GZAddMeetSeeModel {
    private List<Reserves> Reserves;
    /**
     * Starts true, unlike a plain boolean field, so it stays true unless setMobileRequest(false)
     * is called.
     */
    private boolean IsMobileRequest = true;
    public List<Reserves> getReserves() {
        return Reserves;
    }

    public void setReserves(List<Reserves> reserves) {
        Reserves = reserves;
    }

    public boolean isMobileRequest() {
        return IsMobileRequest;
    }

    public void setMobileRequest(boolean mobileRequest) {
        IsMobileRequest = mobileRequest;
    }
}
