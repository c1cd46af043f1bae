/*
 * Common consignation details presenter. It passes its view to the base class and overrides no
 * behaviour.
 */
package com.jalratix.housekeeper.product.agency.presenters.cities.common;

import com.jalratix.housekeeper.product.agency.presenters.base.AbsConsignationDetailsPresenter;
import com.jalratix.housekeeper.product.agency.views.IConsignationDetailsView;

public class ConsignationDetailsPresenter extends AbsConsignationDetailsPresenter {

    public ConsignationDetailsPresenter(IConsignationDetailsView selfView) {
        super(selfView);
    }

}
