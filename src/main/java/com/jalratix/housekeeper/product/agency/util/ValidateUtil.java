package com.jalratix.housekeeper.product.agency.util;

import java.util.regex.Pattern;

/**
 * Checks of phone numbers typed in.
 */
public class ValidateUtil {

    /**
     * A mainland mobile number: 11 digits, "1" then 3 to 9, e.g. "13812345678".
     */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    /**
     * A Hengqin phone number: 7 to 11 digits (mainland and Macau numbers alike).
     */
    private static final Pattern HQ_MOBILE = Pattern.compile("^\\d{7,11}$");

    public static boolean isMobileNO(String number) {
        return number != null && MOBILE.matcher(number).matches();
    }

    /**
     * The same check as isMobileNO.
     */
    public static boolean isMobilePhone(String number) {
        return isMobileNO(number);
    }

    public static boolean isHQMobileNO(String number) {
        return number != null && HQ_MOBILE.matcher(number).matches();
    }
}
