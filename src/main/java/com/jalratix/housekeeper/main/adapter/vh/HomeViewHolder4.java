/*
 * Holds a home row that declares no view fields. The ButterKnife call binds whatever bindings
 * exist for this class to the item view.
 */
package com.jalratix.housekeeper.main.adapter.vh;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

public class HomeViewHolder4 extends RecyclerView.ViewHolder {
    public HomeViewHolder4(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
