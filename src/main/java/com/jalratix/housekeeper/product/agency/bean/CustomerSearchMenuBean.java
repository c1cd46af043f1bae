/*
 * Holds one search option as a key and value pair of strings, both null until set, with plain
 * accessors and no other behaviour.
 */
package com.jalratix.housekeeper.product.agency.bean;

public class CustomerSearchMenuBean {

    private String searchTypeKey ;//关键字

    private String searchTypeValue ;//关键字的值

    public String getSearchTypeKey() {
        return searchTypeKey;
    }

    public void setSearchTypeKey(String searchTypeKey) {
        this.searchTypeKey = searchTypeKey;
    }

    public String getSearchTypeValue() {
        return searchTypeValue;
    }

    public void setSearchTypeValue(String searchTypeValue) {
        this.searchTypeValue = searchTypeValue;
    }
}
