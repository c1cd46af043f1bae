/*
 * Adapts the add-customer presenter by turning three base hooks into no-ops, so the customer area
 * and extra-info sections are neither shown nor filled in. Customer-status filtering is left as
 * inherited.
 */
package com.jalratix.housekeeper.product.agency.presenters.cities.dongguan;

import com.jalratix.housekeeper.product.agency.bean.SelectItemDto;
import com.jalratix.housekeeper.product.agency.presenters.base.AbsAddCustomerPresenter;
import com.jalratix.housekeeper.product.agency.views.IAddCustomerView;

import java.util.List;

public class AddCustomerDGPresenter extends AbsAddCustomerPresenter {

    public AddCustomerDGPresenter(IAddCustomerView selfView) {
        super(selfView);
    }

    /**
     * Delegates straight to the base method, so the status list is exactly what
     * AbsAddCustomerPresenter returns.
     */
    @Override
    public List<SelectItemDto> shieldCustomerStatus(List<SelectItemDto> selectItemDtoList) {
        return super.shieldCustomerStatus(selectItemDtoList);
    }

    //东莞不需要添加其他信息
    @Override
    public void showCustomerOtherInfo() {

    }

    //东莞不存在添加区域
    @Override
    public void showCustomerArea() {

    }

    // 东莞不存在添加其他信息
    @Override
    public void setAddCustomerOtherInfo() {

    }
}
