/*
 * Shows a property's exclusive trust records, leaving the building of each row to OnlyTrustItem,
 * which receives the record together with any recycled view.
 */
package com.jalratix.housekeeper.product.agency.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.jalratix.housekeeper.product.agency.adapter.ItemView.OnlyTrustItem;
import com.jalratix.housekeeper.product.agency.bean.OnlyTrustModel;

import java.util.List;

/**
 * Exclusive trust records of a property, one OnlyTrustItem row each.
 */
public class OnlyTrustAdapter extends BaseAdapter {

    private List<OnlyTrustModel> source;

    public OnlyTrustAdapter(List<OnlyTrustModel> source) {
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
        // A new OnlyTrustItem is made on every call, and convertView is passed along, so view
        // reuse is handled by OnlyTrustItem.
        return new OnlyTrustItem(source.get(position)).getView(convertView, parent);
    }
}
