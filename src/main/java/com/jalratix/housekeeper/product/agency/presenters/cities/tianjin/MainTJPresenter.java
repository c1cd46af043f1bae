/*
 * Tianjin main presenter that hands its view to the base class and answers true from both its
 * face-tip and tool-change flags on every call.
 */
package com.jalratix.housekeeper.product.agency.presenters.cities.tianjin;

import com.jalratix.housekeeper.product.agency.presenters.base.AbsMainPresenter;
import com.jalratix.housekeeper.product.agency.views.IMainView;

public class MainTJPresenter extends AbsMainPresenter {

    public MainTJPresenter(IMainView view) {
        super(view);
    }

    @Override
    public boolean isShowFaceTip() {
        return true;
    }

    @Override
    public boolean isChangeTool() {
        return true;
    }

}
