/*
 * New-opening presenter that overrides addSuccessToChangeTrustType with an empty body, so calling
 * it does nothing; everything else comes from AbsAddNewOpeningPresenter.
 */
package com.jalratix.housekeeper.product.agency.presenters.cities.wuhan;

import com.jalratix.housekeeper.product.agency.presenters.base.AbsAddNewOpeningPresenter;
import com.jalratix.housekeeper.product.agency.views.IAddNewOpeningView;

public class AddNewOpeningWHPresenter extends AbsAddNewOpeningPresenter {

    public AddNewOpeningWHPresenter(IAddNewOpeningView selfView) {
        super(selfView);
    }

    @Override
    public void addSuccessToChangeTrustType() {

    }
}
