/*
 * Tianjin version of the property filter presenter. It takes the base tag list and adds an
 * entrusted-and-approved tag.
 */
package com.jalratix.housekeeper.product.agency.presenters.cities.tianjin;

import com.jalratix.housekeeper.product.agency.bean.SelectItemDto;
import com.jalratix.housekeeper.product.agency.bean.SysParamModel;
import com.jalratix.housekeeper.product.agency.presenters.base.AbsPropFilterPresenter;
import com.jalratix.housekeeper.product.agency.views.IPropFilterView;

import java.util.List;

public class PropFilterTJPresenter extends AbsPropFilterPresenter {

    public PropFilterTJPresenter(IPropFilterView selfView) {
        super(selfView);
    }

    @Override
    public List<SelectItemDto> getPropTagList(SysParamModel model) {
        // The base call fills the inherited propTagList; its return value is ignored and the field
        // is returned instead.
        super.getPropTagList(model);

        SelectItemDto dto = new SelectItemDto();
        dto.setItemText("委托已审");
        dto.setItemValue("Entrusted_Trial");

        // contains relies on SelectItemDto equality to avoid adding the Entrusted_Trial tag a
        // second time on repeated calls.
        if (!propTagList.contains(dto)) {
            propTagList.add(dto);
        }

        return propTagList;
    }

}
