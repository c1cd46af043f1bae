/*
 * Huizhou review-prospecting presenter that allows adding refuse and pass actions only to users
 * whose permitted departments include the surveyor's department.
 */
package com.jalratix.housekeeper.product.agency.presenters.cities.huizhou;

import com.jalratix.housekeeper.product.agency.presenters.base.AbsReviewProspectingPresenter;
import com.jalratix.housekeeper.product.agency.util.PermUserUtil;
import com.jalratix.housekeeper.product.agency.views.IReviewProspectingView;

public class ReviewProspectingHZPresenter extends AbsReviewProspectingPresenter {

    public ReviewProspectingHZPresenter(IReviewProspectingView selfView) {
        super(selfView);
    }

    @Override
    public boolean canAddRefuseAndPass(String PropertyChiefDeptKeyId, String RealSurveyPersonDeptKeyId) {
        // Only the second argument is checked and PropertyChiefDeptKeyId is not consulted; e.g.
        // permitted departments {A, B} and surveyor department B give true.
        return PermUserUtil.getAgencyPermisstion().getDepartmentKeyIds().contains(RealSurveyPersonDeptKeyId);
    }
}
