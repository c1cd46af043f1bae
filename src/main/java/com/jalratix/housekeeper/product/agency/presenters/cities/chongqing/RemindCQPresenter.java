/*
 * Chongqing variant of the reminder presenter that overrides a single flag.
 */
package com.jalratix.housekeeper.product.agency.presenters.cities.chongqing;

import com.jalratix.housekeeper.product.agency.presenters.base.AbsRemindPresenter;
import com.jalratix.housekeeper.product.agency.views.IRemindView;

public class RemindCQPresenter extends AbsRemindPresenter {

    public RemindCQPresenter(IRemindView selfView) {
        super(selfView);
    }


    @Override
    public boolean isExceptMe(boolean isExceptMe) {
        // The flag comes back unchanged, so false gives false and true gives true.
        if (!isExceptMe) {
            return false;
        }
        return true;
    }
}
