package com.jalratix.centaim.util;

import android.content.Context;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

/**
 * Signs calls to the Rong Cloud server API with the app key and secret kept in RcConfig.
 */
public final class RcHeader {

    private static final SecureRandom RANDOM = new SecureRandom();

    private RcHeader() {
    }

    /**
     * App-Key, a random Nonce, the Timestamp in seconds and Signature, the lower-case hex SHA-1 of
     * secret + nonce + timestamp. A new nonce and timestamp are taken on every call.
     */
    public static Map<String, String> getRcHeader(Context context) {
        // nextInt's bound is exclusive, so the nonce is a decimal from 0 to 2147483646 and is
        // never negative.
        String nonce = String.valueOf(RANDOM.nextInt(Integer.MAX_VALUE));
        // Whole seconds. The Signature hashes this same string, so the header and the hash must
        // both use this one value.
        String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
        Map<String, String> headers = new HashMap<>();
        headers.put("App-Key", RcConfig.getRcKey(context));
        headers.put("Nonce", nonce);
        headers.put("Timestamp", timestamp);
        headers.put("Signature", sha1(RcConfig.getRcSecret(context) + nonce + timestamp));
        return headers;
    }

    /**
     * Returns 40 lower-case hex digits, two for each byte of the 20-byte digest.
     */
    private static String sha1(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-1").digest(text.getBytes("UTF-8"));
            StringBuilder hex = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                // The masks drop sign extension, so byte -1 becomes "ff" rather than a negative
                // digit.
                hex.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
            // Every Java platform has SHA-1 and UTF-8.
            throw new IllegalStateException(e);
        }
    }
}
