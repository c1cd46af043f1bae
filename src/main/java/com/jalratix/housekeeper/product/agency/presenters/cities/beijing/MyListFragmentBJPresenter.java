/*
 * Beijing's personal-center presenter only forwards the view to AbsMyListFragmentPresenter and
 * inherits its behavior unchanged.
 */
package com.jalratix.housekeeper.product.agency.presenters.cities.beijing;

import com.jalratix.housekeeper.product.agency.presenters.base.AbsMyListFragmentPresenter;
import com.jalratix.housekeeper.product.agency.views.IMyListFragmentView;

/**
 * @Description 功能描述：北京个人中心处理类
 */

public class MyListFragmentBJPresenter extends AbsMyListFragmentPresenter {
    public MyListFragmentBJPresenter(IMyListFragmentView selfView) {
        super(selfView);
    }


}
