/*
 * Image-classify presenter that overrides the three panorama hooks of
 * AbsImgSelectClassifyPresenter with empty bodies, so showing, hiding or checking the panorama
 * switch does nothing here.
 */
package com.jalratix.housekeeper.product.agency.presenters.cities.wuhan;

import com.jalratix.housekeeper.product.agency.presenters.base.AbsImgSelectClassifyPresenter;
import com.jalratix.housekeeper.product.agency.views.IImgSelectClassifyView;

public class ImgSelectClassifyWHPresenter extends AbsImgSelectClassifyPresenter {
    public ImgSelectClassifyWHPresenter(IImgSelectClassifyView selfView) {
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
