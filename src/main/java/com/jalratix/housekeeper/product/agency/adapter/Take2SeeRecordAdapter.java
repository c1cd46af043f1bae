/*
 * Lists calendar visit records and hands each row to a Take2SeeRecordItem. Every getView creates a
 * new item with the record, its position and the shared click listener, and that item builds or
 * reuses convertView.
 */
package com.jalratix.housekeeper.product.agency.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.jalratix.housekeeper.product.agency.adapter.ItemView.Take2SeeRecordItem;
import com.jalratix.housekeeper.product.agency.bean.CalendarRecord;

import java.util.List;

public class Take2SeeRecordAdapter extends BaseAdapter {
    private List<CalendarRecord> mList;
    private ItemClickListener mItemClickListener;

    public Take2SeeRecordAdapter(List<CalendarRecord> list, ItemClickListener itemClickListener) {
        mList = list;
        mItemClickListener = itemClickListener;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    /**
     * Returns CalendarRecord rather than Object, so callers need no cast.
     */
    @Override
    public CalendarRecord getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Take2SeeRecordItem take2SeeRecordItem = new Take2SeeRecordItem(getItem(position), position, mItemClickListener);
        return take2SeeRecordItem.getView(convertView, parent);
    }

    /**
     * Receives the row position of a clicked image; the one listener given at construction is
     * handed to every row item.
     */
    public interface ItemClickListener {
        void imgClick(int position);
    }
}
