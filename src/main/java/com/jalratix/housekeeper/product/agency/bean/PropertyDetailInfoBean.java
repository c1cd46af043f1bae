package com.jalratix.housekeeper.product.agency.bean;

/**
 * One label and value row of a property's detail list.
 */
public class PropertyDetailInfoBean {
    /**
     * There are no setters, so both fields stay null unless the reply fills them.
     */
    private String key;
    private String value;

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
