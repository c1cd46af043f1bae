/*
 * Holds the search area of one home row, found once by id so binding code can attach listeners to
 * it directly.
 */
package com.jalratix.housekeeper.main.adapter.vh;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import com.jalratix.housekeeper.R;

public class HomeViewHolder0 extends RecyclerView.ViewHolder {

    public RelativeLayout mSearchView;

    public HomeViewHolder0(View itemView) {
        super(itemView);
        // The cast assumes home_search_view is a RelativeLayout in the inflated layout. Any other
        // view type throws ClassCastException when the holder is built.
        mSearchView= (RelativeLayout) itemView.findViewById(R.id.home_search_view);
    }
}
