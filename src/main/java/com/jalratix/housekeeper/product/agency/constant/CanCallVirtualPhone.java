package com.jalratix.housekeeper.product.agency.constant;

/**
 * 是否可以拨打虚拟电话
 * 0,不能；1,可用。
 */
public class CanCallVirtualPhone {
    /***
     * 1可以拨打
     */
    public static  final int CAN = 1;
    /***
     * 0不能
     */
    public static  final int CANNOT = 0;
}
