/*
 * Nanjing image-classify presenter that gives all three panorama hooks empty bodies, so showing,
 * hiding or judging the panorama switch does nothing here.
 */
package com.jalratix.housekeeper.product.agency.presenters.cities.nanjing;

import com.jalratix.housekeeper.product.agency.presenters.base.AbsImgSelectClassifyPresenter;
import com.jalratix.housekeeper.product.agency.views.IImgSelectClassifyView;

public class ImgSelectClassifyNJPresenter extends AbsImgSelectClassifyPresenter {
    public ImgSelectClassifyNJPresenter(IImgSelectClassifyView selfView) {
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
