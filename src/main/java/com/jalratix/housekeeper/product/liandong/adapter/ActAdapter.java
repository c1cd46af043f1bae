package com.jalratix.housekeeper.product.liandong.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.jalratix.housekeeper.product.liandong.adapter.ItemView.ActItemView;
import com.jalratix.housekeeper.product.liandong.bean.Act;

import java.util.List;

/**
 * List adapter that builds a fresh ActItemView per row; the list is held by reference, so the
 * screen adds pages to it and only notifies.
 */
public class ActAdapter extends BaseAdapter {
    private List<Act> list;

    public ActAdapter(List<Act> list) {
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Act getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return new ActItemView(getItem(position)).getView(convertView, parent);
    }
}
