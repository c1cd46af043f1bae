/*
 * Customises the my-customer list. It asks for the Toolbar layout, supplies the search-type menu
 * and selects the add-customer menu resource.
 */
package com.jalratix.housekeeper.product.agency.presenters.cities.dongguan;

import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.product.agency.bean.CustomerSearchMenuBean;
import com.jalratix.housekeeper.product.agency.presenters.base.AbsMyCustomerPresenter;
import com.jalratix.housekeeper.product.agency.views.IMyCustomerView;

import java.util.ArrayList;
import java.util.List;

public class MyCustomerDGPresenter extends AbsMyCustomerPresenter {

    public MyCustomerDGPresenter(IMyCustomerView selfView) {
        super(selfView);
    }

    //东莞 目前使用Toolbar
    @Override
    public boolean isChangeToolbar() {
        return true;
    }

    //东莞的搜索 输入的是 客户姓名 和 电话号码
    @Override
    public List<CustomerSearchMenuBean> getCustomerSearchMenu() {
        // Builds two search types: key "mobile", labelled phone number, and key "CustomerName",
        // labelled customer name. The phone entry is added first, so it comes first in the
        // returned list.
        List<CustomerSearchMenuBean> CustomerSearchMenuBeanList = new ArrayList<>();
        CustomerSearchMenuBean customerSearchMenuBeanName = new CustomerSearchMenuBean();
        customerSearchMenuBeanName.setSearchTypeKey("CustomerName");
        customerSearchMenuBeanName.setSearchTypeValue("客户姓名");
        CustomerSearchMenuBean customerSearchMenuMobile = new CustomerSearchMenuBean();
        customerSearchMenuMobile.setSearchTypeKey("mobile");
        customerSearchMenuMobile.setSearchTypeValue("电话号码");

        CustomerSearchMenuBeanList.add(customerSearchMenuMobile);
        CustomerSearchMenuBeanList.add(customerSearchMenuBeanName);
        return CustomerSearchMenuBeanList;
    }

    //东莞目前使用 添加菜单
    @Override
    public int getCustomerMenu() {
        // Returns the menu_customer_add resource id as this screen's customer menu.
        return R.menu.menu_customer_add;
    }
}
