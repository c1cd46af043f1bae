/*
 * Guangzhou presenter that only hands the view to AbsShakeEstInfoPresenter and overrides nothing.
 */
package com.jalratix.housekeeper.product.agency.presenters.cities.guangzhou;

import com.jalratix.housekeeper.product.agency.presenters.base.AbsShakeEstInfoPresenter;
import com.jalratix.housekeeper.product.agency.views.IShakeEstInfoView;

/**
 * 摇一摇拓客列表P层(广州)
 */
public class ShakeEstInfoGZPresenter extends AbsShakeEstInfoPresenter {
    public ShakeEstInfoGZPresenter(IShakeEstInfoView view) {
        super(view);
    }
}
