/*
 * Reply of the virtual-call request. TQVirtualCallUtil dials Number when the flag from AgencyBean
 * is true, and otherwise shows AgencyBean's error message.
 */
package com.jalratix.housekeeper.product.agency.tq.respdo;

import com.jalratix.housekeeper.product.agency.bean.AgencyBean;

public class TQVirtualCallRespDo extends AgencyBean {
    private boolean Result;
    private String Number;

    public boolean isResult() {
        return Result;
    }

    public void setResult(boolean aResult) {
        Result = aResult;
    }

    public String getNumber() {
        return Number;
    }

    public void setNumber(String aNumber) {
        Number = aNumber;
    }
}
