/*
 * Shows the user's quantification figures. It casts the parsed stored response to a
 * MyQuantificationBean and converts eight counts to strings. It then passes them to the inherited
 * setInfo and sends myQuantificationMap to the view. If the operation failed, it shows the
 * no-result state instead.
 */
package com.jalratix.housekeeper.product.agency.presenters.cities.dongguan;

import com.jalratix.housekeeper.product.agency.bean.MyQuantificationBean;
import com.jalratix.housekeeper.product.agency.presenters.base.AbsMyQuantificationPresenter;
import com.jalratix.housekeeper.product.agency.views.IMyQuantificationView;

public class MyQuantificationDGPresenter extends AbsMyQuantificationPresenter {


    public MyQuantificationDGPresenter(IMyQuantificationView selfView) {
        super(selfView);
    }



    /**
     * 展示信息
     */
    @Override
    public void showMyQuantificationInfo() {
        // myQuantificationInfo and myQuantificationMap are inherited fields.
        // getMyQuantificationInfo must return a MyQuantificationBean, or the cast throws
        // ClassCastException.
        MyQuantificationBean myQuantificationBean = (MyQuantificationBean) getMyQuantificationInfo(myQuantificationInfo);
        if (myQuantificationBean.getOperateResult().getOperateResult()) {
            String newPropertysCount = myQuantificationBean.getNewPropertysCount().toString();
            String newInquirysCount = myQuantificationBean.getNewInquirysCount().toString();
            String newKeysCount = myQuantificationBean.getNewKeysCount().toString();
            String newRealsCount = myQuantificationBean.getNewRealsCount().toString();
            String newOnlyTrustsCount = myQuantificationBean.getNewOnlyTrustsCount().toString();
            String newTakeSeesCount = myQuantificationBean.getNewTakeSeesCount().toString();
            String newPropertyFollowsCount = myQuantificationBean.getNewPropertyFollowsCount().toString();
            String newyInquiryFollowsCount = myQuantificationBean.getNewyInquiryFollowsCount().toString();
            // setInfo receives the keys count last, after the inquiry-follow count, although that
            // count is read third. Keep this argument order. setInfo runs before the map is sent
            // to the view.
            setInfo(newPropertysCount, newInquirysCount, newRealsCount, newOnlyTrustsCount, newTakeSeesCount,
                    newPropertyFollowsCount, newyInquiryFollowsCount, newKeysCount);
            selfView.showMyQuantificationInfo(myQuantificationMap);
        } else {
            // Reached when the operate result reports failure; in that case no counts are read.
            showNoResultInfo();
        }


    }
}
