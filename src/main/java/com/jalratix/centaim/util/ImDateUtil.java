/*
 * Turns a message timestamp into a short relative Chinese label for chat screens. getEnableTime
 * first checks whether the time lies within an hour before now. Otherwise it measures the time
 * against the start of today to choose today, yesterday or the day before. Older times fall back
 * to a month-day or full-date format, and isCurrentYear decides between those two.
 */
package com.jalratix.centaim.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public final class ImDateUtil {

    /**
     * 获取聊天模块要用的时间格式
     */
    public static String getEnableTime(long timeStamp) {
        StringBuilder stringBuilder = new StringBuilder();
        // Positive for past times and negative when timeStamp lies in the future, for example when
        // the sender's clock runs ahead.
        long time = System.currentTimeMillis() - timeStamp;
        if (time < (60 * 60 * 1000)) {//1小时以内
            // Integer division truncates toward zero. 90 000 ms gives 1 (shown as HH:mm), and 30
            // 000 ms gives 0 ("刚刚"). A time 30 000 ms in the future also gives 0, so only times
            // more than a minute ahead reach the full-date branch.
            long minute = time / (60 * 1000);
            if (minute < 0) {
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
                stringBuilder.append(format.format(new Date(timeStamp)));
            } else if (minute < 1) {
                stringBuilder.append("刚刚");
            } else {
                SimpleDateFormat format = new SimpleDateFormat("HH:mm", Locale.CHINA);
                stringBuilder.append(format.format(new Date(timeStamp)));
            }
        } else {
            Calendar calendar = Calendar.getInstance();
            int year = calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH);
            int day = calendar.get(Calendar.DATE);
            // Moves the calendar to 00:00:00 at the start of today in the default time zone.
            calendar.set(year, month, day, 0, 0, 0);
            // Offset from that midnight. With now at 10:00, a message at 08:00 today gives +8 h
            // (HH:mm), one at 23:00 yesterday gives -1 h ("昨天"), and one at 23:00 two days ago
            // gives -25 h ("前天").
            time = timeStamp - calendar.getTimeInMillis();
            if (time > 0) {//今天
                SimpleDateFormat format = new SimpleDateFormat("HH:mm", Locale.CHINA);
                stringBuilder.append(format.format(new Date(timeStamp)));
            } else if (time > -24 * 60 * 60 * 1000) {//昨天
                SimpleDateFormat format = new SimpleDateFormat("HH:mm", Locale.CHINA);
                stringBuilder.append("昨天 ").append(format.format(new Date(timeStamp)));
            } else if (time > -(2 * 24 * 60 * 60 * 1000)) {//前天
                SimpleDateFormat format = new SimpleDateFormat("HH:mm", Locale.CHINA);
                stringBuilder.append("前天 ").append(format.format(new Date(timeStamp)));
            } else if (isCurrentYear(timeStamp)) {//今年
                SimpleDateFormat format = new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA);
                stringBuilder.append(format.format(new Date(timeStamp)));
            } else {
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
                stringBuilder.append(format.format(new Date(timeStamp)));
            }
        }
        return stringBuilder.toString();
    }

    /**
     * Compares four-digit years as strings, using the default time zone for both dates.
     */
    public static boolean isCurrentYear(long time) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy", Locale.CHINA);
        return format.format(new Date(time)).equals(format.format(new Date()));
    }

}
