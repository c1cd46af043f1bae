package com.jalratix.housekeeper.product.agency.adapter.ItemView;

import android.support.v7.widget.AppCompatImageButton;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.widget.BrowseImageView;

/**
 * Holds the image, panorama labels, property type label and play button of one picture row.
 */
public class PostImgVH extends RecyclerView.ViewHolder {
    public AppCompatImageButton mBtnPlay;
    public BrowseImageView mBivImg;
    public TextView mTvCheckPanorama;
    public TextView mTvPanorama;
    public TextView mTvPropType;

    public PostImgVH(View itemView) {
        super(itemView);
        mBivImg = (BrowseImageView) itemView.findViewById(R.id.biv_img);
        mTvPanorama = (TextView) itemView.findViewById(R.id.tv_panorama);
        mTvPropType = (TextView) itemView.findViewById(R.id.tv_prop_type);
        mTvCheckPanorama = (TextView) itemView.findViewById(R.id.tv_check_panorama);
        mBtnPlay = (AppCompatImageButton) itemView.findViewById(R.id.btn_play);
    }
}
