package com.jalratix.housekeeper.product.agency.bean.v2;

/**
 * One option of the customer quick filters: its text, and where the option maps to a system
 * parameter, that item's value (keyId) and code.
 */
public class QuickFilterBean {
    private String keyId;
    private String text;
    /**
     * There is no getter. The value is set only by the three-argument constructor.
     */
    private String code;

    /**
     * Options made with text alone leave keyId and code null.
     */
    public QuickFilterBean(String text) {
        this.text = text;
    }

    public QuickFilterBean(String keyId, String text) {
        this.keyId = keyId;
        this.text = text;
    }

    public QuickFilterBean(String keyId, String text, String code) {
        this.keyId = keyId;
        this.text = text;
        this.code = code;
    }

    public String getKeyId() {
        return keyId;
    }

    public String getText() {
        return text;
    }
}
