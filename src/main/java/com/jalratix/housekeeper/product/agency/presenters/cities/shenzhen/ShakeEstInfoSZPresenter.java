/*
 * Adds nothing to AbsShakeEstInfoPresenter beyond a constructor that passes the view up, so all
 * behaviour is inherited.
 */
package com.jalratix.housekeeper.product.agency.presenters.cities.shenzhen;

import com.jalratix.housekeeper.product.agency.presenters.base.AbsShakeEstInfoPresenter;
import com.jalratix.housekeeper.product.agency.views.IShakeEstInfoView;

public class ShakeEstInfoSZPresenter extends AbsShakeEstInfoPresenter {

    public ShakeEstInfoSZPresenter(IShakeEstInfoView selfView) {
        super(selfView);
    }
}
