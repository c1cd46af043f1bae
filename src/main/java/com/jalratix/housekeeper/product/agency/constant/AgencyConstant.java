/*
 * Holds only constants and lookup tables, with no behaviour. Most entries are strings whose value
 * spells the field's own name, but some do not: a few are in camel or lower case, one drops its
 * underscores, one duplicates another key's value, and a few are display text, URL query
 * fragments, time suffixes or ints. The price filters come as pairs of a bounds table and a label
 * array that share indexes. In each pair row 0 is the "不限" (no limit) choice, and 9999999 is the
 * open upper end.
 */
package com.jalratix.housekeeper.product.agency.constant;

public final class AgencyConstant {



    /**
     * Like most keys here, the value repeats the constant's name, so anything matching it must use
     * the exact upper-case text.
     */
    public static final String APPROVINGRECORD = "APPROVINGRECORD";

    public static final String DEPARTPERMISSIONS = "DEPARTPERMISSIONS";



    /**
     * Unlike the upper-case keys around it, the value is camel-case "isVip". Java string
     * comparison is case-sensitive, so "ISVIP" would not match.
     */
    public static final String IsVip = "isVip";
    public static final String EXCEPTME = "EXCEPTME";
    public static final String TRUSTTYPE = "TRUSTTYPE";
    /**
     * The value is "REMIND_DEPARTMENT_TYPE", the same as REMIND_DEPARTMENT_TYPE below. The two
     * constants therefore address one key, and anything stored under one is read back through the
     * other.
     */
    public static final String PROSPECTING_FILTER = "REMIND_DEPARTMENT_TYPE";
    public static final String REMIND_EMPLOYEE_TYPE = "REMIND_EMPLOYEE_TYPE";
    public static final String REMIND_DEPARTMENT = "REMIND_DEPARTMENT";
    public static final String REMIND_DEPARTMENTKEYID = "REMIND_DEPARTMENTKEYID";
    public static final String REMIND_DEPARTMENT_TYPE = "REMIND_DEPARTMENT_TYPE";
    public static final String REVIEW_PROSPECTING_TITLE = "REVIEW_PROSPECTING_TITLE";
    public static final String REVIEW_PROSPECTING_STATUS = "REVIEW_PROSPECTING_STATUS";
    public static final String REVIEW_PROSPECTING_DEPART_KEYID = "REVIEW_PROSPECTING_DEPART_KEYID";
    public static final String PROSPECTING_FILTER_HOUSENAME = "PROSPECTING_FILTER_HOUSENAME";
    public static final String PROSPECTING_FILTER_SEARCHHINT = "PROSPECTING_FILTER_SEARCHHINT";
    /**
     * This is display text rather than a key: a hint asking the user to enter a 楼盘 name.
     */
    public static final String PROSPECTING_FILTER_SEARCHHINT_HOUSE = "请输入楼盘名称";
    public static final String IS_PERMISSION = "IS_PERMISSION";
    public static final String PROSPECTINGDEPARTID = "PROSPECTINGDEPARTID";
    /**
     * This is user-facing message text, not a key: an apology saying the user lacks the needed
     * permission.
     */
    public static final String NO_PERMISSION = "抱歉，您没有相关权限！";
    public static final String HOUSE_KEYID = "HOUSE_KEYID";
    /**
     * CHIEF_KEYID and TRADER_DEPARTMENT_KEYID hold Pascal-case values that differ from their
     * constant names, so code must go through these fields rather than retype the names.
     */
    public static final String CHIEF_KEYID = "ChiefKeyId";
    public static final String TRADER_DEPARTMENT_KEYID = "TraderDepartmentKeyId";
    /**
     * The value drops the underscores of the constant's name.
     */
    public static final String REVIEW_FILTER_TAG = "REVIEWFILTERTAG";
    public static final String IS_FROM_FOLLOW = "IS_FROM_FOLLOW";
    public static final String PROSPECTIN_KEYID = "PROSPECTIN_KEYID";
    public static final String SP_PROPERTY_TYPE = "SP_PROPERTY_TYPE";
    public static final String JUMP_TAG = "JUMP_TAG";
    public static final String ALL_PHOTOS = "ALL_PHOTOS";
    public static final String FOLLOW_SUPPLEMENT = "FOLLOW_SUPPLEMENT";
    public static final String FOLLOW_CLARE_INFO = "FOLLOW_CLARE_INFO";
    public static final String FOLLOW_SUPERVISE = "FOLLOW_SUPERVISE";
    public static final String FOLLOW_TRUN = "FOLLOW_TRUN";
    public static final String FOLLOW_DAYLY_SUPPLEMENT = "FOLLOW_DAYLY_SUPPLEMENT";
    /**
     * This value is not the constant's name but a fixed dotted string, so anything comparing
     * against it must use this field.
     */
    public static final String DELIVER_KEY_SCHEME = "cyrotor.jtapi20171227";

    // Key Box
    public static final String KEY_BOX_KEYID = "KEY_BOX_KEYID";
    public static final String KEY_BOX_KEYNO = "KEY_BOX_KEYNO";
    public static final String KEY_BOX_STATE = "KEY_BOX_STATE";
    public static final String KEY_BOX_IS = "KEY_BOX_IS";

    // Key Box Deliver
    public static final String KEY_BOX_DELIVER_KEY_JSON = "KEY_BOX_DELIVER_KEY_JSON";
    public static final String KEY_BOX_DELIVER_FLAG = "KEY_BOX_DELIVER_FLAG";

    // Key Box Take Back Detail Return
    public static final String KEY_BOX_DETAIL_RUTURN_RIGHT = "KEY_BOX_DETAIL_RUTURN_RIGHT";
    public static final String KEY_BOX_PEER_REMARK = "KEY_BOX_PEER_REMARK";
    public static final String KEY_BOX_DETAIL_OBJECT = "KEY_BOX_DETAIL_OBJECT";

    // Property photo preview size.
    public static final String PROP_PHOTO_QUICK_PREVIEW_SIZE = "?width=200";
    /**
     * Size fragments begin with "?", so each opens a query string and must come straight after the
     * bare image URL. The quick preview asks for width 200, while this one sets height 1500.
     */
    public static final String PROP_PHOTO_DETAIL_PREVIEW_SIZE = "?height=1500";
    public static final String PROP_PHOTO_ENTRUST_SIZE = "?width=1000";

    /**
     * Height 2000 is the same number as SERVER_PIC_LIMIT_HEIGHT below.
     */
    public static final String DOWNLOAD_PICTURES_SIZE = "?height=2000";

    /**
     * Watermark fragments begin with "&", so they form a valid query only after a size fragment.
     * For example, URL + PROP_PHOTO_QUICK_PREVIEW_SIZE + WATERMARK_CONDITION gives
     * "...?width=200&watermark=smallgroup_center".
     */
    public static final String WATERMARK_CONDITION = "&watermark=smallgroup_center";

    public static final String WATERMARK_COPYRIGHT = "&watermark=copyright";




    /**
     * Both suffixes begin with a space so they can be appended straight to a date-only string. A
     * start suffix and an end suffix on the same date span that whole day to the second.
     */
    public static final String START_TIME_SUFFIX = " 00:00:00";
    public static final String END_TIME_SUFFIX = " 23:59:59";



    /**
     * Width and height limits are both 2000, a square bound, and they match the 2000 in
     * DOWNLOAD_PICTURES_SIZE.
     */
    public static final int SERVER_PIC_LIMIT_HEIGHT = 2000;
    public static final int SERVER_PIC_LIMIT_WIDTH = 2000;


    /**
     * 供求采集来源
     */
    public static final String TAG_PROP_TYPE = "TAG_PROP_TYPE";

    /**
     * 跟客记录的图片
     */
    public static final String TAG_PROP_PHOTO = "TAG_PROP_PHOTO";

    /**
     * 跟客记录的图片计数
     */
    public static final String TAG_PROP_PHOTO_COUNT = "TAG_PROP_PHOTO_COUNT";

    /**
     * 跟客状态
     */
    public static final String TAG_PROP_STATU = "TAG_PROP_STATU";

    /**
     * 房源编号
     */
    public static final String TAG_PROPERTY_NO = "TAG_PROPERTY_NO";
    /**
     * 房源ID
     */
    public static final String TAG_PROPERTY_KEYID = "TAG_PROPERTY_KEYID";
    /**
     * 租金价
     */
    public static final String TAG_PROPERTY_RENT_PRICE = "TAG_PROPERTY_RENT_PRICE";
    /**
     * 售价
     */
    public static final String TAG_PROPERTY_SALE_PRICE = "TAG_PROPERTY_SALE_PRICE";
    //100-150万元/每套，150-200万元/每套，200-250万元/每套，250-300万元/每套，300-350万元/每套，350-400万元/每套
    // 400-450万元/每套，450-500万元/每套，500万元以上/每套
    public static final int[][] salePrices = new int[][]{
            {0, 9999999}, {0, 100}, {100, 150}, {150, 200}, {200, 250}, {250, 300}, {300, 350}, {350, 400}, {400, 450}, {450, 500}, {500, 9999999}
    };
    /**
     * This array runs parallel to salePrices: index i labels row i, so both must keep 11 entries
     * in the same order. Amounts are in 万元. Index 0 "不限" spans 0 to 9999999, index 1 is 0 to 100,
     * index 2 is 100 to 150, and index 10 runs from 500 to 9999999. Adjacent rows share a bound
     * such as 100, so whether an edge price falls in one row or both depends on how a caller
     * compares.
     */
    public static final String[] salePriceLabels = new String[]{"不限", "100万元以下", "100-150万元", "150-200万元", "200-250万元", "250-300万元", "300-350万元", "350-400万元", "400-450万元", "450-500万元", "500万元以上"};
    /**
     * 租售价格
     */
    public static final int[][] rentPrices = new int[][]{
            {0, 9999999}, {0, 500}, {500, 1000}, {1000, 1500}, {1500, 2000}, {2000, 2500}, {2500, 3000}, {3000, 3500}, {3500, 4000}, {4000, 9999999}
    };
    /**
     * This array runs parallel to rentPrices, with 10 entries each and amounts in 元. Index 3 is
     * {1000, 1500}, labelled "1000-1500元", and index 9 runs from 4000 to the 9999999 open end.
     */
    public static final String[] rentPriceLabels = new String[]{"不限", "500元以下", "500-1000元", "1000-1500元", "1500-2000元", "2000-2500元", "2500-3000元", "3000-3500元", "3500-4000元", "4000元以上"};
    /**
     * 北京租售价
     */
    public static final int[][] bjRentPrices = new int[][]{
            {0, 9999999}, {0, 2000}, {2000, 2500}, {2500, 3000}, {3000, 4000}, {4000, 5000}, {5000, 6000}, {6000, 7000}, {7000, 8000}, {8000, 10000}, {10000, 9999999}
    };
    /**
     * This rent table has 11 rows against 10 in rentPrices, so an index does not mean the same
     * range in both. For example, index 2 is 500 to 1000 in rentPrices but 2000 to 2500 here.
     */
    public static final String[] bjRentPriceLabels = new String[]{"不限", "2000元以下", "2000-2500元", "2500-3000元", "3000-4000元", "4000-5000元", "5000-6000元", "6000-7000元", "7000-8000元", "8000-10000元", "10000元以上"};

    /**
     * 北京售价
     */
    public static final int[][] bjSalePrices = new int[][]{
            {0, 9999999}, {0, 150}, {150, 200}, {200, 250}, {250, 300}, {300, 400}, {400, 500}, {500, 800}, {800, 1000}, {1000, 9999999}
    };
    /**
     * bjSalePrices has 10 rows while salePrices has 11, so the same index differs between them.
     * Index 1 is under 100万元 in salePrices but under 150万元 here, and the last row, index 9, is
     * 1000万元 and above.
     */
    public static final String[] bjSalePriceLabels = new String[]{"不限", "150万元以下", "150-200万元", "200-250万元", "250-300万元", "300-400万元", "400-500万元", "500-800万元", "800-1000万元", "1000万元以上"};

    /**
     * 房源售出单价
     */
    public static final String TAG_PROPERTY_SALE_UNIT_PRICE = "TAG_PROPERTY_SALE_UNIT_PRICE";
    /**
     * 房源状态
     */
    public static final String TAG_PROPERTY_STATUS = "TAG_PROPERTY_STATUS";
    /**
     * 标题
     */
    public static final String TAG_PROPERTY_TITLE = "TAG_PROPERTY_TITLE";
    /**
     * 面积
     */
    public static final String TAG_PROPERTY_SQUARE = "TAG_PROPERTY_SQUARE";
    /**
     * 户型
     */
    public static final String TAG_PROPERTY_TYPE = "TAG_PROPERTY_TYPE";
    /**
     * 楼盘
     */
    public static final String TAG_PROPERTY_BUILD = "TAG_PROPERTY_BUILD";
    /***
     * 房源状态
     * ***/
    public static final String TAG_PROPERTY_PROPERTYSTATUSCATEGORY = "TAG_PROPERTY_PROPERTYSTATUSCATEGORY";
    /**
     * 房源朝向
     */
    public static final String TAG_PROPERTY_HOUSEDIRECTION = "TAG_PROPERTY_HOUSEDIRECTION";
    /**
     * 跟进类型
     */
    public static final String TAG_FOLLOW_TYPE = "TAG_FOLLOW_TYPE";
    /**
     * 备注搜索框
     */
    public static final String TAG_PROP_KEYWORD = "TAG_PROP_KEYWORD";
    /***
     * 按什么类型搜索
     * ***/
    public static final String TAG_PROP_KEYWORD_TYPE = "TAG_PROP_KEYWORD_TYPE";
    /**
     * 跟客备注里的户型存贮数据
     */
    public static final String TAG_PROP_KEYWORD_ID = "TAG_PROP_KEYWORD_ID";
    /**
     * 跟客备注里的户型存贮数据
     */
    public static final String TAG_PROP_KEYWORD_HOUSE_NUM = "TAG_PROP_KEYWORD_HOUSE_NUM";

    public static final int PROPHINTCOUNT = 10;


    public static final String TAG_HOUSESEARCH_NAME = "TAG_HOUSESEARCH_NAME";
    public static final String TAG_HOUSESEARCH_TYPE = "TAG_HOUSESEARCH_TYPE";


    public static final String TAG_CUSTOMER_NAME = "TAG_CUSTOMER_NAME";
    public static final String TAG_CUSTOMER_ID = "TAG_CUSTOMER_ID";
    public static final String TAG_AD_ID = "TAG_AD_ID";
    public static final String TAG_FLAG = "TAG_FLAG";
    public static final String TAG_SIGNTORY = "TAG_SIGNTORY";
    public static final String TAG_TAKETOSEECOUNT = "TAG_TAKETOSEECOUNT";
    public static final String TAG_REALSURVEYCOUNT = "TAG_REALSURVEYCOUNT";
    public static final String TAG_HASREGISTERTRUSTS = "TAG_HASREGISTERTRUSTS";
    public static final String TAG_BEAN = "TAG_BEAN";
    public static final String TAG_KEYID = "TAG_KEYID";

    public static final String ADD_CUSTOMER_FOLLOW_TITLE = "ADD_CUSTOMER_FOLLOW_TITLE";


    /**
     * 发现日历类型
     */
    public static final String CALENDER_FILTER_TYPE = "CALENDER_FILTER_TYPE";


    /**
     * 跟客记录里的底部标签
     */
    public static final String CUSTOMER_FOLLOW_TYPE_TAG = "CUSTOMER_FOLLOW_TYPE_TAG";
    /**
     * 供求记录里 跟客和带看类型的传递字段
     */
    public static final String PROP_FOLLOW_TYPE_TAG = "PROP_FOLLOW_TYPE_TAG";
    /**
     * 选择成交经纪人里的关键字
     */
    public static final String TAG_KEYWORD = "TAG_KEYWORD";
    /**
     * 是否从圈地通道进入
     */
    public static final String TAG_ISSPEECH = "TAG_ISSPEECH";
    /**
     * 圈地通道
     * 摇摇通道
     *
     * 0　　圈地通道
     * 1　　摇摇通道
     */
    public static final String TAG_SERACH_TYPE = "TAG_SERACH_TYPE";

    /**
     * 圈地通道有三种　　房源　　楼盘　　小区
     * 0 房源 script
     * 1 楼盘 hint
     * 2 小区 estate
     */
    public static final String TAG_SCOPE_HOUSE = "TAG_SCOPE_HOUSE";

    /**
     * 摇摇通道
     */
    public static final String TAG_SHAKE = "TAG_SHAKE";
    /**
     * 摇摇通道的值　　
     */
    public static final String TAG_SHAKE_RESULT_DATA = "TAG_SHAKE_RESULT_DATA";
    /**
     * 摇摇通道　　楼盘
     */
    public static final String SHAKE_EST_TAG = "EST";
    /**
     * 摇摇通道　　经纪人
     */
    public static final String SHAKE_ACCOUNT_TAG = "ACCOUNT";

    public static final String TAG_RESULT_NAME = "TAG_RESULT_NAME";

    public static final String TAG_RESULT_KEYID = "TAG_RESULT_KEYID";

    public static final String TAG_RESULT_MOBILE = "TAG_RESULT_MOBILE";
    /**
     * 成交详情
     */
    public static final String TAG_MEETSEEBEAN = "TAG_MEETSEEBEAN";

    public static final String TAG_SEARCH_NAME = "TAG_SEARCH_NAME";

    public static final String TAG_SEARCH_REMARK = "TAG_SEARCH_REMARK";

    public static final String TAG_SEARCH_ID = "TAG_SEARCH_ID";

    public static final String TAG_STATU = "TAG_STATU";

    public static final String TAG_SEARCH_DEPART = "TAG_SEARCH_DEPART";

    public static final String TAG_SEARCH_DEPART_ID = "TAG_SEARCH_DEPART_ID";

    public static final String TAG_SEARCH_BEGINTIME = "TAG_SEARCH_BEGINTIME";

    public static final String TAG_SEARCH_ENDTIME = "TAG_SEARCH_ENDTIME";

    public static final String TAG_SEARCH_TYPE = "TAG_SEARCH_TYPE";

    public static final String TAG_IS_FROM_CALENDAR = "TAG_IS_FROM_CALENDAR";

    public static final String TAG_REMIND_TYPE = "TAG_REMIND_TYPE";

    public static final String TAG_DATA_BEGIN = "TAG_DATA_BEGIN";

    public static final String TAG_DATA_END = "TAG_DATA_END";

    public static final String TAG_OPONER_DEPART_ID = "TAG_OPONER_DEPART_ID";

    public static final String TAG_OPONER_DEPART_NAME = "TAG_OPONER_DEPART_NAME";
    //default select
    public static final String TAG_DEFAULT_SELECT = "TAG_DEFAULT_SELECT";

    public static final String TAG_FILTER_BEAN = "TAG_FILTER_BEAN";

    /**
     * isChannelInquiry and isShowTimeFilter are camel-case values, unlike the upper-case keys
     * nearby, and must be matched with that exact casing.
     */
    public static final String ISCHANNELINQUIRY = "isChannelInquiry";
    public static final String IS_SHOW_TIME_FILTER = "isShowTimeFilter";
    public static final String TAG_ADDED_CONTACT = "TAG_ADDED_CONTACT";
    public static final String TAG_CONTACT_NAME = "TAG_CONTACT_NAME";
    public static final String TAG_EMPLOYEE = "TAG_EMPLOYEE";
    public static final String TAG_DEPARTMENT_NAME = "TAG_DEPARTMENT_NAME";
    public static final String TAG_DEPARTMENT_KEYID = "TAG_DEPARTMENT_KEYID";
    public static final String TAG_SHANRE_TITLE = "TAG_SHANRE_TITLE";
    //价格
    public static final String TAG_SALE_PRICE = "TAG_SALE_PRICE";
    public static final String TAG_RENT_PRICE = "TAG_RENT_PRICE";
    public static final String TAG_ENTRUST_STATE = "TAG_ENTRUST_STATE";
    public static final String TAG_OLD_PHOTOS = "TAG_OLD_PHOTOS";
    public static final String TAG_SELECT_PHOTOS = "TAG_SELECT_PHOTOS";
    public static final String TAG_ADDFOLLOW_TYPE ="TAG_ADDFOLLOW_TYPE";


    public static final String TAG_REAL_VIDEO_TITLE = "TAG_REAL_VIDEO_TITLE";

    public static final String TAG_LATITUDE = "TAG_LATITUDE";
    public static final String TAG_LONGITUDE = "TAG_LONGITUDE";

    //添加客源标签
    public static final String TAG_PROJECT_NAME = "tag_project_name";
    /**
     * This pair uses the lower-case values "tag_project_name" and "tag_project_keyid", which
     * differ in case from their constant names.
     */
    public static final String TAG_PROJECT_KEYID = "tag_project_keyid";


    public static final String PROPERTY_ENTITY = "PROPERTY_ENTITY";
}
