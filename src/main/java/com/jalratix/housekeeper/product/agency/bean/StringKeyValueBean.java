package com.jalratix.housekeeper.product.agency.bean;

import java.io.Serializable;

/**
 * A display text (key) and its value, with a selection flag and, for appliance and furniture items,
 * a count and free content. Serializable because it travels inside V2ImageTagSelectBean.
 */
public class StringKeyValueBean implements Serializable {

    private String key;
    private String value;
    /**
     * Boxed, so it stays null until set; callers check for null before unboxing.
     */
    private Boolean flag;
    /**
     * The count is kept as text, so nothing checks that it is a number.
     */
    private String count;
    private String content;

    /**
     * Every field, flag included, starts as null.
     */
    public StringKeyValueBean() {
    }

    /**
     * Flag, count and content stay null.
     */
    public StringKeyValueBean(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    /**
     * This may return null, and unboxing null into a boolean throws NullPointerException.
     */
    public Boolean getFlag() {
        return flag;
    }

    public void setFlag(Boolean flag) {
        this.flag = flag;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
