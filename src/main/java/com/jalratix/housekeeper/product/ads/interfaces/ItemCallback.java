package com.jalratix.housekeeper.product.ads.interfaces;

import android.view.View;

/**
 * Reports a click inside a list row: the view that was clicked, the row position and the row's
 * item.
 */
public interface ItemCallback<T> {
    void itemCallback(View view, int position, T item);
}
