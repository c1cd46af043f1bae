package com.jalratix.housekeeper.product.agency.views;

/**
 * 实勘带看房源照片上传
 */

public interface IProspectingPhotoView extends BaseProxyView {
}
