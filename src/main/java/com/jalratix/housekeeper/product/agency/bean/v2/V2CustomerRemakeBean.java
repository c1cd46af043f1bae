package com.jalratix.housekeeper.product.agency.bean.v2;

import com.jalratix.housekeeper.product.agency.bean.AgencyBean;

/**
 * 取消重复客户配置服务 返回结果
 */
public class V2CustomerRemakeBean extends AgencyBean
{

}
