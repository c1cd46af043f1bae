/*
 * Reuses the shared add-new-opening presenter, with the step that changes the trust type after a
 * successful add overridden to do nothing.
 */
package com.jalratix.housekeeper.product.agency.presenters.cities.huizhou;

import com.jalratix.housekeeper.product.agency.presenters.base.AbsAddNewOpeningPresenter;
import com.jalratix.housekeeper.product.agency.views.IAddNewOpeningView;

public class AddNewOpeningHZPresenter extends AbsAddNewOpeningPresenter {
    public AddNewOpeningHZPresenter(IAddNewOpeningView selfView) {
        super(selfView);
    }

    /**
     * No trust-type change follows a successful add.
     */
    @Override
    public void addSuccessToChangeTrustType() {

    }
}
