/*
 * Binds one viewing record from a CalendarRecord into a list row, and passes taps on its
 * attachment label back to the Take2SeeRecordAdapter ItemClickListener. The constructor stores the
 * record, its row index and the listener. getView then inflates or reuses the row and fills every
 * text field from the record. It also makes the attachment label either a clickable link or an
 * inactive placeholder. The row index is used only to tell the listener which record's attachment
 * was tapped.
 */
package com.jalratix.housekeeper.product.agency.adapter.ItemView;

import android.graphics.Color;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalratix.centalib.util.ViewHolder;
import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.interfaces.ItemView;
import com.jalratix.housekeeper.product.agency.adapter.Take2SeeRecordAdapter;
import com.jalratix.housekeeper.product.agency.bean.CalendarRecord;
import com.jalratix.housekeeper.utils.DateUtil;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class Take2SeeRecordItem implements ItemView {
    /**
     * Record whose fields fill the row; getView reads it on every call, so the row shows the
     * record as it is when bound.
     */
    private CalendarRecord mCalendarRecord;
    /**
     * Row index passed to imgClick, so the listener can tell which record's attachment was tapped.
     */
    private int mPosition;
    /**
     * May be null; the click handler checks for null before calling it.
     */
    private Take2SeeRecordAdapter.ItemClickListener mItemClickListener;
    public Take2SeeRecordItem(CalendarRecord calendarRecord, int position, Take2SeeRecordAdapter.ItemClickListener itemClickListener) {
        mCalendarRecord = calendarRecord;
        mPosition = position;
        mItemClickListener = itemClickListener;
    }

    /**
     * Reuses convertView when one is given and inflates item_take_see_record only when it is null.
     * Inflating with attachToRoot false takes parent's layout params without adding the row to
     * parent.
     */
    @Override
    public View getView(View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_take_see_record, parent, false);
        }
        ViewHolder.get(convertView, R.id.item_content);
        ViewHolder.get(convertView, R.id.ll_plan);
        AppCompatTextView atvType = ViewHolder.get(convertView, R.id.atv_type);
        AppCompatTextView atvTypeContent = ViewHolder.get(convertView, R.id.atv_type_content);
        AppCompatTextView atvDate = ViewHolder.get(convertView, R.id.atv_date);
        AppCompatTextView atvTime = ViewHolder.get(convertView, R.id.atv_time);
        AppCompatTextView atvProperty = ViewHolder.get(convertView, R.id.atv_property);
        AppCompatTextView atvCustom = ViewHolder.get(convertView, R.id.atv_custom);
        AppCompatTextView atvPrice = ViewHolder.get(convertView, R.id.atv_price);
        AppCompatTextView atvPerson = ViewHolder.get(convertView, R.id.atv_person);
        AppCompatTextView atvFeedback = ViewHolder.get(convertView, R.id.atv_feedback);
        AppCompatTextView atvPlan = ViewHolder.get(convertView, R.id.atv_plan);
        AppCompatTextView atvCheckingList = ViewHolder.get(convertView, R.id.atv_checking_list);
        AppCompatTextView atv_price_title = ViewHolder.get(convertView, R.id.atv_price_title);
        AppCompatTextView person_name = ViewHolder.get(convertView, R.id.person_name);
        atvType.setText("带看");
        atvTypeContent.setText(mCalendarRecord.getSeePropertyType());
        // The pattern expects a local timestamp with no zone or fraction, such as one ending in
        // T09:30:00; the parsed date only feeds the weekday text.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        // Fallback: if parsing fails, the stack trace is printed and date keeps the current time,
        // so the row shows today's weekday.
        Date date = new Date();
        try {
            date = formatter.parse(mCalendarRecord.getTakeSeeTime());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        atvDate.setText(DateUtil.format2Week(date));
        // Replaces the T with a space and cuts the last three characters, dropping the seconds. A
        // value ending in T09:30:00 is shown ending in 09:30. This relies on the string carrying
        // the :ss suffix.
        atvTime.setText(mCalendarRecord.getTakeSeeTime().replace("T", " ").substring(0, mCalendarRecord.getTakeSeeTime().length() - 3));
        atvProperty.setText(mCalendarRecord.getPropertyInfo());
        atvCustom.setText(mCalendarRecord.getCustomerName());
        // Picks the price source by viewing type. The rent branch shows rentPrice with a 元 suffix,
        // and any other type shows salePrice with a 万 suffix. A null or empty price shows the
        // placeholder text instead.
        if (mCalendarRecord.getSeePropertyType().equals("看租")) {
            atv_price_title.setText("出租价格：");
            atvPrice.setText(!TextUtils.isEmpty(mCalendarRecord.getRentPrice()) ? mCalendarRecord.getRentPrice() + "元" : "暂无");
        } else {
            atv_price_title.setText("出售价格：");
            atvPrice.setText(!TextUtils.isEmpty(mCalendarRecord.getSalePrice()) ? mCalendarRecord.getSalePrice() + "万" : "暂无");
        }
        // Null or empty names fall back to placeholder text, so these two fields are never blank.
        person_name.setText(!TextUtils.isEmpty(mCalendarRecord.getUserName()) ? mCalendarRecord.getUserName() : "暂无");
        atvPerson.setText(!TextUtils.isEmpty(mCalendarRecord.getLookWithUserName()) ? mCalendarRecord.getLookWithUserName() : "无");
        atvFeedback.setText(mCalendarRecord.getContent());
        atvPlan.setText(!TextUtils.isEmpty(mCalendarRecord.getContentNext()) ? mCalendarRecord.getContentNext() : "无");
        // A non-empty attachment path turns the label into a blue link showing the attachment
        // name; otherwise it becomes grey placeholder text and is set not clickable. Both branches
        // set colour, text and clickability because convertView may be a recycled row left in the
        // other state.
        if (mCalendarRecord.getAttachmentPath() != null && !TextUtils.isEmpty(mCalendarRecord.getAttachmentPath())) {
            atvCheckingList.setTextColor(Color.parseColor("#0685f0"));
            atvCheckingList.setText(mCalendarRecord.getAttachmentName());
            atvCheckingList.setClickable(true);
            atvCheckingList.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    // Hands the click to VdsAgent first, then tells the listener this row's
                    // position.
                    VdsAgent.onClick(this, v);
                    if (mItemClickListener != null) {
                        mItemClickListener.imgClick(mPosition);
                    }
                }
            });
        } else {
            atvCheckingList.setTextColor(Color.parseColor("#666666"));
            atvCheckingList.setText("无看房单");
            atvCheckingList.setClickable(false);
        }
        return convertView;
    }
}
