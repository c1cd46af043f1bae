package com.jalratix.housekeeper.main.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import com.jalratix.housekeeper.iml.SwipeItemCallback;

/**
 * The swipe-list adapter the list screens extend; everything (rows, last state row, loading and
 * taps) comes from SwipeAdapter.
 */
public abstract class SwipeAdapter1<T, VH extends RecyclerView.ViewHolder> extends SwipeAdapter<T, VH> {

    public SwipeAdapter1(Context context, SwipeItemCallback<T> swipeItemCallback) {
        super(context, swipeItemCallback);
    }
}
