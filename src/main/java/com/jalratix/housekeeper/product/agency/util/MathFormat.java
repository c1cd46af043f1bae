/*
 * Formats numbers as display strings. It trims a trailing .0 or .00, and it scales prices into
 * yuan, ten-thousands or hundred-millions units with at most two decimals. salePriceFormat feeds
 * priceFormat, which relies on endTwo and mathForamt.
 */
package com.jalratix.housekeeper.product.agency.util;

import android.text.TextUtils;

import java.text.DecimalFormat;

public class MathFormat {

    /**
     * 去掉结尾的".0"或".00"
     */
    public static String mathForamt(Object math) {
        if (math == null) {
            return "";
        }
        String temp = math.toString();
        if (TextUtils.isEmpty(temp)) {
            return temp;
        }
        // For a Double of 10.0, toString gives "10.0", which is returned as "10".
        if (temp.endsWith(".0")) {
            return temp.replace(".0", "");
        } else if (temp.endsWith(".00")) {
            return temp.replace(".00", "");
        }
        return temp;
    }


    /**
     * 以万为单位的价格转成元后再格式化
     */
    public static String salePriceFormat(Object price) {
        if (price == null) {
            return "";
        }
        try {
            // The input is in ten-thousands: "150" becomes 1500000.0 and is shown as "150万".
            // Non-numeric input is returned as its own text.
            double temp = Double.valueOf(price.toString()) * 10000;
            return priceFormat(temp);

        } catch (Exception e) {
            e.printStackTrace();
            return price.toString();
        }
    }

    /**
     * 按大小以“元”“万”“亿”为单位显示，最多保留2位小数
     */
    public static String priceFormat(Object price) {
        StringBuffer result = new StringBuffer();
        String endWith;

        if (price == null) {
            return "";
        }

        try {
            double temp = Double.valueOf(price.toString());

            if (temp == 0) {
                return "0";
            }

            // Examples: 5000 gives "5000元", and 12345 becomes 1.2345, shown as "1.23万". Values of
            // 1e8 and above, and negative values, take the last branch.
            if ((temp > 0) && (temp < 10000)) {
                endWith = "元";
                result.append(mathForamt(temp));
            } else if ((temp >= 10000) && (temp < 100000000)) {
                endWith = "万";
                result.append(mathForamt(endTwo(temp / 10000)));
            } else {
                endWith = "亿";
                result.append(mathForamt(endTwo(temp / 100000000)));
            }


        } catch (Exception e) {
            // A parse failure leaves result empty, so non-numeric input yields an empty string.
            e.printStackTrace();
            return result.toString();
        }

        return result.toString() + endWith;
    }

    public static String endTwo(double price) {
        // The pattern keeps at most two decimals and drops trailing zeros, so 1.5 prints as "1.5"
        // and 1.2345 prints as "1.23".
        DecimalFormat df = new DecimalFormat("#.##");

        return df.format(price);

    }
}
