/*
 * Sets customer-detail permissions for this package. Follow records are always viewable. Phone
 * calls are allowed by three checks tried in turn against the locally stored user identity and the
 * PermUserUtil rights.
 */
package com.jalratix.housekeeper.product.agency.presenters.cities.dongguan;

import com.jalratix.housekeeper.product.agency.bean.CustomerDetailBean;
import com.jalratix.housekeeper.product.agency.presenters.base.AbsCustomerDetialPresenter;
import com.jalratix.housekeeper.product.agency.util.PermUserUtil;
import com.jalratix.housekeeper.product.agency.views.ICustomerDetialView;
import com.jalratix.housekeeper.sqlitemodel.Identify;

import org.litepal.crud.DataSupport;

public class CustomerDetialDGPresenter extends AbsCustomerDetialPresenter {

    public CustomerDetialDGPresenter(ICustomerDetialView selfView) {
        super(selfView);
    }

    @Override
    public boolean canViewCustomerDetialFollow() {
        return true;
    }

    // 本人、本部门或全部权限才能拨打
    @Override
    public boolean haveCallPhonePermissions(CustomerDetailBean customerDetailBean) {
        // Reads the first Identify row through LitePal as the current user. A row must exist,
        // because findFirst yields null otherwise and getUId would then throw.
        String UserKeyId = DataSupport.findFirst(Identify.class).getUId();
        if (UserKeyId.equals(customerDetailBean.getChiefKeyId())) {
            return true;
        }
        // Department access needs both department-level rights and the customer's chief department
        // among the user's department keys. If any one of these fails, the check falls through to
        // the all-access rights.
        if (PermUserUtil.hasRight("Customer.Inquiry.Search-MyDepartment") &&
                PermUserUtil.hasRight("Customer.ContactInformation.Search-MyDepartment") &&
                PermUserUtil.getAgencyPermisstion().getDepartmentKeyIds().contains(customerDetailBean.getChiefDeptKeyId())) {
            return true;
        }
        if (PermUserUtil.hasRight("Customer.Inquiry.Search-All") &&
                PermUserUtil.hasRight("Customer.ContactInformation.Search-All")) {
            return true;
        }
        return false;
    }
}
