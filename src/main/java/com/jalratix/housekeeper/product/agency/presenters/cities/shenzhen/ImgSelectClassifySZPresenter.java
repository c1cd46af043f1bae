/*
 * Shenzhen image-classify presenter: the three panorama overrides (show switch, hide switch, judge
 * current item) are all empty, so those calls do nothing here.
 */
package com.jalratix.housekeeper.product.agency.presenters.cities.shenzhen;

import com.jalratix.housekeeper.product.agency.presenters.base.AbsImgSelectClassifyPresenter;
import com.jalratix.housekeeper.product.agency.views.IImgSelectClassifyView;

public class ImgSelectClassifySZPresenter extends AbsImgSelectClassifyPresenter {

    public ImgSelectClassifySZPresenter(IImgSelectClassifyView selfView) {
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
