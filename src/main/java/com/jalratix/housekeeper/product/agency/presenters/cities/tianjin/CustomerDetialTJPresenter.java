/*
 * Tianjin customer-detail presenter that decides from the user's rights whether the current user
 * may call a customer, edit its phone or modify its remarks. Each check combines rights from
 * PermUserUtil, the uid of the first LitePal Identify row and the department id string from the
 * agency permission, and compares them with the customer's chief key id and chief department key
 * id. Viewing the detail model and showing app spread return true unconditionally.
 */
package com.jalratix.housekeeper.product.agency.presenters.cities.tianjin;

import com.jalratix.housekeeper.product.agency.bean.v2.V2CustomerDetailBean;
import com.jalratix.housekeeper.product.agency.presenters.base.AbsCustomerDetialPresenter;
import com.jalratix.housekeeper.product.agency.util.PermUserUtil;
import com.jalratix.housekeeper.product.agency.views.ICustomerDetialView;
import com.jalratix.housekeeper.sqlitemodel.Identify;

import org.litepal.crud.DataSupport;

/**
 * 客源详情Presenter 天津
 */

public class CustomerDetialTJPresenter extends AbsCustomerDetialPresenter {


    public CustomerDetialTJPresenter(ICustomerDetialView view) {
        super(view);
    }

    /**
     * Detail viewing is allowed for every customer, with no right checked.
     */
    @Override
    public boolean canViewCustomerDetialModel() {

        return true;
    }

    /**
     * Checks the self, department and all-inquiry tiers in that order and returns true at the
     * first tier that grants the call; a user holding none of the three inquiry rights always gets
     * false.
     */
    @Override
    public boolean v2HaveCallPhonePermissions(V2CustomerDetailBean customerDetailBean) {

        /*1.能查询我的，且是我的客源，可以拨打电话
          2.能查询本部门的，有本部门联系方式权限，或客源在本部门且是我的，可以拨打电话
          3.能查询所有的，有全部联系方式权限，或是我的客源，可以拨打电话*/

        if (PermUserUtil.hasRight("Customer.Inquiry.Search-MySelf")) {
            // Ownership means the uid of the first stored Identify row equals the customer's chief
            // key id.
            String keyId = DataSupport.findFirst(Identify.class).getUId();
            if(keyId.equals(customerDetailBean.getChiefKeyId())){
                return true;
            }
        }
        // With the department contact right, this grants the call for customers of the user's
        // departments.
        if (PermUserUtil.hasRight("Customer.Inquiry.Search-MyDepartment")) {
            if(PermUserUtil.hasRight("Customer.ContactInformation.Search-MyDepartment")
                    && containsKeyId(PermUserUtil.getAgencyPermisstion().getDepartmentKeyIds(), customerDetailBean.getChiefDeptKeyId())){
                return true;
            } else {
                String departmentKeyIds = PermUserUtil.getAgencyPermisstion().getDepartmentKeyIds();
                String keyId = DataSupport.findFirst(Identify.class).getUId();
                // Membership here is a String.contains test on the raw department id string,
                // whereas the branch above goes through containsKeyId.
                boolean isContainsDepartment = departmentKeyIds.contains(customerDetailBean.getChiefDeptKeyId());
                if(isContainsDepartment){
                    if (keyId.equals(customerDetailBean.getChiefKeyId())) {
                        return true;
                    }
                }
            }
        }
        // Holding the all-contact right grants the call for any customer; without it only the
        // user's own customers qualify.
        if (PermUserUtil.hasRight("Customer.Inquiry.Search-All")) {
            if(PermUserUtil.hasRight("Customer.ContactInformation.Search-All")){
                return true;
            } else {
                //判断是不是自己的客源
                String keyId = DataSupport.findFirst(Identify.class).getUId();
                if (keyId.equals(customerDetailBean.getChiefKeyId())) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Requires at least one of the three modify rights before anything else. Ownership then grants
     * the edit under any of them; for example a user holding only Modify-MyDepartment may edit the
     * phone of their own customer even when that customer sits in another department.
     */
    @Override
    public boolean v2HaveEditCusPhonePermission(V2CustomerDetailBean customerDetailBean) {
        /*客源权限   是否能编辑客源
        Customer.Inquiry.Modify-All   客源,修改,全部
        Customer.Inquiry.Modify-MyDepartment   客源,修改,本部门
        Customer.Inquiry.Modify-MySelf   客源,修改,自己

        1.有权限,且是我的客源,可以修改电话
        2.有本部门权限,且客源在本部门,可以修改电话
        3.有全部权限,可以修改*/
        if ( PermUserUtil.hasRight("Customer.Inquiry.Modify-All")
                || PermUserUtil.hasRight("Customer.Inquiry.Modify-MyDepartment")
                || PermUserUtil.hasRight("Customer.Inquiry.Modify-MySelf") ) {
            String keyId = DataSupport.findFirst(Identify.class).getUId();
            if(keyId.equals(customerDetailBean.getChiefKeyId())){
                return true;
            }else{
                //判断是否能修改本部门的
                if(PermUserUtil.hasRight("Customer.Inquiry.Modify-MyDepartment")){
                    String departmentKeyIdss = PermUserUtil.getAgencyPermisstion().getDepartmentKeyIds();
                    // Matches whole ids in the department id string only, not substrings of them.
                    boolean isContainsDepartments = containsKeyId(departmentKeyIdss, customerDetailBean.getChiefDeptKeyId());
                    if(isContainsDepartments){
                        return true;
                    }
                }
                //能修改全部的
                if(PermUserUtil.hasRight("Customer.Inquiry.Modify-All")){
                    // Reached for customers the user does not own outside a matching department,
                    // so Modify-All is the last right that can grant the edit.
                    return true;
                }else{
                    return false;
                }
            }
        }
        return false;
    }

    @Override
    public boolean isShowAppSpread() {

        return true;
    }

    /**
     * Unlike the phone-edit check, ownership counts only when the user holds Modify-MySelf;
     * department membership is again a String.contains test, and Modify-All grants the change for
     * any customer.
     */
    @Override
    public boolean v2RemarksModifyPermission(V2CustomerDetailBean v2customerDetailBean) {

        //判断是否是自己的客源
        if(PermUserUtil.hasRight("Customer.Inquiry.Modify-MySelf")){
            String keyId = DataSupport.findFirst(Identify.class).getUId();
            if (keyId.equals(v2customerDetailBean.getChiefKeyId())) {
                return true;
            }
        }
        //判断是否能修改本部门的
        if(PermUserUtil.hasRight("Customer.Inquiry.Modify-MyDepartment")){
            String departmentKeyIds = PermUserUtil.getAgencyPermisstion().getDepartmentKeyIds();
            boolean isContainsDepartment = departmentKeyIds.contains(v2customerDetailBean.getChiefDeptKeyId());
            if(isContainsDepartment){
                return true;
            }
        }
        //能修改全部的
        if(PermUserUtil.hasRight("Customer.Inquiry.Modify-All")){
            return true;
        }else{
            return false;
        }
    }
}
