/*
 * Chongqing presenter for the user's quantity figures. It takes the inherited quantification info
 * through the base getter and reads eight counts from it. It then stores them through setInfo and
 * has the view show the inherited map. If the nested operate result reports failure, the base
 * no-result path runs instead.
 */
package com.jalratix.housekeeper.product.agency.presenters.cities.chongqing;

import com.jalratix.housekeeper.product.agency.bean.MyQuantificationBean;
import com.jalratix.housekeeper.product.agency.presenters.base.AbsMyQuantificationPresenter;
import com.jalratix.housekeeper.product.agency.views.IMyQuantificationView;

/**
 * 我的定量展示
 */

public class MyQuantificationCQPresenter extends AbsMyQuantificationPresenter {
    public MyQuantificationCQPresenter(IMyQuantificationView selfView) {
        super(selfView);

    }

    @Override
    public void showMyQuantificationInfo() {
        // The cast assumes the base getter returns a MyQuantificationBean; any other type throws a
        // ClassCastException.
        MyQuantificationBean myQuantificationBean = ((MyQuantificationBean) getMyQuantificationInfo(myQuantificationInfo));
        // Success is read from the operate result object nested inside the bean.
        if (myQuantificationBean.getOperateResult().getOperateResult()) {
            // Each count is converted with toString, so a null count throws a NullPointerException
            // before anything is shown.
            String newPropertys = myQuantificationBean.getNewPropertysCount().toString();
            String newInquirys = myQuantificationBean.getNewInquirysCount().toString();
            String newKeys = myQuantificationBean.getNewKeysCount().toString();
            String newReals = myQuantificationBean.getNewRealsCount().toString();
            String newOnlyTrusts = myQuantificationBean.getNewOnlyTrustsCount().toString();
            String newTakeSees = myQuantificationBean.getNewTakeSeesCount().toString();
            String newPropertyFollows = myQuantificationBean.getNewPropertyFollowsCount().toString();
            String newInquiryFollows = myQuantificationBean.getNewyInquiryFollowsCount().toString();
            // The order differs from the order the values were read in: keys goes last, after
            // inquiry follows, and reals comes before only-trusts.
            setInfo(newPropertys, newInquirys, newReals, newOnlyTrusts, newTakeSees, newPropertyFollows,
                    newInquiryFollows, newKeys);
            // The view receives the inherited myQuantificationMap, not the strings built above.
            selfView.showMyQuantificationInfo(myQuantificationMap);
        } else {
            showNoResultInfo();
        }

    }
}
