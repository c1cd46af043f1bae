package com.jalratix.housekeeper.product.agency.util;

import com.jalratix.housekeeper.utils.DateUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date texts of the agency requests and pickers.
 */
public class TimeUtils {

    /**
     * Reads a day with its time to the minute, e.g. "2017-05-01 14:30" (as the pickers show it).
     */
    public static Date String2LongDate(String date) throws ParseException {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).parse(date);
    }

    /**
     * The day of the date as the requests send it, e.g. "2017-05-01".
     */
    public static String GetTime(Date date) {
        return DateUtil.formatDate(date);
    }
}
