/*
 * Turns the fetched quantification result into display strings and pushes them to the view. When
 * the operation failed, it shows the no-result state instead.
 */
package com.jalratix.housekeeper.product.agency.presenters.cities.huizhou;

import com.jalratix.housekeeper.product.agency.bean.MyQuantificationBean;
import com.jalratix.housekeeper.product.agency.presenters.base.AbsMyQuantificationPresenter;
import com.jalratix.housekeeper.product.agency.views.IMyQuantificationView;

public class MyQuantificationHZPresenter extends AbsMyQuantificationPresenter {
    public MyQuantificationHZPresenter(IMyQuantificationView selfView) {
        super(selfView);
    }

    @Override
    public void showMyQuantificationInfo() {
        // Passes the inherited raw info through getMyQuantificationInfo and casts the result. The
        // result must be a MyQuantificationBean, or the cast throws ClassCastException.
        MyQuantificationBean myQuantificationBean = (MyQuantificationBean) getMyQuantificationInfo(myQuantificationInfo);

        if (myQuantificationBean.getOperateResult().getOperateResult()) {
            // Each count is converted to text with toString before it is handed on.
            String propertys = myQuantificationBean.getNewPropertysCount().toString();
            String inquirys = myQuantificationBean.getNewInquirysCount().toString();
            String keys = myQuantificationBean.getNewKeysCount().toString();
            String reals = myQuantificationBean.getNewRealsCount().toString();
            String onlyTrusts = myQuantificationBean.getNewOnlyTrustsCount().toString();
            String takeSees = myQuantificationBean.getNewTakeSeesCount().toString();
            String propertyFollows = myQuantificationBean.getNewPropertyFollowsCount().toString();
            String inquiryFollows = myQuantificationBean.getNewyInquiryFollowsCount().toString();

            // The keys count is passed last, after the follow counts, which is not the order the
            // counts are read in. The map given to the view next is an inherited field.
            setInfo(propertys,inquirys,reals,onlyTrusts,takeSees,propertyFollows,inquiryFollows,keys);
            selfView.showMyQuantificationInfo(myQuantificationMap);
        } else {
            // A false operate result skips every count and shows the empty state instead.
            showNoResultInfo();
        }
    }
}
