package com.jalratix.housekeeper.product.agency.views;

/**
 * 添加额外房源跟进信息
 */

public interface IAddExtraFollowInfoView extends BaseProxyView{
}
