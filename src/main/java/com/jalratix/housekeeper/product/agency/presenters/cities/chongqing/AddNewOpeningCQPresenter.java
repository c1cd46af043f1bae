/*
 * Chongqing add-new-opening presenter that turns the post-success trust-type change into a no-op.
 */
package com.jalratix.housekeeper.product.agency.presenters.cities.chongqing;

import com.jalratix.housekeeper.product.agency.presenters.base.AbsAddNewOpeningPresenter;
import com.jalratix.housekeeper.product.agency.views.IAddNewOpeningView;

public class AddNewOpeningCQPresenter extends AbsAddNewOpeningPresenter {
    public AddNewOpeningCQPresenter(IAddNewOpeningView selfView) {
        super(selfView);
    }

    @Override
    public void addSuccessToChangeTrustType() {
        //重庆添加成功后不做处理
    }

}
