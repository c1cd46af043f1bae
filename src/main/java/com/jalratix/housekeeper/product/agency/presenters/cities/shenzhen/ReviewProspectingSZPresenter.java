/*
 * Decides, from the user's real-survey Audit and Review rights, which queue a user starts on and
 * which actions a record's menu offers. getRealSurveysPerType prefers audit over review, and the
 * default status and its label follow that choice. The scope methods map the -None, -MyDepartment
 * and -All rights to 0, 3 and 1.
 */
package com.jalratix.housekeeper.product.agency.presenters.cities.shenzhen;

import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.product.agency.bean.ReviewProspectingListModel;
import com.jalratix.housekeeper.product.agency.constant.RealStatus;
import com.jalratix.housekeeper.product.agency.presenters.base.AbsReviewProspectingPresenter;
import com.jalratix.housekeeper.product.agency.util.PermUserUtil;
import com.jalratix.housekeeper.product.agency.views.IReviewProspectingView;

import java.util.List;

/**
 * 实勘审核
 */

public class ReviewProspectingSZPresenter extends AbsReviewProspectingPresenter {

    public ReviewProspectingSZPresenter(IReviewProspectingView selfView) {
        super(selfView);
    }

    @Override
    public String getDefaultStatusText() {
        // Only type 2 picks "待复审"; types 1 and 0 both get "待审核", in step with getDefaultStatus.
        return getRealSurveysPerType() == 2 ? "待复审" : "待审核";
    }

    @Override
    public int getDefaultStatus() {
        return getRealSurveysPerType() == 2 ? RealStatus.UNTWO : RealStatus.UNAPPROVED;
    }

    /**
     * Appends to and returns the caller's titleList rather than building a new list. Pass and
     * refuse are added for the status's -All right, or for its -MyDepartment right when
     * canAddRefuseAndPass accepts the record's property-chief and surveyor department IDs. The
     * detail title is always appended last, so an UNTWO record with Review-All yields [pass,
     * refuse, detail].
     */
    @Override
    public List<String> getItemClickTitleList(int auditStatus, ReviewProspectingListModel data, List titleList) {
        // An UNAPPROVED record without an Audit right gets no audited-record title, unlike the
        // UNTWO branch; only the detail title is added.
        if (auditStatus == RealStatus.UNAPPROVED.intValue()) {
            if (PermUserUtil.hasRight("Property.RealSurvey.Audit-All")) {
                titleList.add(selfView.getContext().getString(R.string.prospecting_pass));
                titleList.add(selfView.getContext().getString(R.string.prospecting_refuse));
            } else if (PermUserUtil.hasRight("Property.RealSurvey.Audit-MyDepartment")) {
                String PropertyChiefDeptKeyId = data.getPropertyChiefDeptKeyId();
                String RealSurveyPersonDeptKeyId = data.getRealSurveyPersonDeptKeyId();
                if (canAddRefuseAndPass(PropertyChiefDeptKeyId, RealSurveyPersonDeptKeyId)) {
                    titleList.add(selfView.getContext().getString(R.string.prospecting_pass));
                    titleList.add(selfView.getContext().getString(R.string.prospecting_refuse));
                }
            }
        } else if (auditStatus == RealStatus.UNTWO.intValue()) {
            //复审人权限
            if (PermUserUtil.hasRight("Property.RealSurvey.Review-All")) {
                titleList.add(selfView.getContext().getString(R.string.prospecting_pass));
                titleList.add(selfView.getContext().getString(R.string.prospecting_refuse));
            } else if (PermUserUtil.hasRight("Property.RealSurvey.Review-MyDepartment")) {
                String PropertyChiefDeptKeyId = data.getPropertyChiefDeptKeyId();
                String RealSurveyPersonDeptKeyId = data.getRealSurveyPersonDeptKeyId();
                if (canAddRefuseAndPass(PropertyChiefDeptKeyId, RealSurveyPersonDeptKeyId)) {
                    titleList.add(selfView.getContext().getString(R.string.prospecting_pass));
                    titleList.add(selfView.getContext().getString(R.string.prospecting_refuse));
                }
            } else {
                titleList.add(selfView.getContext().getString(R.string.audited_record));
            }
        } else {
            titleList.add(selfView.getContext().getString(R.string.audited_record));
        }
        titleList.add(selfView.getContext().getString(R.string.prop_detail));
        return titleList;
    }

    @Override
    public int getRealSurveysPerType() {
        // Audit is checked first, so a user with usable Audit and Review rights gets 1. A result
        // of 2 needs a Review right without Review-None, and 0 covers the rest.
        if (PermUserUtil.hasRight("Property.RealSurvey.Audit") && !PermUserUtil.hasRight("Property.RealSurvey.Audit-None")) {
            return 1;
        }
        if (PermUserUtil.hasRight("Property.RealSurvey.Review") && !PermUserUtil.hasRight("Property.RealSurvey.Review-None")) {
            return 2;
        } else {
            return 0;
        }
    }

    @Override
    public int getAuditPerScope() {
        // With Audit-None the scope falls back to the Review rights. Otherwise MyDepartment is
        // tested before All, so a user holding both gets 3, not 1.
        if (PermUserUtil.hasRight("Property.RealSurvey.Audit-None")) {
            if (PermUserUtil.hasRight("Property.RealSurvey.Review-None")) {
                return 0;
            } else if (PermUserUtil.hasRight("Property.RealSurvey.Review-MyDepartment")) {
                return 3;
            } else {
                return PermUserUtil.hasRight("Property.RealSurvey.Review-All") ? 1 : 0;
            }
        } else if (PermUserUtil.hasRight("Property.RealSurvey.Audit-MyDepartment")) {
            return 3;
        } else {
            return PermUserUtil.hasRight("Property.RealSurvey.Audit-All") ? 1 : 0;
        }
    }

    @Override
    public int getRealSurveysAuditType() {
        // Same order as getAuditPerScope but with no fallback to Review rights: Audit-None gives 0
        // even if Audit-All is also held.
        if (PermUserUtil.hasRight("Property.RealSurvey.Audit-None")) {
            return 0;
        } else if (PermUserUtil.hasRight("Property.RealSurvey.Audit-MyDepartment")) {
            return 3;
        } else {
            return PermUserUtil.hasRight("Property.RealSurvey.Audit-All") ? 1 : 0;
        }
    }
}
