/*
 * Customises the property list fragment. The sort keys depend on a menu permission, only-trust
 * selection is off, and keyword search includes house numbers. The Entrusted_Trial tag both
 * extends the tag list and, when selected, marks the filter as trust-approved.
 */
package com.jalratix.housekeeper.product.agency.presenters.cities.huizhou;

import com.jalratix.housekeeper.product.agency.bean.SelectItemDto;
import com.jalratix.housekeeper.product.agency.bean.SysParamModel;
import com.jalratix.housekeeper.product.agency.presenters.base.AbsPropertyFragmentPresenter;
import com.jalratix.housekeeper.product.agency.util.PermUserUtil;
import com.jalratix.housekeeper.product.agency.views.IPropertyFragmentView;

import java.util.ArrayList;
import java.util.List;

public class PropertyFragmentHZPresenter extends AbsPropertyFragmentPresenter {
    public PropertyFragmentHZPresenter(IPropertyFragmentView selfView) {
        super(selfView);
    }

    @Override
    public String[] getSortFilterKeys() {
        // Without the recommend menu permission, the recommended option is left out, leaving two
        // sort keys instead of three.
        if (!PermUserUtil.hasMenuPermisstion("Property.area-manager-recommend")) {
            return new String[]{"72小时新增房", "不限"};
        }
        return new String[]{"推荐房源", "72小时新增房", "不限"};
    }

    @Override
    public boolean canSelectIsOnlyTrust() {
        return false;
    }

    @Override
    public boolean getKeyWordWithHouseNum(){
        return true;
    }

    @Override
    public boolean getTrustsApproved(ArrayList<String> filter_proptag){
        // Returns true only when the selected tags include Entrusted_Trial. An empty list returns
        // false early.
        if (filter_proptag.size()==0){
            return false;
        }
        if (filter_proptag.contains("Entrusted_Trial")){
            return true;
        }
        return false;
    }

    @Override
    public List<SelectItemDto> getPropTagList(SysParamModel propTag) {
        // The base call fills the inherited propTagList, and the extra tag is then added at most
        // once, because repeat calls find it already in the list.
        super.getPropTagList(propTag);
        SelectItemDto item = new SelectItemDto();
        item.setItemText("委托已审");
        item.setItemValue("Entrusted_Trial");
        if (!propTagList.contains(item)) propTagList.add(item);
        return propTagList;
    }
}
