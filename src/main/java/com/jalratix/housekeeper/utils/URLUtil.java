package com.jalratix.housekeeper.utils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

/**
 * Helpers for addresses read from QR codes.
 */
public class URLUtil {

    /**
     * Undoes the URL encoding (UTF-8) of the text, e.g. "a%3Fb%3D1" gives "a?b=1".
     */
    public static String decode(String url) {
        try {
            // Form decoding: "+" also turns into a space, e.g. "a+b" gives "a b".
            return URLDecoder.decode(url, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return url;
        }
    }
}
