/*
 * Tianjin new-opening presenter that hands its view to the base class and overrides
 * addSuccessToChangeTrustType with an empty body, so that hook does nothing here.
 */
package com.jalratix.housekeeper.product.agency.presenters.cities.tianjin;

import com.jalratix.housekeeper.product.agency.presenters.base.AbsAddNewOpeningPresenter;
import com.jalratix.housekeeper.product.agency.views.IAddNewOpeningView;

/**
 * 天津 新增开盘页面业务类
 */

public class AddNewOpeningTJPresenter extends AbsAddNewOpeningPresenter {

    public AddNewOpeningTJPresenter(IAddNewOpeningView selfView) {
        super(selfView);
    }

    @Override
    public void addSuccessToChangeTrustType() {

    }
}
