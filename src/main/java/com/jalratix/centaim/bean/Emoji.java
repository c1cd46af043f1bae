package com.jalratix.centaim.bean;

/**
 * One emoji of the chat panel: its Unicode code point and the drawable that shows it.
 */
public class Emoji {

    private final int code;
    /**
     * A drawable resource id.
     */
    private final int res;

    public Emoji(int code, int res) {
        this.code = code;
        this.res = res;
    }

    /**
     * The code point; it may lie above the Basic Multilingual Plane, so it takes one or two chars.
     */
    public int getCode() {
        return code;
    }

    public int getRes() {
        return res;
    }
}
