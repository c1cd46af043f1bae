/*
 * Holds publishing constants for property listings: single-letter sale and rent codes, Chinese
 * action labels, and integer trust-registration states.
 */
package com.jalratix.housekeeper.product.agency.constant;

public class PropPublishType {
    public static final String ADVERTSALE = "S";//出售
    public static final String ADVERTRENT = "R";//出租
    public static final String PROPEDITADVERT = "编辑房源广告";
    public static final String PROPONLINEADVERT = "上架广告";
    public static final String PROPPUBLISHSALE = "发布出售";
    public static final String PROPPUBLISHRENT = "发布出租";

    /**
     * 登记信托（-1：没有提交，0：未通过，1：通过，2：待审核）
     */
    public final static int NO_REGISTERTRUST = -1;
    /**
     * -1 marks no submission at all, below every state a review can produce.
     */
    public final static int REGISTERTRUST_NOT_PASS = 0;
    public final static int REGISTERTRUST_PASS = 1;
    public final static int PENDING_AUDIT = 2;
}
