package com.jalratix.housekeeper.interfaces;

import android.view.View;

/**
 * Tap on a RecyclerView item: the view, the item's data and its position.
 */
public interface RecyclerViewItemOnClickListener {

    /**
     * dataObject is untyped, so the listener casts it to the adapter's item type.
     */
    void onItemClick(View v, Object dataObject, int position);
}
