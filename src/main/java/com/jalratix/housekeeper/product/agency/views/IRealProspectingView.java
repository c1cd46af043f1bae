package com.jalratix.housekeeper.product.agency.views;

/**
 * 实勘放盘
 */

public interface IRealProspectingView extends BaseProxyView {
}
