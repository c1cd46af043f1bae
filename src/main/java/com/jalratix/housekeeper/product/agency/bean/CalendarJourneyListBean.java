/*
 * Holds the same three journey lists as CalendarJourneyBean plus a FinishedThingBean list, but
 * types them as ArrayList and does not extend AgencyBean.
 */
package com.jalratix.housekeeper.product.agency.bean;

import java.util.ArrayList;

public class CalendarJourneyListBean {
    private ArrayList<CalendarRecord> TakingSees;
    private ArrayList<GoOutBean> GoOutMessages;
    private ArrayList<CalendarRecord> TakeSees;
    private ArrayList<FinishedThingBean> finishedThingBeen;

    public ArrayList<CalendarRecord> getTakingSees() {
        return TakingSees;
    }

    /**
     * The setters take ArrayList, so a List taken from CalendarJourneyBean must first be copied
     * into one, for example new ArrayList<>(list), before it can be stored here.
     */
    public void setTakingSees(ArrayList<CalendarRecord> takingSees) {
        TakingSees = takingSees;
    }

    public ArrayList<GoOutBean> getGoOutMessages() {
        return GoOutMessages;
    }

    public void setGoOutMessages(ArrayList<GoOutBean> goOutMessages) {
        GoOutMessages = goOutMessages;
    }

    public ArrayList<CalendarRecord> getTakeSees() {
        return TakeSees;
    }

    public void setTakeSees(ArrayList<CalendarRecord> takeSees) {
        TakeSees = takeSees;
    }

    public ArrayList<FinishedThingBean> getFinishedThingBeen() {
        return finishedThingBeen;
    }

    public void setFinishedThingBeen(ArrayList<FinishedThingBean> finishedThingBeen) {
        this.finishedThingBeen = finishedThingBeen;
    }
}
