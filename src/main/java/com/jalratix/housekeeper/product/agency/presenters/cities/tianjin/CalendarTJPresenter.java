/*
 * Tianjin calendar presenter whose two flag hooks, splitImagePath and addContactAndDep, both
 * return true on every call.
 */
package com.jalratix.housekeeper.product.agency.presenters.cities.tianjin;

import com.jalratix.housekeeper.product.agency.presenters.base.AbsCalendarPresenter;
import com.jalratix.housekeeper.product.agency.views.ICalendarView;

public class CalendarTJPresenter extends AbsCalendarPresenter {

    public CalendarTJPresenter(ICalendarView selfView) {
        super(selfView);
    }

    @Override
    public boolean splitImagePath() {
        return true;
    }

    @Override
    public boolean addContactAndDep() {
        return true;
    }
}
