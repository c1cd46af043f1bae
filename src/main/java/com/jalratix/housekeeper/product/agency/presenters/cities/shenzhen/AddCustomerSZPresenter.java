/*
 * Shenzhen add-customer presenter: three of its overrides are empty, so their calls do nothing,
 * and getRemoveItems builds the list of selectable items to drop.
 */
package com.jalratix.housekeeper.product.agency.presenters.cities.shenzhen;

import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.product.agency.bean.SelectItemDto;
import com.jalratix.housekeeper.product.agency.presenters.base.AbsAddCustomerPresenter;
import com.jalratix.housekeeper.product.agency.views.IAddCustomerView;

import java.util.ArrayList;
import java.util.List;

public class AddCustomerSZPresenter extends AbsAddCustomerPresenter {
    public AddCustomerSZPresenter(IAddCustomerView selfView) {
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
        List<SelectItemDto> selectItemDtoList = new ArrayList<>();
        // The list holds exactly one item, with id "120" and the localized deal label read from
        // the view's context, so a view context must be available.
        selectItemDtoList.add(new SelectItemDto("120", selfView.getContext().getString(R.string.jalratix_deal)));
        return selectItemDtoList;
    }
}
