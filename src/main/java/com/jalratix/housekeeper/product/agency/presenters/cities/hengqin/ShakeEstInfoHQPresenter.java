/*
 * Binds the shared shake estate-info presenter to its view for this city, passing the view up and
 * overriding nothing.
 */
package com.jalratix.housekeeper.product.agency.presenters.cities.hengqin;

import com.jalratix.housekeeper.product.agency.presenters.base.AbsShakeEstInfoPresenter;
import com.jalratix.housekeeper.product.agency.views.IShakeEstInfoView;

public class ShakeEstInfoHQPresenter extends AbsShakeEstInfoPresenter {
    public ShakeEstInfoHQPresenter(IShakeEstInfoView selfView) {
        super(selfView);
    }

}
