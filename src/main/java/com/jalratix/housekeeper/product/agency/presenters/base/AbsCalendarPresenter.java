/*
 * Base presenter for the calendar screen that supplies default switches for a subclass to
 * override. By default the next plan and extra meet-see entries are allowed and the price is
 * editable, while the remind time, image path splitting and contact/department add are off.
 */
package com.jalratix.housekeeper.product.agency.presenters.base;

import com.jalratix.housekeeper.product.agency.views.ICalendarView;

public abstract class AbsCalendarPresenter extends AbsPresenter {
    protected ICalendarView selfView;

    public AbsCalendarPresenter(ICalendarView selfView) {
        this.selfView = selfView;
    }

    public boolean needNextPlan() {
        return true;
    }

    public boolean needRemindTime() {
        return false;
    }

    public boolean isPriceEditable() {
        return true;
    }

    public boolean splitImagePath() {
        return false;
    }

    public boolean canAddMoreMeetSee() {
        return true;
    }

    public boolean addContactAndDep() {
        return false;
    }

}
