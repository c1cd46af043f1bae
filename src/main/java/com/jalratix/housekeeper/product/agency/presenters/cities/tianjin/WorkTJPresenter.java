/*
 * Tianjin version of the work page presenter. It shows the tool module.
 */
package com.jalratix.housekeeper.product.agency.presenters.cities.tianjin;

import com.jalratix.housekeeper.product.agency.presenters.base.AbsWorkPresenter;
import com.jalratix.housekeeper.product.agency.views.IWorkView;

public class WorkTJPresenter extends AbsWorkPresenter {

    public WorkTJPresenter(IWorkView proxyView) {
        super(proxyView);
    }

    @Override
    public boolean showToolModule() {
        return true;
    }

}
