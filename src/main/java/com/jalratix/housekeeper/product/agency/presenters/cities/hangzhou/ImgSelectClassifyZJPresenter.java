/*
 * Switches off the panorama handling of the base image-classify presenter by leaving its three
 * panorama hooks empty.
 */
package com.jalratix.housekeeper.product.agency.presenters.cities.hangzhou;

import com.jalratix.housekeeper.product.agency.presenters.base.AbsImgSelectClassifyPresenter;
import com.jalratix.housekeeper.product.agency.views.IImgSelectClassifyView;

public class ImgSelectClassifyZJPresenter extends AbsImgSelectClassifyPresenter {
    public ImgSelectClassifyZJPresenter(IImgSelectClassifyView selfView) {
        super(selfView);
    }

    @Override
    public void showIsPanoramaSwitchCompat() {

    }

    @Override
    public void hiddenIsPanoramaSwitchCompat() {

    }

    /**
     * Empty, so the current item is never checked for being a panorama.
     */
    @Override
    public void judgeCurrentItemIsPanorama() {

    }
}
