/*
 * Real-prospecting presenter that takes a BaseProxyView and overrides canShowStatus to always
 * return false; everything else is inherited from AbsRealProspectingPresenter.
 */
package com.jalratix.housekeeper.product.agency.presenters.cities.wuhan;

import com.jalratix.housekeeper.product.agency.presenters.base.AbsRealProspectingPresenter;
import com.jalratix.housekeeper.product.agency.views.BaseProxyView;

public class RealProspectingWHPresenter extends AbsRealProspectingPresenter{

    public RealProspectingWHPresenter(BaseProxyView selfView) {
        super(selfView);
    }

    /**
     * 钥匙是否可以改状态,关闭展示
     * @return
     */
    @Override
    public boolean canShowStatus() {
       return false;
    }

}
