/*
 * Reuses the shared add-customer presenter, but the other-info display, area display and
 * other-info submission hooks all do nothing. The list of removable items is a fixed set of three
 * entries.
 */
package com.jalratix.housekeeper.product.agency.presenters.cities.huizhou;

import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.product.agency.bean.SelectItemDto;
import com.jalratix.housekeeper.product.agency.presenters.base.AbsAddCustomerPresenter;
import com.jalratix.housekeeper.product.agency.views.IAddCustomerView;

import java.util.ArrayList;
import java.util.List;

public class AddCustomerHZPresenter extends AbsAddCustomerPresenter {
    public AddCustomerHZPresenter(IAddCustomerView selfView) {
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
    public List<SelectItemDto> getRemoveItems(){
        // Builds a new list on every call holding three code and label pairs. Each label is read
        // from a string resource through the view's context, so the view must have a live context
        // when this runs.
        List<SelectItemDto> selectItemDtos = new ArrayList<>();
        selectItemDtos.add(new SelectItemDto("110",selfView.getContext().getString(R.string.reserve)));
        selectItemDtos.add(new SelectItemDto("120",selfView.getContext().getString(R.string.purchase)));
        selectItemDtos.add(new SelectItemDto("130",selfView.getContext().getString(R.string.rent)));
        return selectItemDtos;
    }
}
