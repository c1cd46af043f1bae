package com.jalratix.housekeeper.product.agency.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.jalratix.housekeeper.product.agency.adapter.ItemView.RemindRecordItem;
import com.jalratix.housekeeper.product.agency.bean.RemindRecordBean;

import java.util.ArrayList;

/**
 * Reminder records, one RemindRecordItem row each. The list given is kept, so the caller's changes
 * to it show after a notify.
 */
public class RemindRecordAdapter extends BaseAdapter {

    private ArrayList<RemindRecordBean> source;

    public RemindRecordAdapter(ArrayList<RemindRecordBean> source) {
        this.source = source;
    }

    @Override
    public int getCount() {
        // A null list shows as no rows instead of failing.
        return source == null ? 0 : source.size();
    }

    @Override
    public Object getItem(int position) {
        return source.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so they change whenever rows are added or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new RemindRecordItem is built on every bind; convertView is handed on as given.
        return new RemindRecordItem(source.get(position)).getView(convertView, parent);
    }
}
