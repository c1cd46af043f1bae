/*
 * Property-list presenter that sets its sort keys by menu permission, fixes two switches and adds
 * an extra tag to the tag list. getPropTagList appends the value "Entrusted_Trial", and
 * getTrustsApproved reports whether that value is among the selected tag filters. The two methods
 * must therefore use the same string.
 */
package com.jalratix.housekeeper.product.agency.presenters.cities.wuhan;

import com.jalratix.housekeeper.product.agency.bean.SelectItemDto;
import com.jalratix.housekeeper.product.agency.bean.SysParamModel;
import com.jalratix.housekeeper.product.agency.presenters.base.AbsPropertyFragmentPresenter;
import com.jalratix.housekeeper.product.agency.util.PermUserUtil;
import com.jalratix.housekeeper.product.agency.views.IPropertyFragmentView;

import java.util.ArrayList;
import java.util.List;

public class PropertyFragmentWHPresenter extends AbsPropertyFragmentPresenter{

    public PropertyFragmentWHPresenter(IPropertyFragmentView selfView) {
        super(selfView);
    }

    @Override
    public String[] getSortFilterKeys() {

        String keys[];
        // With the area-manager-recommend menu permission, "推荐房源" becomes the first key and shifts
        // the others by one. "72小时新增房" is at index 0 without the permission and at index 1 with
        // it.
        boolean TypeIsAreaManager = PermUserUtil.hasMenuPermisstion("Property.area-manager-recommend");
        if (!TypeIsAreaManager) {
            keys = new String[]{"72小时新增房", "不限"};
        } else {
            keys = new String[]{"推荐房源", "72小时新增房", "不限"};
        }
        return keys;
    }

    /**
     * 是否展示委托控件
     * @return
     */
    @Override
    public boolean canSelectIsOnlyTrust() {
        return false;
    }

    /**
     * 是否需要拼接门牌号
     * 需要拼接  "房屋编号"
     * 不需要拼接 "小区+栋座+户号"
     * @return
     */
    @Override
    public boolean getKeyWordWithHouseNum() {
        return true;
    }

    /**
     *  武汉房屋过滤
     * @param filter_proptag  房屋标签
     * @return boolean
     */
    @Override
    public boolean getTrustsApproved(ArrayList<String> filter_proptag) {
        // An empty selection returns false before the contains check; a list such as
        // ["Entrusted_Trial"] returns true.
        if (filter_proptag.size() == 0) {
            return false;
        }
        if (filter_proptag.contains("Entrusted_Trial")) {
            return true;
        }
        return false;
    }

    @Override
    public List<SelectItemDto> getPropTagList(SysParamModel sysParamModel) {
        super.getPropTagList(sysParamModel);
        SelectItemDto selectItemDto = new SelectItemDto();
        selectItemDto.setItemText("委托已审");
        selectItemDto.setItemValue("Entrusted_Trial");
        if (!propTagList.contains(selectItemDto)) {
            propTagList.add(selectItemDto);
        }
        return propTagList;
    }
}
