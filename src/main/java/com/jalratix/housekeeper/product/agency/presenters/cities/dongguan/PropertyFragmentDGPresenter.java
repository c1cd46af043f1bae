/*
 * Configures the property list fragment. It enables the key check, real survey and house-number
 * keyword search, and disables only-trust selection. It builds the sort filter options from the
 * user's menu permission.
 */
package com.jalratix.housekeeper.product.agency.presenters.cities.dongguan;

import com.jalratix.housekeeper.product.agency.presenters.base.AbsPropertyFragmentPresenter;
import com.jalratix.housekeeper.product.agency.util.PermUserUtil;
import com.jalratix.housekeeper.product.agency.views.IPropertyFragmentView;

public class PropertyFragmentDGPresenter extends AbsPropertyFragmentPresenter {

    public PropertyFragmentDGPresenter(IPropertyFragmentView selfView) {
        super(selfView);
    }

    /**
     * 东莞直接return
     */
    @Override
    public boolean hasPropertyKeyExceptIsOnlyTrust() {
        return true;
    }

    @Override
    public boolean isRealSurvey() {
       return true;
    }

    /**
     * 东莞的地址搜索问题
     */
    @Override
    public boolean getKeyWordWithHouseNum() {
        return true;
    }


    @Override
    public boolean canSelectIsOnlyTrust() {
        return false;
    }

    /**
     * 判断是否推荐房源权限
     */
    @Override
    public String[] getSortFilterKeys() {
        // Without the recommend permission, only "72小时新增房" (added in the last 72 hours) and "不限"
        // (unlimited) are offered. With it, "推荐房源" (recommended) is prepended, so every index
        // shifts by one between the two cases.
        if (!PermUserUtil.hasMenuPermisstion("Property.area-manager-recommend")) {
            return new String[]{"72小时新增房", "不限"};
        }
        return new String[]{"推荐房源","72小时新增房", "不限"};
    }


}
