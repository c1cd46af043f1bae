/*
 * Shenzhen new-opening presenter: it passes the view to the base class and overrides
 * addSuccessToChangeTrustType with an empty body.
 */
package com.jalratix.housekeeper.product.agency.presenters.cities.shenzhen;

import com.jalratix.housekeeper.product.agency.presenters.base.AbsAddNewOpeningPresenter;
import com.jalratix.housekeeper.product.agency.views.IAddNewOpeningView;

public class AddNewOpeningSZPresenter extends AbsAddNewOpeningPresenter {

    @Override
    public void addSuccessToChangeTrustType() {

    }

    public AddNewOpeningSZPresenter(IAddNewOpeningView selfView) {
        super(selfView);
    }
}
