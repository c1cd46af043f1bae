package com.jalratix.housekeeper.product.agency.views;

/**
 * 房源详情页面
 */

public interface IChangeHouseDetailView extends BaseProxyView {
}
