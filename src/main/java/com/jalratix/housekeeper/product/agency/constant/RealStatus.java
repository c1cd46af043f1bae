package com.jalratix.housekeeper.product.agency.constant;

/**
 *常量实勘状态
 */

public class RealStatus {
    /**
     * All rejected and unsubmitted states are negative and approvals are positive, with 0 meaning
     * pending.
     */
    public static final Integer UNSUBMIT = -3; //未提交
    public static final Integer REJECT = -1;//经理驳回
    public static final Integer TWOREJECT = -2;//二审理驳回
    public static final Integer UNAPPROVED = 0; //经理待审核
    public static final Integer APPROVED = 1;//经理通过
    /**
     * This has the same value as APPROVED, so a status of 1 cannot be told apart as
     * manager-approved or awaiting second review.
     */
    public static final Integer UNTWO = 1;//经理通过 待二审批
    public static final Integer TWOAPPROVED = 2;//二审理通过
}
