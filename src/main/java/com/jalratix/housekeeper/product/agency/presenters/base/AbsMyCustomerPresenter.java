/*
 * Base presenter for the customer list. It fixes a page size of 10 and the house-info menu
 * resource, returns an empty v2 search menu and turns toolbar, VIP and more-view options off by
 * default.
 */
package com.jalratix.housekeeper.product.agency.presenters.base;

import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.product.agency.bean.CustomerSearchMenuBean;
import com.jalratix.housekeeper.product.agency.views.IMyCustomerView;

import java.util.ArrayList;
import java.util.List;

public abstract class AbsMyCustomerPresenter extends AbsPresenter {
    protected IMyCustomerView selfView;

    public AbsMyCustomerPresenter(IMyCustomerView selfView) {
        this.selfView = selfView;
    }

    public int getPageSize() {
        return 10;
    }

    public boolean isChangeToolbar() {
        return false;
    }

    public int getCustomerMenu() {
        return R.menu.menu_houseinfo;
    }

    /**
     * v2, get menu bean
     */
    public List<CustomerSearchMenuBean> getCustomerSearchMenu() {
        // A new mutable list on each call, so callers may add to it without affecting later calls.
        return new ArrayList<>();
    }

    public boolean canSetVip() {
        return false;
    }

    public boolean isShowMoreView() {
        return false;
    }
}
