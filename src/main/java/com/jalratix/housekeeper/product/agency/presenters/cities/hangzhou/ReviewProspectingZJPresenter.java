/*
 * Decides, for the base review presenter, whether the current user may refuse or pass a
 * prospecting review.
 */
package com.jalratix.housekeeper.product.agency.presenters.cities.hangzhou;

import com.jalratix.housekeeper.product.agency.presenters.base.AbsReviewProspectingPresenter;
import com.jalratix.housekeeper.product.agency.util.PermUserUtil;
import com.jalratix.housekeeper.product.agency.views.IReviewProspectingView;

/**
 * @description: 实勘点评杭州定制
 */

public class ReviewProspectingZJPresenter extends AbsReviewProspectingPresenter {


    public ReviewProspectingZJPresenter(IReviewProspectingView selfView) {
        super(selfView);
    }

    /**
     * Only the second argument is used: true when the user's department key ids contain the
     * surveying person's department key id.
     */
    @Override
    public boolean canAddRefuseAndPass(String PropertyChiefDeptKeyId, String RealSurveyPersonDeptKeyId) {
      return   PermUserUtil.getAgencyPermisstion().getDepartmentKeyIds().contains(RealSurveyPersonDeptKeyId);
    }
}
