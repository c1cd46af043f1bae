/*
 * Beijing's new-opening presenter keeps the base behavior except addSuccessToChangeTrustType,
 * which it overrides with an empty body so nothing runs there.
 */
package com.jalratix.housekeeper.product.agency.presenters.cities.beijing;

import com.jalratix.housekeeper.product.agency.presenters.base.AbsAddNewOpeningPresenter;
import com.jalratix.housekeeper.product.agency.views.IAddNewOpeningView;

/**
 * @Description 功能描述：北京新开盘处理类
 */

public class AddNewOpeningBJPresenter extends AbsAddNewOpeningPresenter {
    public AddNewOpeningBJPresenter(IAddNewOpeningView selfView) {
        super(selfView);
    }

    @Override
    public void addSuccessToChangeTrustType() {
        //北京新开盘不需要同步修改委托状态
    }
}
