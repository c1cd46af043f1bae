/*
 * Tianjin rule for whether the current user may review a real-survey photo set. It is based on the
 * survey status and the user's audit rights.
 */
package com.jalratix.housekeeper.product.agency.presenters.cities.tianjin;

import com.jalratix.housekeeper.product.agency.constant.RealStatus;
import com.jalratix.housekeeper.product.agency.presenters.base.AbsProspectingPhotoPresenter;
import com.jalratix.housekeeper.product.agency.util.PermUserUtil;
import com.jalratix.housekeeper.product.agency.views.IProspectingPhotoView;

public class ProspectingPhotoTJPresenter extends AbsProspectingPhotoPresenter {

    public ProspectingPhotoTJPresenter(IProspectingPhotoView proxyView) {
        super(proxyView);
    }

    @Override
    public boolean canReviewRealRospecting(int status, String deptKeyId) {
        // Only unapproved surveys can be reviewed. Audit-All is checked first and allows any
        // department. Audit-MyDepartment allows the review only if deptKeyId is among the user's
        // department key ids.
        if (status == RealStatus.UNAPPROVED) {
            if (PermUserUtil.hasRight("Property.RealSurvey.Audit-All")) {
                return true;
            } else if (PermUserUtil.hasRight("Property.RealSurvey.Audit-MyDepartment")) {
                if (PermUserUtil.getAgencyPermisstion().getDepartmentKeyIds().contains(deptKeyId)) {
                    return true;
                } else {
                    return false;
                }

            } else {
                return false;
            }
        }

        return false;
    }

}
