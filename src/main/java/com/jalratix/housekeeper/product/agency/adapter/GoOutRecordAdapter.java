/*
 * Backs a list of going-out records: each row is produced by wrapping one record, its position and
 * the shared click listener in a new GoOutRecordItem, which builds or reuses the row view. The
 * list and listener are fixed at construction; the list must be non-null.
 */
package com.jalratix.housekeeper.product.agency.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.jalratix.housekeeper.product.agency.adapter.ItemView.GoOutRecordItem;
import com.jalratix.housekeeper.product.agency.bean.GoOutBean;

import java.util.List;

/**
 * Count, item and id all read the list passed to the constructor, and the id is simply the
 * position.
 */
public class GoOutRecordAdapter extends BaseAdapter {

    private List<GoOutBean> mList;
    private ItemClickListener mItemClickListener;

    public GoOutRecordAdapter(List<GoOutBean> list, ItemClickListener itemClickListener) {
        mList = list;
        mItemClickListener = itemClickListener;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public GoOutBean getItem(int i) {
        return mList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // A fresh item wrapper is made on every call, while the recycled view is handed on so the
        // wrapper can reuse it.
        GoOutRecordItem goOutRecordItem = new GoOutRecordItem(getItem(i), i, mItemClickListener);
        return goOutRecordItem.getView(view, viewGroup);
    }

    /**
     * Receives the position of the row whose image was tapped, as passed into each item wrapper.
     */
    public interface ItemClickListener {
        void imgClick(int position);
    }
}
