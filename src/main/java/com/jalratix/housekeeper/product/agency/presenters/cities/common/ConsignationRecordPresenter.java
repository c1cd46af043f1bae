/*
 * Common consignation record presenter. Its only change is a flag fixed to false, so the house
 * number is not shown.
 */
package com.jalratix.housekeeper.product.agency.presenters.cities.common;

import com.jalratix.housekeeper.product.agency.presenters.base.AbsConsignationRecordPresenter;
import com.jalratix.housekeeper.product.agency.views.IConsignationRecordView;

public class ConsignationRecordPresenter extends AbsConsignationRecordPresenter {

    public ConsignationRecordPresenter(IConsignationRecordView selfView) {
        super(selfView);
    }

    @Override
    public boolean showHouseNum() {
        return false;
    }
}
