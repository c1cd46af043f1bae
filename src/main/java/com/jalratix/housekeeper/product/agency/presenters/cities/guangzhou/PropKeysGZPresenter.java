/*
 * Guangzhou keys presenter that keeps the base behaviour except that showUsualItem returns false.
 */
package com.jalratix.housekeeper.product.agency.presenters.cities.guangzhou;

import com.jalratix.housekeeper.product.agency.presenters.base.AbsPropKeysPresenter;
import com.jalratix.housekeeper.product.agency.views.IPropKeysView;

/**
 * 房源钥匙P层
 */
public class PropKeysGZPresenter extends AbsPropKeysPresenter {

    public PropKeysGZPresenter(IPropKeysView view) {
        super(view);
    }

    @Override
    public boolean showUsualItem() {
        return false;
    }
}
