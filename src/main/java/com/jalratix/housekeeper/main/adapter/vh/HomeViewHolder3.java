package com.jalratix.housekeeper.main.adapter.vh;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.jalratix.housekeeper.R;

/**
 * Holds the nested horizontal list of home input entries (row 3); the field is null if the
 * layout lacks recycler_view.
 */
public class HomeViewHolder3 extends RecyclerView.ViewHolder {

    public RecyclerView mRecyclerView;

    public HomeViewHolder3(View itemView) {
        super(itemView);
        mRecyclerView = (RecyclerView) itemView.findViewById(R.id.recycler_view);
    }
}
