/*
 * Callback that receives a clicked item's position together with its typed data.
 */
package com.cyrotor.filter.interfaces;

public interface OnFilterItemClickListener<DATA> {
    void onItemClick(int itemPosition, DATA item);
}
