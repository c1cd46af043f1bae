/*
 * Changsha variant of the image-classify presenter. All three panorama hooks, showing the switch,
 * hiding the switch and judging the current item, are overridden with empty bodies, so calling
 * them has no effect here.
 */
package com.jalratix.housekeeper.product.agency.presenters.cities.changsha;

import com.jalratix.housekeeper.product.agency.presenters.base.AbsImgSelectClassifyPresenter;
import com.jalratix.housekeeper.product.agency.views.IImgSelectClassifyView;

public class ImgSelectClassifyCSPresenter extends AbsImgSelectClassifyPresenter {

    public ImgSelectClassifyCSPresenter(IImgSelectClassifyView selfView) {
        super(selfView);
    }

    //图片编辑:是否显示全景图选择Switch
    @Override
    public void showIsPanoramaSwitchCompat() {
        //长沙不需要
    }

    //图片编辑：是否隐藏全景图选择Switch
    @Override
    public void hiddenIsPanoramaSwitchCompat() {
        //长沙不需要
    }

    @Override
    public void judgeCurrentItemIsPanorama() {
        //长沙不要求，判断当前图片是否是全景图
    }
}
