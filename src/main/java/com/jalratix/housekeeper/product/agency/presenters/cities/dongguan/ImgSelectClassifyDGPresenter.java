/*
 * Disables panorama handling on the image-classify screen. The show, hide and current-item hooks
 * are all empty, so the panorama switch is never toggled and no item is checked for panorama.
 */
package com.jalratix.housekeeper.product.agency.presenters.cities.dongguan;

import com.jalratix.housekeeper.product.agency.presenters.base.AbsImgSelectClassifyPresenter;
import com.jalratix.housekeeper.product.agency.views.IImgSelectClassifyView;

public class ImgSelectClassifyDGPresenter extends AbsImgSelectClassifyPresenter {
    public ImgSelectClassifyDGPresenter(IImgSelectClassifyView selfView) {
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
