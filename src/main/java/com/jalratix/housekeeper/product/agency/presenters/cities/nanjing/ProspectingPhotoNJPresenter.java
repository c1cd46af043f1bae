/*
 * Nanjing variant of the prospecting photo presenter. It has two display switches plus review,
 * edit and delete checks driven by PermUserUtil rights, the current user's UId and the department
 * ids covered by the user's agency permission.
 */
package com.jalratix.housekeeper.product.agency.presenters.cities.nanjing;

import com.jalratix.housekeeper.product.agency.constant.RealStatus;
import com.jalratix.housekeeper.product.agency.presenters.base.AbsProspectingPhotoPresenter;
import com.jalratix.housekeeper.product.agency.util.PermUserUtil;
import com.jalratix.housekeeper.product.agency.views.IProspectingPhotoView;

public class ProspectingPhotoNJPresenter extends AbsProspectingPhotoPresenter {
    public ProspectingPhotoNJPresenter(IProspectingPhotoView selfView) {
        super(selfView);
    }

    @Override
    public boolean canShowDecorationSituation() {
        return true;
    }

    @Override
    public boolean showRealrospectingType() {
        return true;
    }

    @Override
    public boolean canReviewRealRospecting(int status, String departmentKeyId) {

        // Review is possible only while the record is unapproved; any other status returns false
        // whatever rights are held.
        if (status == RealStatus.UNAPPROVED.intValue()) {
            if (PermUserUtil.hasRight("Property.RealSurvey.Audit-All")) {
                return true;
            }

            //有本部门的审核权限
            if (PermUserUtil.hasRight("Property.RealSurvey.Audit-MyDepartment")) {
                // getDepartmentKeyIds is tested with contains here and, as the edit and delete
                // checks show, it returns a String, so this is a substring match of
                // departmentKeyId.
                if (PermUserUtil.getAgencyPermisstion().getDepartmentKeyIds().contains(departmentKeyId)) {
                    return true;
                }
            }

        }

        return false;
    }


    @Override
    public boolean canEditRealRospecting(String Uid, String departmentKeyId) {
        // In this else-if chain only the first right held decides. A user with Modify-MySelf who
        // is not the author gets false even if Modify-MyDepartment would have matched.
        if (PermUserUtil.hasRight("Property.RealSurvey.Modify-All")) {
            return true;
        } else if (PermUserUtil.hasRight("Property.RealSurvey.Modify-MySelf")) {
            return PermUserUtil.getIdentify().getUId().equals(Uid);
        } else if (PermUserUtil.hasRight("Property.RealSurvey.Modify-MyDepartment")) {
            String departmentKeyIds = PermUserUtil.getAgencyPermisstion().getDepartmentKeyIds();
            return departmentKeyIds.contains(departmentKeyId);
        }
        return false;
    }

    @Override
    public boolean canDeleteRealRospecting(String Uid, String departmentKeyId) {
        // Same order as editing: Delete-All, then Delete-MySelf compared against Uid, then
        // Delete-MyDepartment by substring match within the permitted department ids.
        if (PermUserUtil.hasRight("Property.RealSurvey.Delete-All")) {
            return true;
        } else if (PermUserUtil.hasRight("Property.RealSurvey.Delete-MySelf")) {
            return PermUserUtil.getIdentify().getUId().equals(Uid);
        } else if (PermUserUtil.hasRight("Property.RealSurvey.Delete-MyDepartment")) {
            String departmentKeyIds = PermUserUtil.getAgencyPermisstion().getDepartmentKeyIds();
            return departmentKeyIds.contains(departmentKeyId);
        }
        return false;
    }
}
