/*
 * Adds a list of CalendarRecord entries to CalendarJourneyRecordBean; the field is package-private
 * and stays null until set.
 */
package com.jalratix.housekeeper.product.agency.bean;

import java.util.List;

/**
 * 约看
 */

public class MeetSeeBean extends CalendarJourneyRecordBean{
    /*实体*/
    List<CalendarRecord> TakingSees;

    public List<CalendarRecord> getTakingSees() {
        return TakingSees;
    }

    public void setTakingSees(List<CalendarRecord> takingSees) {
        TakingSees = takingSees;
    }
}
