/*
 * Chongqing variant of the survey review presenter that decides whether the refuse and pass
 * actions can be added.
 */
package com.jalratix.housekeeper.product.agency.presenters.cities.chongqing;

import com.jalratix.housekeeper.product.agency.presenters.base.AbsReviewProspectingPresenter;
import com.jalratix.housekeeper.product.agency.util.PermUserUtil;
import com.jalratix.housekeeper.product.agency.views.IReviewProspectingView;

public class ReviewProspectingCQPresenter extends AbsReviewProspectingPresenter {

    public ReviewProspectingCQPresenter(IReviewProspectingView selfView) {
        super(selfView);
    }

    /**
     * The property chief's department key is ignored here. Only the surveyor's department has to
     * appear in the user's permitted department keys.
     */
    @Override
    public boolean canAddRefuseAndPass(final String PropertyChiefDeptKeyId, final String RealSurveyPersonDeptKeyId) {
        // 重庆只有实勘人的上级才可以审核
        return PermUserUtil.getAgencyPermisstion().getDepartmentKeyIds().contains(RealSurveyPersonDeptKeyId);
    }
}
