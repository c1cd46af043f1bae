package com.jalratix.housekeeper.product.agency.constant;

/**
 * 系统参数
 */
public final class SysParameter {
    /**
     * 物业类型：1住宅、2写字楼、3别墅、4商铺、 5住宅公寓、6酒店公寓、7厂房、8其他、9车位
     */
    public static final int PROP_PROP_TYPE = 25;
    /**
     * 物业状况：0全新、1很好、2良好、3一般、4较差、5毛坯、6全新
     */
    public static final int PROP_SITUATION_TYPE = 24;

    /**
     * 建筑物类型：1分层式住宅、2独立屋、3唐楼、4屋苑、5工厂大厦、6工业大厦、7街铺、8楼中楼、9平房村屋、10丰树屋、11联排别墅、12连栋街铺、13写字楼、14商铺、15农场屋、16开平碉楼、17乡村屋、18外资企业土房子、19孖屋-屋后相对、20孖屋，19和20与国家标准反应。
     */
    public static final int PROP_BUILDING_TYPE = 4;
    /**
     * 方位朝向：1东、2南、3西、4北、5东南、6西南、7东北、8西北
     */
    public static final int PROP_DIRECTION = 8;

    /**
     * 委托类型：1转盘、5转私盘、2加委托、3自愿改独家、4自愿改行内公开、10自拓盘申请独家、11自拓盘申请行内公开、12专业盘申请独家、13专业盘申请行内公开、14续委托
     */
    public static final int PROP_TRUST_TYPE = 20;

    /**
     * 跟进类型：1楼盘咨询 2来电 3来访 4面约 5陪访 6写字楼咨询 7求证
     */
    public static final int PROP_FOLLOWS_TYPE = 29;

    /**
     * 房盘状况
     */
    public static final int PROP_STATUS = 75;
    /**
     * 客户跟进类型
     */
    public static final int CUSTOMER_FOLLOW_TYPE = 60;

    /**
     * 关注点
     */
    public static final int PROP_TAGS = 27;
    /**
     * 计算关注点
     */
    public static final int PROP_CALC_TAGS = 51;
}
