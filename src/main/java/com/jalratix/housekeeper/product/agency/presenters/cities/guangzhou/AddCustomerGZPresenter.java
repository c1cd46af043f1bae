/*
 * Guangzhou add and edit customer presenter; the other-info and area steps are left empty, the
 * level is shown from the view, and a fixed list of items to remove is built from string
 * resources.
 */
package com.jalratix.housekeeper.product.agency.presenters.cities.guangzhou;

import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.product.agency.bean.SelectItemDto;
import com.jalratix.housekeeper.product.agency.presenters.base.AbsAddCustomerPresenter;
import com.jalratix.housekeeper.product.agency.views.IAddCustomerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 新增、编辑客户Presenter
 */

public class AddCustomerGZPresenter extends AbsAddCustomerPresenter {
    public AddCustomerGZPresenter(IAddCustomerView selfView) {
        super(selfView);
    }

    @Override
    public void showCustomerOtherInfo() {
    }

    @Override
    public void showCustomerArea() {
    }

    @Override
    public void setAddCustomerOtherInfo() {
    }

    @Override
    public List<SelectItemDto> getRemoveItems() {
        // Builds a fresh list on each call with three entries in this order: purchase, rent, deal;
        // every label is read through the view's context, so selfView must supply one.
        List<SelectItemDto> items = new ArrayList<>();
        items.add(new SelectItemDto("120", selfView.getContext().getString(R.string.purchase)));
        items.add(new SelectItemDto("130", selfView.getContext().getString(R.string.rent)));
        items.add(new SelectItemDto("120", selfView.getContext().getString(R.string.jalratix_deal)));
        return items;
    }

    @Override
    public boolean isShowLevelFromView() {
        return true;
    }
}
