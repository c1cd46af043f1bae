/*
 * Supplies the city-specific steps of the shared add-customer presenter. It shows the
 * customer-area field, checks mobiles with ValidateUtil.isHQMobileNO and leaves both extra-info
 * hooks empty. getRemoveItems names one select item for the base class to remove.
 */
package com.jalratix.housekeeper.product.agency.presenters.cities.hengqin;

import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.product.agency.bean.SelectItemDto;
import com.jalratix.housekeeper.product.agency.presenters.base.AbsAddCustomerPresenter;
import com.jalratix.housekeeper.product.agency.util.ValidateUtil;
import com.jalratix.housekeeper.product.agency.views.IAddCustomerView;

import java.util.ArrayList;
import java.util.List;

public class AddCustomerHQPresenter extends AbsAddCustomerPresenter {

    public AddCustomerHQPresenter(IAddCustomerView selfView) {
        super(selfView);
    }

    /**
     * Does nothing for this city.
     */
    @Override
    public void showCustomerOtherInfo() {

    }

    @Override
    public void showCustomerArea() {
        selfView.addCustomerArea();
    }

    @Override
    public boolean validateMobile(String mobile) {
        return ValidateUtil.isHQMobileNO(mobile);
    }

    @Override
    public String getMobileErrorMessage() {
        return "请输入7-11位电话号码";
    }

    /**
     * Also left empty, so no extra customer info is set here.
     */
    @Override
    public void setAddCustomerOtherInfo() {

    }

    @Override
    public List<SelectItemDto> getRemoveItems() {
        // Builds a new list on each call holding one item, code "120", labelled with the
        // jalratix_deal string read through the view's Context, so the view must have a Context.
        List<SelectItemDto> selectItemDtos = new ArrayList<SelectItemDto>();
        selectItemDtos.add(new SelectItemDto("120", selfView.getContext().getString(R.string.jalratix_deal)));
        return selectItemDtos;
    }
}
