/*
 * Wuhan variant of the review-prospecting presenter: adding a refuse or pass is allowed only when
 * the survey person's department key is among the current user's agency-permission department
 * keys. The chief's department argument is not used.
 */
package com.jalratix.housekeeper.product.agency.presenters.cities.wuhan;

import com.jalratix.housekeeper.product.agency.presenters.base.AbsReviewProspectingPresenter;
import com.jalratix.housekeeper.product.agency.util.PermUserUtil;
import com.jalratix.housekeeper.product.agency.views.IReviewProspectingView;

public class ReviewProspectingWHPresenter extends AbsReviewProspectingPresenter {

    public ReviewProspectingWHPresenter(IReviewProspectingView selfView) {
        super(selfView);
    }

    @Override
    public boolean canAddRefuseAndPass(String PropertyChiefDeptKeyId, String RealSurveyPersonDeptKeyId) {
        return PermUserUtil.getAgencyPermisstion().getDepartmentKeyIds().contains(RealSurveyPersonDeptKeyId);
    }
}
