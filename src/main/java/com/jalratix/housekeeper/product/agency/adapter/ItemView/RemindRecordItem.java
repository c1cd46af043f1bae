/*
 * Fills one reminder row from a RemindRecordBean. getView inflates the layout only when no
 * recycled view is passed in, fetches the text views through the library ViewHolder helper, and
 * writes the creation time, employee name, alert time and remark.
 */
package com.jalratix.housekeeper.product.agency.adapter.ItemView;

import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalratix.centalib.util.ViewHolder;
import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.interfaces.ItemView;
import com.jalratix.housekeeper.product.agency.bean.RemindRecordBean;

public class RemindRecordItem implements ItemView {

    private RemindRecordBean mRemindRecordBean;

    public RemindRecordItem(RemindRecordBean remindRecordBean) {
        mRemindRecordBean = remindRecordBean;
    }

    @Override
    public View getView(View convertView, ViewGroup parent) {

        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_remind_record, parent, false);
        }
        ViewHolder.get(convertView, R.id.item_content);
        ViewHolder.get(convertView, R.id.atv_remind);
        AppCompatTextView atvDate = ViewHolder.get(convertView, R.id.atv_date);
        AppCompatTextView atvName = ViewHolder.get(convertView, R.id.atv_name);
        AppCompatTextView atvTime = ViewHolder.get(convertView, R.id.atv_time);
        AppCompatTextView atvContent = ViewHolder.get(convertView, R.id.atv_content);

        // T is replaced by a space, which keeps the length unchanged. The first 18 characters are
        // kept when the raw string is 24 long, and 19 otherwise. A 19-character value is kept
        // whole, and a shorter one makes substring throw.
        atvDate.setText(mRemindRecordBean.getCreateTime().replace("T", " ").substring(0, mRemindRecordBean.getCreateTime().length() == 24 ? 18 : 19));
        atvName.setText(mRemindRecordBean.getEmployeeName());
        // After the T replacement, the last three characters are dropped. A value under three
        // characters long makes substring throw.
        atvTime.setText(mRemindRecordBean.getAlertEventTimes().replace("T", " ").
                substring(0, mRemindRecordBean.getAlertEventTimes().length() - 3));
        atvContent.setText(mRemindRecordBean.getRemark());

        return convertView;
    }
}
