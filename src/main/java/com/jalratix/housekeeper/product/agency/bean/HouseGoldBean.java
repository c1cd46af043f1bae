package com.jalratix.housekeeper.product.agency.bean;

/**
 * 金牌 （金融伙伴）
 */

public class HouseGoldBean extends AgencyBean {
}
