/*
 * Tianjin version of the property list presenter. It picks the sort keys by permission, enables
 * house-number keyword search, disables the only-trust option and adds the Entrusted_Trial tag.
 */
package com.jalratix.housekeeper.product.agency.presenters.cities.tianjin;

import com.jalratix.housekeeper.product.agency.bean.SelectItemDto;
import com.jalratix.housekeeper.product.agency.bean.SysParamModel;
import com.jalratix.housekeeper.product.agency.presenters.base.AbsPropertyFragmentPresenter;
import com.jalratix.housekeeper.product.agency.util.PermUserUtil;
import com.jalratix.housekeeper.product.agency.views.IPropertyFragmentView;

import java.util.ArrayList;
import java.util.List;

public class PropertyFragmentTJPresenter extends AbsPropertyFragmentPresenter {

    public PropertyFragmentTJPresenter(IPropertyFragmentView proxyView) {
        super(proxyView);
    }

    @Override
    public String[] getSortFilterKeys() {
        // Without the area-manager-recommend menu permission, only three keys are offered. With
        // it, eight are offered, led by 不限 and 推荐房源.
        if (!PermUserUtil.hasMenuPermisstion("Property.area-manager-recommend")) {
            return new String[]{"72小时新增房", "独家", "不限"};
        } else {
            return new String[]{"不限", "推荐房源", "72小时新增房", "360度全景", "独家", "钥匙", "实勘", "免扰房"};
        }
    }

    @Override
    public boolean getKeyWordWithHouseNum() {
        return true;
    }

    @Override
    public boolean canSelectIsOnlyTrust() {
        return false;
    }

    @Override
    public boolean getTrustsApproved(ArrayList<String> filter_proptag) {
        if (filter_proptag.size() == 0) {
            return false;
        } else {
            if (filter_proptag.contains("Entrusted_Trial")) {
                return true;
            }
        }

        return false;
    }

    @Override
    public List<SelectItemDto> getPropTagList(SysParamModel model) {
        // Same as the filter presenter: the base fills propTagList, then the Entrusted_Trial tag
        // is added unless contains already finds it.
        super.getPropTagList(model);

        SelectItemDto dto = new SelectItemDto();
        dto.setItemText("委托已审");
        dto.setItemValue("Entrusted_Trial");

        if (!propTagList.contains(dto)) {
            propTagList.add(dto);
        }

        return propTagList;
    }
}
