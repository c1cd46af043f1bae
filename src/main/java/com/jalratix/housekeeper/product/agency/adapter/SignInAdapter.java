/*
 * Lists check-ins in a RecyclerView, one row per SignModel with the employee's name, department,
 * address and time. The list is the caller's own and is read on every bind, so new entries are
 * added to it outside the adapter.
 */
package com.jalratix.housekeeper.product.agency.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.product.agency.adapter.ItemView.SignVH;
import com.jalratix.housekeeper.product.agency.bean.SignModel;

import java.util.List;

public class SignInAdapter extends RecyclerView.Adapter<SignVH> {

    private Context context;
    private final List<SignModel> list;

    public SignInAdapter(Context context, List<SignModel> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Only notifies the RecyclerView, so the caller must already have put the item at that
     * position in the shared list, or the counts and rows disagree.
     */
    public void addData(int position) {
        notifyItemInserted(position);
    }

    @Override
    public SignVH onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sign, parent, false);
        return new SignVH(view);
    }

    @Override
    public void onBindViewHolder(SignVH holder, int position) {
        SignModel signModel = list.get(position);
        holder.tv_sign_name.setText(signModel.getEmployeeName());
        holder.tv_sign_group.setText(signModel.getEmployeeDeptName());
        holder.tv_sign_address.setText(signModel.getCheckInAddress());
        holder.tv_sign_time.setText(signModel.getCheckInTime());
    }

    @Override
    public int getItemCount() {
        // The list must be non-null from construction.
        return list.size();
    }
}
