/*
 * RecyclerView holder for a key-box row. It finds its nine child views by id once, in the
 * constructor, and exposes them as public fields. The adapter can then bind data and toggle each
 * view directly without repeated findViewById calls.
 */
package com.jalratix.housekeeper.product.agency.adapter.ItemView;

import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalratix.housekeeper.R;

public class KeyBoxVH extends RecyclerView.ViewHolder {

    public View mViewTop;
    public TextView mTvMask;
    public ImageView mImgAI;
    public ImageView mImgIcon;
    public AppCompatTextView mAtvName;
    public AppCompatTextView mAtvDate;
    public AppCompatTextView mAtvTitle;
    public AppCompatTextView mAtvIsCenta;
    public AppCompatTextView mAtvPhoneNum;

    public KeyBoxVH(View itemView) {
        super(itemView);

        // Every field is assigned here, and nothing else in this holder changes them.
        mViewTop = (View) itemView.findViewById(R.id.view_top);
        mTvMask = (TextView) itemView.findViewById(R.id.tv_mask);
        mImgAI = (ImageView) itemView.findViewById(R.id.img_ai);
        mImgIcon = (ImageView) itemView.findViewById(R.id.img_icon);
        mAtvName = (AppCompatTextView) itemView.findViewById(R.id.atv_name);
        mAtvDate = (AppCompatTextView) itemView.findViewById(R.id.atv_date);
        mAtvTitle = (AppCompatTextView) itemView.findViewById(R.id.atv_title);
        mAtvIsCenta = (AppCompatTextView) itemView.findViewById(R.id.atv_is_centa);
        mAtvPhoneNum = (AppCompatTextView) itemView.findViewById(R.id.atv_phone_num);
    }
}
