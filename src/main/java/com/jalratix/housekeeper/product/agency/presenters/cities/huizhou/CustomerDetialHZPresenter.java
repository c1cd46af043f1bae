/*
 * Decides whether the current user may call a customer. It checks ownership first, then
 * department-wide rights, then rights over all customers.
 */
package com.jalratix.housekeeper.product.agency.presenters.cities.huizhou;

import com.jalratix.housekeeper.product.agency.bean.CustomerDetailBean;
import com.jalratix.housekeeper.product.agency.presenters.base.AbsCustomerDetialPresenter;
import com.jalratix.housekeeper.product.agency.util.PermUserUtil;
import com.jalratix.housekeeper.product.agency.views.ICustomerDetialView;
import com.jalratix.housekeeper.sqlitemodel.Identify;

import org.litepal.crud.DataSupport;

public class CustomerDetialHZPresenter extends AbsCustomerDetialPresenter {
    public CustomerDetialHZPresenter(ICustomerDetialView selfView) {
        super(selfView);
    }

    @Override
    public boolean haveCallPhonePermissions(CustomerDetailBean mCustomerDetailBean) {
        // Reads the logged-in user's id from the first stored Identify row, so an Identify row
        // must already be saved. A user who is the customer's chief is allowed at once.
        String keyId = DataSupport.findFirst(Identify.class).getUId();
        if (keyId.equals(mCustomerDetailBean.getChiefKeyId())) {
            return true;
        }
        // The department route needs both department-level search rights, and the customer's chief
        // department must be among the user's department key ids.
        if (PermUserUtil.hasRight("Customer.Inquiry.Search-MyDepartment")
                && PermUserUtil.hasRight("Customer.ContactInformation.Search-MyDepartment")
                && PermUserUtil.getAgencyPermisstion().getDepartmentKeyIds().contains(mCustomerDetailBean.getChiefDeptKeyId())) {
            return true;
        }
        // Otherwise both all-scope rights are required, and if either one is missing the call is
        // denied.
        return PermUserUtil.hasRight("Customer.Inquiry.Search-All")
                && PermUserUtil.hasRight("Customer.ContactInformation.Search-All");
    }
}
