package com.jalratix.housekeeper.product.agency.util;

import com.jalratix.housekeeper.utils.DateUtil;

import java.util.ArrayList;
import java.util.Date;

/**
 * Text helpers of the agency screens: empty checks, filter summaries, dates and phone numbers.
 */
public class StringUtil {

    /**
     * True for null or "" (blank text is not empty here; see isAllBlank).
     */
    public static boolean isNullOrEmpty(String text) {
        return text == null || text.length() == 0;
    }

    /**
     * "" for null, otherwise the text itself.
     */
    public static String nullToEmpty(String text) {
        return text == null ? "" : text;
    }

    /**
     * True for null, "" and text of whitespace only.
     */
    public static boolean isAllBlank(String text) {
        return text == null || text.trim().length() == 0;
    }

    /**
     * Adds one line "title + value" to a filter summary, e.g. "关键字：花园\n"; nothing for an empty
     * value.
     */
    public static void addForStringBufferAndTile(StringBuffer buffer, String value, String title) {
        if (isNullOrEmpty(value)) {
            return;
        }
        buffer.append(title).append(value).append("\n");
    }

    /**
     * Adds one line "title + labels" to a filter summary, the labels joined by "、", e.g.
     * "朝向：南、北\n"; nothing when no label is chosen.
     */
    public static void appendFilterLabel(StringBuffer buffer, ArrayList<String> labels, String title) {
        if (labels == null || labels.isEmpty()) {
            return;
        }
        buffer.append(title);
        for (int i = 0; i < labels.size(); i++) {
            if (i > 0) {
                buffer.append("、");
            }
            buffer.append(labels.get(i));
        }
        buffer.append("\n");
    }

    /**
     * A server date in milliseconds (as DateUtil.Format4Date); 0 when the text is not a date.
     */
    public static Long dateStingToLong(String date) {
        return DateUtil.Format4Date(date);
    }

    /**
     * A time in milliseconds shown to the minute, e.g. "2017-05-01 14:30".
     */
    public static String convertDate(long millis) {
        return DateUtil.getTimeYearHourMinute(new Date(millis));
    }

    /**
     * A landline as the servers send it ("area-number-extension", with empty parts left as bare
     * dashes) without the empty parts, e.g. "020-12345678-" gives "020-12345678" and "-12345678-"
     * gives "12345678"; "" for null.
     */
    public static String formatTelNumber(String tel) {
        if (tel == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (String part : tel.split("-")) {
            if (part.trim().length() == 0) {
                continue;
            }
            if (builder.length() > 0) {
                builder.append("-");
            }
            builder.append(part.trim());
        }
        return builder.toString();
    }
}
