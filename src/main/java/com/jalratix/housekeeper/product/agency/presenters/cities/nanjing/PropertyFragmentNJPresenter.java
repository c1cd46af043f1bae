/*
 * Nanjing variant of the property list presenter. It sets fixed feature switches, adds an extra
 * property tag for approved entrustment, reads that tag back from a filter selection, and picks
 * the sort-filter keys by a menu permission.
 */
package com.jalratix.housekeeper.product.agency.presenters.cities.nanjing;

import com.jalratix.housekeeper.product.agency.bean.SelectItemDto;
import com.jalratix.housekeeper.product.agency.bean.SysParamModel;
import com.jalratix.housekeeper.product.agency.presenters.base.AbsPropertyFragmentPresenter;
import com.jalratix.housekeeper.product.agency.util.PermUserUtil;
import com.jalratix.housekeeper.product.agency.views.IPropertyFragmentView;

import java.util.ArrayList;
import java.util.List;

public class PropertyFragmentNJPresenter extends AbsPropertyFragmentPresenter {
    public PropertyFragmentNJPresenter(IPropertyFragmentView selfView) {
        super(selfView);
    }

    @Override
    public boolean canUpdateListViewItem() {
        return true;
    }

    @Override
    public boolean showSortView() {
        return true;
    }

    @Override
    public boolean canSelectIsOnlyTrust() {
        return false;
    }

    @Override
    public boolean hasPropertyKeyExceptIsOnlyTrust() {
        return true;
    }

    @Override
    public boolean getKeyWordWithHouseNum() {
        return true;
    }

    @Override
    public List<SelectItemDto> getPropTagList(SysParamModel propTag) {
       // The base call fills the inherited propTagList. The extra Entrusted_Trial item is then
       // appended only if contains reports it absent, and the same list is returned.
       super.getPropTagList(propTag);

        SelectItemDto item = new SelectItemDto();
        item.setItemText("委托已审");
        item.setItemValue("Entrusted_Trial");

        if (!propTagList.contains(item)) {
            propTagList.add(item);
        }
        return propTagList;
    }

    @Override
    public boolean getTrustsApproved(ArrayList<String> filter_proptag) {
        // An empty filter short-circuits to false; otherwise the result is true only when the
        // selected tags include the Entrusted_Trial value that getPropTagList adds.
        if (filter_proptag.size() == 0) {
            return false;
        }

        if (filter_proptag.contains("Entrusted_Trial")) {
            return true;
        }
        return false;
    }

    /**
     * 获取SortFilterMenu的Item keys的列表
     *
     * @return SortFilterMenu的Item keys的列表
     */
    @Override
    public String[] getSortFilterKeys() {
        String[] filterKeys = null;

        // Without the area-manager-recommend menu permission only two keys are offered; with it,
        // nine are offered. In both cases the no-limit key comes last.
        if (!PermUserUtil.hasMenuPermisstion("Property.area-manager-recommend")) {//不是区域经理
            filterKeys = new String[]{"72小时新增房源", "不限"};
        } else {//是区域经理
            filterKeys = new String[]{"推荐房源", "72小时新增房源", "钥匙", "360度全景", "房源点评", "暂无房源点评", "我的放盘", "未放盘", "不限"};
        }
        return filterKeys;
    }

}
