/*
 * Nanjing variant of the prospecting review presenter. It maps the user's audit and search rights
 * to integer codes and builds the action titles shown when a review record is tapped. It also
 * makes unsubmitted the default status filter. Rights come from PermUserUtil, and titles are read
 * from string resources through the view's context.
 */
package com.jalratix.housekeeper.product.agency.presenters.cities.nanjing;

import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.product.agency.bean.ReviewProspectingListModel;
import com.jalratix.housekeeper.product.agency.constant.RealStatus;
import com.jalratix.housekeeper.product.agency.presenters.base.AbsReviewProspectingPresenter;
import com.jalratix.housekeeper.product.agency.util.PermUserUtil;
import com.jalratix.housekeeper.product.agency.views.IReviewProspectingView;

import java.util.List;

public class ReviewProspectingNJPresenter extends AbsReviewProspectingPresenter {


    public ReviewProspectingNJPresenter(IReviewProspectingView selfView) {
        super(selfView);
    }

    @Override
    public int getRealSurveysAuditType() {
        // Audit-None is tested first. MyDepartment is tested before All, so a user holding both
        // gets 3 rather than 1.
        if (PermUserUtil.hasRight("Property.RealSurvey.Audit-None")) {
            return 0;
        }
        if (PermUserUtil.hasRight("Property.RealSurvey.Audit-MyDepartment")) {
            return 3;
        }
        if (PermUserUtil.hasRight("Property.RealSurvey.Audit-All")) {
            return 1;
        }
        return 0;
    }

    @Override
    public int getAuditPerScope() {
        // Rights are checked from narrowest to widest, so the narrowest search right held decides
        // the code; no matching right gives 0.
        if (PermUserUtil.hasRight("Property.LeftRealSurvey.Search-None")) {
            return 0;
        }
        if (PermUserUtil.hasRight("Property.LeftRealSurvey.Search-MySelf")) {
            return 4;
        }
        if (PermUserUtil.hasRight("Property.LeftRealSurvey.Search-MyDepartment")) {
            return 3;
        }
        if (PermUserUtil.hasRight("Property.LeftRealSurvey.Search-All")) {
            return 1;
        }
        return 0;
    }

    @Override
    public boolean isCoverMap() {
        return true;
    }

    @Override
    public List<String> getItemClickTitleList(int auditStatus, ReviewProspectingListModel model, List list) {
        // Titles are appended in order to the caller's list. Unsubmitted records offer commit only
        // to their own surveyor. Unapproved records offer pass and refuse under Audit-All, or
        // under Audit-MyDepartment when the person's department is covered. Any other status
        // offers the audited-record entry. Example: an unapproved record seen by a user with only
        // Audit-MyDepartment and an uncovered department gets no action entry.
        if (auditStatus == RealStatus.UNSUBMIT.intValue()) {
            String personKeyId = model.getRealSurveyPersonKeyId();
            //是自己的未提交记录
            if (PermUserUtil.getIdentify().getUId().equals(personKeyId)) {
                list.add(selfView.getContext().getString(R.string.commit));
            }
        } else if (auditStatus == RealStatus.UNAPPROVED.intValue()) {
            //拥有全部数据审核权限
            if (PermUserUtil.hasRight("Property.RealSurvey.Audit-All")) {
                list.add(selfView.getContext().getString(R.string.prospecting_pass));
                list.add(selfView.getContext().getString(R.string.prospecting_refuse));
            } else

                //拥有本部门数据审核权限
                if (PermUserUtil.hasRight("Property.RealSurvey.Audit-MyDepartment")) {
                    String personDeptKeyId = model.getPersonDeptKeyId();
                    //本部门的审核
                    if (PermUserUtil.getAgencyPermisstion().getDepartmentKeyIds().contains(personDeptKeyId)) {
                        list.add(selfView.getContext().getString(R.string.prospecting_pass));
                        list.add(selfView.getContext().getString(R.string.prospecting_refuse));
                    }
                }
        } else {
           list.add(selfView.getContext().getString(R.string.audited_record));
        }

        // Property detail is appended for every status, so the returned list always ends with it.
        list.add(selfView.getContext().getString(R.string.prop_detail));

        return list;

    }

    @Override
    public boolean canAddRefuseAndPass(String PropertyChiefDeptKeyId, String RealSurveyPersonDeptKeyId) {
        // Only the surveyor's department is tested, by substring match within the permitted
        // department ids; PropertyChiefDeptKeyId is not used.
        return PermUserUtil.getAgencyPermisstion().getDepartmentKeyIds().contains(RealSurveyPersonDeptKeyId);
    }

    @Override
    public int getDefaultStatus() {
        // RealStatus.UNSUBMIT is unboxed to int here; getDefaultStatusText supplies the matching
        // label.
        return RealStatus.UNSUBMIT;
    }

    @Override
    public boolean canViewUnCommitedProspecting() {
        return true;
    }

    @Override
    public String getDefaultStatusText() {
        return selfView.getContext().getString(R.string.pop_review_prospecting_btn_unsubmit);
    }
}
