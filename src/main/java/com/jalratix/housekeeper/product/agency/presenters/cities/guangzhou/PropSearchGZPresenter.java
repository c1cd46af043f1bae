/*
 * Guangzhou search presenter that keeps the base behaviour and only turns on search by house
 * number.
 */
package com.jalratix.housekeeper.product.agency.presenters.cities.guangzhou;

import com.jalratix.housekeeper.product.agency.presenters.base.AbsPropSearchPresenter;
import com.jalratix.housekeeper.product.agency.views.IPropSearchView;

/**
 * 房源房客搜索P层
 */
public class PropSearchGZPresenter extends AbsPropSearchPresenter {
    public PropSearchGZPresenter(IPropSearchView view) {
        super(view);
    }

     @Override
    public boolean canSearchHouseNum() {
        return true;
    }
}
