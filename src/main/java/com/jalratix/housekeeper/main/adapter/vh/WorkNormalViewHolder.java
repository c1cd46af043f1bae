/*
 * Caches the title text, title bar, divider line and nested RecyclerView of one list row; they are
 * looked up once at creation, and binding code reaches them through the public fields.
 */
package com.jalratix.housekeeper.main.adapter.vh;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalratix.housekeeper.R;

public class WorkNormalViewHolder extends RecyclerView.ViewHolder {

    public RecyclerView mRecyclerView;
    public TextView mTitleView;
    public LinearLayout ll_title;
    public View title_line;

    public WorkNormalViewHolder(View view,String title) {
        super(view);
        mRecyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        mTitleView = (TextView) view.findViewById(R.id.tv_title);
        ll_title = (LinearLayout) view.findViewById(R.id.ll_title);
        title_line = view.findViewById(R.id.title_line);
        // The title is set only here, when the holder is built. A layout without tv_title fails at
        // this call.
        mTitleView.setText(title);
    }
}
