package com.jalratix.housekeeper.main.adapter.vh;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.jalratix.housekeeper.R;

/**
 * Holds the nested grid of home apps (row 1); the field is null if the layout lacks recycler_view.
 */
public class HomeViewHolder1 extends RecyclerView.ViewHolder {

    public RecyclerView mRecyclerView;

    public HomeViewHolder1(View itemView) {
        super(itemView);
        mRecyclerView = (RecyclerView) itemView.findViewById(R.id.recycler_view);
    }
}
