package com.jalratix.housekeeper.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date and time texts of the app.
 * <p>
 * Dates from the servers come as "yyyy-MM-dd'T'HH:mm:ss" (sometimes with fractions of a second or
 * a space instead of the "T") or as a bare "yyyy-MM-dd"; the new-estate (liandong) servers send
 * times as Unix seconds. Dates the app shows and sends itself are "yyyy-MM-dd".
 */
public class DateUtil {

    private static final String DAY = "yyyy-MM-dd";
    private static final String MINUTE = "yyyy-MM-dd HH:mm";
    private static final String TIME_OF_DAY = "HH:mm";

    /**
     * Server date patterns, longest first, tried after any "T" is turned into a space. Text after
     * the matched part (such as fractions of a second) is ignored.
     */
    private static final String[] SERVER_PATTERNS = {"yyyy-MM-dd HH:mm:ss", MINUTE, DAY};

    private static final long MINUTE_SECONDS = 60;
    private static final long HOUR_SECONDS = 60 * MINUTE_SECONDS;
    private static final long DAY_SECONDS = 24 * HOUR_SECONDS;
    /**
     * 86,400,000 ms, that is 24 × 3600 s × 1000.
     */
    private static final long DAY_MILLIS = DAY_SECONDS * 1000;

    /**
     * Today, e.g. "2017-05-01".
     */
    public static String CurrentModDate() {
        return CurrentModDate(new Date());
    }

    /**
     * The day of the date, e.g. "2017-05-01".
     */
    public static String CurrentModDate(Date date) {
        return format(date, DAY);
    }

    /**
     * The time of day now, e.g. "14:30".
     */
    public static String CurrentModDate3() {
        return formatDate1(new Date());
    }

    /**
     * The day 30 days before today, e.g. "2017-04-01" on 2017-05-01: the start of the default
     * "last 30 days" query window.
     */
    public static String Pre30ModDate() {
        Calendar calendar = Calendar.getInstance();
        // Calendar subtracts calendar days, so the result is 30 days back even across a month end.
        calendar.add(Calendar.DAY_OF_MONTH, -30);
        return CurrentModDate(calendar.getTime());
    }

    /**
     * The day of the date, e.g. "2017-05-01"; the text strDataParseDate and formatStr read back.
     */
    public static String formatDate(Date date) {
        return format(date, DAY);
    }

    /**
     * The time of day of the date, e.g. "14:30".
     */
    public static String formatDate1(Date date) {
        return format(date, TIME_OF_DAY);
    }

    /**
     * Day and time to the minute, e.g. "2017-05-01 14:30".
     */
    public static String getTimeYearHourMinute(Date date) {
        return format(date, MINUTE);
    }

    /**
     * The day of the week in Chinese, e.g. "星期一".
     */
    public static String format2Week(Date date) {
        // Locale.CHINA fixes the Chinese weekday name whatever the device language is.
        return new SimpleDateFormat("EEEE", Locale.CHINA).format(date);
    }

    /**
     * Now to the second, e.g. "2017-05-01 14:30:05" (the call time sent to the face service).
     */
    public static String getCurrentTime() {
        return format(new Date(), "yyyy-MM-dd HH:mm:ss");
    }

    /**
     * Now as Unix seconds, e.g. "1493620205".
     */
    public static String getTimestamp() {
        // Integer division truncates, e.g. 1493620205999 ms gives "1493620205".
        return String.valueOf(System.currentTimeMillis() / 1000L);
    }

    /**
     * Reads a "yyyy-MM-dd" day (as formatDate writes it).
     */
    public static Date strDataParseDate(String date) throws ParseException {
        // A default SimpleDateFormat is lenient, so "2017-02-30" gives 2 March. Trailing text such
        // as a time is ignored.
        return new SimpleDateFormat(DAY, Locale.getDefault()).parse(date);
    }

    /**
     * Reads a "yyyy-MM-dd" day (as formatDate writes it); null when the text is not one.
     */
    public static Date formatStr(String date) {
        try {
            return strDataParseDate(date);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * A server date in milliseconds; 0 when the text is not a date.
     */
    public static long Format4Date(String date) {
        Date parsed = parseServerDate(date);
        // 0 is the epoch, so an unreadable begin in getActOnline counts as long since started.
        return parsed == null ? 0L : parsed.getTime();
    }

    /**
     * A server date shown with the given pattern, e.g. ("2017-05-01T14:30:00", "yyyy-MM-dd")
     * gives "2017-05-01". Text that is not a date is returned as it is.
     */
    public static String FormatDate(String date, String pattern) {
        Date parsed = parseServerDate(date);
        return parsed == null ? date : format(parsed, pattern);
    }

    /**
     * A server date with its time, e.g. "2017-05-01T14:30:00" gives "2017.05.01 14:30". Text that
     * is not a date is returned as it is.
     */
    public static String getFullTime(String date) {
        return FormatDate(date, "yyyy.MM.dd HH:mm");
    }

    /**
     * A server date to the minute, e.g. "2017-05-01T14:30:00" gives "2017-05-01 14:30". Text that
     * is not a date is returned as it is.
     */
    public static String getTime(String date) {
        return FormatDate(date, MINUTE);
    }

    /**
     * The day of a time given as milliseconds in text, e.g. "1493620205000" gives "2017-05-01";
     * "" when the text is not a number.
     */
    public static String Format4ModDate(String millis) {
        try {
            // The number is taken as milliseconds; Unix seconds passed here would give a day in
            // January 1970.
            return format(new Date(Long.parseLong(millis)), DAY);
        } catch (NumberFormatException e) {
            return "";
        }
    }

    /**
     * How long ago a time (Unix seconds) was, for replies and messages: "刚刚" within a minute,
     * "N分钟前" within an hour, "N小时前" within a day, and after that the day and minute, e.g.
     * "2017-05-01 14:30".
     */
    public static String replymodDate(long seconds) {
        // A time in the future gives a negative gap, which falls into "刚刚".
        long gap = System.currentTimeMillis() / 1000L - seconds;
        if (gap < MINUTE_SECONDS) {
            return "刚刚";
        } else if (gap < HOUR_SECONDS) {
            return gap / MINUTE_SECONDS + "分钟前";
        } else if (gap < DAY_SECONDS) {
            return gap / HOUR_SECONDS + "小时前";
        }
        // seconds * 1000L is long arithmetic, so times past 2038 do not overflow.
        return format(new Date(seconds * 1000L), MINUTE);
    }

    /**
     * How long ago a time (Unix seconds) was, for news: "刚刚" within a minute, "N分钟前" within an
     * hour, "N小时前" within a day, "N天前" within 30 days, and after that the day, e.g.
     * "2017-05-01".
     */
    public static String getGapTime(Long seconds) {
        // seconds is unboxed here, so a null throws NullPointerException.
        long gap = System.currentTimeMillis() / 1000L - seconds;
        if (gap < MINUTE_SECONDS) {
            return "刚刚";
        } else if (gap < HOUR_SECONDS) {
            return gap / MINUTE_SECONDS + "分钟前";
        } else if (gap < DAY_SECONDS) {
            return gap / HOUR_SECONDS + "小时前";
        } else if (gap < 30 * DAY_SECONDS) {
            // 30 days is 2,592,000 seconds; from the 30th day on, the plain day is shown.
            return gap / DAY_SECONDS + "天前";
        }
        return format(new Date(seconds * 1000L), DAY);
    }

    /**
     * The validity of an activity, e.g. "2017-05-01 至 2017-05-31"; "" if either end is missing.
     */
    public static String getActValid(String begin, String end) {
        if (isEmpty(begin) || isEmpty(end)) {
            return "";
        }
        // An unreadable end is shown as its raw text, because FormatDate returns such text
        // unchanged.
        return FormatDate(begin, DAY) + " 至 " + FormatDate(end, DAY);
    }

    /**
     * Where an activity stands now: "剩余N天" while it runs (the end day counts in full and a
     * started day counts as a whole one), "即将开始" before it, "已结束" after it; "" if either end
     * is missing.
     */
    public static String getActOnline(String begin, String end) {
        if (isEmpty(begin) || isEmpty(end)) {
            return "";
        }
        long beginTime = Format4Date(begin);
        // One day is added so the end day counts in full: an end of "2017-05-31" lasts until
        // 2017-06-01 00:00.
        long endTime = Format4Date(end) + DAY_MILLIS;
        long currentTime = System.currentTimeMillis();
        if (currentTime < beginTime) {
            return "即将开始";
        } else if (currentTime > endTime) {
            return "已结束";
        }
        // Integer division drops the part day and the 1 adds it back. With 36 hours left this
        // gives 1 + 1 = 2 days; with exactly 0 left it gives 1.
        long day = endTime - currentTime > 0 ? 1 + (endTime - currentTime) / DAY_MILLIS : 1;
        return "剩余" + day + "天";
    }

    private static boolean isEmpty(String text) {
        return text == null || text.length() == 0;
    }

    private static String format(Date date, String pattern) {
        // A new formatter on each call, because SimpleDateFormat must not be shared between
        // threads.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    /**
     * A server date, or null when the text is none.
     */
    private static Date parseServerDate(String date) {
        if (date == null) {
            return null;
        }
        // Turning "T" into a space lets one set of patterns read both forms; trim drops padding
        // the patterns would not accept.
        String text = date.trim().replace('T', ' ');
        for (String pattern : SERVER_PATTERNS) {
            try {
                return new SimpleDateFormat(pattern, Locale.getDefault()).parse(text);
            } catch (ParseException e) {
                // not this pattern; try the next, shorter one
            }
        }
        return null;
    }
}
