/*
 * RecyclerView holder that looks up the date and location text views of a go-out location row
 * once, in the constructor, and exposes them as public fields for the adapter to fill.
 */
package com.jalratix.housekeeper.product.agency.adapter.ItemView;

import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.jalratix.housekeeper.R;

public class GoOutLocationRecordVH extends RecyclerView.ViewHolder {

    public AppCompatTextView mAtvLocationDate;
    public AppCompatTextView mAtvLocation;

    public GoOutLocationRecordVH(View itemView) {
        super(itemView);
        mAtvLocationDate = (AppCompatTextView) itemView.findViewById(R.id.atv_location_date);
        mAtvLocation = (AppCompatTextView) itemView.findViewById(R.id.atv_location);
    }
}
