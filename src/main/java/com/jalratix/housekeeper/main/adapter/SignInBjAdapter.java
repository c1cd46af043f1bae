/*
 * Lists the AppConfigRelation entries. Each row is built by wrapping the entry in a new
 * SignItemBjView. Count and items come from the list held by reference.
 */
package com.jalratix.housekeeper.main.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.jalratix.housekeeper.sqlitemodel.AppConfigRelation;

import java.util.List;

/**
 * Beijing sign-in entries; each row is drawn by a fresh SignItemBjView (icon and title).
 */
public class SignInBjAdapter extends BaseAdapter {

    private List<AppConfigRelation> list;

    public SignInBjAdapter(List<AppConfigRelation> list) {
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public AppConfigRelation getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new wrapper is made on every call; convertView and parent are handed to it unchanged.
        return new SignItemBjView(getItem(position)).getView(convertView, parent);
    }
}
