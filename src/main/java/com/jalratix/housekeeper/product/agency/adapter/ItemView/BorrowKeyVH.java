/*
 * Holds the views of one key-borrowing row, looked up once so an adapter can bind date, location,
 * key and branch text and set the two action labels per item.
 */
package com.jalratix.housekeeper.product.agency.adapter.ItemView;

import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.jalratix.housekeeper.R;

public class BorrowKeyVH extends RecyclerView.ViewHolder {

    public AppCompatTextView mAtvDate;

    public AppCompatTextView mAtvCity;

    public AppCompatTextView mAtvDistrict;

    public AppCompatTextView mAtvHouse;

    public AppCompatTextView mAtvBlock;

    public AppCompatTextView mAtvHouseNum;

    public AppCompatTextView mAtvKeyNum;

    public AppCompatTextView mAtvBranch;

    public AppCompatTextView mAtvReturnKey;

    public AppCompatTextView mAtvDeliverKey;

    public View mViewLine2;

    public View mViewBottom;

    public ImageView mImgAI;

    /**
     * The casts must match the layout's view types or construction throws; an id missing from the
     * layout leaves its field null.
     */
    public BorrowKeyVH(View itemView) {
        super(itemView);
        mAtvDate = (AppCompatTextView) itemView.findViewById(R.id.atv_date);
        mAtvCity = (AppCompatTextView) itemView.findViewById(R.id.atv_city);
        mAtvDistrict = (AppCompatTextView) itemView.findViewById(R.id.atv_district);
        mAtvHouse = (AppCompatTextView) itemView.findViewById(R.id.atv_house);
        mAtvBlock = (AppCompatTextView) itemView.findViewById(R.id.atv_block);
        mAtvHouseNum = (AppCompatTextView) itemView.findViewById(R.id.atv_house_num);
        mAtvKeyNum = (AppCompatTextView) itemView.findViewById(R.id.atv_key_num);
        mAtvBranch = (AppCompatTextView) itemView.findViewById(R.id.atv_branch);
        mAtvReturnKey = (AppCompatTextView) itemView.findViewById(R.id.atv_return_key);
        mAtvDeliverKey = (AppCompatTextView) itemView.findViewById(R.id.atv_deliver_key);
        // Looked up without a cast, so these two divider views may be of any view type in the
        // layout.
        mViewLine2 = itemView.findViewById(R.id.view_line2);
        mViewBottom = itemView.findViewById(R.id.view_bottom);
        mImgAI = (ImageView) itemView.findViewById(R.id.img_ai);
    }
}
