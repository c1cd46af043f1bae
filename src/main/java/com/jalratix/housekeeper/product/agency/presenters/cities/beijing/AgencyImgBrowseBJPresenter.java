/*
 * Beijing's image-browsing presenter says yes to special panorama-address handling and to the top
 * label, and widens when VR panorama is shown.
 */
package com.jalratix.housekeeper.product.agency.presenters.cities.beijing;

import com.jalratix.housekeeper.product.agency.presenters.base.AbsAgencyImgBrowsePresenter;
import com.jalratix.housekeeper.product.agency.views.IAgencyImgBrowseView;

/**
 * @Description 功能描述：北京图片赏析处理类
 */

public class AgencyImgBrowseBJPresenter extends AbsAgencyImgBrowsePresenter {
    public AgencyImgBrowseBJPresenter(IAgencyImgBrowseView selfView) {
        super(selfView);
    }

    /**
     * 北京特殊需求，全景地址特殊处理
     *
     * @return boolean
     */
    @Override
    public boolean isPanoramaUrl() {
        return true;
    }

    /**
     * 北京显示左上角VR标签.
     *
     * @return boolean
     */
    @Override
    public boolean isShowTopLabel() {
        return true;
    }

    @Override
    public boolean showVRPanorama(boolean isPanorama) {
        // A panorama always shows VR; any other image falls back to the base rule, so this
        // override can only add cases and never hides what the base would show.
        if (isPanorama) {
            return true;
        } else {
            return super.showVRPanorama(isPanorama);
        }
    }
}
