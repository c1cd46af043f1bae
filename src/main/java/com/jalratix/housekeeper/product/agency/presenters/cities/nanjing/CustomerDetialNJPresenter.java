/*
 * Nanjing customer-detail presenter that decides whether the call-phone action is allowed and
 * always permits viewing the customer's follow records. haveCallPhonePermissions reads the
 * logged-in identity from the LitePal database and checks three grants in order, returning true on
 * the first that matches.
 */
package com.jalratix.housekeeper.product.agency.presenters.cities.nanjing;

import com.jalratix.housekeeper.product.agency.bean.CustomerDetailBean;
import com.jalratix.housekeeper.product.agency.presenters.base.AbsCustomerDetialPresenter;
import com.jalratix.housekeeper.product.agency.util.PermUserUtil;
import com.jalratix.housekeeper.product.agency.views.ICustomerDetialView;
import com.jalratix.housekeeper.sqlitemodel.Identify;

import org.litepal.crud.DataSupport;

public class CustomerDetialNJPresenter extends AbsCustomerDetialPresenter {

    public CustomerDetialNJPresenter(ICustomerDetialView selfView) {
        super(selfView);
    }

    @Override
    public boolean haveCallPhonePermissions(CustomerDetailBean customerDetailBean) {
        // The first stored Identify row is taken as the logged-in user, and its UId is compared
        // with the customer's chief key.
        Identify identify = DataSupport.findFirst(Identify.class);
        String UId = identify.getUId();
        //登录人唯一标识等于客户的跟进人唯一标识时，显示
        if (UId.equals(customerDetailBean.getChiefKeyId())) {
            return true;
        }
        //具备本部门客户及联系电话查看权限，
        // 且客户所属部门在登录人的部门范围内时，显示
        if (PermUserUtil.hasRight("Customer.Inquiry.Search-MyDepartment") &&
                PermUserUtil.hasRight("Customer.ContactInformation.Search-MyDepartment") &&
                PermUserUtil.getAgencyPermisstion().getDepartmentKeyIds().contains(customerDetailBean.getChiefDeptKeyId()))
            return true;
        //同时具备全部权限时，显示，否则不显示
        if (PermUserUtil.hasRight("Customer.Inquiry.Search-All") && PermUserUtil.hasRight("Customer.ContactInformation.Search-All"))
            return true;
        // Reached only when none of the three grants applies.
        return false;
    }

    @Override
    public boolean canViewCustomerDetialFollow() {
        return true;
    }
}
