/*
 * Base presenter for the prospecting photo screen. Its switches default to hiding the optional
 * fields and to denying edit and delete, and subclasses override them. Review is the only check
 * with logic: it is allowed exactly when the record's audit status equals the unapproved code from
 * RealStatus.
 */
package com.jalratix.housekeeper.product.agency.presenters.base;

import com.jalratix.housekeeper.product.agency.constant.RealStatus;
import com.jalratix.housekeeper.product.agency.views.IProspectingPhotoView;

public abstract class AbsProspectingPhotoPresenter extends AbsPresenter {

    protected IProspectingPhotoView selfView;

    public AbsProspectingPhotoPresenter(IProspectingPhotoView selfView) {
        this.selfView = selfView;
    }

    //是否显示装修情况
    public boolean canShowDecorationSituation() {
        return false;
    }

    // 是否显示实勘类型
    public boolean showRealrospectingType() {
        return false;
    }

    // 是否进行审核
    public boolean canReviewRealRospecting(int auditStatus, String personDepartmentKeyId) {
        // The department key id does not affect the result. A record in any other status cannot be
        // reviewed.
        return auditStatus == RealStatus.UNAPPROVED.intValue();
    }

    // 是否显示编辑按钮
    public boolean canEditRealRospecting(String uid, String personDepartmentKeyId) {
        return false;
    }

    // 是否显示删除按钮
    public boolean canDeleteRealRospecting(String uid, String personDepartmentKeyId) {
        return false;
    }

    // 是否显示装修时间
    public boolean showDecorationDate() {
        return false;
    }

    //是否显示户型变更
    public boolean showPatternChange() {
        return false;
    }

    //是否显示友情提示
    public boolean showTips() {
        return false;
    }
}
