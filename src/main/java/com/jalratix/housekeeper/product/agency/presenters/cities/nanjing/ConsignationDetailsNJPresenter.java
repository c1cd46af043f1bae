/*
 * Nanjing consignation-details presenter; its only member is the constructor, which hands the view
 * to AbsConsignationDetailsPresenter unchanged.
 */
package com.jalratix.housekeeper.product.agency.presenters.cities.nanjing;

import com.jalratix.housekeeper.product.agency.presenters.base.AbsConsignationDetailsPresenter;
import com.jalratix.housekeeper.product.agency.views.IConsignationDetailsView;

public class ConsignationDetailsNJPresenter  extends AbsConsignationDetailsPresenter {

    public ConsignationDetailsNJPresenter(IConsignationDetailsView selfView) {
        super(selfView);
    }
}
