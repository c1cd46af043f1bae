/*
 * Extends the base contract with two setters, one receiving a whole CustomerDetailBean and the
 * other a whole CustomerFollowBean.
 */
package com.jalratix.housekeeper.product.agency.views;

import com.jalratix.housekeeper.product.agency.bean.CustomerDetailBean;
import com.jalratix.housekeeper.product.agency.bean.CustomerFollowBean;

public interface ICustomerDetialView extends BaseProxyView {
    void setCustomerDetialInfo(CustomerDetailBean customerDetailBean);
    void setCustomerDetialFollowInfo(CustomerFollowBean customerFollowBean);
}
