package com.jalratix.housekeeper.main.adapter.vh;

import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.jalratix.housekeeper.R;

/**
 * The extra last row of a swipe list: an image for the empty state and a text for the load state
 * (loading, empty, failed, more to load, all loaded).
 */
public class DefVH extends RecyclerView.ViewHolder {

    public ImageView mImgSwipeDef;
    public AppCompatTextView mAtvSwipeDef;

    public DefVH(View itemView) {
        super(itemView);
        mImgSwipeDef = (ImageView) itemView.findViewById(R.id.img_swipe_def);
        mAtvSwipeDef = (AppCompatTextView) itemView.findViewById(R.id.atv_swipe_def);
    }
}
