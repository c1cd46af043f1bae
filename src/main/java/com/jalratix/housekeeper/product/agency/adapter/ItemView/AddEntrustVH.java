/*
 * Holds the views of one entrust row, looked up once in the constructor and exposed as public
 * fields so an adapter can fill and toggle them without repeated findViewById calls.
 */
package com.jalratix.housekeeper.product.agency.adapter.ItemView;

import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.widget.RoundCornerImageView;

public class AddEntrustVH extends RecyclerView.ViewHolder {

    public AppCompatTextView mAtvTitle;

    public AppCompatTextView mAtvState;

    public RoundCornerImageView mRciv;

    public RelativeLayout mRlCenterButton;

    public AppCompatTextView mAtvUploadText;

    public ImageView mImgAddButton;

    public AppCompatTextView mAtvNullTip;

    /**
     * Each cast must match the view type in the layout, or construction throws ClassCastException;
     * an id missing from the layout leaves its field null.
     */
    public AddEntrustVH(View itemView) {
        super(itemView);
        mAtvTitle = (AppCompatTextView) itemView.findViewById(R.id.atv_title);
        mAtvState = (AppCompatTextView) itemView.findViewById(R.id.atv_state);
        mRciv = (RoundCornerImageView) itemView.findViewById(R.id.rciv);
        mRlCenterButton = (RelativeLayout) itemView.findViewById(R.id.rl_center_button);
        mAtvUploadText = (AppCompatTextView) itemView.findViewById(R.id.atv_upload_text);
        mImgAddButton = (ImageView) itemView.findViewById(R.id.img_add_button);
        mAtvNullTip = (AppCompatTextView) itemView.findViewById(R.id.atv_null_tip);
    }
}
