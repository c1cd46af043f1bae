package com.jalratix.housekeeper.product.agency.adapter.v2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.product.agency.bean.PriceBean;

import java.util.List;

/**
 * Left column of the customer price filter. Each row is a single TextView showing the price kind
 * and tagged with its position key ("rent" or "sale"), which the popups read back from the row.
 */
public class V2CusLiftAdapter extends BaseAdapter {

    private List<PriceBean> list;

    public V2CusLiftAdapter(List<PriceBean> list) {
        this.list = list;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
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
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_filter_text, parent, false);
        }
        // The cast needs item_filter_text's root to be the TextView itself; the other filter
        // adapters look it up by id in that layout.
        TextView tv = (TextView) convertView;
        PriceBean bean = list.get(position);
        tv.setText(bean.getTitle());
        // Reset on every bind, since a recycled row still carries the previous item's key.
        tv.setTag(bean.getPricePosition());
        return convertView;
    }
}
