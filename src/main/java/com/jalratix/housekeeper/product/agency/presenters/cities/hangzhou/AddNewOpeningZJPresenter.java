/*
 * Keeps the base add-new-opening flow but makes the trust-type change after a successful add a
 * no-op.
 */
package com.jalratix.housekeeper.product.agency.presenters.cities.hangzhou;

import com.jalratix.housekeeper.product.agency.presenters.base.AbsAddNewOpeningPresenter;
import com.jalratix.housekeeper.product.agency.views.IAddNewOpeningView;

public class AddNewOpeningZJPresenter extends AbsAddNewOpeningPresenter {

    public AddNewOpeningZJPresenter(IAddNewOpeningView selfView) {
        super(selfView);
    }

    /**
     * Empty, so a successful add never changes the trust type.
     */
    @Override
    public void addSuccessToChangeTrustType() {
    }

}
