/*
 * Tianjin version of the survey-review list presenter. It opens on the unsubmitted status and
 * builds each item's click menu from status and rights. It also maps the user's search and audit
 * rights to numeric scope codes.
 */
package com.jalratix.housekeeper.product.agency.presenters.cities.tianjin;

import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.product.agency.bean.ReviewProspectingListModel;
import com.jalratix.housekeeper.product.agency.constant.RealStatus;
import com.jalratix.housekeeper.product.agency.presenters.base.AbsReviewProspectingPresenter;
import com.jalratix.housekeeper.product.agency.util.PermUserUtil;
import com.jalratix.housekeeper.product.agency.views.IReviewProspectingView;

import java.util.List;

public class ReviewProspectingTJPresenter extends AbsReviewProspectingPresenter {

    public ReviewProspectingTJPresenter(IReviewProspectingView selfView) {
        super(selfView);
    }

    @Override
    public boolean canViewUnCommitedProspecting() {
        return true;
    }

    @Override
    public int getDefaultStatus() {
        return RealStatus.UNSUBMIT;
    }

    @Override
    public String getDefaultStatusText() {
        return selfView.getContext().getString(R.string.pop_review_prospecting_btn_unsubmit);
    }

    @Override
    public List<String> getItemClickTitleList(int auditStatus, ReviewProspectingListModel itemMode
            , List list) {
        // Unsubmitted items offer commit only to the user whose id equals the item's surveyor id.
        // Unapproved items offer pass and refuse under Audit-All, or under Audit-MyDepartment when
        // the item's department is one of the user's. Any other status offers the audit record.
        if (auditStatus == RealStatus.UNSUBMIT) {
            String realSurveyPersonKeyId = itemMode.getRealSurveyPersonKeyId();
            if (PermUserUtil.getIdentify().getUId().equals(realSurveyPersonKeyId)) {
                list.add(selfView.getContext().getString(R.string.commit));
            }
        } else if (auditStatus == RealStatus.UNAPPROVED) {
            if (PermUserUtil.hasRight("Property.RealSurvey.Audit-All")) {
                list.add(selfView.getContext().getString(R.string.prospecting_pass));
                list.add(selfView.getContext().getString(R.string.prospecting_refuse));
            } else if (PermUserUtil.hasRight("Property.RealSurvey.Audit-MyDepartment")) {
                if (PermUserUtil.getAgencyPermisstion().getDepartmentKeyIds().contains(itemMode.getPersonDeptKeyId())) {
                    list.add(selfView.getContext().getString(R.string.prospecting_pass));
                    list.add(selfView.getContext().getString(R.string.prospecting_refuse));
                }
            }
        } else {
            list.add(selfView.getContext().getString(R.string.audited_record));
        }
        // Property detail is always added last, so every item has at least this one entry.
        list.add(selfView.getContext().getString(R.string.prop_detail));

        return list;
    }

    @Override
    public int getAuditPerScope() {
        // The first matching right wins: None gives 0, MySelf 4, MyDepartment 3, All 1, and no
        // match gives 0. A user holding both MySelf and All therefore gets 4.
        if (PermUserUtil.hasRight("Property.LeftRealSurvey.Search-None")) { //无权限

            return 0;

        } else if (PermUserUtil.hasRight("Property.LeftRealSurvey.Search-MySelf")) { //本人可见

            return 4;

        } else if (PermUserUtil.hasRight("Property.LeftRealSurvey.Search-MyDepartment")) { //所属部门可见

            return 3;

        } else if (PermUserUtil.hasRight("Property.LeftRealSurvey.Search-All")) { //全部可见

            return 1;

        }

        return 0;
    }

    @Override
    public int getRealSurveysAuditType() {
        // MyDepartment is checked before All here, the reverse of getItemClickTitleList, so a user
        // holding both gets 3. None or no match gives 0.
        if (PermUserUtil.hasRight("Property.RealSurvey.Audit-None")) {

            return 0;

        } else if (PermUserUtil.hasRight("Property.RealSurvey.Audit-MyDepartment")) {

            return 3;

        } else if (PermUserUtil.hasRight("Property.RealSurvey.Audit-All")) {

            return 1;

        } else {
            return 0;
        }
    }
}
