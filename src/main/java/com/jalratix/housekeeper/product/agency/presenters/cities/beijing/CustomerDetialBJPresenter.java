/*
 * Beijing's customer-detail presenter always allows the call dialog and decides call permission
 * from the user's inquiry and contact-information rights. haveCallPhonePermissions tries three
 * scopes in turn (own, department, then all) and returns true at the first one that grants the
 * call. The current user's id comes from the first Identify row stored through LitePal.
 */
package com.jalratix.housekeeper.product.agency.presenters.cities.beijing;

import com.jalratix.housekeeper.product.agency.bean.CustomerDetailBean;
import com.jalratix.housekeeper.product.agency.presenters.base.AbsCustomerDetialPresenter;
import com.jalratix.housekeeper.product.agency.util.PermUserUtil;
import com.jalratix.housekeeper.product.agency.views.ICustomerDetialView;
import com.jalratix.housekeeper.sqlitemodel.Identify;

import org.litepal.crud.DataSupport;

/**
 * @Description 功能描述：北京客户详情处理类
 */

public class CustomerDetialBJPresenter extends AbsCustomerDetialPresenter {
    public CustomerDetialBJPresenter(ICustomerDetialView selfView) {
        super(selfView);
    }

    /**
     * 判断是否显示拨打电话Dialog.
     *
     * @return boolean
     */
    @Override
    public boolean canViewCallDialog() {
        return true;
    }

    /**
     * 电话的权限判断.
     *
     * @param customerDetailBean customerDetailBean
     * @return boolean
     */
    @Override
    public boolean haveCallPhonePermissions(CustomerDetailBean customerDetailBean) {
        // Own-scope inquiry grants the call only when the current user is the customer's chief;
        // otherwise the checks go on to the department scope.
        if (PermUserUtil.hasRight("Customer.Inquiry.Search-MySelf")) {
            String userKeyId = DataSupport.findFirst(Identify.class).getUId();
            if (userKeyId.equals(customerDetailBean.getChiefKeyId())) {
                return true;
            }
        }
        if (PermUserUtil.hasRight("Customer.Inquiry.Search-MyDepartment")) {
            // Department contact rights grant the call for customers of the user's departments.
            // Without them, the customer's chief department must be among the user's department
            // keys, and the user must also be the chief.
            if (PermUserUtil.hasRight("Customer.ContactInformation.Search-MyDepartment")
                    && PermUserUtil.getAgencyPermisstion().getDepartmentKeyIds().contains(customerDetailBean.getChiefDeptKeyId())) {
                return true;
            }
            // This path is reached when department contact rights are missing or the chief
            // department was not found. The department test is a contains check on the department
            // key string.
            String departmentKeyIds = PermUserUtil.getAgencyPermisstion().getDepartmentKeyIds();
            String keyId = DataSupport.findFirst(Identify.class).getUId();
            boolean isContainsDepartment = departmentKeyIds.contains(customerDetailBean.getChiefDeptKeyId());
            if (isContainsDepartment && keyId.equals(customerDetailBean.getChiefKeyId())) {
                return true;
            }
        }
        // With all-scope inquiry, all-scope contact rights grant the call for any customer;
        // otherwise the user must be the chief. If no scope grants the call, the result is false.
        if (PermUserUtil.hasRight("Customer.Inquiry.Search-All")) {
            if (PermUserUtil.hasRight("Customer.ContactInformation.Search-All")) {
                return true;
            }
            String keyId = DataSupport.findFirst(Identify.class).getUId();
            if (keyId.equals(customerDetailBean.getChiefKeyId())) {
                return true;
            }
        }
        return false;
    }
}
