/*
 * Carries a list of CustomerList rows and a RecordCount, on top of what AgencyBean holds.
 */
package com.jalratix.housekeeper.product.agency.bean;

import java.util.List;

public class CustomerListBean extends AgencyBean {

    private List<CustomerList> Inquirys;

    public List<CustomerList> getInquirys() {
        return Inquirys;
    }

    public void setInquirys(List<CustomerList> inquirys) {
        Inquirys = inquirys;
    }

    /**
     * Set on its own, not derived from the list size; defaults to 0.
     */
    private int RecordCount;

    public int getRecordCount() {
        return RecordCount;
    }

    public void setRecordCount(int recordCount) {
        RecordCount = recordCount;
    }
}
