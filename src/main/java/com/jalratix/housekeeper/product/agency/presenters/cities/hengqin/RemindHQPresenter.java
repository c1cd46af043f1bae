/*
 * Binds the shared remind presenter to its view for this city, passing the view up and overriding
 * nothing.
 */
package com.jalratix.housekeeper.product.agency.presenters.cities.hengqin;

import com.jalratix.housekeeper.product.agency.presenters.base.AbsRemindPresenter;
import com.jalratix.housekeeper.product.agency.views.IRemindView;

public class RemindHQPresenter extends AbsRemindPresenter {

    public RemindHQPresenter(IRemindView selfView) {
        super(selfView);
    }

}
