/*
 * Changsha variant of the property-list presenter. It disables switching the exclusive filter,
 * allows keyword search by house number, and builds the sort-filter options from a menu
 * permission.
 */
package com.jalratix.housekeeper.product.agency.presenters.cities.changsha;

import com.jalratix.housekeeper.product.agency.presenters.base.AbsPropertyFragmentPresenter;
import com.jalratix.housekeeper.product.agency.util.PermUserUtil;
import com.jalratix.housekeeper.product.agency.views.IPropertyFragmentView;

public class PropertyFragmentCSPresenter extends AbsPropertyFragmentPresenter {

    public PropertyFragmentCSPresenter(IPropertyFragmentView selfView) {
        super(selfView);
    }




    @Override
    public boolean canSelectIsOnlyTrust() {
        //可以切换是否独家
        return false;
    }


    @Override
    public String[] getSortFilterKeys() {
        //设置长沙房源筛选
        if (!PermUserUtil.hasMenuPermisstion("Property.area-manager-recommend")) {
            // Without the area-manager-recommend menu permission only two options exist: listings
            // added in the last 72 hours and no limit.
            return new String[]{"72小时新增房", "不限"};
        } else {
            // With the permission a recommended-listings option comes first, so each later option
            // sits one index higher than in the two-entry array.
            return new String[]{"推荐房源", "72小时新增房", "不限"};
        }
    }

    @Override
    public boolean getKeyWordWithHouseNum() {
        //长沙房源搜索：能够通过车牌搜索
        return true;
    }


}
