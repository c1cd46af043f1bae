/*
 * Configures the shared main-screen presenter for this city with three fixed false flags: the city
 * name is hidden, and the add-contact and get-phone-number steps are skipped.
 */
package com.jalratix.housekeeper.product.agency.presenters.cities.hengqin;

import com.jalratix.housekeeper.product.agency.presenters.base.AbsMainPresenter;
import com.jalratix.housekeeper.product.agency.views.IMainView;

/**
 * desc:横琴MainPresenter
 */
public class MainHQPresenter extends AbsMainPresenter {
    public MainHQPresenter(IMainView selfView) {
        super(selfView);
    }

    @Override
    public boolean isShowCityName() {
        return false;
    }

    @Override
    public boolean isAddContact() {
        return false;
    }

    @Override
    public boolean isGetPhoneNum() {
        return false;
    }
}
