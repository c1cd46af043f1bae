/*
 * Changsha way of showing the user's own statistics. It converts the base class's
 * myQuantificationInfo through getMyQuantificationInfo. On a successful operate result it turns
 * eight counts into strings, stores them through setInfo, and then hands myQuantificationMap to
 * the view; otherwise it shows the no-result state.
 */
package com.jalratix.housekeeper.product.agency.presenters.cities.changsha;

import com.jalratix.housekeeper.product.agency.bean.MyQuantificationBean;
import com.jalratix.housekeeper.product.agency.presenters.base.AbsMyQuantificationPresenter;
import com.jalratix.housekeeper.product.agency.views.IMyQuantificationView;

public class MyQuantificationCSPresenter extends AbsMyQuantificationPresenter {
    public MyQuantificationCSPresenter(IMyQuantificationView selfView) {
        super(selfView);
    }

    @Override
    public void showMyQuantificationInfo() {
        //获取我的数据
        MyQuantificationBean myProspectingResult = (MyQuantificationBean) getMyQuantificationInfo(myQuantificationInfo);
        // The converted object has to be a MyQuantificationBean, and its nested operate result
        // chooses between the filled display and the empty one.
        if (myProspectingResult.getOperateResult().getOperateResult()) {
            // Each count is turned into text with toString, so every getter used here must return
            // a non-null object.
            String propertys = myProspectingResult.getNewPropertysCount().toString();
            String inquirys = myProspectingResult.getNewInquirysCount().toString();
            String takeSees = myProspectingResult.getNewTakeSeesCount().toString();
            String pFollows = myProspectingResult.getNewPropertyFollowsCount().toString();
            String iFollows = myProspectingResult.getNewyInquiryFollowsCount().toString();
            String reals = myProspectingResult.getNewRealsCount().toString();
            String onlyTrusts = myProspectingResult.getNewOnlyTrustsCount().toString();
            String keys = myProspectingResult.getNewKeysCount().toString();
            // setInfo takes the counts in its own order, with reals and onlyTrusts ahead of
            // takeSees and the two follow counts, not in the order they were read above.
            setInfo(propertys, inquirys, reals, onlyTrusts, takeSees, pFollows, iFollows, keys);
            // Called after setInfo; the view receives the base-class field myQuantificationMap
            // rather than the local strings.
            this.selfView.showMyQuantificationInfo(myQuantificationMap);
        } else {
            // Reached when the operate result reports failure, so none of the counts is read.
            showNoResultInfo();
        }
    }

}
