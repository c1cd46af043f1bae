/*
 * Turns on the optional decoration, decoration-date, pattern-change and tip sections of the shared
 * prospecting-photo screen. It also decides, from a record's status and the user's rights, whether
 * the current user may review a real-survey record.
 */
package com.jalratix.housekeeper.product.agency.presenters.cities.shenzhen;

import com.jalratix.housekeeper.product.agency.constant.RealStatus;
import com.jalratix.housekeeper.product.agency.presenters.base.AbsProspectingPhotoPresenter;
import com.jalratix.housekeeper.product.agency.util.PermUserUtil;
import com.jalratix.housekeeper.product.agency.views.IProspectingPhotoView;

public class ProspectingPhotoSZPresenter extends AbsProspectingPhotoPresenter {

    public ProspectingPhotoSZPresenter(IProspectingPhotoView selfView) {
        super(selfView);
    }

    @Override
    public boolean canShowDecorationSituation() {
        return true;
    }

    @Override
    public boolean showDecorationDate() {
        return true;
    }

    @Override
    public boolean showPatternChange() {
        return true;
    }

    @Override
    public boolean showTips() {
        return true;
    }

    /**
     * An UNAPPROVED record needs an Audit right and an UNTWO record needs a Review right. The -All
     * form grants outright, while -MyDepartment grants only when departmentKeyId is among the
     * user's department key IDs. Any other status, or no matching right, gives false.
     */
    @Override
    public boolean canReviewRealRospecting(int status, String departmentKeyId) {
        if (status == RealStatus.UNAPPROVED.intValue()) {
            if (PermUserUtil.hasRight("Property.RealSurvey.Audit-All")) {
                return true;
            }
            if (PermUserUtil.hasRight("Property.RealSurvey.Audit-MyDepartment")) {
                return PermUserUtil.getAgencyPermisstion().getDepartmentKeyIds().contains(departmentKeyId);
            }
        }
        if (status == RealStatus.UNTWO.intValue()) {
            if (PermUserUtil.hasRight("Property.RealSurvey.Review-All")) {
                return true;
            }
            if (PermUserUtil.hasRight("Property.RealSurvey.Review-MyDepartment")) {
                return PermUserUtil.getAgencyPermisstion().getDepartmentKeyIds().contains(departmentKeyId);
            }
        }
        return false;
    }
}
