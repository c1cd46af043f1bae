/*
 * Common work presenter. It only forwards its view to the base class.
 */
package com.jalratix.housekeeper.product.agency.presenters.cities.common;

import com.jalratix.housekeeper.product.agency.presenters.base.AbsWorkPresenter;
import com.jalratix.housekeeper.product.agency.views.IWorkView;

public class WorkPresenter extends AbsWorkPresenter {
    public WorkPresenter(IWorkView selfView) {
        super(selfView);
    }
}
