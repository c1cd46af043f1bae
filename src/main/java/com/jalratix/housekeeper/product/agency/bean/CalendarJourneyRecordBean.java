/*
 * Adds a record count to AgencyBean; because it is an int, it reads 0 when never set.
 */
package com.jalratix.housekeeper.product.agency.bean;

public class CalendarJourneyRecordBean extends AgencyBean {
    private int RecordCount;

    public int getRecordCount() {
        return RecordCount;
    }

    public void setRecordCount(int recordCount) {
        RecordCount = recordCount;
    }
}
