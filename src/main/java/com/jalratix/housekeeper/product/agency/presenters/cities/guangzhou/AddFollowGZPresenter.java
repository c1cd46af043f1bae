/*
 * Guangzhou presenter for the new follow-up screen; it only hands the view to the base class and
 * overrides nothing.
 */
package com.jalratix.housekeeper.product.agency.presenters.cities.guangzhou;

import com.jalratix.housekeeper.product.agency.presenters.base.AbsAddFollowPresenter;
import com.jalratix.housekeeper.product.agency.views.IAddFollowView;

/**
 * 新增跟进界面Presenter
 */
public class AddFollowGZPresenter extends AbsAddFollowPresenter {

    public AddFollowGZPresenter(IAddFollowView selfView) {
        super(selfView);
    }
}
