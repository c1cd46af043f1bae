package com.jalratix.housekeeper.product.agency.adapter;

/**
 * The left column of the price drop-down (rent or sale price, or no limit): a FilterCommonAdapter
 * over those labels.
 */
public class PriceAreaAdapter extends FilterCommonAdapter {

    /**
     * No row is highlighted until selectChangeIndex is called.
     */
    public PriceAreaAdapter(String[] source) {
        super(source);
    }
}
