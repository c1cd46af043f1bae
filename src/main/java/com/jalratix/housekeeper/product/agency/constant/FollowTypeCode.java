/*
 * Groups the integer follow-up type codes 1 to 7 as named constants, so callers compare against
 * names instead of bare numbers.
 */
package com.jalratix.housekeeper.product.agency.constant;

/**
 * 跟进类型
 */

public class FollowTypeCode {
    public static final int APPLY_TURN_PROPERTY = 1;
    public static final int INFO_ADD = 2;
    public static final int CLARE_INFO = 3;


    //追加楼盘流程
    public static final int ADD_ESTATE = 4;

    //创建联系人流程
    public static final int ADD_LINKER = 5;

    //修改房盘售价流程
    public static final int ASKING_PRICE = 6;

    //申请协助跟进
    public static final int SUPERVISE_ADD = 7;
}
