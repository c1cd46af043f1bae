package com.jalratix.housekeeper.product.agency.adapter.ItemView;

import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.jalratix.housekeeper.R;

/**
 * Two-column key/value row of a property detail list.
 */
public class ProperDetailViewHolder extends RecyclerView.ViewHolder {

    public AppCompatTextView mItemKey;
    public AppCompatTextView mItemValue;

    public ProperDetailViewHolder(View itemView) {
        super(itemView);
        mItemKey = (AppCompatTextView) itemView.findViewById(R.id.item_key);
        mItemValue = (AppCompatTextView) itemView.findViewById(R.id.item_value);
    }
}
