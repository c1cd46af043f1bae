package com.jalratix.housekeeper.product.agency.bean.v2;

import com.jalratix.housekeeper.product.agency.bean.AgencyBean;

/**
 * 新建报备返回数据
 */
public class AddReportBean extends AgencyBean {
}
