/*
 * Shenzhen calendar presenter: it forwards the view to the base class, and needRemindTime returns
 * true for every call.
 */
package com.jalratix.housekeeper.product.agency.presenters.cities.shenzhen;

import com.jalratix.housekeeper.product.agency.presenters.base.AbsCalendarPresenter;
import com.jalratix.housekeeper.product.agency.views.ICalendarView;

public class CalendarSZPresenter extends AbsCalendarPresenter {
    public CalendarSZPresenter(ICalendarView selfView) {
        super(selfView);
    }

    @Override
    public boolean needRemindTime() {
        return true;
    }


}
