/*
 * Tianjin image-classify presenter whose three panorama hooks each forward straight to the
 * same-named method of the inherited selfView, so showing, hiding and checking the panorama switch
 * is left entirely to the view.
 */
package com.jalratix.housekeeper.product.agency.presenters.cities.tianjin;

import com.jalratix.housekeeper.product.agency.presenters.base.AbsImgSelectClassifyPresenter;
import com.jalratix.housekeeper.product.agency.views.IImgSelectClassifyView;

/**
 * 图片选择分类Presenter 天津
 */

public class ImgSelectClassifyTJPresenter extends AbsImgSelectClassifyPresenter {

    public ImgSelectClassifyTJPresenter(IImgSelectClassifyView selfView) {
        super(selfView);
    }

    @Override
    public void showIsPanoramaSwitchCompat() {
       selfView.showIsPanoramaSwitchCompat();
    }

    @Override
    public void hiddenIsPanoramaSwitchCompat() {
        selfView.hiddenIsPanoramaSwitchCompat();
    }

    @Override
    public void judgeCurrentItemIsPanorama() {
        selfView.judgeCurrentItemIsPanorama();
    }

}
