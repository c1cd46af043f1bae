package com.jalratix.housekeeper.product.agency.bean.v2;

import com.jalratix.housekeeper.product.agency.bean.AgencyBean;

/**
 * 修改客户联系方式 返回结果
 */
public class V2EditCustomerContactBean extends AgencyBean
{

}
