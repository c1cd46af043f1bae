package com.jalratix.housekeeper.product.agency.bean;

/**
 * A price range option: its label and the range as {from, to}.
 */
public class PriceValueBean {
    /**
     * The value array is stored and returned as the same instance, so a change through one
     * reference shows in the other.
     */
    private String key;
    private int[] value;

    public PriceValueBean(String key, int[] value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public int[] getValue() {
        return value;
    }
}
