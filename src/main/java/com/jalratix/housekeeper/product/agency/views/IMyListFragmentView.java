package com.jalratix.housekeeper.product.agency.views;

/**
 * 我的页面 个人资料
 */

public interface IMyListFragmentView extends BaseProxyView {

}
