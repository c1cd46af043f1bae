/*
 * Dongguan prospecting-review presenter; whether the refuse and pass actions are offered depends
 * on the departments in the current agency permission.
 */
package com.jalratix.housekeeper.product.agency.presenters.cities.dongguan;

import com.jalratix.housekeeper.product.agency.presenters.base.AbsReviewProspectingPresenter;
import com.jalratix.housekeeper.product.agency.util.PermUserUtil;
import com.jalratix.housekeeper.product.agency.views.IReviewProspectingView;

/**
 * 踩盘审核Presenter
 */

public class ReviewProspectingDGPresenter extends AbsReviewProspectingPresenter {

    public ReviewProspectingDGPresenter(IReviewProspectingView selfView) {
        super(selfView);
    }

    @Override
    public boolean canAddRefuseAndPass(String PropertyChiefDeptKeyId, String RealSurveyPersonDeptKeyId) {
        // Only the surveyor's department is checked and the property chief's is ignored, so with
        // departments [A, B] a surveyor in B gives true and one in C false.
        return PermUserUtil.getAgencyPermisstion().getDepartmentKeyIds().contains(RealSurveyPersonDeptKeyId);
    }
}
