/*
 * Caches a browse row's picture and its video marker as public fields.
 */
package com.jalratix.housekeeper.product.agency.adapter.ItemView;

import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.jalratix.housekeeper.R;

public class AgencyBrowseListVH extends RecyclerView.ViewHolder {

    public ImageView mIvPic;

    public AppCompatTextView mAtvVideoMark;

    public AgencyBrowseListVH(View itemView) {
        super(itemView);
        mIvPic = (ImageView) itemView.findViewById(R.id.iv_pic);
        mAtvVideoMark = (AppCompatTextView) itemView.findViewById(R.id.atv_video_mark);
    }
}
