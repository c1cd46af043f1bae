/*
 * Beijing's home presenter fixes three switches of the base presenter: no add-contact action, the
 * department virtual-number check on, and phone-number fetching off.
 */
package com.jalratix.housekeeper.product.agency.presenters.cities.beijing;

import com.jalratix.housekeeper.product.agency.presenters.base.AbsMainPresenter;
import com.jalratix.housekeeper.product.agency.views.IMainView;

/**
 * @Description 功能描述：北京首页处理类
 */

public class MainBJPresenter extends AbsMainPresenter {
    public MainBJPresenter(IMainView selfView) {
        super(selfView);
    }

    /***
     * 北京新增客户上的添加为联系人功能 现在不需要
     * @return false
     */
    @Override
    public boolean isAddContact() {
        return false;
    }

    /**
     * 北京的虚拟号需要APP中虚拟号开关打开 true, 否则false.
     *
     * @return true
     */
    @Override
    public boolean isDepartmentOpenVirtualnumber() {
        return true;
    }

    /**
     * Always false for Beijing, independent of any setting or state.
     */
    @Override
    public boolean isGetPhoneNum() {
        return false;
    }
}
