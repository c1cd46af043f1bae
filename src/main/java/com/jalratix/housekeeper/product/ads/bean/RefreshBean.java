package com.jalratix.housekeeper.product.ads.bean;

/**
 * Reply to refreshing one post; it carries only the common Status and StatusMassage of ADSBean.
 */
public class RefreshBean extends ADSBean {
}
