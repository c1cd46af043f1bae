package com.jalratix.housekeeper.product.agency.util;

import com.jalratix.housekeeper.utils.DateUtil;

import java.util.Date;

/**
 * Turns the date texts of the filter screens back into dates.
 */
public class String2DateUtil {

    /**
     * The start (00:00) of a "yyyy-MM-dd" day, as the filter pickers write it; null when the text
     * is not such a day.
     */
    public static Date string2DateToMin(String date) {
        return DateUtil.formatStr(date);
    }
}
