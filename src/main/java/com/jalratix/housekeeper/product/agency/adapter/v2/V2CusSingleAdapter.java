package com.jalratix.housekeeper.product.agency.adapter.v2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.product.agency.bean.v2.QuickFilterBean;

import java.util.List;

/**
 * Single-choice customer filter list. Each row's tv_item_filter shows the option text and carries
 * the option's key id as its tag, which the popups copy onto the header label.
 */
public class V2CusSingleAdapter extends BaseAdapter {

    private List<QuickFilterBean> list;

    public V2CusSingleAdapter(List<QuickFilterBean> list) {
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
        // Found by id rather than cast, though the left column adapter uses the same layout.
        TextView tv = (TextView) convertView.findViewById(R.id.tv_item_filter);
        QuickFilterBean bean = list.get(position);
        tv.setText(bean.getText());
        // Set on every bind, as the popups read the key id off whichever recycled row was tapped.
        tv.setTag(bean.getKeyId());
        return convertView;
    }
}
