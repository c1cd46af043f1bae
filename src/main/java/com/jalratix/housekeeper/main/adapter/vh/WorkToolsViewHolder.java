/*
 * Looks up the title bar, title text, divider and inner RecyclerView of one tools row a single
 * time at creation; binding code then works through the public fields.
 */
package com.jalratix.housekeeper.main.adapter.vh;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalratix.housekeeper.R;

public class WorkToolsViewHolder extends RecyclerView.ViewHolder {

    public TextView mTitleView;
    public RecyclerView mRecyclerView;
    public LinearLayout ll_title;
    public View title_line;

    public WorkToolsViewHolder(View view,String title) {
        super(view);
        ll_title = (LinearLayout) view.findViewById(R.id.ll_title);
        mRecyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        mTitleView = (TextView) view.findViewById(R.id.tv_title);
        title_line = view.findViewById(R.id.title_line);
        // The title passed in is applied once here. If the layout has no tv_title, construction
        // fails at this call.
        mTitleView.setText(title);
    }
}
