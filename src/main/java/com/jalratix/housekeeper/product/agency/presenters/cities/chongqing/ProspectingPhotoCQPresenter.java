/*
 * Chongqing variant of the survey photo presenter that decides whether the current user may review
 * a real survey. Only an unapproved survey can be reviewed, and any other status returns false
 * before any permission is checked.
 */
package com.jalratix.housekeeper.product.agency.presenters.cities.chongqing;

import com.jalratix.housekeeper.product.agency.constant.RealStatus;
import com.jalratix.housekeeper.product.agency.presenters.base.AbsProspectingPhotoPresenter;
import com.jalratix.housekeeper.product.agency.util.PermUserUtil;
import com.jalratix.housekeeper.product.agency.views.IProspectingPhotoView;

public class ProspectingPhotoCQPresenter extends AbsProspectingPhotoPresenter {
    public ProspectingPhotoCQPresenter(IProspectingPhotoView selfView) {
        super(selfView);
    }

    @Override
    public boolean canReviewRealRospecting(int realStatus, String realSurveyPersonDeptKeyId) {
        if (realStatus == RealStatus.UNAPPROVED.intValue()){
            // The audit-all right allows review without checking the department.
            if (PermUserUtil.hasRight("Property.RealSurvey.Audit-All")) {
                return true;
            } else {
                // A department-level auditor may review only when the surveyor's department key is
                // among the department keys in the user's agency permissions.
                return(PermUserUtil.hasRight("Property.RealSurvey.Audit-MyDepartment") && PermUserUtil.getAgencyPermisstion().getDepartmentKeyIds().contains(realSurveyPersonDeptKeyId));
            }
        }
        return false;
    }
}
