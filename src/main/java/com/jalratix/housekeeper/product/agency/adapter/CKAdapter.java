/*
 * Base for ListView adapters that track one selected index, where -1 means none; each change
 * refreshes the whole list.
 */
package com.jalratix.housekeeper.product.agency.adapter;

import android.widget.BaseAdapter;

public abstract class CKAdapter extends BaseAdapter {

    protected int selectIndex = -1;

    public void selectChangeIndex(int selectIndex) {
        this.selectIndex = selectIndex;
        notifyDataSetChanged();
    }

    public void reset(){
        this.selectIndex = -1;
        notifyDataSetChanged();
    }
}
