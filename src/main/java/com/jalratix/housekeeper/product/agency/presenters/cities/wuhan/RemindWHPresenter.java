/*
 * Remind presenter that only forwards its view to AbsRemindPresenter and keeps all base behaviour.
 */
package com.jalratix.housekeeper.product.agency.presenters.cities.wuhan;

import com.jalratix.housekeeper.product.agency.presenters.base.AbsRemindPresenter;
import com.jalratix.housekeeper.product.agency.views.IRemindView;

public class RemindWHPresenter extends AbsRemindPresenter{
    public RemindWHPresenter(IRemindView selfView) {
        super(selfView);
    }
}
