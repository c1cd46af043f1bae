/*
 * Fills the price-range column of the customer filter. Each PriceValueBean becomes one
 * item_filter_text row, with its key as the text and its value as the TextView's tag, so a click
 * handler can read the chosen range from the view without going back to the list.
 */
package com.jalratix.housekeeper.product.agency.adapter.v2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.product.agency.bean.PriceValueBean;

import java.util.List;

/**
 * Right column of the customer price filter. Each row's tv_item_filter shows the range label and
 * carries the range as its tag, an int[] {from, to}.
 */
public class V2CusRightAdapter extends BaseAdapter {

    private List<PriceValueBean> list;

    public V2CusRightAdapter(List<PriceValueBean> list) {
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
            // Inflated with the parent and false, so the layout params come from the list; after
            // that, rows are reused.
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_filter_text, parent, false);
        }
        // Looked up on every call because no holder is kept. The tag is rewritten on each bind, so
        // a recycled row never keeps an old range.
        TextView tv = (TextView) convertView.findViewById(R.id.tv_item_filter);
        PriceValueBean bean = list.get(position);
        tv.setText(bean.getKey());
        tv.setTag(bean.getValue());
        return convertView;
    }
}
