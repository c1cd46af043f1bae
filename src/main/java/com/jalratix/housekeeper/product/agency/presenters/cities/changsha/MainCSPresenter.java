/*
 * Changsha main presenter that answers false to both of its checks: adding a contact and getting
 * the phone number.
 */
package com.jalratix.housekeeper.product.agency.presenters.cities.changsha;

import com.jalratix.housekeeper.product.agency.presenters.base.AbsMainPresenter;
import com.jalratix.housekeeper.product.agency.views.IMainView;

public class MainCSPresenter extends AbsMainPresenter{
    public MainCSPresenter(IMainView iMainView) {
        super(iMainView);
    }

    @Override
    public boolean isAddContact() {
        //是否添加联系人
        return false;
    }

    @Override
    public boolean isGetPhoneNum() {
        //是否获取电话号码
        return false;
    }

}
