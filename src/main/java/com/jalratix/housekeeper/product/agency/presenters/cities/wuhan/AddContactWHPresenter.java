/*
 * Add-contact presenter that keeps all AbsAddContactPresenter behaviour except showContactArea,
 * which has an empty body, so calling it has no effect.
 */
package com.jalratix.housekeeper.product.agency.presenters.cities.wuhan;

import com.jalratix.housekeeper.product.agency.presenters.base.AbsAddContactPresenter;
import com.jalratix.housekeeper.product.agency.views.IAddContactView;

public class AddContactWHPresenter extends AbsAddContactPresenter{

    public AddContactWHPresenter(IAddContactView selfView) {
        super(selfView);
    }

    /**
     * 武汉没有选择联系人地址
     */
    @Override
    public void showContactArea() {
    }
}
