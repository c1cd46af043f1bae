/*
 * Dongguan reminder presenter that delegates to the base class and overrides only the except-me
 * check.
 */
package com.jalratix.housekeeper.product.agency.presenters.cities.dongguan;

import com.jalratix.housekeeper.product.agency.presenters.base.AbsRemindPresenter;
import com.jalratix.housekeeper.product.agency.views.IRemindView;

public class RemindDGPresenter extends AbsRemindPresenter {

    public RemindDGPresenter(IRemindView selfView) {
        super(selfView);
    }

    @Override
    public boolean isExceptMe(boolean isExceptMe) {
        // Gives back the argument as it came: false stays false and true stays true.
        if (!isExceptMe) return false;
        return true;
    }
}
