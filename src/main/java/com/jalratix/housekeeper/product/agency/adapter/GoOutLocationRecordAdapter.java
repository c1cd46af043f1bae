/*
 * Shows sign-in records in a RecyclerView, each row showing the check-in time and check-in address
 * of one SignModel. The list reference is final, so updates must change that same list and then
 * notify the adapter.
 */
package com.jalratix.housekeeper.product.agency.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.product.agency.adapter.ItemView.GoOutLocationRecordVH;
import com.jalratix.housekeeper.product.agency.bean.SignModel;

import java.util.List;

public class GoOutLocationRecordAdapter extends RecyclerView.Adapter<GoOutLocationRecordVH> {

    private final List<SignModel> list;

    public GoOutLocationRecordAdapter(List<SignModel> list) {
        this.list = list;
    }

    /**
     * Defers to RecyclerView.Adapter, which returns NO_ID unless stable ids are supplied.
     */
    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override public GoOutLocationRecordVH onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates against the parent without attaching, so the row gets the RecyclerView's layout
        // parameters while the RecyclerView adds the view itself.
        View view = LayoutInflater.from(parent.getContext())
            .inflate(R.layout.item_go_out_location_record, parent, false);
        return new GoOutLocationRecordVH(view);
    }

    @Override public void onBindViewHolder(GoOutLocationRecordVH holder, int position) {
        SignModel signModel = list.get(position);
        holder.mAtvLocationDate.setText(signModel.getCheckInTime());
        holder.mAtvLocation.setText(signModel.getCheckInAddress());
    }

    @Override public int getItemCount() {
        return list.size();
    }
}
