/*
 * Beijing's consignation-details presenter fixes three display switches: classification hidden,
 * reject reason hidden, bottom label shown.
 */
package com.jalratix.housekeeper.product.agency.presenters.cities.beijing;

import com.jalratix.housekeeper.product.agency.presenters.base.AbsConsignationDetailsPresenter;
import com.jalratix.housekeeper.product.agency.views.IConsignationDetailsView;

/**
 * @Description 功能描述：委托详情处理类
 */

public class ConsignationDetailsBJPresenter extends AbsConsignationDetailsPresenter {
    public ConsignationDetailsBJPresenter(IConsignationDetailsView selfView) {
        super(selfView);
    }

    /**
     * 北京委托主类型不显示“属性”.
     *
     * @return boolean
     */
    @Override
    public boolean isHaveClassified() {
        return false;
    }

    /**
     * 北京业主驳回原因不显示.
     *
     * @return boolean
     */
    @Override
    public boolean haveRejectReason() {
        return false;
    }

    /**
     * Returns true unconditionally, so the bottom label does not depend on any consignation data.
     */
    @Override
    public boolean isShowBottomLabel() {
        return true;
    }
}
