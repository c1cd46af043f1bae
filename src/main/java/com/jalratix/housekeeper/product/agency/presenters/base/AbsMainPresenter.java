/*
 * Base presenter for the main screen with default switches. City name, contact add, phone number
 * and user info loading default to true. Null-phone fetching, department virtual numbers, face tip
 * and tool change default to false.
 */
package com.jalratix.housekeeper.product.agency.presenters.base;

import com.jalratix.housekeeper.product.agency.views.IMainView;

public abstract class AbsMainPresenter extends AbsPresenter {
    protected IMainView selfView;

    public AbsMainPresenter(IMainView selfView) {
        this.selfView = selfView;
    }

    public boolean isShowCityName() {
        return true;
    }

    public boolean isAddContact() {
        return true;
    }

    public boolean isGetPhoneNum() {
        return true;
    }

    public boolean isGetUserInfo() {
        return true;
    }

    public boolean isGetNullPhoneNum() {
        return false;
    }

    public boolean isDepartmentOpenVirtualnumber() {
        return false;
    }

    public boolean isShowFaceTip() {
        return false;
    }

    public boolean isChangeTool() {
        return false;
    }
}
