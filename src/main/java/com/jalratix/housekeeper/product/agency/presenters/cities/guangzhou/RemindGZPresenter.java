/*
 * Guangzhou reminder presenter that passes the view to AbsRemindPresenter and adds nothing of its
 * own.
 */
package com.jalratix.housekeeper.product.agency.presenters.cities.guangzhou;

import com.jalratix.housekeeper.product.agency.presenters.base.AbsRemindPresenter;
import com.jalratix.housekeeper.product.agency.views.IRemindView;

/**
 * 提醒(广州)
 */
public class RemindGZPresenter extends AbsRemindPresenter {

    public RemindGZPresenter(IRemindView view) {
        super(view);
    }
}
