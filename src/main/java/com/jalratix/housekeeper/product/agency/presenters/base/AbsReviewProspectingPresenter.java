/*
 * Base presenter for the review prospecting list. It turns the user's audit rights into the action
 * titles offered when a row is tapped, and it supplies the default status, menu visibility and
 * permission scope. The main path is getItemClickTitleList: for unapproved rows it consults the
 * audit rights and, for department-scoped users, canAddRefuseAndPass. It reads every title from
 * the view's context, so a view must be bound. Rights are checked in a fixed order, and the first
 * match decides each result.
 */
package com.jalratix.housekeeper.product.agency.presenters.base;

import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.product.agency.bean.ReviewProspectingListModel;
import com.jalratix.housekeeper.product.agency.constant.RealStatus;
import com.jalratix.housekeeper.product.agency.constant.RealSurveysPerType;
import com.jalratix.housekeeper.product.agency.util.PermUserUtil;
import com.jalratix.housekeeper.product.agency.views.IReviewProspectingView;

import java.util.List;

public abstract class AbsReviewProspectingPresenter extends AbsPresenter {

    protected IReviewProspectingView selfView;

    public AbsReviewProspectingPresenter(IReviewProspectingView selfView) {
        this.selfView = selfView;
    }


    /**
     * 是否可以通过或拒绝实勘
     * 逻辑判断
     */
    public boolean canAddRefuseAndPass(String PropertyChiefDeptKeyId, String RealSurveyPersonDeptKeyId) {
        // Only the survey person's department id is checked against the user's department ids. The
        // chief department argument does not affect the result.
        return PermUserUtil.getAgencyPermisstion().getDepartmentKeyIds().contains(RealSurveyPersonDeptKeyId);
    }

    /**
     * 是否控制【我的实勘审核】的按钮显示
     */
    public boolean canViewReviewProspecting() {
        return PermUserUtil.hasMenuPermisstion("Property.realSurveys");
    }

    /**
     * 是否控制【未提交的实勘】的按钮显示
     */
    public boolean canViewUnCommitedProspecting() {
        return false;
    }


    public int getDefaultStatus() {
        return RealStatus.UNAPPROVED.intValue();
    }

    public String getDefaultStatusText() {
        return selfView.getContext().getString(R.string.pop_review_prospecting_btn_authstr);
    }


    /**
     * Titles are appended to the caller's list rather than to a new one, so any entries already in
     * it stay in front. Example: for an unapproved row, a user with only the department right,
     * whose survey person is outside their departments, gets just the detail title. With Audit-All
     * the same row gives pass, refuse, then detail.
     */
    public List<String> getItemClickTitleList(int type, ReviewProspectingListModel item, List resultList) {
        if (type == RealStatus.UNAPPROVED.intValue()) {
            //未审核列表显示通过拒绝按钮
            if (PermUserUtil.hasRight("Property.RealSurvey.Audit-All")) {
                resultList.add(selfView.getContext().getString(R.string.prospecting_pass));
                resultList.add(selfView.getContext().getString(R.string.prospecting_refuse));
            } else if (PermUserUtil.hasRight("Property.RealSurvey.Audit-MyDepartment")) {
                String PropertyChiefDeptKeyId = item.getPropertyChiefDeptKeyId();// 楼盘主理人部门ID
                String RealSurveyPersonDeptKeyId = item.getRealSurveyPersonDeptKeyId();//实勘人部门ID
                if (canAddRefuseAndPass(PropertyChiefDeptKeyId, RealSurveyPersonDeptKeyId)) {
                    resultList.add(selfView.getContext().getString(R.string.prospecting_pass));
                    resultList.add(selfView.getContext().getString(R.string.prospecting_refuse));
                }
            }
        } else {
            //已审核列表显示查看原因按钮
            resultList.add(selfView.getContext().getString(R.string.audited_record));
        }
        // The property detail title is always appended last, whatever the status or rights.
        resultList.add(selfView.getContext().getString(R.string.prop_detail));

        return resultList;
    }


    /**
     * The audit right takes precedence over the review right. A user with neither gets NONE.
     */
    public int getRealSurveysPerType() {
        if (PermUserUtil.hasRight("Property.RealSurvey.Audit")) {
            return RealSurveysPerType.APPROVED;
        } else if (PermUserUtil.hasRight("Property.RealSurvey.Review")) {
            return RealSurveysPerType.REVIEWAPPROVED;
        }
        return RealSurveysPerType.NONE;

    }


    /**
     * Rights are checked in the order None, MyDepartment, All. A user holding both MyDepartment
     * and All therefore gets 3, not 1. No matching right gives 0, the same value as the None
     * right.
     */
    public int getAuditPerScope() {
        if (PermUserUtil.hasRight("Property.RealSurvey.Audit-None")) {
            return 0;
        } else if (PermUserUtil.hasRight("Property.RealSurvey.Audit-MyDepartment")) {
            return 3;
        } else if (PermUserUtil.hasRight("Property.RealSurvey.Audit-All")) {
            return 1;
        }
        return 0;
    }

    public int getRealSurveysAuditType() {
        return Integer.MIN_VALUE;
    }


    public boolean isCoverMap() {
        return false;
    }
}
