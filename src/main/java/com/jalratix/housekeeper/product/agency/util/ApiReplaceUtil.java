/*
 * Decides by the current city whether the external API paths and models apply. The six cities of
 * the model check are a subset of the nine in the URL check, so any city that swaps models also
 * swaps URLs.
 */
package com.jalratix.housekeeper.product.agency.util;

import android.content.Context;

import com.jalratix.housekeeper.utils.CityCodeUtil;

public class ApiReplaceUtil {
    /**
     * Evaluation stops at the first city check that returns true.
     */
    public static boolean shouldReplaceUrl(Context context) {
        return CityCodeUtil.isGuangZhou(context)
                || CityCodeUtil.isChangSha(context)
                || CityCodeUtil.isHangZhou(context)
                || CityCodeUtil.isNanJing(context)
                || CityCodeUtil.isBeiJing(context)
                || CityCodeUtil.isDongGuan(context)
                || CityCodeUtil.isHuiZhou(context)
                || CityCodeUtil.isTianJin(context)
                || CityCodeUtil.isWuHan(context);
    }

    public static boolean shouldReplaceModel(Context context) {
        return CityCodeUtil.isNanJing(context)
                || CityCodeUtil.isBeiJing(context)
                || CityCodeUtil.isDongGuan(context)
                || CityCodeUtil.isHuiZhou(context)
                || CityCodeUtil.isTianJin(context)
                || CityCodeUtil.isWuHan(context);
    }
}
