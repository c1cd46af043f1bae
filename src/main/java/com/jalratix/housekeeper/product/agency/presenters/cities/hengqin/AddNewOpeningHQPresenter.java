/*
 * Uses the shared new-opening presenter for this city, with an empty override so that no
 * trust-type change is made after a successful add.
 */
package com.jalratix.housekeeper.product.agency.presenters.cities.hengqin;

import com.jalratix.housekeeper.product.agency.presenters.base.AbsAddNewOpeningPresenter;
import com.jalratix.housekeeper.product.agency.views.IAddNewOpeningView;

public class AddNewOpeningHQPresenter extends AbsAddNewOpeningPresenter {
    public AddNewOpeningHQPresenter(IAddNewOpeningView selfView) {
        super(selfView);
    }

    @Override
    public void addSuccessToChangeTrustType() {
        //do nothing
    }
}
