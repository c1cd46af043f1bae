/*
 * Tianjin add-contact presenter that hands its view to the base class and replaces the
 * showContactArea hook with a method that does nothing.
 */
package com.jalratix.housekeeper.product.agency.presenters.cities.tianjin;

import com.jalratix.housekeeper.product.agency.presenters.base.AbsAddContactPresenter;
import com.jalratix.housekeeper.product.agency.views.IAddContactView;

/**
 * 天津 添加联系人页面 Presenter 扩展类
 */
public class AddContactTJPresenter extends AbsAddContactPresenter {

    public AddContactTJPresenter(IAddContactView view) {
        super(view);
    }

    @Override
    public void showContactArea() {

    }
}
