/*
 * Adds two callbacks: one receives a map of string keys to string values, the other an error
 * string.
 */
package com.jalratix.housekeeper.product.agency.views;

import java.util.Map;

/**
 * 我的量化
 */

public interface IMyQuantificationView extends BaseProxyView {
    void showMyQuantificationInfo(Map<String, String> mapTitle);

    void showErrorMessage(String error);
}
