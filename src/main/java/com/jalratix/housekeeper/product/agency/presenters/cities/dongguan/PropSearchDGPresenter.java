/*
 * Enables house-number search on the property search screen by returning true from
 * canSearchHouseNum; everything else is inherited.
 */
package com.jalratix.housekeeper.product.agency.presenters.cities.dongguan;

import com.jalratix.housekeeper.product.agency.presenters.base.AbsPropSearchPresenter;
import com.jalratix.housekeeper.product.agency.views.IPropSearchView;

public class PropSearchDGPresenter extends AbsPropSearchPresenter{

    public PropSearchDGPresenter(IPropSearchView selfView) {
        super(selfView);
    }

    /**
     * 地址问题
     */
    @Override
    public boolean canSearchHouseNum() {
        return true;
    }

}
