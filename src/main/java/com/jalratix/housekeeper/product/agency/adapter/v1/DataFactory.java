/*
 * Builds the option lists that the agency screens use for pickers and filters, one static method
 * per list, and each call returns a newly built ArrayList. Some lists are written out in code,
 * such as price buckets, customer states, sort orders and profile choices. Others are read at call
 * time through AgencySysParamUtil.getSysParamByTypeId using a numeric type id, and each
 * SelectItemDto's text and value are copied into a bean. Several filter lists start with a 不限 ("no
 * limit") entry whose value is null or "0". The four room-layout lists share getHouseTypeList, and
 * getRoomTypeTagValue searches the list that houseTypeData builds.
 */
package com.jalratix.housekeeper.product.agency.adapter.v1;

import android.content.Context;
import android.support.annotation.NonNull;

import com.jalratix.housekeeper.product.agency.bean.PriceBean;
import com.jalratix.housekeeper.product.agency.bean.PriceValueBean;
import com.jalratix.housekeeper.product.agency.bean.SelectItemDto;
import com.jalratix.housekeeper.product.agency.bean.StringKeyValueBean;
import com.jalratix.housekeeper.product.agency.bean.SysParamModel;
import com.jalratix.housekeeper.product.agency.bean.v2.QuickFilterBean;
import com.jalratix.housekeeper.product.agency.util.AgencySysParamUtil;

import java.util.ArrayList;
import java.util.List;

public class DataFactory {

    /**
     * Shared by all callers: tradeTypeData, customerStatusData, cusStatusData and cusdealTypeData
     * each overwrite it with the model they fetch, then read their items back from it. The other
     * parameter-backed methods declare a local variable with the same name, which hides this
     * field. After any call, the field holds whatever the most recent of those four methods
     * loaded.
     */
    private static SysParamModel sysParamModel;

    /**
     * Rent buckets in yuan. Each PriceValueBean pairs a label with a two-element {min, max} array.
     * The first entry, {0, 0}, is the no-limit choice. The remaining ranges are contiguous, so
     * each one starts where the previous one ends: 0-1000, 1000-2000, 2000-3000, and so on.
     */
    public static List<PriceValueBean> rentData() {
        List<PriceValueBean> list = new ArrayList<>();
        list.add(new PriceValueBean("不限", new int[]{0, 0}));
        list.add(new PriceValueBean("1000元以下", new int[]{0, 1000}));
        list.add(new PriceValueBean("1000-2000元", new int[]{1000, 2000}));
        list.add(new PriceValueBean("2000-3000元", new int[]{2000, 3000}));
        list.add(new PriceValueBean("3000-5000元", new int[]{3000, 5000}));
        list.add(new PriceValueBean("5000-8000元", new int[]{5000, 8000}));
        list.add(new PriceValueBean("8000-10000元", new int[]{8000, 10000}));
        // The "and above" bucket keeps 10000 as its lower bound and uses 9999999 as its upper
        // bound, so it still carries two numbers like every other entry.
        list.add(new PriceValueBean("10000元以上", new int[]{10000, 9999999}));
        return list;
    }

    /**
     * Sale buckets use the unit 万 (ten thousand yuan), as the labels show, so {100, 200} covers
     * 1,000,000 to 2,000,000 yuan. As in rentData, {0, 0} is the no-limit entry and the last
     * bucket's upper bound is 9999999.
     */
    public static List<PriceValueBean> saleData() {
        List<PriceValueBean> list = new ArrayList<>();
        list.add(new PriceValueBean("不限", new int[]{0, 0}));
        list.add(new PriceValueBean("100万以下", new int[]{0, 100}));
        list.add(new PriceValueBean("100-200万", new int[]{100, 200}));
        list.add(new PriceValueBean("200-300万", new int[]{200, 300}));
        list.add(new PriceValueBean("300-400万", new int[]{300, 400}));
        list.add(new PriceValueBean("400-500万", new int[]{400, 500}));
        list.add(new PriceValueBean("500万以上", new int[]{500, 9999999}));
        return list;
    }

    /**
     * Builds a filter list from system parameter type 45. It starts with a 不限 entry whose value is
     * null, then adds one entry per parameter item, using the item text as key and the item value
     * as value, in the order the items come back. cusdealTypeData reads the same type id.
     */
    public static List<StringKeyValueBean> tradeTypeData(Context mContext) {
        List<StringKeyValueBean> list = new ArrayList<>();
        list.add(new StringKeyValueBean("不限", null));
        // The model is stored in the shared static field before the loop, and every getItems()
        // call in the loop reads from that field.
        sysParamModel = AgencySysParamUtil.getSysParamByTypeId(mContext, 45);
        for (int i = 0; i < sysParamModel.getItems().size(); i++) {
            String name = sysParamModel.getItems().get(i).getItemText();
            String value = sysParamModel.getItems().get(i).getItemValue();
            list.add(new StringKeyValueBean(name, value));
        }
        return list;
    }

    /**
     * Loads system parameter type 52 and returns the same shape as tradeTypeData: 不限 with a null
     * value first, then text/value pairs in item order.
     */
    public static List<StringKeyValueBean> customerStatusData(Context mContext, int sysParamType) {
        List<StringKeyValueBean> list = new ArrayList<>();
        list.add(new StringKeyValueBean("不限", null));
        sysParamModel = AgencySysParamUtil.getSysParamByTypeId(mContext, 52);
        for (int i = 0; i < sysParamModel.getItems().size(); i++) {
            String name = sysParamModel.getItems().get(i).getItemText();
            String value = sysParamModel.getItems().get(i).getItemValue();
            list.add(new StringKeyValueBean(name, value));
        }
        return list;
    }
    /**
     * Reads the same parameter type 52 as customerStatusData but builds QuickFilterBean entries.
     * It passes the item value first (as key id) and the text second, which is the reverse of the
     * argument order used by the StringKeyValueBean constructors above.
     */
    public static List<QuickFilterBean> cusStatusData(Context mContext) {
        List<QuickFilterBean> list = new ArrayList<>();
        // The no-limit entry uses the key id "0" rather than null, so a caller checking for it
        // must compare against "0".
        list.add(new QuickFilterBean("0", "不限"));
        sysParamModel = AgencySysParamUtil.getSysParamByTypeId(mContext, 52);
        for (int i = 0; i < sysParamModel.getItems().size(); i++) {
            String keyid = sysParamModel.getItems().get(i).getItemValue();
            String text = sysParamModel.getItems().get(i).getItemText();
            list.add(new QuickFilterBean(keyid, text));
        }
        return list;
    }

    /**
     * QuickFilterBean version of the type 45 list, which also passes each item's code as a third
     * argument. The leading no-limit entry uses "0" for both its key id and its code.
     */
    public static List<QuickFilterBean> cusdealTypeData(Context mContext) {
        List<QuickFilterBean> list = new ArrayList<>();
        list.add(new QuickFilterBean("0", "不限","0"));
        sysParamModel = AgencySysParamUtil.getSysParamByTypeId(mContext, 45);
        for (int i = 0; i < sysParamModel.getItems().size(); i++) {
            String text = sysParamModel.getItems().get(i).getItemText();
            String keyid = sysParamModel.getItems().get(i).getItemValue();
            // The code comes from getItemCode, in addition to the value and text that the other
            // parameter-backed lists copy.
            String code = sysParamModel.getItems().get(i).getItemCode();
            list.add(new QuickFilterBean(keyid, text,code));
        }
        return list;
    }
    /**
     * Same labels in the same order as moreData, but each QuickFilterBean receives only its label.
     * Nothing but the text and the position tells the options apart.
     */
    public static List<QuickFilterBean> cusMoreData() {
        List<QuickFilterBean> list = new ArrayList<>();
        list.add(new QuickFilterBean("不限"));
        list.add(new QuickFilterBean("72小时跟进到期客"));
        list.add(new QuickFilterBean("30天租房到期客"));
        list.add(new QuickFilterBean("满二年"));
        list.add(new QuickFilterBean("唯一"));
        list.add(new QuickFilterBean("官网APP"));
        list.add(new QuickFilterBean("我推广"));
        list.add(new QuickFilterBean("他人推广"));
        list.add(new QuickFilterBean("客户行为"));
        list.add(new QuickFilterBean("渠道来电客户"));
        return list;
    }
    /**
     * Search modes (customer name, mobile number, landline number, customer number), each given
     * only its label, so the choice is identified by text or index.
     */
    public static List<QuickFilterBean> cusSearchModeData() {
        List<QuickFilterBean> list = new ArrayList<>();
        list.add(new QuickFilterBean("客户姓名"));
        list.add(new QuickFilterBean("手机号码"));
        list.add(new QuickFilterBean("座机号码"));
        list.add(new QuickFilterBean("客源编号"));
        return list;
    }


    /**
     * Fixed customer states with string codes "0" to "4" in list order, so each value equals its
     * index as a string. For example, index 3 (暂缓) has value "3". Reordering the entries would
     * break that match.
     */
    public static List<StringKeyValueBean> customerStateData() {
        List<StringKeyValueBean> list = new ArrayList<>();
        list.add(new StringKeyValueBean("有效", "0"));
        list.add(new StringKeyValueBean("已租", "1"));
        list.add(new StringKeyValueBean("已购", "2"));
        list.add(new StringKeyValueBean("暂缓", "3"));
        list.add(new StringKeyValueBean("无效", "4"));
        return list;
    }

    /**
     * Customer sources with codes "0" to "13" assigned by position, not by the online/offline
     * prefix in the labels. For example, 线下-进店 sits at index 6 with code "6", between two entries
     * that have other prefixes.
     */
    public static List<StringKeyValueBean> customerSourceData() {
        List<StringKeyValueBean> list = new ArrayList<>();
        list.add(new StringKeyValueBean("老客户-转介绍", "0"));
        list.add(new StringKeyValueBean("线下-电开", "1"));
        list.add(new StringKeyValueBean("线上-安居客", "2"));
        list.add(new StringKeyValueBean("线上-58同城", "3"));
        list.add(new StringKeyValueBean("线上-新浪", "4"));
        list.add(new StringKeyValueBean("老客户-成交客", "5"));
        list.add(new StringKeyValueBean("线下-进店", "6"));
        list.add(new StringKeyValueBean("线下-驻守/社区行", "7"));
        list.add(new StringKeyValueBean("线下-转介绍", "8"));
        list.add(new StringKeyValueBean("线上-搜房", "9"));
        list.add(new StringKeyValueBean("线上-中原官网", "10"));
        list.add(new StringKeyValueBean("线上-赶集", "11"));
        list.add(new StringKeyValueBean("线上-中原官网直聊", "12"));
        list.add(new StringKeyValueBean("潜客", "13"));

        return list;
    }

    /**
     * Purchase reasons with codes "0" to "12" assigned by position. Entries that share a prefix,
     * such as 投资, are spread across the list rather than grouped together.
     */
    public static List<StringKeyValueBean> reasonData() {
        List<StringKeyValueBean> list = new ArrayList<>();
        list.add(new StringKeyValueBean("自住刚需-拆迁", "0"));
        list.add(new StringKeyValueBean("功能型置业-度假", "1"));
        list.add(new StringKeyValueBean("自住刚需-家庭分户", "2"));
        list.add(new StringKeyValueBean("自住改善-品质", "3"));
        list.add(new StringKeyValueBean("自住改善-功能", "4"));
        list.add(new StringKeyValueBean("投资-投机型投资", "5"));
        list.add(new StringKeyValueBean("自住改善-便捷", "6"));
        list.add(new StringKeyValueBean("自住刚需-结婚", "7"));
        list.add(new StringKeyValueBean("功能型置业-落户", "8"));
        list.add(new StringKeyValueBean("自住改善-面积", "9"));
        list.add(new StringKeyValueBean("投资-中线投资", "10"));
        list.add(new StringKeyValueBean("功能型置业-养老", "11"));
        list.add(new StringKeyValueBean("投资-持有型投资", "12"));
        return list;
    }

    /**
     * Codes "0", "1" and "2" follow the order first, second and repeated purchase.
     */
    public static List<StringKeyValueBean> purchaseTimeData() {
        List<StringKeyValueBean> list = new ArrayList<>();
        list.add(new StringKeyValueBean("首次置业", "0"));
        list.add(new StringKeyValueBean("二次置业", "1"));
        list.add(new StringKeyValueBean("多次置业", "2"));
        return list;
    }


    /**
     * Pairs each price heading with a tag: "rent" for the yuan heading and "sale" for the 万元
     * heading. These match the units of rentData and saleData respectively.
     */
    public static List<PriceBean> priceData() {
        List<PriceBean> list = new ArrayList<>();
        list.add(new PriceBean("求租价格(元)", "rent"));
        list.add(new PriceBean("求购价格(万元)", "sale"));
        return list;
    }

    /**
     * Returns just the rent entry of priceData, with the same label and tag.
     */
    public static List<PriceBean> priceRentData() {
        List<PriceBean> list = new ArrayList<>();
        list.add(new PriceBean("求租价格(元)", "rent"));
        return list;
    }

    /**
     * Returns just the sale entry of priceData, with the same label and tag.
     */
    public static List<PriceBean> priceSaleData() {
        List<PriceBean> list = new ArrayList<>();
        list.add(new PriceBean("求购价格(万元)", "sale"));
        return list;
    }

    /**
     * Completeness filter. The no-limit entry has a null value, followed by codes "0" to "3" for
     * four percentage bands; for example, "2" is the 50%-80% band.
     */
    public static List<StringKeyValueBean> dataIntegrityData() {
        List<StringKeyValueBean> list = new ArrayList<>();
        list.add(new StringKeyValueBean("不限", null));
        list.add(new StringKeyValueBean("极低30%以下", "0"));
        list.add(new StringKeyValueBean("低30%-50%", "1"));
        list.add(new StringKeyValueBean("中50%-80%", "2"));
        list.add(new StringKeyValueBean("高80%以上", "3"));
        return list;
    }

    /**
     * StringKeyValueBean counterpart of cusMoreData. Every value here is null, including the
     * no-limit entry, so a selection carries only its label.
     */
    public static List<StringKeyValueBean> moreData() {
        List<StringKeyValueBean> list = new ArrayList<>();
        list.add(new StringKeyValueBean("不限", null));
        list.add(new StringKeyValueBean("72小时跟进到期客", null));
        list.add(new StringKeyValueBean("30天租房到期客", null));
        list.add(new StringKeyValueBean("满二年", null));
        list.add(new StringKeyValueBean("唯一", null));
        list.add(new StringKeyValueBean("官网APP", null));
        list.add(new StringKeyValueBean("我推广", null));
        list.add(new StringKeyValueBean("他人推广", null));
        list.add(new StringKeyValueBean("客户行为", null));
        list.add(new StringKeyValueBean("渠道来电客户", null));
        return list;
    }

    /**
     * Sort options whose value is a field name, or null for the default. Each field appears twice,
     * once per direction, and both entries carry the same value. The direction is therefore known
     * only from the label or the index; for example, index 1 sorts InquiryLevel from high to low
     * and index 2 from low to high.
     */
    public static List<StringKeyValueBean> sortData() {
        List<StringKeyValueBean> list = new ArrayList<>();
        list.add(new StringKeyValueBean("默认排序", null));
        list.add(new StringKeyValueBean("按客户等级从高到低", "InquiryLevel"));
        list.add(new StringKeyValueBean("按客户等级从低到高", "InquiryLevel"));
        list.add(new StringKeyValueBean("按带看次数从高到低", "TakeSeeCount"));
        list.add(new StringKeyValueBean("按带看次数从低到高", "TakeSeeCount"));
        // For LastFollowDate, index 5 is the ascending (正序) order and index 6 the descending (倒序)
        // order.
        list.add(new StringKeyValueBean("按跟进日期正序", "LastFollowDate"));
        list.add(new StringKeyValueBean("按跟进日期倒序", "LastFollowDate"));
        return list;
    }

    /**
     * Contact roles given as labels only, with null values.
     */
    public static List<StringKeyValueBean> contactTypeData() {
        List<StringKeyValueBean> list = new ArrayList<>();
        list.add(new StringKeyValueBean("业主", null));
        list.add(new StringKeyValueBean("客户", null));
        list.add(new StringKeyValueBean("中介", null));
        list.add(new StringKeyValueBean("代理人", null));
        return list;
    }


    /**
     * From here through residentPopulationData, every list is label-only: all values are null and
     * none starts with a no-limit entry. A chosen option can only be identified by its text or its
     * index.
     */
    public static List<StringKeyValueBean> nowRoomTypeData() {
        List<StringKeyValueBean> list = new ArrayList<>();
        list.add(new StringKeyValueBean("一居", null));
        list.add(new StringKeyValueBean("二居", null));
        list.add(new StringKeyValueBean("三居", null));
        list.add(new StringKeyValueBean("四居", null));
        list.add(new StringKeyValueBean("五居及五居以上", null));
        return list;
    }


    /**
     * Ten purchase motives, in no particular grouping.
     */
    public static List<StringKeyValueBean> buyHouseReasonData() {
        List<StringKeyValueBean> list = new ArrayList<>();
        list.add(new StringKeyValueBean("养老", null));
        list.add(new StringKeyValueBean("单身居住", null));
        list.add(new StringKeyValueBean("投资", null));
        list.add(new StringKeyValueBean("结婚用房", null));
        list.add(new StringKeyValueBean("自住兼投资", null));
        list.add(new StringKeyValueBean("改善居住环境", null));
        list.add(new StringKeyValueBean("出租", null));
        list.add(new StringKeyValueBean("工作就近", null));
        list.add(new StringKeyValueBean("子女上学", null));
        list.add(new StringKeyValueBean("交通便利", null));
        return list;
    }


    /**
     * Purchase budget buckets written as text only. Unlike saleData, no numeric bounds are
     * attached, so the bean holds only the label.
     */
    public static List<StringKeyValueBean> heartToyData() {
        List<StringKeyValueBean> list = new ArrayList<>();
        list.add(new StringKeyValueBean("100万以下", null));
        list.add(new StringKeyValueBean("100-200", null));
        list.add(new StringKeyValueBean("200-300", null));
        list.add(new StringKeyValueBean("300-400", null));
        list.add(new StringKeyValueBean("400-500", null));
        list.add(new StringKeyValueBean("500万以上", null));
        return list;
    }

    /**
     * Label-only rent budget choices, similar to the ranges in rentData but without the no-limit
     * entry or any {min, max} bounds.
     */
    public static List<StringKeyValueBean> heartRentsData() {
        List<StringKeyValueBean> list = new ArrayList<>();
        list.add(new StringKeyValueBean("1000元以下", null));
        list.add(new StringKeyValueBean("1000-2000元", null));
        list.add(new StringKeyValueBean("2000-3000元", null));
        list.add(new StringKeyValueBean("3000-5000元", null));
        list.add(new StringKeyValueBean("5000-8000元", null));
        list.add(new StringKeyValueBean("80000-10000元", null));
        list.add(new StringKeyValueBean("10000元以上", null));
        return list;
    }

    /**
     * Down-payment bands in 万, as plain labels.
     */
    public static List<StringKeyValueBean> firstMoneyData() {
        List<StringKeyValueBean> list = new ArrayList<>();
        list.add(new StringKeyValueBean("50万以下", null));
        list.add(new StringKeyValueBean("50-100万", null));
        list.add(new StringKeyValueBean("100-200万 ", null));
        list.add(new StringKeyValueBean("200万以上", null));
        return list;
    }

    /**
     * Viewing-time preferences as plain labels.
     */
    public static List<StringKeyValueBean> timeSeeHouseData() {
        List<StringKeyValueBean> list = new ArrayList<>();
        list.add(new StringKeyValueBean("提前预约", null));
        list.add(new StringKeyValueBean("周一到周五", null));
        list.add(new StringKeyValueBean("周六/日 ", null));
        list.add(new StringKeyValueBean("时间不限", null));
        return list;
    }

    public static List<StringKeyValueBean> payWayData() {
        List<StringKeyValueBean> list = new ArrayList<>();
        list.add(new StringKeyValueBean("给佣", null));
        list.add(new StringKeyValueBean("不给佣", null));
        list.add(new StringKeyValueBean("给半佣 ", null));
        list.add(new StringKeyValueBean("商议", null));
        return list;
    }

    /**
     * Floor-area bands in square meters (平), as plain labels.
     */
    public static List<StringKeyValueBean> areaData() {
        List<StringKeyValueBean> list = new ArrayList<>();
        list.add(new StringKeyValueBean("50平以下", null));
        list.add(new StringKeyValueBean("50-100平 ", null));
        list.add(new StringKeyValueBean("100-150平 ", null));
        list.add(new StringKeyValueBean("150-200平", null));
        list.add(new StringKeyValueBean("200-300平", null));
        list.add(new StringKeyValueBean("300平以上", null));
        return list;
    }

    /**
     * Occupation choices, ending with a catch-all 其他 ("other") entry.
     */
    public static List<StringKeyValueBean> natureData() {
        List<StringKeyValueBean> list = new ArrayList<>();
        list.add(new StringKeyValueBean("白领", null));
        list.add(new StringKeyValueBean("蓝领", null));
        list.add(new StringKeyValueBean("高管", null));
        list.add(new StringKeyValueBean("技术研发", null));
        list.add(new StringKeyValueBean("公务人员", null));
        list.add(new StringKeyValueBean("演艺", null));
        list.add(new StringKeyValueBean("老板", null));
        list.add(new StringKeyValueBean("艺术", null));
        list.add(new StringKeyValueBean("教育", null));
        list.add(new StringKeyValueBean("医疗", null));
        list.add(new StringKeyValueBean("销售", null));
        list.add(new StringKeyValueBean("金融", null));
        list.add(new StringKeyValueBean("服务", null));
        list.add(new StringKeyValueBean("自由职业者", null));
        list.add(new StringKeyValueBean("其他", null));
        return list;
    }

    /**
     * Five age bands that together cover every age: 30 and under, three ten-year bands, and 61 and
     * over.
     */
    public static List<StringKeyValueBean> ageData() {
        List<StringKeyValueBean> list = new ArrayList<>();
        list.add(new StringKeyValueBean("30岁及以下", null));
        list.add(new StringKeyValueBean("31-40岁", null));
        list.add(new StringKeyValueBean("41-50岁", null));
        list.add(new StringKeyValueBean("51-60岁", null));
        list.add(new StringKeyValueBean("61岁及以上", null));
        return list;
    }

    public static List<StringKeyValueBean> educationData() {
        List<StringKeyValueBean> list = new ArrayList<>();
        list.add(new StringKeyValueBean("小学", null));
        list.add(new StringKeyValueBean("初中", null));
        list.add(new StringKeyValueBean("高中", null));
        list.add(new StringKeyValueBean("大专", null));
        list.add(new StringKeyValueBean("本科", null));
        list.add(new StringKeyValueBean("研究生及以上", null));
        return list;
    }

    /**
     * Household size as text; the last option, "4+", covers anything above four.
     */
    public static List<StringKeyValueBean> familyPopulationData() {
        List<StringKeyValueBean> list = new ArrayList<>();
        list.add(new StringKeyValueBean("1", null));
        list.add(new StringKeyValueBean("2", null));
        list.add(new StringKeyValueBean("3", null));
        list.add(new StringKeyValueBean("4", null));
        list.add(new StringKeyValueBean("4+", null));
        return list;
    }

    /**
     * Income bands in 万, from under 5 to over 50.
     */
    public static List<StringKeyValueBean> familyIncomeData() {
        List<StringKeyValueBean> list = new ArrayList<>();
        list.add(new StringKeyValueBean("5万以下", null));
        list.add(new StringKeyValueBean("5-10万", null));
        list.add(new StringKeyValueBean("10-20万", null));
        list.add(new StringKeyValueBean("20-30万", null));
        list.add(new StringKeyValueBean("30-40万", null));
        list.add(new StringKeyValueBean("40-50万", null));
        list.add(new StringKeyValueBean("50万以上", null));
        return list;
    }


    public static List<StringKeyValueBean> livingConditionsData() {
        List<StringKeyValueBean> list = new ArrayList<>();
        list.add(new StringKeyValueBean("与父母同住", null));
        list.add(new StringKeyValueBean("租房", null));
        list.add(new StringKeyValueBean("自有商品房", null));
        return list;
    }

    public static List<StringKeyValueBean> mortgageData() {
        List<StringKeyValueBean> list = new ArrayList<>();
        list.add(new StringKeyValueBean("没有按揭", null));
        list.add(new StringKeyValueBean("有按揭", null));
        list.add(new StringKeyValueBean("有过但已还清", null));
        return list;
    }

    /**
     * Two child-age bands: 1 to 7 years, and 8 years and above.
     */
    public static List<StringKeyValueBean> childAgeData() {
        List<StringKeyValueBean> list = new ArrayList<>();
        list.add(new StringKeyValueBean("1-7周岁", null));
        list.add(new StringKeyValueBean("8周岁以上", null));
        return list;
    }

    public static List<StringKeyValueBean> willingnessData() {
        List<StringKeyValueBean> list = new ArrayList<>();
        list.add(new StringKeyValueBean("低", null));
        list.add(new StringKeyValueBean("高", null));
        list.add(new StringKeyValueBean("一年内无意购房", null));
        return list;
    }

    /**
     * Customer grades A to D, with the descriptions kept in the label text.
     */
    public static List<StringKeyValueBean> gradeData() {
        List<StringKeyValueBean> list = new ArrayList<>();
        list.add(new StringKeyValueBean("A类优质客户(急迫,目标明确)", null));
        list.add(new StringKeyValueBean("B类普通客户(不急,需求较清晰)", null));
        list.add(new StringKeyValueBean("C类潜在客户(犹豫观望,待培养)", null));
        list.add(new StringKeyValueBean("D类潜在客户", null));
        return list;
    }

    /**
     * Star ratings from one to five, in ascending order.
     */
    public static List<StringKeyValueBean> labelOneData() {
        List<StringKeyValueBean> list = new ArrayList<>();
        list.add(new StringKeyValueBean("一星", null));
        list.add(new StringKeyValueBean("二星", null));
        list.add(new StringKeyValueBean("三星", null));
        list.add(new StringKeyValueBean("四星", null));
        list.add(new StringKeyValueBean("五星", null));
        return list;
    }

    public static List<StringKeyValueBean> labelTwoData() {
        List<StringKeyValueBean> list = new ArrayList<>();
        list.add(new StringKeyValueBean("重质量", null));
        list.add(new StringKeyValueBean("重服务", null));
        list.add(new StringKeyValueBean("重价格", null));
        return list;
    }

    /**
     * Property use types as plain labels, ending with 其他.
     */
    public static List<StringKeyValueBean> houseUseData() {
        List<StringKeyValueBean> list = new ArrayList<>();
        list.add(new StringKeyValueBean("普通住宅（私产）", null));
        list.add(new StringKeyValueBean("普通住宅（公产）", null));
        list.add(new StringKeyValueBean("住宅类公寓", null));
        list.add(new StringKeyValueBean("酒店式公寓", null));
        list.add(new StringKeyValueBean("商务公寓 ", null));
        list.add(new StringKeyValueBean("别墅", null));
        list.add(new StringKeyValueBean("商住", null));
        list.add(new StringKeyValueBean("写字楼", null));
        list.add(new StringKeyValueBean("洋房", null));
        list.add(new StringKeyValueBean("商铺", null));
        list.add(new StringKeyValueBean("车位", null));
        list.add(new StringKeyValueBean("仓库", null));
        list.add(new StringKeyValueBean("四合院 ", null));
        list.add(new StringKeyValueBean("厂房 ", null));
        list.add(new StringKeyValueBean("其他", null));
        return list;
    }

    public static List<StringKeyValueBean> buildingTypeData() {
        List<StringKeyValueBean> list = new ArrayList<>();
        list.add(new StringKeyValueBean("高层", null));
        list.add(new StringKeyValueBean("小高层", null));
        list.add(new StringKeyValueBean("多层复式", null));
        list.add(new StringKeyValueBean("高层复式", null));
        list.add(new StringKeyValueBean("多层  ", null));
        list.add(new StringKeyValueBean("多层复式", null));
        list.add(new StringKeyValueBean("高层跃式", null));
        list.add(new StringKeyValueBean("平层 ", null));
        list.add(new StringKeyValueBean("错层", null));
        list.add(new StringKeyValueBean("loft", null));
        list.add(new StringKeyValueBean("跃复一体", null));
        list.add(new StringKeyValueBean("联排别墅", null));
        list.add(new StringKeyValueBean("双拼别墅 ", null));
        list.add(new StringKeyValueBean("独栋别墅 ", null));
        list.add(new StringKeyValueBean("叠拼别墅", null));
        return list;
    }

    /**
     * Floor-position choices from basement (地下) to top floor (顶层).
     */
    public static List<StringKeyValueBean> floorData() {
        List<StringKeyValueBean> list = new ArrayList<>();
        list.add(new StringKeyValueBean("地下", null));
        list.add(new StringKeyValueBean("1层 ", null));
        list.add(new StringKeyValueBean("6层以下", null));
        list.add(new StringKeyValueBean("6-12层", null));
        list.add(new StringKeyValueBean("12层以上  ", null));
        list.add(new StringKeyValueBean("顶层", null));
        return list;
    }

    /**
     * Household make-up choices, the last label-only list in this run.
     */
    public static List<StringKeyValueBean> residentPopulationData() {
        List<StringKeyValueBean> list = new ArrayList<>();
        list.add(new StringKeyValueBean("单身", null));
        list.add(new StringKeyValueBean("夫妻 ", null));
        list.add(new StringKeyValueBean("一家三口", null));
        list.add(new StringKeyValueBean("3人以上", null));
        return list;
    }

    /**
     * Builds a list from parameter type 8 with no leading no-limit entry. Item text becomes the
     * key and item value the value, in item order. It uses a local model rather than the shared
     * static field.
     */
    public static List<StringKeyValueBean> towardsData(Context context) {
        List<SelectItemDto> items;
        SysParamModel sysParamModel;

        sysParamModel = AgencySysParamUtil.getSysParamByTypeId(context, 8);
        items = sysParamModel.getItems();
        List<StringKeyValueBean> list = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            SelectItemDto item = items.get(i);
            list.add(new StringKeyValueBean(item.getItemText(), item.getItemValue()));
        }
        return list;
    }

    /**
     * Room counts from the item at index 0 of the type 125 parameter. The sitting-room, toilet and
     * balcony variants below read indexes 1, 2 and 3 of the same item list.
     */
    public static List<StringKeyValueBean> howRoomData(Context context) {
        return getHouseTypeList(context, 0);
    }

    public static List<StringKeyValueBean> howSittingRoomData(Context context) {
        return getHouseTypeList(context, 1);
    }

    public static List<StringKeyValueBean> howToiletData(Context context) {
        return getHouseTypeList(context, 2);
    }

    public static List<StringKeyValueBean> howBalconyData(Context context) {
        return getHouseTypeList(context, 3);
    }

    /**
     * Reads parameter type 125 and takes the item at pos, whose extended attribute holds a
     * comma-separated list of choices. Each piece becomes a label-only entry; for example, an
     * attribute of "1,2,3" gives three entries with keys "1", "2" and "3" and null values. When
     * the item list is null or empty, the method returns null rather than an empty list, so
     * callers of the four wrappers must handle null.
     */
    @NonNull
    private static List<StringKeyValueBean> getHouseTypeList(Context context, int pos) {
        SysParamModel sysParamModel = AgencySysParamUtil.getSysParamByTypeId(context, 125);
        List<SelectItemDto> items = sysParamModel.getItems();
        // Precondition: the item list needs at least pos + 1 entries, because items.get throws
        // IndexOutOfBoundsException for a shorter list even though it is not empty.
        if (null != items && items.size() > 0) {
            SelectItemDto selectItemDto = items.get(pos);
            // String.split drops trailing empty strings, so an attribute of "1,2," yields two
            // entries, not three.
            String[] split = selectItemDto.getExtendAttr().split(",");
            List<StringKeyValueBean> dataList = new ArrayList<>();
            for (int i = 0; i < split.length; i++) {
                dataList.add(new StringKeyValueBean(split[i].toString(), null));
            }
            return dataList;
        }
        return null;
    }

    /**
     * Same shape as towardsData, built from parameter type 107 with item text as key and item
     * value as value.
     */
    public static List<StringKeyValueBean> houseAttrData(Context context) {
        List<SelectItemDto> items;
        SysParamModel sysParamModel;

        sysParamModel = AgencySysParamUtil.getSysParamByTypeId(context, 107);
        items = sysParamModel.getItems();
        List<StringKeyValueBean> list = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            SelectItemDto item = items.get(i);

            list.add(new StringKeyValueBean(item.getItemText(), item.getItemValue()));
        }
        return list;
    }

    /**
     * Same shape as towardsData, built from parameter type 38.
     */
    public static List<StringKeyValueBean> decorationData(Context context) {

        List<SelectItemDto> items;
        SysParamModel sysParamModel;

        sysParamModel = AgencySysParamUtil.getSysParamByTypeId(context, 38);
        items = sysParamModel.getItems();
        List<StringKeyValueBean> list = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            SelectItemDto item = items.get(i);
            list.add(new StringKeyValueBean(item.getItemText(), item.getItemValue()));
        }
        return list;
    }

    /**
     * Same shape as towardsData, built from parameter type 37. homeElectricData also calls it.
     */
    public static List<StringKeyValueBean> furniture(Context context) {

        List<SelectItemDto> items;
        SysParamModel sysParamModel;
        sysParamModel = AgencySysParamUtil.getSysParamByTypeId(context, 37);
        items = sysParamModel.getItems();
        List<StringKeyValueBean> list = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            SelectItemDto item = items.get(i);
            list.add(new StringKeyValueBean(item.getItemText(), item.getItemValue()));
        }
        return list;
    }

    /**
     * Same shape as towardsData, built from parameter type 36. homeElectricData also calls it.
     */
    public static List<StringKeyValueBean> homeAppliance(Context context) {

        List<SelectItemDto> items;
        SysParamModel sysParamModel;

        sysParamModel = AgencySysParamUtil.getSysParamByTypeId(context, 36);
        items = sysParamModel.getItems();
        List<StringKeyValueBean> list = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            SelectItemDto item = items.get(i);

            list.add(new StringKeyValueBean(item.getItemText(), item.getItemValue()));
        }
        return list;
    }

    /**
     * Joins the furniture list (type 37) and then the homeAppliance list (type 36), so furniture
     * entries come first. This makes two parameter lookups and keeps any entries that appear in
     * both.
     */
    public static List<StringKeyValueBean> homeElectricData(Context context) {
        List<StringKeyValueBean> numberDatas = new ArrayList<>();
        numberDatas.addAll(furniture(context));
        numberDatas.addAll(homeAppliance(context));
        return numberDatas;
    }


    /**
     * Same shape as towardsData, built from parameter type 2.
     */
    public static List<StringKeyValueBean> indoorData(Context context) {

        List<SelectItemDto> items;
        SysParamModel sysParamModel;
        sysParamModel = AgencySysParamUtil.getSysParamByTypeId(context, 2);
        items = sysParamModel.getItems();
        List<StringKeyValueBean> list = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            SelectItemDto item = items.get(i);

            list.add(new StringKeyValueBean(item.getItemText(), item.getItemValue()));
        }
        return list;
    }

    /**
     * Same shape as towardsData, built from parameter type 1.
     */
    public static List<StringKeyValueBean> plotData(Context context) {

        List<SelectItemDto> items;
        SysParamModel sysParamModel;

        sysParamModel = AgencySysParamUtil.getSysParamByTypeId(context, 1);
        items = sysParamModel.getItems();
        List<StringKeyValueBean> list = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            SelectItemDto item = items.get(i);

            list.add(new StringKeyValueBean(item.getItemText(), item.getItemValue()));
        }
        return list;
    }


    /**
     * Builds a list from parameter type 56 with the no-argument constructor and setters instead of
     * the two-argument constructor. getRoomTypeTagValue relies on this list.
     */
    public static List<StringKeyValueBean> houseTypeData(Context context) {

        List<SelectItemDto> items;
        SysParamModel sysParamModel;

        sysParamModel = AgencySysParamUtil.getSysParamByTypeId(context, 56);

        items = sysParamModel.getItems();
        List<StringKeyValueBean> list = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {

            SelectItemDto item = items.get(i);
            StringKeyValueBean bean = new StringKeyValueBean();
            bean.setKey(item.getItemText());
            bean.setValue(item.getItemValue());
            // Every entry is flagged true; none of the other builders in this class call setFlag.
            bean.setFlag(true);
            list.add(bean);
        }

        return list;
    }

    /**
     * Finds the value of the 户型图 (floor plan) entry in the type 56 list by calling houseTypeData
     * again on each call. It returns the value of the first entry whose key matches, or null when
     * no item has that text.
     */
    public static String getRoomTypeTagValue(Context context) {

        List<StringKeyValueBean> houseTypeDatas = houseTypeData(context);

        for (StringKeyValueBean model : houseTypeDatas) {
            // Matching is by exact display text, so if the parameter's item text changes, this
            // method returns null.
            if (model.getKey().equals("户型图"))
                return model.getValue();
        }
        return null;
    }
}
