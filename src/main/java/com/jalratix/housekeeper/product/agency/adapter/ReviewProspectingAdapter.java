/*
 * Lists survey records awaiting review, showing per row the estate and building, layout,
 * orientation, photo count, surveyor, department and a display form of the survey time. The list
 * is held by reference, and getCount and getView assume it is non-null. setList swaps the
 * reference without notifying, so the caller calls notifyDataSetChanged afterward for the view to
 * refresh.
 */
package com.jalratix.housekeeper.product.agency.adapter;

import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.jalratix.centaim.util.ImDateUtil;
import com.jalratix.centalib.util.ViewHolder;
import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.product.agency.bean.ReviewProspectingListModel;
import com.jalratix.housekeeper.product.agency.util.StringUtil;

import java.util.List;

public class ReviewProspectingAdapter extends BaseAdapter {


    /**
     * The field is package-private, so classes in this package can reach the list directly as well
     * as through getList.
     */
    List<ReviewProspectingListModel> list;

    public List<ReviewProspectingListModel> getList() {
        return list;
    }

    public void setList(List<ReviewProspectingListModel> list) {
        this.list = list;
    }

    public ReviewProspectingAdapter(List<ReviewProspectingListModel> list) {
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflating with the parent and false keeps the layout parameters from the XML without
            // attaching the row; this happens only when no recycled view was passed in.
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_review_prospecting, parent, false);
        }
        AppCompatTextView atv_reviewprospecting_house = ViewHolder.get(convertView, R.id.atv_reviewprospecting_house);
        AppCompatTextView atv_reviewprospecting_type = ViewHolder.get(convertView, R.id.atv_reviewprospecting_type);
        AppCompatTextView atv_reviewprospecting_orientation = ViewHolder.get(convertView, R.id.atv_reviewprospecting_orientation);
        AppCompatTextView atv_reviewprospecting_piccount = ViewHolder.get(convertView, R.id.atv_reviewprospecting_piccount);

        AppCompatTextView atv_reviewprospecting_name = ViewHolder.get(convertView, R.id.atv_reviewprospecting_name);
        AppCompatTextView atv_reviewprospecting_depart = ViewHolder.get(convertView, R.id.atv_reviewprospecting_depart);
        AppCompatTextView atv_reviewprospecting_time = ViewHolder.get(convertView, R.id.atv_reviewprospecting_time);


        // Estate and building are joined with one space into a single field.
        atv_reviewprospecting_house.setText(list.get(position).getEstateName() + " " + list.get(position).getBuildinName());
        atv_reviewprospecting_type.setText(list.get(position).getHouseType());
        atv_reviewprospecting_orientation.setText(list.get(position).getHouseDirection());

        atv_reviewprospecting_piccount.setText(list.get(position).getPhotoCount());

        atv_reviewprospecting_name.setText(list.get(position).getRealSurveyPersonName());

        atv_reviewprospecting_depart.setText(list.get(position).getPersonDeptDepName());

        // The survey date string is turned into a Long by StringUtil.dateStingToLong, and
        // ImDateUtil.getEnableTime formats that value for display.
        Long time = StringUtil.dateStingToLong(list.get(position).getRealSurveyDate());

        atv_reviewprospecting_time.setText(ImDateUtil.getEnableTime(time));


        return convertView;
    }
}
