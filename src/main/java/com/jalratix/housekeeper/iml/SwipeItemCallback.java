package com.jalratix.housekeeper.iml;

import android.view.View;

/**
 * Tap on a list item: the view, its position and the item's data.
 */
public interface SwipeItemCallback<T> {

    /**
     * position indexes the adapter's data, and item is the entry at that index.
     */
    void callback(View view, int position, T item);
}
