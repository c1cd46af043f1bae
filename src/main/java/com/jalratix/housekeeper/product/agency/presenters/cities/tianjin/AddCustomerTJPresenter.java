/*
 * Tianjin add-customer presenter that hands its view to the base class and turns three of its
 * display and setup hooks into methods that do nothing.
 */
package com.jalratix.housekeeper.product.agency.presenters.cities.tianjin;

import com.jalratix.housekeeper.product.agency.presenters.base.AbsAddCustomerPresenter;
import com.jalratix.housekeeper.product.agency.views.IAddCustomerView;

public class AddCustomerTJPresenter extends AbsAddCustomerPresenter {

    public AddCustomerTJPresenter(IAddCustomerView view) {
        super(view);
    }

    @Override
    public void showCustomerOtherInfo(){

    }

    //隐藏 区域 字段
    @Override
    public void showCustomerArea() {

    }

    @Override
    public void setAddCustomerOtherInfo() {

    }
}
