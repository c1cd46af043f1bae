package com.jalratix.housekeeper.interfaces;

/**
 * A filter choice of the drop-down menu: tab index, row, and the chosen key and value.
 */
public interface OnFilterDoneListener {

    /**
     * key and value are the chosen entry's pair; position selects the menu tab.
     */
    void onFilterDone(int position, int row, String key, String value);
}
