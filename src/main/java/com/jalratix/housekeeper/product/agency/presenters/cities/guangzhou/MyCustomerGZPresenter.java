/*
 * Guangzhou my-customers presenter that sets a page size of 11, turns on the toolbar change, VIP
 * setting and more view, and builds the search-type menu for the list screen.
 */
package com.jalratix.housekeeper.product.agency.presenters.cities.guangzhou;

import com.jalratix.housekeeper.product.agency.bean.CustomerSearchMenuBean;
import com.jalratix.housekeeper.product.agency.presenters.base.AbsMyCustomerPresenter;
import com.jalratix.housekeeper.product.agency.views.IMyCustomerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的客源界面Presenter
 */

public class MyCustomerGZPresenter extends AbsMyCustomerPresenter {
    public MyCustomerGZPresenter(IMyCustomerView selfView) {
        super(selfView);
    }

    @Override
    public int getPageSize() {
        return 11;
    }

    @Override
    public boolean isChangeToolbar() {
        return true;
    }

    @Override
    public List<CustomerSearchMenuBean> getCustomerSearchMenu() {

        // A new list is built on each call, so a caller that changes it does not affect later
        // results.
        List<CustomerSearchMenuBean> CustomerSearchMenuBeanList = new ArrayList<>();

        // Each entry pairs a search-type key with its Chinese label; the keys keep their exact
        // casing, with mobile in lower case.
        CustomerSearchMenuBean customerSearchMenuBeanName = new CustomerSearchMenuBean();
        customerSearchMenuBeanName.setSearchTypeKey("CustomerName");
        customerSearchMenuBeanName.setSearchTypeValue("客户姓名");
        CustomerSearchMenuBean customerSearchMenuMobile = new CustomerSearchMenuBean();
        customerSearchMenuMobile.setSearchTypeKey("mobile");
        customerSearchMenuMobile.setSearchTypeValue("电话号码");
        CustomerSearchMenuBean customerSearchMenuNo = new CustomerSearchMenuBean();
        customerSearchMenuNo.setSearchTypeKey("CustomerNo");
        customerSearchMenuNo.setSearchTypeValue("客源编号");

        // The order of adding sets the menu order: name first, then phone number, then customer
        // number.
        CustomerSearchMenuBeanList.add(customerSearchMenuBeanName);
        CustomerSearchMenuBeanList.add(customerSearchMenuMobile);
        CustomerSearchMenuBeanList.add(customerSearchMenuNo);

        return CustomerSearchMenuBeanList;
    }

    @Override
    public boolean canSetVip() {
        return true;
    }

    @Override
    public boolean isShowMoreView() {
        return true;
    }

}
