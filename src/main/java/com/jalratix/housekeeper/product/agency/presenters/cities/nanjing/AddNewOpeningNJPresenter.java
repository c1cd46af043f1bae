/*
 * Nanjing new-opening presenter whose addSuccessToChangeTrustType override is empty, so calling
 * that hook has no effect here.
 */
package com.jalratix.housekeeper.product.agency.presenters.cities.nanjing;

import com.jalratix.housekeeper.product.agency.presenters.base.AbsAddNewOpeningPresenter;
import com.jalratix.housekeeper.product.agency.views.IAddNewOpeningView;

public class AddNewOpeningNJPresenter extends AbsAddNewOpeningPresenter {

    public AddNewOpeningNJPresenter(IAddNewOpeningView selfView) {
        super(selfView);
    }

    @Override
    public void addSuccessToChangeTrustType() {
    }

}
