package com.jalratix.housekeeper.product.liandong.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalratix.centalib.util.ViewHolder;
import com.jalratix.housekeeper.R;

import java.util.List;

/**
 * Rows of the single-choice drop-down list; the selected row is drawn in the accent colour. The
 * list is held by reference, so the popup refills it and only notifies.
 */
public class SinglePopAdapter extends BaseAdapter {
    private List<String> list;
    /**
     * Row drawn as selected; -1 or any position outside the list marks none.
     */
    private int selectPos = -1;

    public SinglePopAdapter(List<String> list) {
        this.list = list;
    }

    /**
     * Only stores the position; the caller notifies when the rows should be redrawn.
     */
    public void setSelectPos(int selectPos) {
        this.selectPos = selectPos;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public String getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ld_pop_single, parent, false);
        }
        TextView tv = ViewHolder.get(convertView, R.id.tv_ld_pop_single);
        tv.setText(getItem(position));
        // Recycled rows are reused, so both colours are set on every bind.
        tv.setTextColor(position == selectPos ? Color.parseColor("#ff7c12") : Color.parseColor("#333333"));
        return convertView;
    }
}
