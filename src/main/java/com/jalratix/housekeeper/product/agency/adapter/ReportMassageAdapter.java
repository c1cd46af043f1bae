/*
 * Shows report messages in swipeable SwipeAdapter1 rows, each with a reformatted creation time and
 * the message content. The base class keeps the list, while this subclass gives the layout, builds
 * and casts the holder, and binds each row.
 */
package com.jalratix.housekeeper.product.agency.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.iml.SwipeItemCallback;
import com.jalratix.housekeeper.main.adapter.SwipeAdapter1;
import com.jalratix.housekeeper.product.agency.bean.v2.ReportMassageAdapterVH;
import com.jalratix.housekeeper.product.agency.bean.v2.ReportResult;

public class ReportMassageAdapter extends SwipeAdapter1<ReportResult, ReportMassageAdapterVH> {
    public ReportMassageAdapter(Context context, SwipeItemCallback<ReportResult> swipeItemCallback) {
        super(context, swipeItemCallback);
    }

    @Override
    protected int userLayoutResId() {
        return R.layout.item_report_massage;
    }

    @Override
    protected ReportMassageAdapterVH createUserViewHolder(View view) {
        return new ReportMassageAdapterVH(view);
    }

    @Override
    protected ReportMassageAdapterVH castVH(RecyclerView.ViewHolder holder) {
        return (ReportMassageAdapterVH) holder;
    }

    @Override
    public void bindUserViewHolder(ReportMassageAdapterVH holder, int position) {

        ReportResult bean = mList.get(position);
        holder.reporttime.setText(formateTime(bean.getCreateTime()));
        holder.reportCount.setText(bean.getContent());

    }

    /**
     * Turns "YYYY-MM-DDThh:mm:ss" into "YYYY年MM月DD日 hh:mm", dropping the seconds and anything
     * after the minutes. The input must be non-null and contain a "T", with two hyphens before it
     * and a colon after it, or the array indexing throws.
     */
    private String formateTime(String createTime) {
        String[] ts = createTime.split("T");
        String year_month_day = ts[0];
        String hour_minute_second = ts[1];
        String[] ymd = year_month_day.split("-");
        String[] hms = hour_minute_second.split(":");

        String result = ymd[0] + "年" + ymd[1] + "月" + ymd[2] + "日 ";
        result += hms[0] + ":" + hms[1];

        return result;
    }
}
