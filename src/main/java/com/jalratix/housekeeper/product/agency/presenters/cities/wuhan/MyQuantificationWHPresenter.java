/*
 * Quantification presenter that turns the stored quantification result into eight count strings
 * for the view. showMyQuantificationInfo casts the result of getMyQuantificationInfo and checks
 * the operate-result flag. It then fills the shared myQuantificationMap through setInfo before the
 * view reads the map. On a failed result it falls back to showNoResultInfo.
 */
package com.jalratix.housekeeper.product.agency.presenters.cities.wuhan;

import com.jalratix.housekeeper.product.agency.bean.MyQuantificationBean;
import com.jalratix.housekeeper.product.agency.presenters.base.AbsMyQuantificationPresenter;
import com.jalratix.housekeeper.product.agency.views.IMyQuantificationView;

public class MyQuantificationWHPresenter extends AbsMyQuantificationPresenter{

    public MyQuantificationWHPresenter(IMyQuantificationView selfView) {
        super(selfView);
    }

    /**
     *武汉展示我的量化数据
     */
    @Override
    public void showMyQuantificationInfo() {
        // myQuantificationInfo is a base-class field, and the cast requires
        // getMyQuantificationInfo to return a MyQuantificationBean.
        MyQuantificationBean myQuantificationBean = (MyQuantificationBean) getMyQuantificationInfo(myQuantificationInfo);
        if (myQuantificationBean.getOperateResult().getOperateResult()) {
            String newPropertysCount = myQuantificationBean.getNewPropertysCount().toString();
            String newInquirysCount = myQuantificationBean.getNewInquirysCount().toString();
            String newKeysCount = myQuantificationBean.getNewKeysCount().toString();
            String newRealsCount = myQuantificationBean.getNewRealsCount().toString();
            String newOnlyTrustsCount = myQuantificationBean.getNewOnlyTrustsCount().toString();
            String newTakeSeesCount = myQuantificationBean.getNewTakeSeesCount().toString();
            String newPropertyFollowsCount = myQuantificationBean.getNewPropertyFollowsCount().toString();
            String newInquiryFollowsCount = myQuantificationBean.getNewyInquiryFollowsCount().toString();
            // setInfo receives reals before trusts and the key count last, which is not the order
            // the values are read above. Keep this argument order when adding counts.
            setInfo(newPropertysCount,newInquirysCount,
                    newRealsCount,newOnlyTrustsCount,
                    newTakeSeesCount,newPropertyFollowsCount,
                    newInquiryFollowsCount,newKeysCount);
            // Runs after setInfo, so the map already holds the new counts when the view receives
            // it.
            selfView.showMyQuantificationInfo(myQuantificationMap);
        } else {
            showNoResultInfo();
        }


    }
}
