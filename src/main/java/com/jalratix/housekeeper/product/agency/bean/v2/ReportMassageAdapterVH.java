/*
 * Caches a message row's time view and content view, each found once by ID in the constructor. If
 * the row layout lacks either ID, that field is null.
 */
package com.jalratix.housekeeper.product.agency.bean.v2;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.jalratix.housekeeper.R;

public class ReportMassageAdapterVH extends RecyclerView.ViewHolder {
    public TextView reporttime;
    public TextView reportCount;

    public ReportMassageAdapterVH(View itemView) {
        super(itemView);
        reporttime = (TextView) itemView.findViewById(R.id.tv_msg_time);
        reportCount = (TextView) itemView.findViewById(R.id.atv_msg_content);
    }
}
