/*
 * Changsha remind presenter whose only change is how the except-me flag follows the checkbox
 * state.
 */
package com.jalratix.housekeeper.product.agency.presenters.cities.changsha;

import com.jalratix.housekeeper.product.agency.presenters.base.AbsRemindPresenter;
import com.jalratix.housekeeper.product.agency.views.IRemindView;

public class RemindCSPresenter extends AbsRemindPresenter {
    public RemindCSPresenter(IRemindView selfView) {
        super(selfView);
    }

    @Override
    public boolean isExceptMe(boolean isChecked) {
        // This returns the checked state unchanged: a checked box means true, an unchecked box
        // means false.
        if (!isChecked) {
            return false;
        } else return true;
    }
}
