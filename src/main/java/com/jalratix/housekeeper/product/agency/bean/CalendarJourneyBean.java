/*
 * Carries calendar journey data as three lists, two of CalendarRecord and one of GoOutBean, on top
 * of whatever AgencyBean holds. The getters return the stored lists themselves, so changes made
 * through them show up here.
 */
package com.jalratix.housekeeper.product.agency.bean;

import java.util.List;

public class CalendarJourneyBean extends AgencyBean {
    private List<CalendarRecord> TakingSees;
    private List<GoOutBean> GoOutMessages;
    private List<CalendarRecord> TakeSees;

    public List<CalendarRecord> getTakingSees() {
        return TakingSees;
    }

    public void setTakingSees(List<CalendarRecord> takingSees) {
        TakingSees = takingSees;
    }

    public List<GoOutBean> getGoOutMessages() {
        return GoOutMessages;
    }

    public void setGoOutMessages(List<GoOutBean> goOutMessages) {
        GoOutMessages = goOutMessages;
    }
    public List<CalendarRecord> getTakeSees() {
        return TakeSees;
    }

    public void setTakeSees(List<CalendarRecord> takeSees) {
        TakeSees = takeSees;
    }
}
