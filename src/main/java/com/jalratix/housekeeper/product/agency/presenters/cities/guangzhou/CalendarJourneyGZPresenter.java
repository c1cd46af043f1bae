/*
 * Guangzhou presenter for adding a week's journey; it takes the generic proxy view and only
 * switches off the go-out option.
 */
package com.jalratix.housekeeper.product.agency.presenters.cities.guangzhou;

import com.jalratix.housekeeper.product.agency.presenters.base.AbsCalendarJourneyPresenter;
import com.jalratix.housekeeper.product.agency.views.BaseProxyView;

/**
 * 添加周行程Presenter
 */

public class CalendarJourneyGZPresenter extends AbsCalendarJourneyPresenter {
    public CalendarJourneyGZPresenter(BaseProxyView selfView) {
        super(selfView);
    }

    @Override
    public boolean canAddGoOut() {
        return false;
    }
}
