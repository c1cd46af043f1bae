/*
 * Chongqing customer-detail presenter. It always allows viewing follow-ups and decides whether the
 * current user may phone a customer. The call check goes through three permission tiers in turn:
 * own customers, department customers, then all customers. Each tier returns true as soon as it
 * matches, and the method returns false only when no tier grants the call. The current user's id
 * comes from the first Identify row stored by LitePal, and department membership comes from
 * PermUserUtil.
 */
package com.jalratix.housekeeper.product.agency.presenters.cities.chongqing;

import com.jalratix.housekeeper.product.agency.bean.CustomerDetailBean;
import com.jalratix.housekeeper.product.agency.presenters.base.AbsCustomerDetialPresenter;
import com.jalratix.housekeeper.product.agency.util.PermUserUtil;
import com.jalratix.housekeeper.product.agency.views.ICustomerDetialView;
import com.jalratix.housekeeper.sqlitemodel.Identify;

import org.litepal.crud.DataSupport;

public class CustomerDetialCQPresenter extends AbsCustomerDetialPresenter {
    public CustomerDetialCQPresenter(ICustomerDetialView selfView) {
        super(selfView);
    }

    @Override
    public boolean canViewCustomerDetialFollow() {
        return true;
    }

    /**
     * 返回客户权限是否可以拨打电话
     * @param customerDetailBean
     * @return
     */
    @Override
    public boolean haveCallPhonePermissions(CustomerDetailBean customerDetailBean) {

        //查看本人客源权限：自己维护的客源可拨打
        if (PermUserUtil.hasRight("Customer.Inquiry.Search-MySelf")) {
            // A match with the customer's chief key id means the user maintains this customer.
            String onDutyBroker = DataSupport.findFirst(Identify.class).getUId();
            if (onDutyBroker.equals(customerDetailBean.getChiefKeyId())) {
                return true;
            }
        }

        //查看本部门客源权限：有本部门联系方式权限，或本部门内自己维护的客源可拨打
        if (PermUserUtil.hasRight("Customer.Inquiry.Search-MyDepartment")) {
            // Department contact right applies only to customers within the user's departments.
            if (PermUserUtil.hasRight("Customer.ContactInformation.Search-MyDepartment")
                    && PermUserUtil.getAgencyPermisstion().getDepartmentKeyIds().contains(customerDetailBean.getChiefDeptKeyId())) {
                // Department membership is a substring test on the department ids String, as in
                // the fallback below.
                return true;
            }
            // This fallback needs both conditions: the customer's chief department is among the
            // user's departments, and the user is its chief. For example, with the department
            // search right and no contact right, a customer in the user's department who is
            // maintained by a colleague gives false here.
            String keyIds = PermUserUtil.getAgencyPermisstion().getDepartmentKeyIds();
            String onDutyBroker = DataSupport.findFirst(Identify.class).getUId();
            boolean isContainsDepartment = keyIds.contains(customerDetailBean.getChiefDeptKeyId());
            if (isContainsDepartment && onDutyBroker.equals(customerDetailBean.getChiefKeyId())) {
                return true;
            }
        }

        //查看全部客源权限：有全部联系方式权限，或自己维护的客源可拨打
        if (PermUserUtil.hasRight("Customer.Inquiry.Search-All")) {

            // The company-wide contact right allows calling any customer without checking the
            // chief.
            if (PermUserUtil.hasRight("Customer.ContactInformation.Search-All")) {
                return true;
            }
            // Without the company-wide contact right, only customers the user maintains can be
            // called.
            String onDutyBroker = DataSupport.findFirst(Identify.class).getUId();
            if (onDutyBroker.equals(customerDetailBean.getChiefKeyId())) {
                return true;
            }
        }
        // Reached only when no tier has granted the call, including when the user holds none of
        // the three search rights.
        return false;
    }
}
