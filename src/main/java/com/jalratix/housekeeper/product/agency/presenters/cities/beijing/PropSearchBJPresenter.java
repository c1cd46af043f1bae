/*
 * Beijing's property-search presenter allows searching by house number only when two stored
 * settings agree. The department's virtual-number flag must be 1, and the user's call mode must
 * equal CallVirtualPhoneUtil.CALL_VIRTUAL.
 */
package com.jalratix.housekeeper.product.agency.presenters.cities.beijing;

import com.jalratix.centalib.util.SprfUtil;
import com.jalratix.housekeeper.product.agency.dascom.utils.CallVirtualPhoneUtil;
import com.jalratix.housekeeper.product.agency.presenters.base.AbsPropSearchPresenter;
import com.jalratix.housekeeper.product.agency.views.IPropSearchView;

import org.litepal.LitePalApplication;

/**
 * @Description 北京房源搜索处理类
 */
public class PropSearchBJPresenter extends AbsPropSearchPresenter {

    public PropSearchBJPresenter(IPropSearchView view) {
        super(view);
    }

    /**
     * BJ房号的虚拟号设置
     *
     * @return boolean
     */
    @Override
    public boolean canSearchHouseNum() {
        // Both values default to 0 when unset, so without saved settings the search is refused.
        // The property-detail presenter applies the same test to house-number visibility.
        int isDepartmentOpenVirtualNumber = SprfUtil.getInt(LitePalApplication.getContext(), "DEPARTMENT_OPEN_VIRTUAL_NUMBER", 0);
        int isVirtualCall = SprfUtil.getInt(LitePalApplication.getContext(), "VIRTUAL_CALL", 0);
        //经纪人打开了虚拟电话开关,并且选择了虚拟电话业务员才能搜索号码
        if (isDepartmentOpenVirtualNumber == 1 && isVirtualCall == (int) CallVirtualPhoneUtil.CALL_VIRTUAL) {
            return true;
        }
        return false;
    }
}
