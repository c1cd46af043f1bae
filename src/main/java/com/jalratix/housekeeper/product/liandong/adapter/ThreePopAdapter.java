package com.jalratix.housekeeper.product.liandong.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalratix.centalib.util.ViewHolder;
import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.product.liandong.bean.ThreePopBean;

import java.util.List;

/**
 * Rows of one column of the three-column picker, showing each row's title; the selected row is
 * drawn in the accent colour on a white background. The list is held by reference, so the picker
 * refills it and only notifies.
 */
public class ThreePopAdapter extends BaseAdapter {
    private List<ThreePopBean> list;
    /**
     * Row drawn as selected; -1 marks none.
     */
    private int selectPos = -1;

    public ThreePopAdapter(List<ThreePopBean> list) {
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
    public ThreePopBean getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ld_pop_three, parent, false);
        }
        TextView tv = ViewHolder.get(convertView, R.id.tv_ld_pop_three);
        tv.setText(getItem(position).getTitle());
        // Recycled rows are reused, so both looks are set on every bind.
        if (position == selectPos) {
            tv.setTextColor(Color.parseColor("#ff7c12"));
            tv.setBackgroundColor(Color.WHITE);
        } else {
            tv.setTextColor(Color.parseColor("#333333"));
            tv.setBackgroundColor(Color.TRANSPARENT);
        }
        return convertView;
    }
}
