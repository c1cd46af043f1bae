/*
 * Tianjin quantification presenter that builds its API client from the view and renders the counts
 * held in the inherited myQuantificationInfo. The counts pass through setInfo, and the inherited
 * myQuantificationMap is then handed to the view.
 */
package com.jalratix.housekeeper.product.agency.presenters.cities.tianjin;

import com.jalratix.housekeeper.product.agency.api.MyQuantificationActivityApi;
import com.jalratix.housekeeper.product.agency.bean.MyQuantificationBean;
import com.jalratix.housekeeper.product.agency.presenters.base.AbsMyQuantificationPresenter;
import com.jalratix.housekeeper.product.agency.views.IMyQuantificationView;

public class MyQuantificationTJPresenter extends AbsMyQuantificationPresenter {


    public MyQuantificationTJPresenter(IMyQuantificationView selfView) {
        super(selfView);
    }

    /**
     * Stores the new client in the inherited field as well as returning it, built from the view's
     * context and response listener.
     */
    @Override
    public MyQuantificationActivityApi createMyQuantificationActivityApi() {
        myQuantificationActivityApi = new MyQuantificationActivityApi(selfView.getContext(),selfView.getResponseListener());

        return myQuantificationActivityApi;
    }

    @Override
    public void showMyQuantificationInfo() {
        // Only a true operate-result flag leads to the counts; any other result goes to
        // showNoResultInfo.
        MyQuantificationBean myQuantificationBean= (MyQuantificationBean)getMyQuantificationInfo(myQuantificationInfo);
        if (myQuantificationBean.getOperateResult().getOperateResult()){
            String newPropertys = myQuantificationBean.getNewPropertysCount().toString();
            String newInquirys = myQuantificationBean.getNewInquirysCount().toString();
            String newKeys = myQuantificationBean.getNewKeysCount().toString();
            String newReals = myQuantificationBean.getNewRealsCount().toString();
            String newOnlyTrusts = myQuantificationBean.getNewOnlyTrustsCount().toString();
            String newTakeSees = myQuantificationBean.getNewTakeSeesCount().toString();
            String newPropertyFollows = myQuantificationBean.getNewPropertyFollowsCount().toString();
            String newInquiryFollows = myQuantificationBean.getNewyInquiryFollowsCount().toString();

            // setInfo takes the counts in a different order from the one they are read in: reals
            // third and keys last.
            setInfo(newPropertys,newInquirys,newReals,newOnlyTrusts,newTakeSees,newPropertyFollows,newInquiryFollows,newKeys);
            selfView.showMyQuantificationInfo(myQuantificationMap);
        }else{
            showNoResultInfo();
        }

    }
}
