/*
 * Common other-message presenter. It passes its view to the base class and overrides nothing.
 */
package com.jalratix.housekeeper.product.agency.presenters.cities.common;

import com.jalratix.housekeeper.product.agency.presenters.base.AbsOtherMessagePresenter;
import com.jalratix.housekeeper.product.agency.views.IOtherMessageView;

public class OtherMessagePresenter extends AbsOtherMessagePresenter {

    public OtherMessagePresenter(IOtherMessageView selfView) {
        super(selfView);
    }
}
