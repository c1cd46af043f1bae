/*
 * Beijing's other-message presenter keeps the base behavior but makes canClickListItem return
 * true, so list items are always clickable.
 */
package com.jalratix.housekeeper.product.agency.presenters.cities.beijing;

import com.jalratix.housekeeper.product.agency.presenters.base.AbsOtherMessagePresenter;
import com.jalratix.housekeeper.product.agency.views.IOtherMessageView;

/**
 * @Description 功能描述：北京其他消息处理类
 */

public class OtherMessageBJPresenter extends AbsOtherMessagePresenter {

    public OtherMessageBJPresenter(IOtherMessageView selfView) {
        super(selfView);
    }

    @Override
    public boolean canClickListItem() {
        return true;
    }

}
