/*
 * Beijing variant of the real-prospecting presenter; it passes the view up to the base class and
 * answers true when asked whether the prospecting status may be shown.
 */
package com.jalratix.housekeeper.product.agency.presenters.cities.beijing;

import com.jalratix.housekeeper.product.agency.presenters.base.AbsRealProspectingPresenter;
import com.jalratix.housekeeper.product.agency.views.BaseProxyView;

public class RealProspectingBJPresenter extends AbsRealProspectingPresenter {

    public RealProspectingBJPresenter(BaseProxyView selfView) {
        super(selfView);
    }

    @Override
    public boolean canShowStatus() {
        //是否显示实勘状态
        return true;
    }

}
