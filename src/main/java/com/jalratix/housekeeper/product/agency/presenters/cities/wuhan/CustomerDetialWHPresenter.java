/*
 * Customer-detail presenter that decides whether the user may call a customer's number. It checks
 * ownership first, then department-scope rights, then all-scope rights.
 */
package com.jalratix.housekeeper.product.agency.presenters.cities.wuhan;

import com.jalratix.housekeeper.product.agency.bean.CustomerDetailBean;
import com.jalratix.housekeeper.product.agency.presenters.base.AbsCustomerDetialPresenter;
import com.jalratix.housekeeper.product.agency.util.PermUserUtil;
import com.jalratix.housekeeper.product.agency.views.ICustomerDetialView;
import com.jalratix.housekeeper.sqlitemodel.Identify;

import org.litepal.crud.DataSupport;

public class CustomerDetialWHPresenter extends AbsCustomerDetialPresenter{


    public CustomerDetialWHPresenter(ICustomerDetialView selfView) {
        super(selfView);
    }


    /**
     * 获取客源详情号码权限
     *
     * @return true代表有拨打电话权限   false相反
     */
    @Override
    public boolean haveCallPhonePermissions(CustomerDetailBean customerDetailBean) {
        // 判断是否是自己发布的
        String keyId = DataSupport.findFirst(Identify.class).getUId();
        // The UId comes from the first Identify row stored through LitePal. If it matches the
        // customer's chief key id, access is granted without any rights check.
        if (keyId.equals(customerDetailBean.getChiefKeyId())) {
            return true;
        }
        if (PermUserUtil.hasRight("Customer.Inquiry.Search-MyDepartment")) {
            if (PermUserUtil.hasRight("Customer.ContactInformation.Search-MyDepartment")) {
                // Both department rights are required, and the customer's chief department must be
                // among the user's department key ids. If any of these checks fails, control falls
                // through to the all-scope check below.
                if (PermUserUtil.getAgencyPermisstion().getDepartmentKeyIds().contains(customerDetailBean.getChiefDeptKeyId())) {
                    return true;
                }
            }
        }
        if (PermUserUtil.hasRight("Customer.Inquiry.Search-All")) {
            if (PermUserUtil.hasRight("Customer.ContactInformation.Search-All")) {
                return true;
            }
        }
        return false;
    }
}
