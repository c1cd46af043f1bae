/*
 * Beijing's image-classify presenter turns the three panorama hooks of the base presenter into
 * empty methods. As a result, neither the current item's panorama state nor the panorama switch is
 * set, shown or hidden by this presenter.
 */
package com.jalratix.housekeeper.product.agency.presenters.cities.beijing;

import com.jalratix.housekeeper.product.agency.presenters.base.AbsImgSelectClassifyPresenter;
import com.jalratix.housekeeper.product.agency.views.IImgSelectClassifyView;

/**
 * @Description 功能描述：不显示VR标签
 */

public class ImgSelectClassifyBJPresenter extends AbsImgSelectClassifyPresenter {
    public ImgSelectClassifyBJPresenter(IImgSelectClassifyView selfView) {
        super(selfView);
    }

    //不用设置，BJ不根据字段显示VR
    @Override
    public void judgeCurrentItemIsPanorama() {

    }

    //不用设置，BJ不根据字段隐藏VR
    @Override
    public void showIsPanoramaSwitchCompat() {

    }

    //不用设置，BJ不根据字段隐藏VR
    @Override
    public void hiddenIsPanoramaSwitchCompat() {

    }
}
