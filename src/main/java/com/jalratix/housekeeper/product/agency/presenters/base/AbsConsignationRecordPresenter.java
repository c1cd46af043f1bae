/*
 * Base presenter for the consignation record list; the house number stays hidden unless a subclass
 * overrides showHouseNum.
 */
package com.jalratix.housekeeper.product.agency.presenters.base;

import com.jalratix.housekeeper.product.agency.views.IConsignationRecordView;

public abstract class AbsConsignationRecordPresenter extends AbsPresenter {
    protected IConsignationRecordView selfView;

    public AbsConsignationRecordPresenter(IConsignationRecordView selfView) {
        this.selfView = selfView;
    }

    public boolean showHouseNum() {
        return false;
    }
}
