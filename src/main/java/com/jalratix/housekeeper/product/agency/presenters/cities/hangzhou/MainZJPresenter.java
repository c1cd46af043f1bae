/*
 * Keeps the base main-screen presenter and answers its phone-number hook with false.
 */
package com.jalratix.housekeeper.product.agency.presenters.cities.hangzhou;

import com.jalratix.housekeeper.product.agency.presenters.base.AbsMainPresenter;
import com.jalratix.housekeeper.product.agency.views.IMainView;

public class MainZJPresenter extends AbsMainPresenter {


    public MainZJPresenter(IMainView selfView) {
        super(selfView);
    }

    /**
     * Returning false tells the base not to get the phone number.
     */
    @Override
    public boolean isGetPhoneNum() {
        return false;
    }
}
