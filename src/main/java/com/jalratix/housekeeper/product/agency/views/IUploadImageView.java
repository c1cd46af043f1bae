package com.jalratix.housekeeper.product.agency.views;

/**
 * 大客源房源上传图片
 */

public interface IUploadImageView extends BaseProxyView {
}
