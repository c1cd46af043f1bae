/*
 * Keeps the title, title bar, divider and nested RecyclerView of one query row, found once when
 * the holder is created so that binding code can use the public fields without further lookups.
 */
package com.jalratix.housekeeper.main.adapter.vh;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalratix.housekeeper.R;

public class WorkQueryViewHolder extends RecyclerView.ViewHolder {

    public RecyclerView mRecyclerView;
    public TextView mTitleView;
    public LinearLayout ll_title;
    public View title_line;

    public WorkQueryViewHolder(View view,String title) {
        super(view);
        mRecyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        mTitleView = (TextView) view.findViewById(R.id.tv_title);
        ll_title = (LinearLayout) view.findViewById(R.id.ll_title);
        title_line = view.findViewById(R.id.title_line);
        // The title is fixed at construction. The inflated view must contain tv_title, or this
        // line throws.
        mTitleView.setText(title);
    }
}
