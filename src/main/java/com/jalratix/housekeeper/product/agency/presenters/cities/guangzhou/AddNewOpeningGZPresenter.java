/*
 * Guangzhou new-listing presenter whose three hooks each forward to a matching view method, so the
 * view decides the array, the owner parameters and the trust-type change.
 */
package com.jalratix.housekeeper.product.agency.presenters.cities.guangzhou;

import com.jalratix.housekeeper.product.agency.presenters.base.AbsAddNewOpeningPresenter;
import com.jalratix.housekeeper.product.agency.views.IAddNewOpeningView;

/**
 * 新房源Presenter
 */

public class AddNewOpeningGZPresenter extends AbsAddNewOpeningPresenter {
    public AddNewOpeningGZPresenter(IAddNewOpeningView selfView) {
        super(selfView);
    }

    @Override
    public void initNewOpeningArray() {
        selfView.initAnotherNewOpeningArray();
    }

    @Override
    public void addNewAddTrustorPara() {
        selfView.addParaWithOwner();
    }

    @Override
    public void addSuccessToChangeTrustType() {
        selfView.addSuccessToChangeTrusttype();
    }

    @Override
    public boolean checkOwnerCount(int ownerCount) {
        // True when no owner is given: 0 or a negative count gives true, and 1 or more gives
        // false.
        return ownerCount <= 0;
    }
}
