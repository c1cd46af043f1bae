/*
 * Shows customer detail strings in a RecyclerView, each in the platform's simple_list_item_1
 * layout.
 */
package com.jalratix.housekeeper.product.agency.adapter.v1;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

/**
 * description：客户详情, one text line per detail entry.
 */
public class CustomerDetailAdapter extends RecyclerView.Adapter<CustomerDetailAdapter.DetailViewHolder> {

    private List<String> list;

    public CustomerDetailAdapter(List<String> list) {
        this.list = list;
    }

    @Override
    public DetailViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with the parent but with attachToRoot false, so the RecyclerView supplies the
        // layout params and adds the view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_1, parent, false);
        return new DetailViewHolder(view);
    }

    @Override
    public void onBindViewHolder(DetailViewHolder holder, int position) {
        holder.text.setText(list.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list gives zero items.
        return list == null ? 0 : list.size();
    }

    static class DetailViewHolder extends RecyclerView.ViewHolder {
        TextView text;

        DetailViewHolder(View itemView) {
            super(itemView);
            // text1 is the TextView id inside simple_list_item_1. Looking it up once here avoids a
            // lookup on every bind.
            text = (TextView) itemView.findViewById(android.R.id.text1);
        }
    }
}
