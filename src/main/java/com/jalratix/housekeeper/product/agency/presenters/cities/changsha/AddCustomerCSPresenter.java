/*
 * Changsha variant of the add-customer presenter. Three hooks, for other customer details, the
 * contact area and the extra info set on submit, are overridden with empty bodies, so calling them
 * has no effect. shieldCustomerStatus defers to the base implementation and returns whatever list
 * the base gives back.
 */
package com.jalratix.housekeeper.product.agency.presenters.cities.changsha;

import com.jalratix.housekeeper.product.agency.bean.SelectItemDto;
import com.jalratix.housekeeper.product.agency.presenters.base.AbsAddCustomerPresenter;
import com.jalratix.housekeeper.product.agency.views.IAddCustomerView;

import java.util.List;

public class AddCustomerCSPresenter extends AbsAddCustomerPresenter {

    public AddCustomerCSPresenter(IAddCustomerView selfView) {
        super(selfView);
    }

    @Override
    public void showCustomerOtherInfo() {
        //新增私客：性别，需求来源，人员结构等（长沙不展示，默认展示）
    }

    @Override
    public void showCustomerArea() {
        //新增私客：新增联系人中的区域（长沙不展示，默认展示）
    }

    @Override
    public void setAddCustomerOtherInfo() {
        //长沙修改意向信息：客源状态（屏蔽，不上传，默认有值）
    }

    /**
     * Behaviour matches the superclass; the override only makes the pass-through explicit, and the
     * input list goes straight to super.
     */
    @Override
    public List<SelectItemDto> shieldCustomerStatus(List<SelectItemDto> inquiryStatusList) {
        //显示供需的选择
        return super.shieldCustomerStatus(inquiryStatusList);
    }
}
