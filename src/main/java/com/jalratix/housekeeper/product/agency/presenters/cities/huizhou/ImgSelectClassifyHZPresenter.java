/*
 * Reuses the shared image-classify presenter, with the hooks that show the panorama switch, hide
 * it and check whether the current item is a panorama all overridden as no-ops.
 */
package com.jalratix.housekeeper.product.agency.presenters.cities.huizhou;

import com.jalratix.housekeeper.product.agency.presenters.base.AbsImgSelectClassifyPresenter;
import com.jalratix.housekeeper.product.agency.views.IImgSelectClassifyView;

public class ImgSelectClassifyHZPresenter extends AbsImgSelectClassifyPresenter {
    public ImgSelectClassifyHZPresenter(IImgSelectClassifyView selfView) {
        super(selfView);
    }

    /**
     * None of the three panorama hooks changes the view.
     */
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
