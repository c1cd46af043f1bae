/*
 * Extends CalendarJourneyRecordBean with a TakeSees list whose elements are CalendarRecord
 * objects, not the TakeSees class. The list is null until set.
 */
package com.jalratix.housekeeper.product.agency.bean;

import java.util.List;

public class Take2SeeBO extends CalendarJourneyRecordBean {
    List<CalendarRecord> TakeSees;

    public List<CalendarRecord> getTakeSees() {
        return TakeSees;
    }

    public void setTakeSees(List<CalendarRecord> takeSees) {
        TakeSees = takeSees;
    }
}
