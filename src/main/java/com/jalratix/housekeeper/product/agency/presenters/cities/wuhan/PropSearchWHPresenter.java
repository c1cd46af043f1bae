/*
 * Property-search presenter whose single override, canSearchHouseNum, always returns true;
 * everything else is inherited from AbsPropSearchPresenter.
 */
package com.jalratix.housekeeper.product.agency.presenters.cities.wuhan;

import com.jalratix.housekeeper.product.agency.presenters.base.AbsPropSearchPresenter;
import com.jalratix.housekeeper.product.agency.views.IPropSearchView;

public class PropSearchWHPresenter extends AbsPropSearchPresenter {
    public PropSearchWHPresenter(IPropSearchView selfView) {
        super(selfView);
    }

    /**
     *搜索条件中是否显示搜索房屋编号
     * @return
     */
    @Override
    public boolean canSearchHouseNum() {
        return true;
    }
}
