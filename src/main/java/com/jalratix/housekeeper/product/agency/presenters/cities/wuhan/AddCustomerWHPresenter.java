/*
 * Add-customer presenter that overrides three AbsAddCustomerPresenter hooks with empty bodies:
 * showCustomerOtherInfo, showCustomerArea and setAddCustomerOtherInfo. Calling any of them has no
 * effect, and all other behaviour is inherited.
 */
package com.jalratix.housekeeper.product.agency.presenters.cities.wuhan;

import com.jalratix.housekeeper.product.agency.presenters.base.AbsAddCustomerPresenter;
import com.jalratix.housekeeper.product.agency.views.IAddCustomerView;

public class AddCustomerWHPresenter extends AbsAddCustomerPresenter{

    public AddCustomerWHPresenter(IAddCustomerView selfView) {
        super(selfView);
    }

    /**
     * 初始化客源归属地信息
     */
    @Override
    public void showCustomerOtherInfo(){

    }

    /**
     * 初始化区域控件
     */
    @Override
    public void showCustomerArea(){

    }

    @Override
    public void setAddCustomerOtherInfo(){

    }
}
