/*
 * Shows customer reports in a dialog, one row each with name, mobile, formatted telephone and a
 * check icon, and lets the user pick exactly one by tapping its icon. getView fills rows from the
 * shared list. A tap clears every report's checked flag, sets it on the tapped one and calls
 * notifyDataSetChanged, so all visible rows redraw their icons.
 */
package com.jalratix.housekeeper.product.agency.adapter.v2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalratix.centalib.util.ViewHolder;
import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.product.agency.activity.v2.V2CustomerReport;
import com.jalratix.housekeeper.product.agency.util.StringUtil;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;

public class PreparationCustomerDialogAdapter extends BaseAdapter {

    /**
     * Kept by reference, not copied, so the caller sees the checked flags this adapter sets. It
     * must not be null, since getCount calls size on it.
     */
    private ArrayList<V2CustomerReport> list;

    public PreparationCustomerDialogAdapter(ArrayList<V2CustomerReport> list) {
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Returns the position itself, so ids are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Inflates only when there is no recycled row to reuse.
        if (null == convertView)
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_preparation_customer_array, parent, false);

        TextView tvCustomerName = (TextView) ViewHolder.get(convertView, R.id.tv_customer_name);
        TextView tvCustomerMobile = (TextView) convertView.findViewById(R.id.tv_customer_mobile);
        TextView tvCustomerTelNumber = (TextView) convertView.findViewById(R.id.tv_customer_tel);
        ImageView ivChecked = (ImageView) convertView.findViewById(R.id.iv_report_item);


        tvCustomerName.setText(list.get(position).getName());
        // Mobile and telephone views collapse when their text is empty; the telephone is formatted
        // by StringUtil.formatTelNumber first.
        mySetText(tvCustomerMobile, list.get(position).getMobile());
        mySetText(tvCustomerTelNumber, StringUtil.formatTelNumber(list.get(position).getTelNumber()));
        if (list.get(position).isChecked()) {
            ivChecked.setImageResource(R.drawable.icon_sale_check);
        } else {
            ivChecked.setImageResource(R.drawable.icon_sale_uncheck);
        }
        // single selection: uncheck all, then check the tapped item
        ivChecked.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                for (V2CustomerReport customerReport : list) {
                    customerReport.setChecked(false);
                }
                list.get(position).setChecked(true);
                notifyDataSetChanged();
            }
        });

        return convertView;
    }

    /**
     * Uses GONE for null or empty text so the view takes no space, and sets VISIBLE again
     * otherwise because a recycled row may have been hidden earlier.
     */
    private void mySetText(TextView textView, String text) {
        if (StringUtil.isNullOrEmpty(text)) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setVisibility(View.VISIBLE);
            textView.setText(text);
        }
    }
}
