/*
 * Property-filter presenter that hides the property-level option and extends the inherited tag
 * list with one extra tag.
 */
package com.jalratix.housekeeper.product.agency.presenters.cities.wuhan;

import com.jalratix.housekeeper.product.agency.bean.SelectItemDto;
import com.jalratix.housekeeper.product.agency.bean.SysParamModel;
import com.jalratix.housekeeper.product.agency.presenters.base.AbsPropFilterPresenter;
import com.jalratix.housekeeper.product.agency.views.IPropFilterView;

import java.util.List;

public class PropFilterWHPresenter extends AbsPropFilterPresenter{


    public PropFilterWHPresenter(IPropFilterView selfView) {
        super(selfView);
    }

    /**
     * 房源等级的展示权限
     *
     * @return
     */
    @Override
    public boolean canShowPropLevel() {
        return false;
    }

    @Override
    public List<SelectItemDto> getPropTagList(SysParamModel sysParamModel) {
        super.getPropTagList(sysParamModel);
        SelectItemDto selectItemDto = new SelectItemDto();
        selectItemDto.setItemText("委托已审");
        selectItemDto.setItemValue("Entrusted_Trial");
        // super fills the shared propTagList field first. The "Entrusted_Trial" item is then
        // appended unless List.contains, which compares with SelectItemDto.equals, already finds
        // it. PropertyFragmentWHPresenter.getTrustsApproved looks for this same value.
        if (!propTagList.contains(selectItemDto)) {
            propTagList.add(selectItemDto);
        }
        return propTagList;

    }
}
