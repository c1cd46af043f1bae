/*
 * Binds call entries to rows showing start time, inquiry source, comment and call length, plus an
 * icon for the recording. Which row is playing or paused is held in two indices set by the owner;
 * getView reads them, so a change appears only after the list redraws.
 */
package com.jalratix.housekeeper.product.agency.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalratix.centaim.util.ImDateUtil;
import com.jalratix.centalib.util.ViewHolder;
import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.product.agency.bean.CallInfoResult;
import com.jalratix.housekeeper.product.agency.util.StringUtil;

import java.util.List;

public class CallInfoAdapter extends BaseAdapter {

    /**
     * -1 means no row is in that state.
     */
    private int playIndex = -1;
    private int pauseIndex = -1;
    List<CallInfoResult> list;

    public CallInfoAdapter(List<CallInfoResult> list) {
        this.list = list;
    }

    public List<CallInfoResult> getList() {
        return list;
    }

    public void setList(List<CallInfoResult> list) {
        this.list = list;
    }

    public int getPlayIndex() {
        return playIndex;
    }

    public void setPlayIndex(int playIndex) {
        this.playIndex = playIndex;
    }

    public int getPauseIndex() {
        return pauseIndex;
    }

    public void setPauseIndex(int pauseIndex) {
        this.pauseIndex = pauseIndex;
    }

    @Override
    public int getCount() {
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
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_callinfo, null);
        }
        ImageView img_listen = ViewHolder.get(view, R.id.iv_listen_img);
        TextView tv_callinfo_time = ViewHolder.get(view, R.id.tv_callinfo_time);
        TextView tv_callinfo_from = ViewHolder.get(view, R.id.tv_callinfo_from);
        TextView tv_callinfo_houseinfo = ViewHolder.get(view, R.id.tv_callinfo_houseinfo);
        TextView tv_callinfo_listentime = ViewHolder.get(view, R.id.tv_callinfo_listentime);
        String url = list.get(i).getRecordingUrl();
        // A recording counts as present unless the URL is null, empty, or the literal text null in
        // any letter case.
        if (url != null && !url.equals("") && !url.toLowerCase().equals("null")) {
            // The icon is set here when a recording exists and cleared below when it does not.
            if (i == playIndex) {
                img_listen.setImageResource(R.drawable.ic_stop);
            } else if (i == pauseIndex) {
                img_listen.setImageResource(R.drawable.ic_play);
            } else {
                img_listen.setImageResource(R.drawable.ic_headset);
            }
        } else {
            // Cleared explicitly so a recycled row does not keep the icon of the row it showed
            // before.
            img_listen.setImageDrawable(null);
        }
        // Each text field is trimmed without a null check, so every getter used here must return
        // non-null or getView throws.
        Long time = StringUtil.dateStingToLong(list.get(i).getStartTime().trim());
        tv_callinfo_time.setText(ImDateUtil.getEnableTime(time));
        tv_callinfo_houseinfo.setText(list.get(i).getOtherNetComment().trim());
        tv_callinfo_from.setText(list.get(i).getChannelInquirySource().trim());
        tv_callinfo_listentime.setText(list.get(i).getCallerTimespan().trim());
        return view;
    }
}
