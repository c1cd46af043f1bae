/*
 * Lists name and count pairs in an AdapterView, one row per MyQuantificationItemBean. The adapter
 * keeps the caller's list and reads it on every call, so the rows show whatever the list holds at
 * the last redraw, and a null list shows no rows.
 */
package com.jalratix.housekeeper.product.agency.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalratix.centalib.util.ViewHolder;
import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.product.agency.bean.MyQuantificationItemBean;

import java.util.List;

/* 我的量化: one name and count row per statistic */
public class MyQuantificationAdapter extends BaseAdapter {

    /**
     * Held as given and never copied here; null is allowed and reads as an empty list.
     */
    private List<MyQuantificationItemBean> source;

    public MyQuantificationAdapter(List<MyQuantificationItemBean> source) {
        this.source = source;
    }

    @Override
    public int getCount() {
        return source == null ? 0 : source.size();
    }

    @Override
    public Object getItem(int position) {
        return source.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflated only when no recycled row is offered; a reused row keeps its layout and only
        // gets new text below.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_quantification, null);
        }
        TextView tv_key = (TextView) ViewHolder.get(convertView, R.id.tv_quantification_key);
        TextView tv_value = (TextView) ViewHolder.get(convertView, R.id.tv_quantification_value);
        tv_key.setText(source.get(position).getMyQuantificationKey());
        tv_value.setText(source.get(position).getMyQuantificationValue());
        return convertView;
    }
}
