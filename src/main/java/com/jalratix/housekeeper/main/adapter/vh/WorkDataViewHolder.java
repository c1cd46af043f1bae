/*
 * Holds one section row of the work list: a header with title text and a divider line above a
 * nested RecyclerView. WorkListAdapter sets up the nested grid and hides the header when its list
 * is empty.
 */
package com.jalratix.housekeeper.main.adapter.vh;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalratix.housekeeper.R;

public class WorkDataViewHolder extends RecyclerView.ViewHolder {

    public RecyclerView mRecyclerView;
    public TextView mTitleView;
    public LinearLayout ll_title;
    public View title_line;

    public WorkDataViewHolder(View itemView, String title) {
        super(itemView);
        mRecyclerView = (RecyclerView) itemView.findViewById(R.id.recycler_view);
        mTitleView = (TextView) itemView.findViewById(R.id.tv_title);
        ll_title = (LinearLayout) itemView.findViewById(R.id.ll_title);
        title_line = (View) itemView.findViewById(R.id.title_line);
        // The title is fixed when the holder is created, so a recycled holder keeps the title it
        // was built with.
        mTitleView.setText(title);
    }
}
