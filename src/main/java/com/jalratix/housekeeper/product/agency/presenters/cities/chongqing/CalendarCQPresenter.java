/*
 * Chongqing calendar presenter that always enables the next plan, the remind time and adding more
 * meet-see entries.
 */
package com.jalratix.housekeeper.product.agency.presenters.cities.chongqing;

import com.jalratix.housekeeper.product.agency.presenters.base.AbsCalendarPresenter;
import com.jalratix.housekeeper.product.agency.views.ICalendarView;

public class CalendarCQPresenter extends AbsCalendarPresenter {
    public CalendarCQPresenter(ICalendarView selfView) {
        super(selfView);
    }

    @Override
    public boolean needNextPlan() {
        return true;
    }

    @Override
    public boolean needRemindTime() {
        return true;
    }

    @Override
    public boolean canAddMoreMeetSee() {
        return true;
    }
}
