/*
 * Beijing's add-contact presenter keeps all of AbsAddContactPresenter's behavior except
 * showContactArea, which it overrides with an empty body so nothing runs there.
 */
package com.jalratix.housekeeper.product.agency.presenters.cities.beijing;

import com.jalratix.housekeeper.product.agency.presenters.base.AbsAddContactPresenter;
import com.jalratix.housekeeper.product.agency.views.IAddContactView;

/**
 * @Description 功能描述：北京，添加联系人处理类
 */

public class AddContactBJPresenter extends AbsAddContactPresenter {
    public AddContactBJPresenter(IAddContactView selfView) {
        super(selfView);
    }

    @Override
    public void showContactArea() {
        // 北京不显示区域
    }
}
