/*
 * Draws one text row per entry of the source array and colours each row by comparing its position
 * with selectIndex. setSource and selectChangeIndex both notify the list, so rows are redrawn at
 * once.
 */
package com.jalratix.housekeeper.product.agency.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalratix.housekeeper.R;

/**
 * Single-choice text list for the property list drop-downs; the selected row is drawn in red.
 * Index -1 selects nothing, and a null source shows an empty list.
 */
public class FilterCommonAdapter extends BaseAdapter {

    private String[] source;
    /**
     * Stays -1 until selectChangeIndex is called; an index past the end likewise marks no row.
     */
    private int selectIndex = -1;

    public FilterCommonAdapter(String[] source) {
        this.source = source;
    }

    public String[] getSource() {
        return source;
    }

    public void setSource(String[] source) {
        this.source = source;
        notifyDataSetChanged();
    }

    public void selectChangeIndex(int index) {
        selectIndex = index;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return source == null ? 0 : source.length;
    }

    @Override
    public Object getItem(int position) {
        return source[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflated against the parent but not attached, so the row takes the list's layout
            // params.
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_filter_text, parent, false);
        }
        TextView tv = (TextView) convertView.findViewById(R.id.tv_item_filter);
        tv.setText(source[position]);
        // Every row gets a colour, not only the chosen one, since a reused view may have been red
        // before.
        tv.setTextColor(parent.getResources().getColor(position == selectIndex ? R.color.select_red : R.color.black));
        return convertView;
    }
}
