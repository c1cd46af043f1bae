/*
 * Chongqing my-customer presenter. It fixes the page size at 11, switches the toolbar, always
 * shows the "more" view and turns off setting VIP. It also builds the search-type menu the list
 * offers.
 */
package com.jalratix.housekeeper.product.agency.presenters.cities.chongqing;

import com.jalratix.housekeeper.product.agency.bean.CustomerSearchMenuBean;
import com.jalratix.housekeeper.product.agency.presenters.base.AbsMyCustomerPresenter;
import com.jalratix.housekeeper.product.agency.views.IMyCustomerView;

import java.util.ArrayList;
import java.util.List;

public class MyCustomerCQPresenter extends AbsMyCustomerPresenter {
    public MyCustomerCQPresenter(IMyCustomerView selfView) {
        super(selfView);
    }

    /**
     * 一页的条数
     *
     * @return
     */
    @Override
    public int getPageSize() {
        // Eleven items per page for this city.
        return 11;
    }

    /**
     * 是否切换到我的客户的工具栏
     *
     * @return
     */
    @Override
    public boolean isChangeToolbar() {
        return true;
    }

    /**
     * 客户搜索栏
     *
     * @return
     */
    @Override
    public List<CustomerSearchMenuBean> getCustomerSearchMenu() {
        // A new list is built on each call. Entries are added in menu order: customer name,
        // mobile, customer number. Each entry pairs a search-type key with the label text shown
        // for it.
        List<CustomerSearchMenuBean> CustomerSearchMenuBeanList = new ArrayList<>();

        CustomerSearchMenuBean customerSearchMenuBeanName = new CustomerSearchMenuBean();
        customerSearchMenuBeanName.setSearchTypeKey("CustomerName");
        customerSearchMenuBeanName.setSearchTypeValue("客户姓名");

        CustomerSearchMenuBean customerSearchMenuMobile = new CustomerSearchMenuBean();
        customerSearchMenuMobile.setSearchTypeKey("mobile");
        customerSearchMenuMobile.setSearchTypeValue("电话号码");

        CustomerSearchMenuBean customerSearchMenuNo = new CustomerSearchMenuBean();
        customerSearchMenuNo.setSearchTypeKey("CustomerNo");
        customerSearchMenuNo.setSearchTypeValue("客源编号");

        CustomerSearchMenuBeanList.add(customerSearchMenuBeanName);
        CustomerSearchMenuBeanList.add(customerSearchMenuMobile);
        CustomerSearchMenuBeanList.add(customerSearchMenuNo);

        return CustomerSearchMenuBeanList;
    }

    /**
     * 是否可以设置vip
     *
     * @return
     */
    @Override
    public boolean canSetVip() {
        return false;
    }

    /**
     * 是否显示更多
     *
     * @return
     */
    @Override
    public boolean isShowMoreView() {
        return true;
    }
}
