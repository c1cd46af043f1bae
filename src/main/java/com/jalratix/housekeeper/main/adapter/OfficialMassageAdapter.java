package com.jalratix.housekeeper.main.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalratix.centalib.util.ViewHolder;
import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.main.bean.Info;
import com.jalratix.housekeeper.utils.DateUtil;

import java.util.List;

/**
 * Rows of the official message list: title, text and update time of each message. The list is
 * held by reference, so the screen adds pages to it and only notifies.
 */
public class OfficialMassageAdapter extends BaseAdapter {

    private List<Info> list;

    public OfficialMassageAdapter(List<Info> list) {
        this.list = list;
    }

    @Override
    public int getCount() {
        // list must not be null; pages are appended to this same instance.
        return list.size();
    }

    @Override
    public Info getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so appending a page leaves earlier ids unchanged.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_official_massage_hk, parent, false);
        }
        TextView tv_title = ViewHolder.get(convertView, R.id.tv_official_massage_item_title);
        TextView tv_content = ViewHolder.get(convertView, R.id.tv_official_massage_item_content);
        TextView tv_time = ViewHolder.get(convertView, R.id.tv_official_massage_item_time);
        // Read from the shared list, so rows appended by the screen show after the next notify.
        Info info = getItem(position);
        tv_title.setText(info.getTitle());
        tv_content.setText(info.getInfoContent());
        // Format4Date gives milliseconds and replymodDate takes seconds, as on the message hub.
        tv_time.setText(DateUtil.replymodDate(DateUtil.Format4Date(info.getUpdateTime()) / 1000L));
        return convertView;
    }
}
