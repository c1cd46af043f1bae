/*
 * Overrides one permission hook of the base customer-detail presenter and keeps everything else.
 */
package com.jalratix.housekeeper.product.agency.presenters.cities.hangzhou;

import com.jalratix.housekeeper.product.agency.bean.CustomerDetailBean;
import com.jalratix.housekeeper.product.agency.presenters.base.AbsCustomerDetialPresenter;
import com.jalratix.housekeeper.product.agency.util.PermUserUtil;
import com.jalratix.housekeeper.product.agency.views.ICustomerDetialView;

/**
 * @description: 客源详情杭州定制presenter
 */

public class CustomerDetialZJPresenter extends AbsCustomerDetialPresenter {

    public CustomerDetialZJPresenter(ICustomerDetialView selfView) {
        super(selfView);
    }

    /**
     * Ignores the passed customer and grants calling only when the user holds the right
     * Customer.ContactInformation.Search-All, so every customer gets the same answer.
     */
    @Override
    public boolean haveCallPhonePermissions(CustomerDetailBean customerDetailBean) {
        return PermUserUtil.hasRight("Customer.ContactInformation.Search-All");
    }
}
