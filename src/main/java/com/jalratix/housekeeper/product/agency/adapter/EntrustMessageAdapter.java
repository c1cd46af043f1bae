/*
 * Lists EntrustMessage records, each row showing type, date and content. The list is given at
 * construction, and getDataSource returns that same list. A caller that changes the list must
 * notify the adapter itself.
 */
package com.jalratix.housekeeper.product.agency.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalratix.centalib.util.ViewHolder;
import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.sqlitemodel.EntrustMessage;

import java.util.List;

/* 官网委托消息 */
public class EntrustMessageAdapter extends BaseAdapter {

    private List<EntrustMessage> dataSource;

    public EntrustMessageAdapter(List<EntrustMessage> dataSource) {
        this.dataSource = dataSource;
    }

    public List<EntrustMessage> getDataSource() {
        return dataSource;
    }

    @Override
    public int getCount() {
        // A null list counts as empty.
        return dataSource == null ? 0 : dataSource.size();
    }

    @Override
    public Object getItem(int position) {
        return dataSource.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_entrust_message, null);
        }
        TextView tv_type = (TextView) ViewHolder.get(convertView, R.id.tv_entrust_msg_type);
        TextView tv_date = (TextView) ViewHolder.get(convertView, R.id.tv_entrust_msg_date);
        TextView tv_content = (TextView) ViewHolder.get(convertView, R.id.tv_entrust_msg_content);
        // All three fields are set on every call, so a reused row never keeps the previous
        // message's text.
        EntrustMessage message = dataSource.get(position);
        tv_type.setText(message.getEntrustType());
        tv_date.setText(message.getMsgDate());
        tv_content.setText(message.getMsgContent());
        return convertView;
    }
}
