/*
 * Holds the real prospecting view and shows the status box by default. The class is not abstract,
 * so it can be created directly.
 */
package com.jalratix.housekeeper.product.agency.presenters.base;

import com.jalratix.housekeeper.product.agency.views.BaseProxyView;

public class AbsRealProspectingPresenter extends AbsPresenter {

    protected BaseProxyView selfView;

    public AbsRealProspectingPresenter(BaseProxyView selfView) {
        this.selfView = selfView;
    }

    //是否显示状态显示框
    public boolean canShowStatus() {
        return true;
    }

}
