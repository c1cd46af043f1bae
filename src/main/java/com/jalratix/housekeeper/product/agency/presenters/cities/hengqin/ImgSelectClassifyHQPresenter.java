/*
 * Adapts the shared image-classify presenter for this city by overriding all three panorama-switch
 * hooks with empty bodies, so calls to show, hide or judge the panorama state do nothing here.
 */
package com.jalratix.housekeeper.product.agency.presenters.cities.hengqin;

import com.jalratix.housekeeper.product.agency.presenters.base.AbsImgSelectClassifyPresenter;
import com.jalratix.housekeeper.product.agency.views.IImgSelectClassifyView;

public class ImgSelectClassifyHQPresenter extends AbsImgSelectClassifyPresenter {

    public ImgSelectClassifyHQPresenter(IImgSelectClassifyView selfView) {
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
