/*
 * Adjusts the shared property filter: property level is hidden, property-number search is on, and
 * the tag list gets an extra tag with value Entrusted_Trial.
 */
package com.jalratix.housekeeper.product.agency.presenters.cities.huizhou;

import com.jalratix.housekeeper.product.agency.bean.SelectItemDto;
import com.jalratix.housekeeper.product.agency.bean.SysParamModel;
import com.jalratix.housekeeper.product.agency.presenters.base.AbsPropFilterPresenter;
import com.jalratix.housekeeper.product.agency.views.IPropFilterView;

import java.util.List;

public class PropFilterHZPresenter extends AbsPropFilterPresenter {

    public PropFilterHZPresenter(IPropFilterView selfView) {
        super(selfView);
    }

    @Override
    public boolean canShowPropLevel() {
        return false;
    }

    @Override
    public List<SelectItemDto> getPropTagList(SysParamModel propTag) {
        // The base call fills the inherited propTagList, which is then extended and returned.
        // Because later calls reuse the same list, the contains check stops the tag from being
        // added again.
        super.getPropTagList(propTag);
        SelectItemDto item = new SelectItemDto();
        item.setItemText("委托已审");
        item.setItemValue("Entrusted_Trial");
        if (!propTagList.contains(item)) propTagList.add(item);
        return propTagList;
    }

    @Override
    public boolean isPropNumberSearch() {
        return true;
    }
}
