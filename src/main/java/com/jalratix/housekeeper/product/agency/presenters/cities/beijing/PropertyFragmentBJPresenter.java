/*
 * Beijing's property-list presenter chooses the sort/filter keys by menu permission and disables
 * the only-consignation option. It also adds a registered-consignation tag, whose value
 * getHasRegisterTrusts later looks for among the selected tags.
 */
package com.jalratix.housekeeper.product.agency.presenters.cities.beijing;

import com.jalratix.housekeeper.product.agency.bean.SelectItemDto;
import com.jalratix.housekeeper.product.agency.bean.SysParamModel;
import com.jalratix.housekeeper.product.agency.presenters.base.AbsPropertyFragmentPresenter;
import com.jalratix.housekeeper.product.agency.util.PermUserUtil;
import com.jalratix.housekeeper.product.agency.views.IPropertyFragmentView;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 功能描述：北京房源Fragment处理类
 */

public class PropertyFragmentBJPresenter extends AbsPropertyFragmentPresenter {
    public PropertyFragmentBJPresenter(IPropertyFragmentView selfView) {
        super(selfView);
    }

    @Override
    public String[] getSortFilterKeys() {
        String[] sortFilterKeys;
        // With the recommendation menu permission the user gets four keys, recommended first.
        // Without it only the 72-hour key and the unrestricted key remain.
        if (PermUserUtil.hasMenuPermisstion("Property.area-manager-recommend")) {
            sortFilterKeys = new String[]{"推荐房源", "72小时新增房", "VR全景", "不限"};
        } else {
            sortFilterKeys = new String[]{"72小时新增房", "不限"};
        }
        return sortFilterKeys;
    }

    /***
     * 北京是否有“只含委托房源”筛选项
     * @return boolean
     */
    @Override
    public boolean canSelectIsOnlyTrust() {
        return false;
    }

    //筛选项是否需要已登记的委托房源，如果有则true，否则false
    @Override
    public boolean getHasRegisterTrusts(ArrayList<String> filter_proptag) {
        boolean hasFilterHasRegisterTrusts = false;
        // An empty selection returns false at once. Otherwise the result is true only when the
        // selection holds the exact HASREGISTERTRUSTS value that getPropTagList adds.
        if (filter_proptag.size() == 0) {
            return hasFilterHasRegisterTrusts;
        }
        if (filter_proptag.contains("HASREGISTERTRUSTS")) {
            hasFilterHasRegisterTrusts = true;
        } else {
            hasFilterHasRegisterTrusts = false;
        }
        return hasFilterHasRegisterTrusts;
    }

    /***
     * 添加委托房源筛选项
     * @return propTagList
     */
    @Override
    public List<SelectItemDto> getPropTagList(SysParamModel sysParamModel) {
        super.getPropTagList(sysParamModel);
        SelectItemDto holdData = new SelectItemDto();
        holdData.setItemText("委托房源");
        holdData.setItemValue("HASREGISTERTRUSTS");
        // Same guard as in the filter presenter: the tag is added once per list, as long as equals
        // recognises the existing item.
        if (!propTagList.contains(holdData)) {//列表中没有时才添加
            propTagList.add(holdData);
        }
        return propTagList;
    }

}
