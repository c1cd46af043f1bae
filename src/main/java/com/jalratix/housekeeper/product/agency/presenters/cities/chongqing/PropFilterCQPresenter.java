/*
 * Chongqing property-filter presenter that always hides the property level option.
 */
package com.jalratix.housekeeper.product.agency.presenters.cities.chongqing;

import com.jalratix.housekeeper.product.agency.presenters.base.AbsPropFilterPresenter;
import com.jalratix.housekeeper.product.agency.views.IPropFilterView;

public class PropFilterCQPresenter extends AbsPropFilterPresenter{
    public PropFilterCQPresenter(IPropFilterView selfView) {
        super(selfView);
    }

    /**
     * 房源级别
     *
     * @return
     */
    @Override
    public boolean canShowPropLevel() {
        return false;
    }
}
