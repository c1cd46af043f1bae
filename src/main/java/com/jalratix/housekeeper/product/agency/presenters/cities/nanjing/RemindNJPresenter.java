/*
 * Nanjing variant of the reminder presenter; it only forwards its view to AbsRemindPresenter and
 * overrides nothing.
 */
package com.jalratix.housekeeper.product.agency.presenters.cities.nanjing;

import com.jalratix.housekeeper.product.agency.presenters.base.AbsRemindPresenter;
import com.jalratix.housekeeper.product.agency.views.IRemindView;

public class RemindNJPresenter extends AbsRemindPresenter {
    public RemindNJPresenter(IRemindView selfView) {
        super(selfView);
    }
}
