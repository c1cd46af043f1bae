/*
 * Chongqing image-classify presenter that leaves every panorama switch hook empty, so the switch
 * is never shown, hidden or evaluated.
 */
package com.jalratix.housekeeper.product.agency.presenters.cities.chongqing;

import com.jalratix.housekeeper.product.agency.presenters.base.AbsImgSelectClassifyPresenter;
import com.jalratix.housekeeper.product.agency.views.IImgSelectClassifyView;

public class ImgSelectClassifyCQPresenter extends AbsImgSelectClassifyPresenter {
    public ImgSelectClassifyCQPresenter(IImgSelectClassifyView selfView) {
        super(selfView);
    }

    /**
     * 重庆不处理全景开关，此系列方法均为空实现。
     */
    @Override
    public void showIsPanoramaSwitchCompat() {
        //重庆隐藏
    }

    @Override
    public void hiddenIsPanoramaSwitchCompat() {
    }

    /**
     * Nothing checks here whether the current item is a panorama.
     */
    @Override
    public void judgeCurrentItemIsPanorama() {
    }
}
