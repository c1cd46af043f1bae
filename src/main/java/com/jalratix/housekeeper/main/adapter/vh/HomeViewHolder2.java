/*
 * Holds the scrolling notice view and the "more" text of one home row. Both are found once by id
 * in the constructor, so binding code reaches them through public fields without further lookups.
 */
package com.jalratix.housekeeper.main.adapter.vh;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.widget.NoticeView;

public class HomeViewHolder2 extends RecyclerView.ViewHolder {

    public NoticeView mMarqueeView;
    public TextView mMoreBtn;

    public HomeViewHolder2(View itemView) {
        super(itemView);
        mMarqueeView = (NoticeView) itemView.findViewById(R.id.MarqueeView);
        mMoreBtn = (TextView) itemView.findViewById(R.id.new_house_ad_more);
    }
}
