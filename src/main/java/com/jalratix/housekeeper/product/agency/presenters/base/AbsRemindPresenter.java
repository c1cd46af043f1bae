/*
 * Base presenter for the reminder screen that holds its view. isExceptMe ignores its argument and
 * returns false unless a subclass overrides it.
 */
package com.jalratix.housekeeper.product.agency.presenters.base;

import com.jalratix.housekeeper.product.agency.views.IRemindView;

public abstract class AbsRemindPresenter extends AbsPresenter {

    protected IRemindView selfView;

    public AbsRemindPresenter(IRemindView selfView) {
        this.selfView = selfView;
    }


    public boolean isExceptMe(boolean isExceptMe) {
        return false;
    }
}
