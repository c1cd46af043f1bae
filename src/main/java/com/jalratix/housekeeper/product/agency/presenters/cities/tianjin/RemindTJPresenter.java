/*
 * Tianjin version of the reminder presenter.
 */
package com.jalratix.housekeeper.product.agency.presenters.cities.tianjin;

import com.jalratix.housekeeper.product.agency.presenters.base.AbsRemindPresenter;
import com.jalratix.housekeeper.product.agency.views.IRemindView;

public class RemindTJPresenter extends AbsRemindPresenter {

    public RemindTJPresenter(IRemindView selfView) {
        super(selfView);
    }

    @Override
    public boolean isExceptMe(boolean isExceptMe) {
        return !isExceptMe;
    }

}
