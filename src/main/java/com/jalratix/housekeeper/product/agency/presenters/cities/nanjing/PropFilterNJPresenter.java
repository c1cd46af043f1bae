/*
 * Nanjing property-filter presenter that extends the base level and tag lists. Each method lets
 * the base fill the shared list fields, then appends one Nanjing entry and returns that field.
 */
package com.jalratix.housekeeper.product.agency.presenters.cities.nanjing;

import com.jalratix.housekeeper.product.agency.bean.SelectItemDto;
import com.jalratix.housekeeper.product.agency.bean.SysParamModel;
import com.jalratix.housekeeper.product.agency.presenters.base.AbsPropFilterPresenter;
import com.jalratix.housekeeper.product.agency.views.IPropFilterView;

import java.util.List;

public class PropFilterNJPresenter extends AbsPropFilterPresenter {

    public PropFilterNJPresenter(IPropFilterView selfView) {
        super(selfView);
    }

    @Override
    public List<SelectItemDto> getPropLevelList(){
        // The base result is discarded; the method relies on super having filled the levelData
        // field it then appends to.
        super.getPropLevelList();
        itemDto = new SelectItemDto();
        itemDto.setItemText("D级");
        itemDto.setItemValue("D");
        levelData.add(itemDto);
        return levelData;
    }

    @Override
    public List<SelectItemDto> getPropTagList(SysParamModel data) {
        super.getPropTagList(data);
        SelectItemDto selectItemDto = new SelectItemDto();
        selectItemDto.setItemText("委托已审");
        selectItemDto.setItemValue("Entrusted_Trial");
        // contains uses SelectItemDto.equals, so the entry is skipped only when equals matches an
        // item already in the list.
        if (!propTagList.contains(selectItemDto))
            propTagList.add(selectItemDto);

        return propTagList;
    }

}
