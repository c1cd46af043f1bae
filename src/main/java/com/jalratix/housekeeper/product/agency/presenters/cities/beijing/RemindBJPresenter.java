/*
 * Beijing variant of the remind presenter whose one override, isExceptMe, hands back to callers
 * exactly the flag it receives.
 */
package com.jalratix.housekeeper.product.agency.presenters.cities.beijing;

import com.jalratix.housekeeper.product.agency.presenters.base.AbsRemindPresenter;
import com.jalratix.housekeeper.product.agency.views.IRemindView;

public class RemindBJPresenter extends AbsRemindPresenter{

    public RemindBJPresenter(IRemindView selfView) {
        super(selfView);
    }

    @Override
    public boolean isExceptMe(boolean exceptMe) {
        // The flag comes back unchanged: true in gives true and false in gives false.
        if (exceptMe) {
            return true;
        }
        return false;
    }
}
