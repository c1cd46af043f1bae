/*
 * Customises the property list: the only-trust choice is off, keyword search includes the house
 * number, and the sort keys depend on a menu permission.
 */
package com.jalratix.housekeeper.product.agency.presenters.cities.hangzhou;

import com.jalratix.housekeeper.product.agency.presenters.base.AbsPropertyFragmentPresenter;
import com.jalratix.housekeeper.product.agency.util.PermUserUtil;
import com.jalratix.housekeeper.product.agency.views.IPropertyFragmentView;

public class PropertyFragmentZJPresenter extends AbsPropertyFragmentPresenter {
    public PropertyFragmentZJPresenter(IPropertyFragmentView selfView) {
        super(selfView);
    }

    @Override
    public boolean canSelectIsOnlyTrust() {
        return false;
    }

    @Override
    public String[] getSortFilterKeys() {
        String[] sortFilterKeys;
        // Without the Property.area-manager-recommend menu permission the array has two keys; with
        // it, the recommended key is put first, giving three.
        boolean hasAreaManagerRecommend = PermUserUtil.hasMenuPermisstion("Property.area-manager-recommend");
        if (!hasAreaManagerRecommend) {
            sortFilterKeys = new String[]{"72小时新增房", "不限"};
        } else {
            sortFilterKeys = new String[]{"推荐房源", "72小时新增房", "不限"};
        }
        return sortFilterKeys;
    }

    @Override
    public boolean getKeyWordWithHouseNum() {
        return true;
    }
}
