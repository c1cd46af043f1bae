/*
 * Holds a home row made of a header layout and a nested RecyclerView, both bound by ButterKnife in
 * the constructor. Binding code is expected to give the nested list its own layout manager and
 * adapter.
 */
package com.jalratix.housekeeper.main.adapter.vh;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalratix.housekeeper.R;

public class HomeViewHolder6 extends RecyclerView.ViewHolder {
    @BindView(R.id.layout_header)
    public RelativeLayout mLayoutHeader;
    @BindView(R.id.recycler_view)
    public RecyclerView mRecyclerView;

    public HomeViewHolder6(View view) {
        super(view);
        ButterKnife.bind(this,view);

    }
}
