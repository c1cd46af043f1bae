/*
 * A list of AllTakeSeeBean rows with a record count, on top of AgencyBean's status fields.
 */
package com.jalratix.housekeeper.product.agency.bean;

import java.util.ArrayList;

public class AllTakeSeeBO extends AgencyBean {
    /**
     * TakeSees
     * RecordCount : 0
     */

    private int RecordCount;
    private ArrayList<AllTakeSeeBean> TakeSees;

    public ArrayList<AllTakeSeeBean> getTakeSees() {
        return TakeSees;
    }

    public void setTakeSees(ArrayList<AllTakeSeeBean> takeSees) {
        TakeSees = takeSees;
    }

    public int getRecordCount() {
        return RecordCount;
    }

    /**
     * Stored separately from TakeSees and never checked against its size.
     */
    public void setRecordCount(int recordCount) {
        RecordCount = recordCount;
    }
}
