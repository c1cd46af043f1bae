package com.cyrotor.filter.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import com.cyrotor.filter.util.UIUtil;
import com.cyrotor.filter.view.FilterCheckedTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter of a filter list: each item is one {@link FilterCheckedTextView} row showing the text
 * that provideText gives for it. initCheckedTextView may restyle a row once when it is created.
 */
public abstract class SimpleTextAdapter<T> extends BaseAdapter {

    protected Context context;
    protected List<T> list;

    /**
     * @param list the items; null starts the list empty
     */
    public SimpleTextAdapter(List<T> list, Context context) {
        this.context = context;
        // The given list is kept as it is, not copied. list is never null afterwards, so getCount
        // and getItem need no check.
        this.list = list == null ? new ArrayList<T>() : list;
    }

    /**
     * Replaces the items; null empties the list.
     */
    public void setList(List<T> list) {
        this.list = list == null ? new ArrayList<T>() : list;
        // Tells the ListView to redraw with the new items.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public T getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they do not follow an item across setList.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FilterCheckedTextView checkedTextView;
        // Only new rows are styled. A recycled row keeps its padding and initCheckedTextView
        // styling, so styling that depends on the item would carry over to other items.
        if (convertView == null) {
            checkedTextView = new FilterCheckedTextView(context);
            checkedTextView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            int padding = UIUtil.dp(context, 15);
            checkedTextView.setPadding(0, padding, 0, padding);
            initCheckedTextView(checkedTextView);
        } else {
            // Rows recycled here are always rows this adapter created, since it has a single view
            // type.
            checkedTextView = (FilterCheckedTextView) convertView;
        }
        // The text is set on every call, because a recycled row still shows its previous item.
        checkedTextView.setText(provideText(getItem(position)));
        return checkedTextView;
    }

    /**
     * The text shown for the item.
     */
    public abstract String provideText(T t);

    /**
     * Restyles a newly created row; does nothing by default.
     */
    protected void initCheckedTextView(FilterCheckedTextView checkedTextView) {
    }
}
