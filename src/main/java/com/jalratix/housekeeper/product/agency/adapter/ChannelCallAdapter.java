/*
 * Binds channel inquiry calls to rows showing phone, place, contact, source, comments and creation
 * time. The place comes from the separate phonePlace list, matched to list by index and allowed to
 * be shorter.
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

public class ChannelCallAdapter extends BaseAdapter {
    private List<ChannelCallResult> list;
    /**
     * Parallel to list: entry i is the place text for list.get(i).
     */
    private List<String> phonePlace;

    public ChannelCallAdapter(List<ChannelCallResult> list, List<String> phonePlace) {
        this.list = list;
        this.phonePlace = phonePlace;
    }

    public List<ChannelCallResult> getList() {
        return list;
    }

    public void setList(List<ChannelCallResult> list) {
        this.list = list;
    }

    public List<String> getPhonePlace() {
        return phonePlace;
    }

    public void setPhonePlace(List<String> phonePlace) {
        this.phonePlace = phonePlace;
    }

    @Override
    public int getCount() {
        // Row count follows list only, so phonePlace never adds or removes rows.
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
    public View getView(int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_channel_call, null);
        }
        TextView tv_channelcall_phoneNum = ViewHolder.get(view, R.id.channelcall_phoneNum);
        TextView tv_channelcall_place = ViewHolder.get(view, R.id.channelcall_place);
        TextView tv_channelcall_name = ViewHolder.get(view, R.id.channelcall_name);
        TextView tv_channelcall_from = ViewHolder.get(view, R.id.channelcall_from);
        TextView tv_channelcall_info = ViewHolder.get(view, R.id.channelcall_info);
        TextView tv_channelcall_time = ViewHolder.get(view, R.id.channelcall_time);
        tv_channelcall_phoneNum.setText(list.get(i).getPhone());
        // With five calls and three places, rows 3 and 4 get empty text; setting it also clears a
        // place left in a recycled view.
        if (phonePlace.size() > i) {
            tv_channelcall_place.setText(phonePlace.get(i));
        } else {
            tv_channelcall_place.setText("");
        }

        tv_channelcall_name.setText(list.get(i).getChannelInquiryChief());
        tv_channelcall_from.setText(list.get(i).getChannelInquirySources());
        tv_channelcall_info.setText(list.get(i).getOtherNetComments());
        // Unlike CallInfoAdapter, the time string is passed on untrimmed.
        Long time = StringUtil.dateStingToLong(list.get(i).getCreateTime());
        tv_channelcall_time.setText(ImDateUtil.getEnableTime(time));
        return view;
    }
}
