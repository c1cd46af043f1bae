/*
 * Reads the city code saved under CITY_CODE and answers yes/no questions about it; each isX check
 * compares that code to one fixed literal with equals. isOpenCityCode instead scans
 * CityCodes.cityCodeArray for a code passed in, and isLoadNewView gives the same answer as
 * isTianJin.
 */
package com.jalratix.housekeeper.utils;

import android.content.Context;

import com.jalratix.centalib.util.SprfUtil;
import com.jalratix.housekeeper.constant.CityCodes;

public class CityCodeUtil {

    public static String getCityCode(Context context) {
        // The fallback is the four-letter text "null", not a null reference, so when no code is
        // stored every isX comparison below simply returns false.
        String cityCode = SprfUtil.getString(context, "CITY_CODE", "null");
        return cityCode;
    }


    /**
     * 判断是否天津城市
     *
     * @param context
     * @return
     */
    public static boolean isTianJin(Context context) {
        // Every isX call rereads the stored code, so a new CITY_CODE value takes effect on the
        // next call with no caching. Comparison is exact: "22" or " 022" would not match "022".
        return getCityCode(context).equals("022");
    }

    /**
     * 判断是否深圳城市
     *
     * @param context
     * @return
     */
    public static boolean isShenZhen(Context context) {
        return getCityCode(context).equals("0755");
    }


    /**
     * 判断是否北京城市
     *
     * @param context
     * @return
     */
    public static boolean isBeiJing(Context context) {
        return getCityCode(context).equals("010");
    }

    /**
     * 判断是否南京城市
     * @param context
     * @return
     */
    public static boolean isNanJing(Context context) {
        return getCityCode(context).equals("025");
    }

    /**
     * 判断是否澳门城市
     * @param context
     * @return
     */
    public static boolean isAMHQ(Context context) {
        return getCityCode(context).equals("853");
    }

    /**
     * 判断是否广州城市
     * @param context
     * @return
     */
    public static boolean isGuangZhou(Context context) {
        return getCityCode(context).equals("020");
    }

    /**
     * 判断是否重庆城市
     * @param context
     * @return
     */
    public static boolean isChongQing(Context context) {
        return getCityCode(context).equals("023");
    }

    /**
     * 判断是否长沙城市
     * @param context
     * @return
     */
    public static boolean isChangSha(Context context) {
        return getCityCode(context).equals("0731");
    }

    /**
     * 判断是否杭州城市
     * @param context
     * @return
     */
    public static boolean isHangZhou(Context context) {
        return getCityCode(context).equals("0571");
    }

    /**
     * 判断是否东莞城市
     * @param context
     * @return
     */
    public static boolean isDongGuan(Context context) {
        return getCityCode(context).equals("0769");
    }

    /**
     * 判断是否惠州城市
     * @param context
     * @return
     */
    public static boolean isHuiZhou(Context context) {
        return getCityCode(context).equals("0752");
    }

    /**
     * 判断是否武汉城市
     * @param context
     * @return
     */
    public static boolean isWuHan(Context context) {
        return getCityCode(context).equals("027");
    }


    /**判断是否为开通城市
     *
     * @param doMainCityCode
     * @return
     */
    public static boolean isOpenCityCode(String doMainCityCode) {
        boolean flag = false;
        // Linear scan that stops at the first equal entry; an empty array or an unmatched code
        // leaves flag false.
        for (int i = 0, length = CityCodes.cityCodeArray.length; i < length; i++) {
            if (CityCodes.cityCodeArray[i].equals(doMainCityCode)) {
                flag = true;
                break;
            }
        }

        return flag;
    }


    /**
     * 判断是否加载新视图（仅天津城市）
     *
     * @param context
     * @return
     */
    public static boolean isLoadNewView(Context context) {

        boolean isLoadNew = false;

        // The result equals isTianJin(context); every other stored code yields false.
        if (isTianJin(context)) {
            isLoadNew = true;
        }

        return isLoadNew;
    }

}
