/*
 * Binds AbsRemindPresenter to an IRemindView with no overrides; the constructor only hands the
 * view to the base class.
 */
package com.jalratix.housekeeper.product.agency.presenters.cities.shenzhen;

import com.jalratix.housekeeper.product.agency.presenters.base.AbsRemindPresenter;
import com.jalratix.housekeeper.product.agency.views.IRemindView;

public class RemindSZPresenter extends AbsRemindPresenter {

    public RemindSZPresenter(IRemindView selfView) {
        super(selfView);
    }
}
