/*
 * Changsha rule for whether the current user may phone the customer on a detail screen. It tries
 * three inquiry-search scopes in turn: own, department and all. Each scope allows the call either
 * through a matching contact-information right or because the user is the customer's chief. The
 * user's id is read from the first Identify row stored through LitePal's DataSupport.
 */
package com.jalratix.housekeeper.product.agency.presenters.cities.changsha;

import com.jalratix.housekeeper.product.agency.bean.CustomerDetailBean;
import com.jalratix.housekeeper.product.agency.presenters.base.AbsCustomerDetialPresenter;
import com.jalratix.housekeeper.product.agency.util.PermUserUtil;
import com.jalratix.housekeeper.product.agency.views.ICustomerDetialView;
import com.jalratix.housekeeper.sqlitemodel.Identify;

import org.litepal.crud.DataSupport;

public class CustomerDetialCSPresenter extends AbsCustomerDetialPresenter {

   public CustomerDetialCSPresenter(ICustomerDetialView selfView){
       super(selfView);
   }

    @Override
    public boolean haveCallPhonePermissions(CustomerDetailBean customerDetailBean) {
        //判断是否有拨打电话的权限：true：有，false：没有权限
        if (PermUserUtil.hasRight("Customer.Inquiry.Search-MySelf")) {
            // The logged-in user's id is taken from the first stored Identify record and compared
            // with the customer's chief key id.
            String uId = DataSupport.findFirst(Identify.class).getUId();
            if (uId.equals(customerDetailBean.getChiefKeyId())) {
                return true;
            }
        }
        // Also reached when the own-scope check did not return, so a user holding several scopes
        // has every branch tried before false is returned.
        if (PermUserUtil.hasRight("Customer.Inquiry.Search-MyDepartment")) {
            // Department contact rights allow the call within the department without checking the chief.
            if (PermUserUtil.hasRight("Customer.ContactInformation.Search-MyDepartment")
                    && PermUserUtil.getAgencyPermisstion().getDepartmentKeyIds().contains(customerDetailBean.getChiefDeptKeyId())) {
                // With the department contact right, any customer whose chief department appears
                // in the user's department key ids can be called, whoever the chief is.
                return true;
            }
            // departmentKeyIds is a String, so contains here is a substring test on the chief's
            // department key id, not a lookup in a list.
            String departmentKeyIds = PermUserUtil.getAgencyPermisstion().getDepartmentKeyIds();
            String uId = DataSupport.findFirst(Identify.class).getUId();
            boolean isContainsDepartment = departmentKeyIds.contains(customerDetailBean.getChiefDeptKeyId());
            // Without the department contact right, the call needs both a matching department and
            // the user being the chief.
            if (isContainsDepartment && uId.equals(customerDetailBean.getChiefKeyId())) {
                return true;
            }
        }
        if (PermUserUtil.hasRight("Customer.Inquiry.Search-All")) {
            // With the all-scope contact right any customer can be called; otherwise the call is
            // allowed only when the user is the customer's chief.
            if (PermUserUtil.hasRight("Customer.ContactInformation.Search-All")) {
                return true;
            }
            String uId = DataSupport.findFirst(Identify.class).getUId();
            if (uId.equals(customerDetailBean.getChiefKeyId())) {
                return true;
            }
        }
        // No scope granted the call.
        return false;
    }
}
