/*
 * Holds the WeChat application ID as one shared string constant.
 */
package com.jalratix.housekeeper.product.agency.constant;

/**
 * 微信配置
 *
 */
public class ConstantWEIXIN {

	public static final String WEIXIN_APP_ID = "YOUR_WEIXIN_APP_ID";
}
