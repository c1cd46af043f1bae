/*
 * Beijing variant of the shake-customer-info presenter. It hides the house-type field by answering
 * false, and it allows turning a public customer into a private one only when PermUserUtil reports
 * the Customer.PublicInquiryToMyself.Other right.
 */
package com.jalratix.housekeeper.product.agency.presenters.cities.beijing;

import com.jalratix.housekeeper.product.agency.presenters.base.AbsShakeCustomerInfoPresenter;
import com.jalratix.housekeeper.product.agency.util.PermUserUtil;
import com.jalratix.housekeeper.product.agency.views.IShakeCustomerInfoView;

public class ShakeCustomerInfoBJPresenter extends AbsShakeCustomerInfoPresenter{

    public ShakeCustomerInfoBJPresenter(IShakeCustomerInfoView selfView) {
        super(selfView);
    }

    @Override
    public boolean canShowHouseType() {
        //是否显示户型（true：北京；false：默认显示）
        return false;
    }

    @Override
    public boolean canTurnCustomer() {
        //北京摇公客转私客：true，有权限；false没权限
        if (PermUserUtil.hasRight("Customer.PublicInquiryToMyself.Other")) {
            return true;
        }
        // Reached only when that right is missing, so a user without it never gets the turn
        // option.
        return false;
    }
}
