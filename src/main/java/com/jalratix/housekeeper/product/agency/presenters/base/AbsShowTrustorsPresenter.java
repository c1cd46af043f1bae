/*
 * Presenter base that decides whether, and how, a property's trustors can be viewed. Callers set
 * trustorInfoBean first. Each reader method casts it through getTrustorsInfo to a
 * PropTrustorInfoBean and reads from it the browse permission, the used and total browse counts,
 * and the trustor list. Calling them before the setter, or with another type, fails. The
 * propDetialBean field is only set in this class, never read.
 */
package com.jalratix.housekeeper.product.agency.presenters.base;

import com.jalratix.housekeeper.product.agency.bean.PropDetialBean;
import com.jalratix.housekeeper.product.agency.bean.PropTrustorInfoBean;
import com.jalratix.housekeeper.product.agency.bean.TrustorModel;
import com.jalratix.housekeeper.product.agency.util.PermUserUtil;
import com.jalratix.housekeeper.product.agency.views.IPropDetailView;

import java.util.List;

public abstract class AbsShowTrustorsPresenter extends AbsPresenter {

    protected PropDetialBean propDetialBean;
    protected Object trustorInfoBean;

    protected IPropDetailView selfView;

    public static final String TRUSTORLIST_LIMIT_WARN = "您的浏览次数已达到您的浏览次数上限！";

    public AbsShowTrustorsPresenter(IPropDetailView selfView) {
        this.selfView = selfView;
    }

    public void setPropDetialBean(PropDetialBean propDetialBean) {
        this.propDetialBean = propDetialBean;
    }

    public void setTrustorInfoBean(Object trustorInfoBean) {
        this.trustorInfoBean = trustorInfoBean;
    }

    //是否有委托人的查看权限
    public boolean haveViewTrustorsPerm() {
        // Viewing is granted only when PermUserUtil reports the contact Search-All right. Without
        // that right the result is false, whatever department string the view returns.
        String depart = selfView.getDepartPermissions();
        boolean havePerm = false;
        if (depart != null && !depart.contains("Property.ContactInformation.Search-All")) {
            havePerm = false;
        }
        if (PermUserUtil.hasRight("Property.ContactInformation.Search-All")) {
            havePerm = true;
        }

        return havePerm;
    }

    //不可查看委托人时返回提示信息，可查看时返回null
    public String canBrowseTrustors() {
        // Requires trustorInfoBean to be set first. When browsing is denied it returns the bean's
        // no-call message; otherwise it returns null.
        PropTrustorInfoBean propTrustorInfoBean = getTrustorsInfo(trustorInfoBean);
        boolean isCanBrowse = propTrustorInfoBean.isCanBrowse();
        if (!isCanBrowse) {
            String noCallMessage = propTrustorInfoBean.getNoCallMessage();
            return noCallMessage;
        }
        return null;
    }

    //是否达到浏览次数上限
    public boolean browseTrustorsLimited() {
        // Authorized users are never limited. The base isAuthorize returns false, so subclasses
        // decide who skips the count.
        if (isAuthorize()) {
            return false;
        }
        PropTrustorInfoBean propTrustorInfoBean = getTrustorsInfo(trustorInfoBean);
        int useed = propTrustorInfoBean.getUsedBrowseCount();
        int limit = propTrustorInfoBean.getTotalBrowseCount();
        // Zero used with a zero total means no counting applies, so it is not a limit. Otherwise a
        // non-negative total is reached once the used count meets it. Example: a total of 5 with 5
        // used is limited, while 4 used is not. A negative total never limits.
        if (limit == 0 && useed == 0) {
            return false;
        }

        if (limit >= 0 && useed >= limit) {
            return true;
        }
        return false;
    }

    //获取SelectDialog的标题
    public String getTrustorsDialogTitle() {
        PropTrustorInfoBean propTrustorInfoBean = getTrustorsInfo(trustorInfoBean);
        String dialogTitle = "不限";
        // The remaining count is unboxed for the comparison, so a null count throws. Example:
        // remaining 3 gives the count title with 3, and remaining -1 keeps the unlimited title.
        // Zero used with a zero total replaces either one with the choose-contact title.
        if (propTrustorInfoBean.getRemainingBrowseCount() >= 0) {
            String remainingBrowseCount = propTrustorInfoBean.getRemainingBrowseCount().toString();
            dialogTitle = "剩余查看次数：" + remainingBrowseCount;
        }
        int useed = propTrustorInfoBean.getUsedBrowseCount();
        int limit = propTrustorInfoBean.getTotalBrowseCount();
        if (limit == 0 && useed == 0) {
            dialogTitle = "选择联系人";
        }
        return dialogTitle;
    }

    public String[] getTrustorsName() {
        PropTrustorInfoBean propTrustorInfoBean = getTrustorsInfo(trustorInfoBean);
        List<TrustorModel> trustors = propTrustorInfoBean.getTrustors();
        int count = trustors.size();
        String[] names = new String[count];
        for (int i = 0; i < count; i++) {
            // Each label is the trustor name followed by the trustor type in parentheses. Labels
            // follow list order, so their indexes match getTrustors.
            names[i] = trustors.get(i).getTrustorName() + "(" + trustors.get(i).getTrustorType() + ")";
        }
        return names;
    }

    public List<TrustorModel> getTrustors() {
        PropTrustorInfoBean trustorsInfo = getTrustorsInfo(trustorInfoBean);
        // Unlike the other readers, this one returns null instead of throwing when no trustor info
        // is set.
        if (trustorsInfo != null) {
            return trustorsInfo.getTrustors();
        } else {
            return null;
        }

    }


    protected boolean isAuthorize() {
        return false;
    }


    /**
     * The cast to T is unchecked. The target type comes from the caller's assignment, so a wrong
     * type only fails where the result is used as that type.
     */
    public <T> T getTrustorsInfo(Object d) {
        T trustorsInfo = (T) d;
        return trustorsInfo;
    }
}
