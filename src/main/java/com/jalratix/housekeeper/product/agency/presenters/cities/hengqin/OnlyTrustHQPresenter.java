/*
 * Binds the shared only-trust presenter to its view for this city, passing the view up and
 * overriding nothing.
 */
package com.jalratix.housekeeper.product.agency.presenters.cities.hengqin;

import com.jalratix.housekeeper.product.agency.presenters.base.AbsOnlyTrustPresenter;
import com.jalratix.housekeeper.product.agency.views.IOnlyTrustView;

public class OnlyTrustHQPresenter extends AbsOnlyTrustPresenter {

    public OnlyTrustHQPresenter(IOnlyTrustView selfView) {
        super(selfView);
    }
}
