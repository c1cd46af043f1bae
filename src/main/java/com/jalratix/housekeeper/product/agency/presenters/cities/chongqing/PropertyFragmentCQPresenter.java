/*
 * Chongqing variant of the property list presenter. Its only change is the set of sort filter
 * labels, chosen by whether the user has the area-manager recommend menu permission.
 */
package com.jalratix.housekeeper.product.agency.presenters.cities.chongqing;

import com.jalratix.housekeeper.product.agency.presenters.base.AbsPropertyFragmentPresenter;
import com.jalratix.housekeeper.product.agency.util.PermUserUtil;
import com.jalratix.housekeeper.product.agency.views.IPropertyFragmentView;

public class PropertyFragmentCQPresenter extends AbsPropertyFragmentPresenter {
    public PropertyFragmentCQPresenter(IPropertyFragmentView selfView) {
        super(selfView);
    }

    @Override
    public String[] getSortFilterKeys() {
        //重庆
        if (!PermUserUtil.hasMenuPermisstion("Property.area-manager-recommend")) {
            // Without that permission the recommended listings entry is left out, so four labels
            // remain with "unrestricted" last.
            return new String[]{"72小时新增房", "独家", "钥匙", "不限"};
        }
        return new String[]{"推荐房源", "72小时新增房", "独家", "钥匙", "不限"};// 有推荐权限才出现推荐房源
    }
}
