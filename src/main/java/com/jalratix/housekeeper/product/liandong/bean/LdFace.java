package com.jalratix.housekeeper.product.liandong.bean;

/**
 * One reply face: the text key written into a reply, e.g. "[/微笑]", and the drawable shown for
 * it.
 */
public class LdFace {
    private String key;
    private int res;

    public LdFace(String key, int res) {
        this.key = key;
        this.res = res;
    }

    public String getKey() {
        return key;
    }

    /**
     * A drawable resource id, resolved by whatever view shows the face.
     */
    public int getRes() {
        return res;
    }
}
