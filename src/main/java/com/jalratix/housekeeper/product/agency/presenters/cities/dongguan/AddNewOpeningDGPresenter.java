/*
 * Keeps the base add-new-opening flow but empties addSuccessToChangeTrustType, so a successful add
 * triggers no trust-type change.
 */
package com.jalratix.housekeeper.product.agency.presenters.cities.dongguan;

import com.jalratix.housekeeper.product.agency.presenters.base.AbsAddNewOpeningPresenter;
import com.jalratix.housekeeper.product.agency.views.IAddNewOpeningView;

public class AddNewOpeningDGPresenter extends AbsAddNewOpeningPresenter{


    public AddNewOpeningDGPresenter(IAddNewOpeningView selfView) {
        super(selfView);
    }

    @Override
    public void addSuccessToChangeTrustType() {
    }

}
