/*
 * Guangzhou presenter for customer details opened from a shake; it overrides only canTurnCustomer,
 * which depends on one PermUserUtil right and on nothing about the customer itself.
 */
package com.jalratix.housekeeper.product.agency.presenters.cities.guangzhou;

import com.jalratix.housekeeper.product.agency.presenters.base.AbsShakeCustomerInfoPresenter;
import com.jalratix.housekeeper.product.agency.util.PermUserUtil;
import com.jalratix.housekeeper.product.agency.views.IShakeCustomerInfoView;

/**
 * 摇一摇出来的客源详情P层(广州)
 */
public class ShakeCustomerInfoGZPresenter extends AbsShakeCustomerInfoPresenter {
    public ShakeCustomerInfoGZPresenter(IShakeCustomerInfoView view) {
        super(view);
    }

    /**
     * 是否能转为客源
     * 广州 Customer.PublicInquiryToMyself.Other
     * @return boolean
     */
    @Override
    public boolean canTurnCustomer() {
        return PermUserUtil.hasRight("Customer.PublicInquiryToMyself.Other");
    }
}
