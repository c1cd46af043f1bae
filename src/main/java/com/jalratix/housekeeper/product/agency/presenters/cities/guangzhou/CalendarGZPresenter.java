/*
 * Guangzhou calendar presenter; it turns on the remind time and adding more meet-and-see entries,
 * and turns off price editing and the next plan.
 */
package com.jalratix.housekeeper.product.agency.presenters.cities.guangzhou;

import com.jalratix.housekeeper.product.agency.presenters.base.AbsCalendarPresenter;
import com.jalratix.housekeeper.product.agency.views.ICalendarView;

/**
 * 日历
 */

public class CalendarGZPresenter extends AbsCalendarPresenter {

    public CalendarGZPresenter(ICalendarView selfView) {
        super(selfView);
    }

    @Override
    public boolean needNextPlan() {
        return false;//广州不支持下一步行程
    }

    @Override
    public boolean needRemindTime() {
        return true;
    }

    @Override
    public boolean isPriceEditable() {
        return false;
    }

    @Override
    public boolean canAddMoreMeetSee() {
        return true;
    }

}
