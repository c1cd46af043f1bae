/*
 * Beijing's my-customer presenter only forwards the view to AbsMyCustomerPresenter and inherits
 * its behavior unchanged.
 */
package com.jalratix.housekeeper.product.agency.presenters.cities.beijing;

import com.jalratix.housekeeper.product.agency.presenters.base.AbsMyCustomerPresenter;
import com.jalratix.housekeeper.product.agency.views.IMyCustomerView;

/**
 * @Description 功能描述：北京我的客户逻辑处理类
 */


public class MyCustomerBJPresenter extends AbsMyCustomerPresenter {
    public MyCustomerBJPresenter(IMyCustomerView selfView) {
        super(selfView);
    }

}
