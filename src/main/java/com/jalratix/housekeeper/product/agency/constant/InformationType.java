package com.jalratix.housekeeper.product.agency.constant;

public class InformationType {
    /*1	申请转为私盘  2	移除实勘     3	楼盘改状态
        4	楼盘改售价     5	申请转私盘	  6	租赁到期
        7	委托属性       8	其他
    */
    private static final int PRO_TURN = 1;
    private static final int PRO_REMOVE_REALSURVEY = 2;
    private static final int PRO_CHANGE_STATUS = 3;
    private static final int PRO_CHANGE_PRICE = 4;
    private static final int PRO_APPLY_TURN = 5;
    private static final int PRO_RENT_DATE = 6;
    private static final int PRO_ONLY_TRUST = 7;
    private static final int PRO_OTHER = 8;
    private static final int PRO_PERFORMANCE = 9;

    //客户资料：1	申请转为私盘	2	移除	3	客户改状态 4	客户改售价	  5	申请转私盘
    //6	行内公客信息	7	委托范围	8	其他
    //10	跟进
    private static final int INQ_TURN_PRIVATE = 101; //申请转为私仓
    private static final int INQ_TURN_PUBLIC = 102; //转为公仓
    private static final int INQ_RESEVER = 103;      //预留给自己
    private static final int INQ_CHANGE_PRICE = 104; //客户租售金额变换
    private static final int INQ_SAME_REPORT = 105;  //客户重复报盘
    private static final int INQ_RENT_DATE = 106;    //租赁到期
    private static final int INQ_OTHER = 107;        //其他

    //成交：4	撤销签约  3	取消定金协议
    private static final int CON_CONCLUDE = 201;    //申请下定

}
