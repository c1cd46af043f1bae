/*
 * Base presenter for customer detail. It builds the detail and follow APIs bound to the view's
 * context and response listener, then casts the returned objects and passes them back to the view.
 * The permission and display switches default to closed, except the call permission for the older
 * bean.
 */
package com.jalratix.housekeeper.product.agency.presenters.base;

import com.jalratix.housekeeper.product.agency.api.CustomerDetailApi;
import com.jalratix.housekeeper.product.agency.api.CustomerFollowApi;
import com.jalratix.housekeeper.product.agency.bean.CustomerDetailBean;
import com.jalratix.housekeeper.product.agency.bean.CustomerFollowBean;
import com.jalratix.housekeeper.product.agency.bean.v2.V2CustomerDetailBean;
import com.jalratix.housekeeper.product.agency.views.ICustomerDetialView;

public abstract class AbsCustomerDetialPresenter extends AbsPresenter {
    protected ICustomerDetialView selfView;

    public AbsCustomerDetialPresenter(ICustomerDetialView selfView) {
        this.selfView = selfView;
    }

    public CustomerDetailApi createCustomerDetailApi(String keyId) {
        // Both APIs report to the same listener supplied by the view.
        CustomerDetailApi detialApi = new CustomerDetailApi(selfView.getContext(), selfView.getResponseListener());
        detialApi.setKeyId(keyId);
        return detialApi;
    }

    public CustomerFollowApi createCustomerFollowApi(String keyId) {
        CustomerFollowApi followApi = new CustomerFollowApi(selfView.getContext(), selfView.getResponseListener());
        followApi.setInquiryKeyId(keyId);
        // Page 1 with size 1 asks for a single follow record, enough to fill the summary area.
        followApi.setPageIndex(1);
        followApi.setPageSize(1);
        return followApi;
    }

    public void handleCustomerDetialInfo(Object object) {
        // The object must be a CustomerDetailBean or null; any other type throws
        // ClassCastException.
        selfView.setCustomerDetialInfo((CustomerDetailBean) object);
    }

    public void handleCustomerDetialFollowInfo(Object object) {
        selfView.setCustomerDetialFollowInfo((CustomerFollowBean) object);
    }

    public boolean canViewCustomerDetialFollow() {
        return false;
    }

    public boolean canViewCustomerDetialModel() {
        return false;
    }

    /**
     * The older bean allows calls by default, while the V2 check below denies them by default.
     */
    public boolean haveCallPhonePermissions(CustomerDetailBean bean) {
        return true;
    }

    /**
     * V2代码
     */
    public boolean v2HaveEditCusPhonePermission(V2CustomerDetailBean bean) {
        return false;
    }

    public boolean v2HaveCallPhonePermissions(V2CustomerDetailBean bean) {
        return false;
    }

    //V2判断是否有修改备注的权限
    public boolean v2RemarksModifyPermission(V2CustomerDetailBean CustomerDetailBean) {
        return false;
    }

    public boolean canViewCallDialog() {
        return false;
    }

    public boolean isShowCusNumber() {
        return false;
    }

    public boolean isShowAppSpread() {
        return false;
    }
}
