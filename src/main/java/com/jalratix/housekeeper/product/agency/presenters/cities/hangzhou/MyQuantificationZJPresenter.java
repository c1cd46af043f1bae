/*
 * Renders the user's count statistics: it gets a bean from the base, checks its operate-result
 * flag, then either pushes the counts to the view or falls back to the base's no-result display.
 */
package com.jalratix.housekeeper.product.agency.presenters.cities.hangzhou;

import com.jalratix.housekeeper.product.agency.bean.MyQuantificationBean;
import com.jalratix.housekeeper.product.agency.presenters.base.AbsMyQuantificationPresenter;
import com.jalratix.housekeeper.product.agency.views.IMyQuantificationView;

/**
 * @description: 我的量化presenter
 */

public class MyQuantificationZJPresenter extends AbsMyQuantificationPresenter {

    public MyQuantificationZJPresenter(IMyQuantificationView selfView) {
        super(selfView);
    }

    @Override
    public void showMyQuantificationInfo() {
        // The base's return value is cast, so it must be a MyQuantificationBean or a
        // ClassCastException follows.
        MyQuantificationBean myInfoDate = (MyQuantificationBean) getMyQuantificationInfo(myQuantificationInfo);

        if (myInfoDate.getOperateResult().getOperateResult()) {
            // Each count is turned into text with toString before it is handed on.
            String newProperties = myInfoDate.getNewPropertysCount().toString();
            String newInquirys = myInfoDate.getNewInquirysCount().toString();
            String newKeys = myInfoDate.getNewKeysCount().toString();
            String newReals = myInfoDate.getNewRealsCount().toString();
            String newOnlyTrusts = myInfoDate.getNewOnlyTrustsCount().toString();
            String newTakeSees = myInfoDate.getNewTakeSeesCount().toString();
            String newPropertyFollows = myInfoDate.getNewPropertyFollowsCount().toString();
            String newInquiryFollows = myInfoDate.getNewyInquiryFollowsCount().toString();

            // setInfo takes the values by position; the keys count goes last here, not in the
            // order the counts were read, so keep both orders in step when editing.
            setInfo(newProperties, newInquirys, newReals, newOnlyTrusts, newTakeSees, newPropertyFollows, newInquiryFollows, newKeys);
            // The view gets the inherited myQuantificationMap only after setInfo has run.
            selfView.showMyQuantificationInfo(myQuantificationMap);
        } else {
            showNoResultInfo();
        }
    }
}
