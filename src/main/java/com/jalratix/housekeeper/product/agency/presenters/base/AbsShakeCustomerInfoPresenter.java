/*
 * Base presenter for the shake customer info screen that holds its view. Both switches default to
 * true, so the house type is shown and moving on to the customer screen is allowed unless a
 * subclass returns false.
 */
package com.jalratix.housekeeper.product.agency.presenters.base;

import com.jalratix.housekeeper.product.agency.views.IShakeCustomerInfoView;

public abstract class AbsShakeCustomerInfoPresenter extends AbsPresenter {

    protected IShakeCustomerInfoView selfView;

    public AbsShakeCustomerInfoPresenter(IShakeCustomerInfoView selfView) {
        this.selfView = selfView;
    }

    //是否可以显示户型
    public boolean canShowHouseType() {
        return true;
    }

    //是否去找客户界面
    public boolean canTurnCustomer(){
        return true;
    }

}
