/*
 * Binds the shared shake customer-info presenter to its view for this city, passing the view up
 * and overriding nothing.
 */
package com.jalratix.housekeeper.product.agency.presenters.cities.hengqin;

import com.jalratix.housekeeper.product.agency.presenters.base.AbsShakeCustomerInfoPresenter;
import com.jalratix.housekeeper.product.agency.views.IShakeCustomerInfoView;

public class ShakeCustomerInfoHQPresenter extends AbsShakeCustomerInfoPresenter {

    public ShakeCustomerInfoHQPresenter(IShakeCustomerInfoView selfView) {
        super(selfView);
    }
}
