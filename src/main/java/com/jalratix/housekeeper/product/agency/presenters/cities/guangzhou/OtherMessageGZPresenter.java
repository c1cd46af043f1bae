/*
 * Guangzhou presenter for the other-messages screen; it overrides one flag so list items can be
 * clicked and leaves the rest to the base class.
 */
package com.jalratix.housekeeper.product.agency.presenters.cities.guangzhou;

import com.jalratix.housekeeper.product.agency.presenters.base.AbsOtherMessagePresenter;
import com.jalratix.housekeeper.product.agency.views.IOtherMessageView;

/**
 * 其他消息界面Presenter
 */

public class OtherMessageGZPresenter extends AbsOtherMessagePresenter {

    public OtherMessageGZPresenter(IOtherMessageView selfView) {
        super(selfView);
    }

    @Override
    public boolean canClickListItem() {
        return true;
    }
}
