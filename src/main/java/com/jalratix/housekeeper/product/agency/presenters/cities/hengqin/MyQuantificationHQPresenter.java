/*
 * Turns a parsed work-statistics response into the figures on the quantification screen.
 * showMyQuantificationInfo casts the base class's parsed result to MyQuantificationHQBean and
 * checks its status. On success it reads the first WorkStatsHQ record and sums the sale and rent
 * counts. It then hands eight strings to setInfo and passes the base-class myQuantificationMap to
 * the view.
 */
package com.jalratix.housekeeper.product.agency.presenters.cities.hengqin;

import com.jalratix.housekeeper.product.agency.bean.MyQuantificationHQBean;
import com.jalratix.housekeeper.product.agency.bean.WorkStatsHQ;
import com.jalratix.housekeeper.product.agency.presenters.base.AbsMyQuantificationPresenter;
import com.jalratix.housekeeper.product.agency.views.IMyQuantificationView;

public class MyQuantificationHQPresenter extends AbsMyQuantificationPresenter {

    public MyQuantificationHQPresenter(IMyQuantificationView selfView) {
        super(selfView);
    }

    @Override
    public void showMyQuantificationInfo() {
        // The cast requires getMyQuantificationInfo to return a MyQuantificationHQBean; any other
        // type throws ClassCastException.
        MyQuantificationHQBean myQuantificationHQBean = (MyQuantificationHQBean) getMyQuantificationInfo(myQuantificationInfo);
        // Only status 1 counts as success; any other value shows the bean's error message instead.
        if (myQuantificationHQBean.getStatus() == 1) {
            // A null or empty stats list shows the no-result state rather than zeros.
            if (myQuantificationHQBean.getWorkStats() == null || myQuantificationHQBean.getWorkStats().size() == 0) {
                showNoResultInfo();
            } else {
                // Only the first record is used; any later ones are ignored.
                WorkStatsHQ workStatsHQ = myQuantificationHQBean.getWorkStats().get(0);
                // Counts arrive as strings and are parsed, so a null or non-numeric value throws
                // NumberFormatException. For example, sale "3" and rent "2" give "5".
                int newPropertysCount = Integer.parseInt(workStatsHQ.getNewPropertysCountSale()) + Integer.parseInt(workStatsHQ.getNewPropertysCountRent());
                // New inquiries add four counts (new sale, new rent, drag sale, drag rent), e.g.
                // 1+2+0+4 gives 7.
                int newInquirysCount = Integer.parseInt(workStatsHQ.getNewInquirysCountSale()) + Integer.parseInt(workStatsHQ.getNewInquirysCountRent()) +
                        Integer.parseInt(workStatsHQ.getDragInquirysCountSale()) + Integer.parseInt(workStatsHQ.getDragInquirysCountRent());
                String newPropertys = String.valueOf(newPropertysCount);
                String newInquirys = String.valueOf(newInquirysCount);
                String newKeys = workStatsHQ.getKeysRent();
                String newReals = workStatsHQ.getRealSurvey();
                String newOnlyTrusts = workStatsHQ.getExclusive();
                String newTakeSees = workStatsHQ.getTakeSeeSum();
                String newPropertyFollows = workStatsHQ.getPropertyFllow();
                String newInquiryFollows = workStatsHQ.getInquiryFllow();
                // newKeys goes last here although it is read first, so this argument order must
                // match setInfo's parameter order.
                setInfo(newPropertys, newInquirys, newReals, newOnlyTrusts, newTakeSees, newPropertyFollows, newInquiryFollows, newKeys);
                selfView.showMyQuantificationInfo(myQuantificationMap);
            }
        } else {
            selfView.showErrorMessage(myQuantificationHQBean.getErrorMsg());
        }
    }
}
