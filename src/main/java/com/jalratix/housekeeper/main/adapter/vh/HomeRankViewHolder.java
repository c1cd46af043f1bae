/*
 * Holds the views of one ranking row: the rank number, image, name, progress bar and amount.
 * ButterKnife looks them up from the item view when the holder is built.
 */
package com.jalratix.housekeeper.main.adapter.vh;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalratix.housekeeper.R;

public class HomeRankViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.rank_no)
    public TextView mRankNo;
    @BindView(R.id.rank_image)
    public ImageView mRankImage;
    @BindView(R.id.rank_name)
    public TextView mRankName;
    @BindView(R.id.rank_progress)
    public ProgressBar mRankProgress;
    @BindView(R.id.rank_money)
    public TextView mRankMoney;
    public HomeRankViewHolder(View itemView) {
        super(itemView);
        // Binding runs in the constructor, so the public fields are already set before any adapter
        // reads them.
        ButterKnife.bind(this,itemView);
    }
}
