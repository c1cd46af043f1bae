/*
 * Beijing's private-customer presenter only forwards the view to AbsPrivateCustomerPresenter and
 * inherits its behavior unchanged.
 */
package com.jalratix.housekeeper.product.agency.presenters.cities.beijing;

import com.jalratix.housekeeper.product.agency.presenters.base.AbsPrivateCustomerPresenter;
import com.jalratix.housekeeper.product.agency.views.IPrivateCustomerView;

/**
 * @Description 功能描述：北京我的私客逻辑处理类
 */

public class PrivateCustomerBJPresenter extends AbsPrivateCustomerPresenter {
    public PrivateCustomerBJPresenter(IPrivateCustomerView selfView) {
        super(selfView);
    }

}
