/*
 * Caches the views of one RecyclerView row. The constructor looks up a RelativeLayout, two text
 * views and an image by id once, and adapter code then sets them through the public fields without
 * repeating the lookups.
 */
package com.jalratix.housekeeper.product.agency.adapter.ItemView;

import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.jalratix.housekeeper.R;

public class NearbyLocVH extends RecyclerView.ViewHolder {

    public AppCompatTextView mAtvAddress;
    public AppCompatTextView mAtvLoc;
    public ImageView mImgFlag;
    public RelativeLayout mRlLoc;

    /**
     * Each lookup returns null if the inflated layout lacks that id, so v must be built from a
     * layout that holds all four ids.
     */
    public NearbyLocVH(View v) {
        super(v);
        mRlLoc = (RelativeLayout) v.findViewById(R.id.rl_loc);
        mAtvAddress = (AppCompatTextView) v.findViewById(R.id.atv_address);
        mAtvLoc = (AppCompatTextView) v.findViewById(R.id.atv_loc);
        mImgFlag = (ImageView) v.findViewById(R.id.img_flag);
    }
}
