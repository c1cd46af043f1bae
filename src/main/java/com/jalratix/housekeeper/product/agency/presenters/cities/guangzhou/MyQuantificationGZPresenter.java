/*
 * Builds the Guangzhou my-quantification figures: the base class's stored info is cast to the
 * bean, the first work-stats row is read, sale and rent counts are summed, and the results go
 * through setInfo into the base map that the view shows; a failed status shows the error message
 * instead.
 */
package com.jalratix.housekeeper.product.agency.presenters.cities.guangzhou;

import com.jalratix.housekeeper.product.agency.bean.MyQuantificationSZBean;
import com.jalratix.housekeeper.product.agency.bean.WorkStatsSZ;
import com.jalratix.housekeeper.product.agency.presenters.base.AbsMyQuantificationPresenter;
import com.jalratix.housekeeper.product.agency.views.IMyQuantificationView;

/**
 * 我的量化表--深圳样式
 */

public class MyQuantificationGZPresenter extends AbsMyQuantificationPresenter {

    public MyQuantificationGZPresenter(IMyQuantificationView selfView) {
        super(selfView);
    }

    @Override
    public void showMyQuantificationInfo() {
        // The stored info must be a MyQuantificationSZBean, or the cast throws.
        MyQuantificationSZBean bean = (MyQuantificationSZBean) getMyQuantificationInfo(myQuantificationInfo);
        if (bean.getStatus() == 1) {
            // A null or empty stats list shows the no-result state and sets no figures.
            if (bean.getWorkStats() == null || bean.getWorkStats().size() == 0) {
                showNoResultInfo();
            } else {
                // Only the first row is used and any later rows are ignored.
                WorkStatsSZ workStatsSZ = bean.getWorkStats().get(0);
                // Each field must hold an integer string; for example sale 3 and rent 2 give 5,
                // and a non-number throws NumberFormatException.
                int newPropertysCount = Integer.parseInt(workStatsSZ.getPropertysCountSaleSum()) + Integer.parseInt(workStatsSZ.getPropertysCountRentSum());
                int newInquirysCount = Integer.parseInt(workStatsSZ.getInquirysCountSaleSum()) + Integer.parseInt(workStatsSZ.getInquirysCountRentSum());
                int newTakeSeesCount = Integer.parseInt(workStatsSZ.getTakeSeeSale()) + Integer.parseInt(workStatsSZ.getTakeSeeRent());
                String newPropertys = String.valueOf(newPropertysCount);
                String newInquirys = String.valueOf(newInquirysCount);
                String newKeys = workStatsSZ.getKeysRent();
                String newReals = workStatsSZ.getRealSurvey();
                String newOnlyTrusts = workStatsSZ.getExclusive();
                String newTakeSees = String.valueOf(newTakeSeesCount);
                String newPropertyFollows = workStatsSZ.getPropertyFllow();
                String newInquiryFollows = workStatsSZ.getInquiryFllow();
                // The argument order must match setInfo, with keys passed last even though they
                // are read before reals.
                setInfo(newPropertys, newInquirys, newReals, newOnlyTrusts, newTakeSees, newPropertyFollows, newInquiryFollows, newKeys);
                selfView.showMyQuantificationInfo(super.myQuantificationMap);
            }
        } else {
            selfView.showErrorMessage(bean.getErrorMsg());
        }
    }
}
