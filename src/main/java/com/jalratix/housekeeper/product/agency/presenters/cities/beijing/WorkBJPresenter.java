/*
 * Beijing work presenter that only passes its view to the base class.
 */
package com.jalratix.housekeeper.product.agency.presenters.cities.beijing;

import com.jalratix.housekeeper.product.agency.presenters.base.AbsWorkPresenter;
import com.jalratix.housekeeper.product.agency.views.IWorkView;

public class WorkBJPresenter extends AbsWorkPresenter {

    public WorkBJPresenter(IWorkView selfView) {
        super(selfView);
    }

}
