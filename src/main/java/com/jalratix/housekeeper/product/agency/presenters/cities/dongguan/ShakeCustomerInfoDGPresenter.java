/*
 * Dongguan customer-detail presenter for the shake-to-find-customer screen; it hides the house
 * type and ties turning a public customer over to a permission.
 */
package com.jalratix.housekeeper.product.agency.presenters.cities.dongguan;

import com.jalratix.housekeeper.product.agency.presenters.base.AbsShakeCustomerInfoPresenter;
import com.jalratix.housekeeper.product.agency.util.PermUserUtil;
import com.jalratix.housekeeper.product.agency.views.IShakeCustomerInfoView;

/**
 * 摇一摇找客户-客户详情页面Presenter
 */

public class ShakeCustomerInfoDGPresenter extends AbsShakeCustomerInfoPresenter {

    public ShakeCustomerInfoDGPresenter(IShakeCustomerInfoView selfView) {
        super(selfView);
    }

    @Override
    public boolean canShowHouseType() {
        return false;
    }

    @Override
    public boolean canTurnCustomer() {
        // True only when PermUserUtil reports this exact right string; any other right, or none,
        // gives false.
        return PermUserUtil.hasRight("Customer.PublicInquiryToMyself.Other");
    }
}
