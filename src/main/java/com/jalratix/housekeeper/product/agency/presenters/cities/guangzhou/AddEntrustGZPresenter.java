/*
 * Guangzhou add-entrust presenter that keeps the base class behaviour as it is and only passes the
 * view up.
 */
package com.jalratix.housekeeper.product.agency.presenters.cities.guangzhou;

import com.jalratix.housekeeper.product.agency.presenters.base.AbsAddEtrustPresenter;
import com.jalratix.housekeeper.product.agency.views.IAddEntrustView;

public class AddEntrustGZPresenter extends AbsAddEtrustPresenter {
    public AddEntrustGZPresenter(IAddEntrustView selfView) {
        super(selfView);
    }
}
