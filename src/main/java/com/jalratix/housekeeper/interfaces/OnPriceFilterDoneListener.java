package com.jalratix.housekeeper.interfaces;

import com.jalratix.housekeeper.product.agency.bean.PriceBean;
import com.jalratix.housekeeper.product.agency.bean.PriceValueBean;

/**
 * A price choice of the drop-down menu: tab index, row, the price group and the chosen range.
 */
public interface OnPriceFilterDoneListener {

    /**
     * priceBean is the group the range belongs to; bean is the chosen range itself.
     */
    void onFilterDone(int position, int row, PriceBean priceBean, PriceValueBean bean);
}
