/*
 * Lists viewing appointments in a BaseAdapter: getView inflates item_meetsee when no view is
 * recycled, then fills six text views from the CalendarRecord at that position. The reserve time
 * is reformatted from a date-T-time string into date, a space and the first five characters of the
 * time. setSource only swaps the list without notifying, so the caller must refresh the adapter.
 */
package com.jalratix.housekeeper.product.agency.adapter;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.jalratix.centalib.util.ViewHolder;
import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.product.agency.bean.CalendarRecord;

import java.util.List;

public class MeetSeeAdapter extends BaseAdapter {

    private Context                 context;
    private List<CalendarRecord> source;
    public MeetSeeAdapter(Context context, List<CalendarRecord> source) {
        this.context = context;
        this.source = source;
    }

    public List<CalendarRecord> getSource() {
        return source;
    }

    public void setSource(List<CalendarRecord> source) {
        this.source = source;
    }

    @Override
    public int getCount() {
        // The source list must be non-null.
        return source.size();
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
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_meetsee, viewGroup, false);
        }
        AppCompatTextView tv_username = ViewHolder.get(convertView,R.id.tv_username);
        AppCompatTextView tv_time = ViewHolder.get(convertView,R.id.tv_time);
        AppCompatTextView tv_customer = ViewHolder.get(convertView,R.id.tv_customer);
        AppCompatTextView tv_house = ViewHolder.get(convertView,R.id.tv_house);
        AppCompatTextView tv_feedback = ViewHolder.get(convertView,R.id.tv_feedback);
        AppCompatTextView tv_type = ViewHolder.get(convertView,R.id.tv_type);
        tv_username.setText(source.get(i).getUserName());

        // Splits at the last "T": for a value such as "dayT09:30:15" this shows "day 09:30". The
        // value must contain a "T" followed by at least five characters, otherwise substring
        // throws.
        tv_time.setText(source.get(i).getReserveTime().substring(0,source.get(i).getReserveTime().lastIndexOf("T")) +
                " " + source.get(i).getReserveTime().substring(source.get(i).getReserveTime().lastIndexOf("T")+1, source.get(i).getReserveTime().lastIndexOf("T")+6));

        tv_customer.setText(source.get(i).getCustomerName());
        tv_house.setText(source.get(i).getPropertyInfo());
        tv_feedback.setText(source.get(i).getContent());
        tv_type.setText(source.get(i).getSeePropertyType());

        return convertView;
    }
}
