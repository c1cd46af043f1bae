/*
 * Holds boxed Integer survey codes: -1 rental photography, 1 normal, 2 photographer.
 */
package com.jalratix.housekeeper.product.agency.constant;

/**
 * 实勘状态
 */

public class ReaFromlStatus {
    public static final Integer RENTPHONTO = -1; //	租赁摄影
    public static final Integer NORMAL = 1;//普通实勘
    public static final Integer PHOTOGRAPHER = 2;//摄影师实勘
}
