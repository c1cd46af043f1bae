/*
 * Shows sign-in records through SignInListItem, making one item object per getView call and
 * telling each its own row index.
 */
package com.jalratix.housekeeper.product.agency.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.jalratix.housekeeper.product.agency.adapter.ItemView.SignInListItem;
import com.jalratix.housekeeper.product.agency.bean.SignModel;

import java.util.List;

/**
 * Sign-in records, one SignInListItem row each. The list given is kept, so callers change the rows
 * through getSource() and then notify.
 */
public class SignInListAdapter extends BaseAdapter {

    private List<SignModel> source;

    public SignInListAdapter(List<SignModel> source) {
        this.source = source;
    }

    public List<SignModel> getSource() {
        return source;
    }

    @Override
    public int getCount() {
        // A null list gives zero rows.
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
        // A fresh item is built on each call from the record at this position. setPosition runs
        // before getView, so the index is already set when the row is built.
        SignInListItem item = new SignInListItem(source.get(position));
        item.setPosition(position);
        return item.getView(convertView, parent);
    }
}
