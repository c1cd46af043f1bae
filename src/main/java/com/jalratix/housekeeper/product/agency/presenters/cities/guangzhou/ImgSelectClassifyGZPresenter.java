/*
 * Guangzhou image-classify presenter whose three panorama hooks all have empty bodies, so showing,
 * hiding and checking the panorama switch do nothing here.
 */
package com.jalratix.housekeeper.product.agency.presenters.cities.guangzhou;

import com.jalratix.housekeeper.product.agency.presenters.base.AbsImgSelectClassifyPresenter;
import com.jalratix.housekeeper.product.agency.views.IImgSelectClassifyView;

/**
 * 图片选择的具体分类页面Presenter
 */

public class ImgSelectClassifyGZPresenter extends AbsImgSelectClassifyPresenter {
    public ImgSelectClassifyGZPresenter(IImgSelectClassifyView selfView) {
        super(selfView);
    }

    @Override
    public void showIsPanoramaSwitchCompat() {
    }

    @Override
    public void hiddenIsPanoramaSwitchCompat() {
    }

    @Override
    public void judgeCurrentItemIsPanorama() {
    }
}
