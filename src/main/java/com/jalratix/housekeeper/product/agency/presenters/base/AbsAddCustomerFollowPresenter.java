/*
 * Base presenter for adding a customer follow-up; both switches default to true, so subclasses
 * override them to hide the time or reminder controls.
 */
package com.jalratix.housekeeper.product.agency.presenters.base;

import com.jalratix.housekeeper.product.agency.views.BaseProxyView;
import com.jalratix.housekeeper.product.agency.views.IAddCustomerFollowView;

public abstract class AbsAddCustomerFollowPresenter extends AbsPresenter {
    /**
     * Declared as BaseProxyView although the constructor takes IAddCustomerFollowView, so
     * subclasses see only BaseProxyView methods unless they cast.
     */
    protected BaseProxyView selfView;

    public AbsAddCustomerFollowPresenter(IAddCustomerFollowView selfView) {
        this.selfView = selfView;
    }

    public boolean showTimeView() {
        return true;
    }

    public boolean showRemindView() {
        return true;
    }

}
