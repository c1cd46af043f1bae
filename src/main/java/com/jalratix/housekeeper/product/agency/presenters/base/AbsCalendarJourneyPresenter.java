/*
 * Base presenter for the calendar journey screen that allows adding go-out entries unless a
 * subclass overrides canAddGoOut.
 */
package com.jalratix.housekeeper.product.agency.presenters.base;

import com.jalratix.housekeeper.product.agency.views.BaseProxyView;

public class AbsCalendarJourneyPresenter extends AbsPresenter {
    protected BaseProxyView selfView;

    public AbsCalendarJourneyPresenter(BaseProxyView selfView) {
        this.selfView = selfView;
    }

    public boolean canAddGoOut() {
        return true;
    }
}
