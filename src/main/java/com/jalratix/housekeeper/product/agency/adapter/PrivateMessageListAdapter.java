/*
 * Lists private chat conversations, showing for each the other party's name, the time of the last
 * message, the last message text and an unread-count badge. Row count and content come from the
 * MyMessagesModel list. Each newly inflated row is set up once: its subtext becomes a single
 * ellipsized line and a BadgeView is attached. The badge is kept in the row's tag cache under a
 * fixed key, and its count is refreshed on every bind.
 */
package com.jalratix.housekeeper.product.agency.adapter;

import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import com.jalratix.centalib.util.ViewHolder;
import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.product.agency.bean.MyMessagesModel;
import com.jalratix.housekeeper.product.agency.util.StringUtil;
import com.jalratix.housekeeper.sqlitemodel.PrivateChatList;
import com.jalratix.housekeeper.utils.DateUtil;
import com.jalratix.housekeeper.widget.BadgeView;

import java.util.List;

public class PrivateMessageListAdapter extends BaseAdapter {
    /**
     * Drives getCount and getItem; must be non-null whenever the list is shown.
     */
    private List<MyMessagesModel> list;
    private List<PrivateChatList> source;

    public PrivateMessageListAdapter(List<MyMessagesModel> list, List<PrivateChatList> source) {
        this.list = list;
        this.source = source;
    }

    public List<PrivateChatList> getSource() {
        return source;
    }

    public void setSource(List<PrivateChatList> source) {
        this.source = source;
    }

    public List<MyMessagesModel> getList() {
        return list;
    }

    public void setList(List<MyMessagesModel> list) {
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
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_other_massage, null);

            // The block from here runs only when a row is inflated. A recycled row keeps its
            // margins, its ellipsis and the badge already attached to it.
            LinearLayout ll_message_item=(LinearLayout) ViewHolder.get(convertView, R.id.ll_message_item);
            AppCompatTextView atv_other_subtext=(AppCompatTextView) ViewHolder.get(convertView,R.id.atv_other_subtext);
            atv_other_subtext.setSingleLine(true);
            LinearLayout.LayoutParams param =new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
            // setMargins takes pixels: 20 on the left and 50 on the right, with no density
            // scaling.
            param.setMargins(20,0,50,0);
            atv_other_subtext.setLayoutParams(param);
            // Together with single-line mode, a long last message is cut at the end with an
            // ellipsis.
            atv_other_subtext.setEllipsize(TextUtils.TruncateAt.END);
            BadgeView badgeView = new BadgeView(parent.getContext());
            // Anchors the badge to the row's container and places it at the bottom right.
            badgeView.setTargetView(ll_message_item);
            badgeView.setBadgeGravity(Gravity.BOTTOM | Gravity.RIGHT);
            badgeView.setBadgeMargin(0, 2, 0, 0);


            //将角标视图以固定键存入ViewHolder的缓存中
            SparseArray<View> viewHolder = (SparseArray<View>) convertView.getTag();
            // The literal 568 is also used below to read the badge back from the same cache.
            viewHolder.put(568, badgeView);
        }

        BadgeView badgeView = (BadgeView) ViewHolder.get(convertView, 568);
        // The count is set on every bind, so a recycled row shows this conversation's unread count
        // rather than the count of the row it last showed.
        int count= list.get(position).getNotReadCount();
        badgeView.setBadgeCount(count);

        AppCompatTextView atv_other_massage_content=(AppCompatTextView) ViewHolder.get(convertView, R.id.atv_other_massage_content);
        AppCompatTextView atv_other_massage_time=(AppCompatTextView) ViewHolder.get(convertView, R.id.atv_other_massage_time);
        AppCompatTextView atv_other_subtext=(AppCompatTextView) ViewHolder.get(convertView,R.id.atv_other_subtext);

        atv_other_massage_content.setText(list.get(position).getSecondMessagerName());
        // The last-message time goes through DateUtil.Format4Date and then StringUtil.convertDate
        // before display.
        String showTime= StringUtil.convertDate(DateUtil.Format4Date(list.get(position).getLastMsgTime()));
        atv_other_massage_time.setText(showTime);
        atv_other_subtext.setText(list.get(position).getLastMsgContent());
        return convertView;
    }
}
