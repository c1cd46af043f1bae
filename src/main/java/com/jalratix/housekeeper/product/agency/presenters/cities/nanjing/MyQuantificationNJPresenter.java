/*
 * Nanjing quantification presenter that forwards its view to AbsMyQuantificationPresenter and adds
 * no members beyond the constructor.
 */
package com.jalratix.housekeeper.product.agency.presenters.cities.nanjing;

import com.jalratix.housekeeper.product.agency.presenters.base.AbsMyQuantificationPresenter;
import com.jalratix.housekeeper.product.agency.views.IMyQuantificationView;

public class MyQuantificationNJPresenter extends AbsMyQuantificationPresenter {

    public MyQuantificationNJPresenter(IMyQuantificationView selfView) {
        super(selfView);
    }

}
