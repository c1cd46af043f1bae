/*
 * Declares the huizhou remind presenter, which only hands its view to AbsRemindPresenter and keeps
 * every inherited behaviour unchanged.
 */
package com.jalratix.housekeeper.product.agency.presenters.cities.huizhou;

import com.jalratix.housekeeper.product.agency.presenters.base.AbsRemindPresenter;
import com.jalratix.housekeeper.product.agency.views.IRemindView;

public class RemindHZPresenter extends AbsRemindPresenter {

    public RemindHZPresenter(IRemindView selfView) {
        super(selfView);
    }

}
