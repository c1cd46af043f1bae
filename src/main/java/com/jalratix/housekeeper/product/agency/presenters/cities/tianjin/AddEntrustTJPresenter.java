/*
 * Tianjin add-entrust presenter that hands its view to the base class and fixes the minimum photo
 * count.
 */
package com.jalratix.housekeeper.product.agency.presenters.cities.tianjin;

import com.jalratix.housekeeper.product.agency.presenters.base.AbsAddEtrustPresenter;
import com.jalratix.housekeeper.product.agency.views.IAddEntrustView;

public class AddEntrustTJPresenter extends AbsAddEtrustPresenter {


    public AddEntrustTJPresenter(IAddEntrustView view) {
        super(view);
    }

    /**
     * Returns three on every call, whatever the view or entrust data.
     */
    @Override
    public int getMinPhotoLimitCount() {
        return 3;
    }

}
