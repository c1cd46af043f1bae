package com.jalratix.housekeeper.product.agency.adapter;

/**
 * The tag (sort) drop-down of the property list: a FilterCommonAdapter over the tag names.
 */
public class FilterAdapter extends FilterCommonAdapter {

    /**
     * A null source shows an empty list.
     */
    public FilterAdapter(String[] source) {
        super(source);
    }
}
