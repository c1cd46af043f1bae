/*
 * Lists exclusive entrustment records, one row each showing the entrusting person, a comment and
 * the validity period. The list passed to the constructor replaces the field's initial empty list,
 * so it must be non-null for getCount to work.
 */
package com.jalratix.housekeeper.product.agency.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalratix.centalib.util.ViewHolder;
import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.product.agency.bean.Exclusive;

import java.util.ArrayList;
import java.util.List;

/**
 * 签约客源独家委托
 */

public class ExclusiveAdapter extends BaseAdapter {
    List<Exclusive> list = new ArrayList<>();

    public ExclusiveAdapter(List<Exclusive> exclusives) {
        list = exclusives;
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_exclusive, null);
        }

        TextView item_exclusive_name = (TextView) ViewHolder.get(convertView, R.id.item_exclusive_name);
        TextView item_exclusive_type = (TextView) ViewHolder.get(convertView, R.id.item_exclusive_type);
        TextView item_exclusive_time = (TextView) ViewHolder.get(convertView, R.id.item_exclusive_time);
        Exclusive exclusive = list.get(position);
        item_exclusive_name.setText(exclusive.getOnlyTrustPerson());
        // An empty or null comment is shown as the fixed text "无", so the row never shows a blank
        // type.
        if (TextUtils.isEmpty(exclusive.getComment())) {
            item_exclusive_type.setText("无");
        } else {
            item_exclusive_type.setText(exclusive.getComment());
        }
        // The period is the effective and expiry values joined by "-", so "A" and "B" give "A-B";
        // a null value appears as "null" through string concatenation.
        item_exclusive_time.setText(exclusive.getEffectiveDate() + "-" + exclusive.getExpirationDate());
        return convertView;
    }
}
