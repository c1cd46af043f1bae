/*
 * Common calendar presenter. It only hands its view to the base class unchanged.
 */
package com.jalratix.housekeeper.product.agency.presenters.cities.common;

import com.jalratix.housekeeper.product.agency.presenters.base.AbsCalendarPresenter;
import com.jalratix.housekeeper.product.agency.views.ICalendarView;

public class CalendarPresenter extends AbsCalendarPresenter {
    public CalendarPresenter(ICalendarView selfView) {
        super(selfView);
    }

}
