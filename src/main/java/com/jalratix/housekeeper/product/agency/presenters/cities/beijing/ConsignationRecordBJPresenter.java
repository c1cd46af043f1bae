/*
 * Beijing's consignation-record presenter adds nothing of its own; all behavior comes from
 * AbsConsignationRecordPresenter, wired to the given view.
 */
package com.jalratix.housekeeper.product.agency.presenters.cities.beijing;

import com.jalratix.housekeeper.product.agency.presenters.base.AbsConsignationRecordPresenter;
import com.jalratix.housekeeper.product.agency.views.IConsignationRecordView;

/***
 * @Description 功能描述：委托记录presenter
 */

public class ConsignationRecordBJPresenter extends AbsConsignationRecordPresenter {
    public ConsignationRecordBJPresenter(IConsignationRecordView selfView) {
        super(selfView);
    }
}
