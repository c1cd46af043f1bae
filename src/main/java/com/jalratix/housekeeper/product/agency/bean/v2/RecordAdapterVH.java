/*
 * Caches the six TextViews of one record row, so a RecyclerView adapter can bind data without
 * finding the views again on every bind. The constructor finds each view by ID once. If the row
 * layout lacks an ID, that field is null.
 */
package com.jalratix.housekeeper.product.agency.bean.v2;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.jalratix.housekeeper.R;

/**
 * 预备案列表ViewHolder
 */
public class RecordAdapterVH extends RecyclerView.ViewHolder {
    public TextView preparationTime;
    public TextView preparationAgent;
    public TextView preparationProject;
    public TextView preparationCustomer;
    public TextView preparationAcceptance;
    public TextView preparationEstimatedTime;

    public RecordAdapterVH(View itemView) {
        super(itemView);
        preparationTime = (TextView) itemView.findViewById(R.id.preparation_time);
        preparationAgent = (TextView) itemView.findViewById(R.id.preparation_agent);
        preparationProject = (TextView) itemView.findViewById(R.id.preparation_project);
        preparationCustomer = (TextView) itemView.findViewById(R.id.preparation_customer);
        // The acceptance field is bound to the preparation_totakeover ID, whose name differs from
        // the field's name.
        preparationAcceptance = (TextView) itemView.findViewById(R.id.preparation_totakeover);
        preparationEstimatedTime = (TextView) itemView.findViewById(R.id.tv_estimated_time_visit);
    }
}
