/*
 * Shenzhen main-screen presenter: isGetPhoneNum and isAddContact both return false for every call,
 * and everything else is inherited from the base class.
 */
package com.jalratix.housekeeper.product.agency.presenters.cities.shenzhen;

import com.jalratix.housekeeper.product.agency.presenters.base.AbsMainPresenter;
import com.jalratix.housekeeper.product.agency.views.IMainView;

public class MainSZPresenter extends AbsMainPresenter {
    public MainSZPresenter(IMainView selfView) {
        super(selfView);
    }

    @Override
    public boolean isGetPhoneNum() {
        return false;
    }

    @Override
    public boolean isAddContact() {
        return false;
    }
}
