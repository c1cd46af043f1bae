/*
 * Shows ChannelCallResult records, one row each, filling seven text fields from the record at that
 * position. A second list, phonePlace, supplies a place string for the same index, so the two
 * lists are matched only by position and must be in the same order. A shorter phonePlace leaves
 * the later rows' place blank. Row views are inflated once and then reused, with child views
 * looked up through ViewHolder.get.
 */
package com.jalratix.housekeeper.product.agency.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalratix.centaim.util.ImDateUtil;
import com.jalratix.centalib.util.ViewHolder;
import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.product.agency.bean.ChannelCallResult;
import com.jalratix.housekeeper.product.agency.util.StringUtil;

import java.util.List;

public class ChannelShakeCustomerAdapter extends BaseAdapter {
    private List<ChannelCallResult> list;
    /**
     * Indexed in step with list and may hold fewer entries than it, but must not be null because
     * getView calls size on it.
     */
    private List<String> phonePlace;

    public ChannelShakeCustomerAdapter(List<ChannelCallResult> list, List<String> phonePlace) {
        this.list = list;
        this.phonePlace = phonePlace;
    }

    public List<ChannelCallResult> getList() {
        return list;
    }

    public void setList(List<ChannelCallResult> list) {
        this.list = list;
    }

    @Override
    public int getCount() {
        // The row count comes only from the records; phonePlace never adds or removes rows.
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Only a fresh row is inflated; a recycled convertView keeps its child views and just
            // gets new text below.
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_channelsharecustomer, null);
        }
        TextView tv_channelshakecus_phone = (TextView) ViewHolder.get(convertView, R.id.tv_channelshakecus_phone);
        TextView tv_channelshakecus_place = (TextView) ViewHolder.get(convertView, R.id.tv_channelshakecus_place);
        TextView tv_channelshakecus_name = (TextView) ViewHolder.get(convertView, R.id.tv_channelshakecus_name);
        TextView tv_channelshakecus_from = (TextView) ViewHolder.get(convertView, R.id.tv_channelshakecus_from);
        TextView tv_channelshakecus_time = (TextView) ViewHolder.get(convertView, R.id.tv_channelshakecus_time);
        TextView tv_channelshakecus_chiefdept = (TextView) ViewHolder.get(convertView, R.id.tv_channelshakecus_chiefdept);
        TextView tv_channelshakecus_publicaccount = (TextView) ViewHolder.get(convertView, R.id.tv_channelshakecus_publicaccount);
        tv_channelshakecus_phone.setText(list.get(position).getPhone());
        // Guards against phonePlace being shorter: with 5 records and 3 places, rows 3 and 4 get
        // an empty place. Clearing the text also matters because a recycled row would otherwise
        // keep the place of the row it showed before.
        if (phonePlace.size() > position) {
            tv_channelshakecus_place.setText(phonePlace.get(position));
        } else {
            tv_channelshakecus_place.setText("");
        }

        // The creation time string is turned into a long by StringUtil and then formatted for
        // display by ImDateUtil.getEnableTime.
        Long time = StringUtil.dateStingToLong(list.get(position).getCreateTime());
        tv_channelshakecus_time.setText(ImDateUtil.getEnableTime(time));
        tv_channelshakecus_name.setText(list.get(position).getChannelInquiryChief());
        tv_channelshakecus_from.setText(list.get(position).getChannelInquirySources());
        tv_channelshakecus_chiefdept.setText(list.get(position).getChannelInquiryChiefDept());
        tv_channelshakecus_publicaccount.setText(list.get(position).getPublicAccount());

        return convertView;
    }
}
