/*
 * Changsha review-prospecting presenter that decides who may add the refuse and pass actions,
 * based only on the surveyor's department.
 */
package com.jalratix.housekeeper.product.agency.presenters.cities.changsha;

import com.jalratix.housekeeper.product.agency.presenters.base.AbsReviewProspectingPresenter;
import com.jalratix.housekeeper.product.agency.util.PermUserUtil;
import com.jalratix.housekeeper.product.agency.views.IReviewProspectingView;

public class ReviewProspectingCSPresenter extends AbsReviewProspectingPresenter {
    public ReviewProspectingCSPresenter(IReviewProspectingView selfView) {
        super(selfView);
    }

    @Override
    public boolean canAddRefuseAndPass(String PropChiefDeptKeyId, String RealSurveyPersonDeptKeyId) {
        // The chief department argument is ignored. getDepartmentKeyIds gives a String, so
        // contains is a substring test: any match inside the user's id string grants the actions.
        return PermUserUtil.getAgencyPermisstion().getDepartmentKeyIds().contains(RealSurveyPersonDeptKeyId);
    }
}
