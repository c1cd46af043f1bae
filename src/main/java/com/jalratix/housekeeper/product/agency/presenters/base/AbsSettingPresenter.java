/*
 * Base presenter for the settings screen that holds its view. By default the phone setting is
 * shown and fetching an empty phone number is not allowed; subclasses can override both.
 */
package com.jalratix.housekeeper.product.agency.presenters.base;

import com.jalratix.housekeeper.product.agency.views.ISettingView;

public abstract class AbsSettingPresenter extends AbsPresenter {

    protected ISettingView selfView;

    public AbsSettingPresenter(ISettingView selfView) {
        this.selfView = selfView;
    }

    public boolean canShowSettingPhone() {
        return true;
    }

    //是否可以获取空手机号
    public boolean canGetNullPhoneNum(){
        return false;
    }

}
