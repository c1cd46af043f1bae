/*
 * Beijing's quantification presenter only forwards the view to AbsMyQuantificationPresenter and
 * inherits its behavior unchanged.
 */
package com.jalratix.housekeeper.product.agency.presenters.cities.beijing;

import com.jalratix.housekeeper.product.agency.presenters.base.AbsMyQuantificationPresenter;
import com.jalratix.housekeeper.product.agency.views.IMyQuantificationView;

/**
 * @Description 功能描述：北京我的量化处理类
 */

public class MyQuantificationBJPresenter extends AbsMyQuantificationPresenter {
    public MyQuantificationBJPresenter(IMyQuantificationView selfView) {
        super(selfView);
    }


}
