/*
 * The owners' phone numbers reach this class encoded by the server. No decoder is written here and
 * no key is put in: phoneDecryptValue hands its input on unchanged, and getPhoneDecryptKey gives
 * an empty key.
 */
package com.jalratix.housekeeper.product.agency.util;

/**
 * Phone numbers of property owners (Guangzhou), as the server sends them.
 */
public class AgencyPhoneDecryptUtil {

    /**
     * The key for phoneDecryptValue; none is kept here, so it is "".
     */
    public static String getPhoneDecryptKey() {
        return "";
    }

    /**
     * Returns the value exactly as given (see the note at the top of this file).
     */
    public static String phoneDecryptValue(String value, String key) {
        // The key is ignored, and a null value comes back as null.
        return value;
    }
}
