/*
 * Beijing's customer add/edit presenter narrows the base presenter in two ways. It supplies the
 * demand types to filter out of the entry form. It also overrides area display, other-info display
 * and other-info saving with empty bodies, so none of them does anything here.
 */
package com.jalratix.housekeeper.product.agency.presenters.cities.beijing;

import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.product.agency.bean.SelectItemDto;
import com.jalratix.housekeeper.product.agency.presenters.base.AbsAddCustomerPresenter;
import com.jalratix.housekeeper.product.agency.views.IAddCustomerView;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 功能描述：北京：客户新增/编辑处理类
 */

public class AddCustomerBJPresenter extends AbsAddCustomerPresenter {

    public AddCustomerBJPresenter(IAddCustomerView selfView) {
        super(selfView);
    }

    /***
     * 北京经纪人在客户录入界面要过滤的需求类型
     * @return List<SelectItemDto>
     */
    @Override
    public List<SelectItemDto> getRemoveItems() {
        // A fresh list is built on every call, and each entry pairs a fixed item code with a label
        // read from string resources. Reading the labels goes through the view's context, so the
        // view must be attached.
        List<SelectItemDto> selectItemDtos = new ArrayList<>();
        selectItemDtos.add(new SelectItemDto("110", selfView.getContext().getString(R.string.reserve)));
        selectItemDtos.add(new SelectItemDto("120", selfView.getContext().getString(R.string.purchase)));
        selectItemDtos.add(new SelectItemDto("130", selfView.getContext().getString(R.string.rent)));
        selectItemDtos.add(new SelectItemDto("160", selfView.getContext().getString(R.string.old_customer)));
        return selectItemDtos;
    }

    /**
     * 北京经纪人需要区域不显示.*
     */
    @Override
    public void showCustomerArea() {

    }

    /**
     * 北京经纪人出租标签不显示
     */
    @Override
    public void showCustomerOtherInfo() {

    }

    /**
     * 北京经纪人不保存其他信息(出租标签)
     */
    @Override
    public void setAddCustomerOtherInfo() {

    }
}
