/*
 * Guangzhou filter and sort presenter: it hides the property level option, turns on property
 * number search and appends two tags to the base property tag list.
 */
package com.jalratix.housekeeper.product.agency.presenters.cities.guangzhou;

import com.jalratix.housekeeper.product.agency.bean.SelectItemDto;
import com.jalratix.housekeeper.product.agency.bean.SysParamModel;
import com.jalratix.housekeeper.product.agency.presenters.base.AbsPropFilterPresenter;
import com.jalratix.housekeeper.product.agency.views.IPropFilterView;

import java.util.List;

/**
 * 房源房客筛选、排序P层
 */
public class PropFilterGZPresenter extends AbsPropFilterPresenter {

    public PropFilterGZPresenter(IPropFilterView view) {
        super(view);
    }

    @Override
    public boolean canShowPropLevel() {
        return false;
    }

    @Override
    public List<SelectItemDto> getPropTagList(SysParamModel sysParamModel) {
        // The base call fills the shared propTagList field and its return value is ignored. Each
        // new tag is added only when contains finds no item that SelectItemDto.equals treats as
        // equal.
        super.getPropTagList(sysParamModel);
        //委托已审
        SelectItemDto trustsApproved=new SelectItemDto();
        trustsApproved.setItemText("委托已审");
        // "Entrusted_Trial" is the same value that PropertyFragmentGZPresenter.getTrustsApproved
        // looks for among the selected tags.
        trustsApproved.setItemValue("Entrusted_Trial");
        if(!propTagList.contains(trustsApproved)){
            propTagList.add(trustsApproved);
        }

        //证件齐全
        SelectItemDto isCredentials=new SelectItemDto();
        isCredentials.setItemText("证件齐全");
        isCredentials.setItemValue("IS_CREDENTIALS");
        if(!propTagList.contains(isCredentials)){
            propTagList.add(isCredentials);
        }
       return propTagList;
    }

     @Override
    public boolean isPropNumberSearch() {
        return true;
    }
}
