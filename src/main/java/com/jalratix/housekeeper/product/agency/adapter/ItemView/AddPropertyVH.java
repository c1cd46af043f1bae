/*
 * Caches the custom and property add buttons, their containers and the cancel row as public fields
 * for an adapter to wire click handling onto.
 */
package com.jalratix.housekeeper.product.agency.adapter.ItemView;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.jalratix.housekeeper.R;

public class AddPropertyVH extends RecyclerView.ViewHolder {

    public LinearLayout mFlAddCustomContainer;
    public LinearLayout mRlCustom;
    public LinearLayout mFlAddPropertyContainer;
    public LinearLayout mRlProperty;
    public RelativeLayout mCancel;

    public AddPropertyVH(View itemView) {
        super(itemView);
        mFlAddCustomContainer = (LinearLayout) itemView.findViewById(R.id.fl_add_custom_container);
        // The layout ids named rl_ are cast to LinearLayout, so those views must be LinearLayouts
        // in the layout.
        mRlCustom = (LinearLayout) itemView.findViewById(R.id.rl_add_custom);
        mFlAddPropertyContainer = (LinearLayout) itemView.findViewById(R.id.fl_add_property_container);
        mRlProperty = (LinearLayout) itemView.findViewById(R.id.rl_add_property);
        mCancel = (RelativeLayout) itemView.findViewById(R.id.rl_cancel);
    }
}
