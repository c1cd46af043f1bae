package com.jalratix.housekeeper.product.agency.constant;

/***
 * 参数类型使用说明
 */
public class AgencySysParamType {
    /**
     * 社区图
     */
    public static final int COMMUNITY_PIC = 1;
    /***
     * 室内图
     */
    public static final int INDOOR_PIC = 2;
    /**
     * 物业用途
     */
    public static final int PROP_USETYPE = 3;
    /**
     * 楼体
     */
    public static final int BUILDING_TYPE = 4;
    /***
     * 朝向
     */
    public static final int DIRECTION = 8;
    /**
     * 客源性别
     */
    public static final int GENDER = 23;
    /**
     * 物业室内状况
     */
    public static final int PROP_SITUATION = 24;
    /**
     * 房源户型室
     */
    public static final int ROOM_TYPE = 25;
    /**
     * 委托状态
     */
    public static final int TRUST_TYPE = 20;
    /***
     * 联系人说明
     */
    public static final int TRUST_CONTACT_TYPE = 21;


    /**
     * 跟进方式
     */
    public static final int PROP_FOLLOW_TYPE = 29;
    /**
     * 跟进列表的标签，有首次开封和首次联系
     */
    public static final int PROP_TAG = 27;
    /**
     * 房源核实状态
     */
    public static final int PROP_STATUS = 75;

    /**
     * 跟进列表的标签有督导
     */
    public static final int PROP_RIGHTTYPE = 53;
    /**
     * 家电
     */
    public static final int HOME_APPLIANCE = 36;
    /**
     * 家具
     */
    public static final int FURNITURE = 37;
    /***
     * 装饰
     */
    public static final int DECORATION_SITUATION = 38;
    /**
     * 客源类型
     */
    public static final int CUTOMER_TYPE = 41;
    /**
     * 交易类型
     */
    public static final int CUTOMER_TRADE_TYPE = 45;
    /***
     * 客源购买原因
     */
    public static final int PURCHASE_REASON = 46;
    /***
     * 租金
     */
    public static final int INQUIRYPAYMENT = 49;
    /***
     * 租房的支付方式
     */
    public static final int RENTHOUSE_PAYMENT_METHOD = 48;
    /**
     * 客源来源
     */
    public static final int CUTOMER_SOURCE = 50;


    /***
     * 状态
     */
    public static final int CUTOMER_STATUS = 52;
    /***
     * 客源跟进方式
     */
    public static final int CUSTOMER_FOLLOW_TYPE = 60;

    /***
     * 客源等级
     */
    public static final int CUTOMER_LEVEL = 57;
    /**
     * 房型图
     */
    public static final int HOUSE_TYPE_PIC = 56;


    /***
     * 实名认证资料上传，1上传委托书，2上传户主承诺函
     */
    public static final int UPLOAD_ENTRUST_TYPE = 122;

    /***
     * 户型属性
     */
    public static final int HOUSE_ATTR = 107;

    /***
     * 区域
     */
    public static final int REGIONSELECT = 125;

    /**
     * 视频类型
     */
    public static final int UPLOAD_VIDEO_TYPE = 130;


}
