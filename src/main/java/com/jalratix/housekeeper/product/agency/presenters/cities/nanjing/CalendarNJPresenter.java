/*
 * Nanjing calendar presenter that enables four options with fixed true answers: the next plan, the
 * remind time, price editing and adding more meet-and-see entries; nothing else differs from
 * AbsCalendarPresenter.
 */
package com.jalratix.housekeeper.product.agency.presenters.cities.nanjing;

import com.jalratix.housekeeper.product.agency.presenters.base.AbsCalendarPresenter;
import com.jalratix.housekeeper.product.agency.views.ICalendarView;

public class CalendarNJPresenter extends AbsCalendarPresenter {

    public CalendarNJPresenter(ICalendarView selfView) {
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
    public boolean isPriceEditable() {
        return true;
    }

    @Override
    public boolean canAddMoreMeetSee() {
        return true;
    }

}
