/*
 * Backs each embedded calendar list with one row layout and renders one of four record kinds,
 * chosen by CalendarType at construction. The constructor stores the untyped list in the field
 * that matches the type, and getCount, getItem and getView branch on that type to read it. For
 * every type except FINISH, getCount reports one row until setShowAllInfo(true), after which all
 * entries appear; the owner must call notifyDataSetChanged after toggling. In appointment rows the
 * phone number inside the content text is a clickable span that asks for confirmation and then
 * places or dials the call.
 */
package com.jalratix.housekeeper.product.agency.adapter;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.jalratix.centalib.util.ViewHolder;
import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.product.agency.bean.CalendarRecord;
import com.jalratix.housekeeper.product.agency.bean.FinishedThingBean;
import com.jalratix.housekeeper.product.agency.bean.GoOutBean;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

/**
 * 日历行程各分组内部列表的适配器
 */
public class CalendarItemAdapter extends BaseAdapter {

    /**
     * Selects which list field is filled and how rows are rendered; MEETSEE and TAKESEE share
     * mCalendarRecords.
     */
    enum CalendarType {
        MEETSEE, TAKESEE, GOOUT, FINISH
    }

    private CalendarType calendarType;
    /**
     * Exactly one of these three lists is set per instance, according to calendarType; the other
     * two stay null.
     */
    private ArrayList<CalendarRecord> mCalendarRecords;
    private ArrayList<GoOutBean> mGoOutBeens;
    private ArrayList<FinishedThingBean> finishedThingBeens;
    private SimpleDateFormat sdf;
    //默认不展开，只显示第一条（lv-lv）
    private boolean showAllInfo = false;

    /**
     * The list is stored by reference through an unchecked cast, so its elements must match the
     * type that calendarType implies; calendarType must be non-null because equals is called on
     * it.
     */
    public CalendarItemAdapter(ArrayList<?> arrayLists, CalendarType calendarType) {

        if (calendarType.equals(CalendarType.MEETSEE)) {
            mCalendarRecords = (ArrayList<CalendarRecord>) arrayLists;
            this.calendarType = calendarType;
        } else if (calendarType.equals(CalendarType.TAKESEE)) {
            mCalendarRecords = (ArrayList<CalendarRecord>) arrayLists;
            this.calendarType = calendarType;
        } else if (calendarType.equals(CalendarType.GOOUT)) {
            mGoOutBeens = (ArrayList<GoOutBean>) arrayLists;
            this.calendarType = calendarType;
        } else if (calendarType.equals(CalendarType.FINISH)) {
            finishedThingBeens = (ArrayList<FinishedThingBean>) arrayLists;
            this.calendarType = calendarType;
        }
    }

    @Override
    public int getCount() {
        // FINISH lists are never collapsed; for example, 3 finished items always give 3 rows.
        if (calendarType.equals(CalendarType.FINISH)) {

            return finishedThingBeens.size();
        } else {
            //根据是否展开来决定显示全部还是只显示一条
            if (showAllInfo) {
                if (calendarType.equals(CalendarType.MEETSEE)) {
                    // Expanded lists show every entry, so 4 records give 4 rows.
                    return mCalendarRecords.size();
                } else if (calendarType.equals(CalendarType.TAKESEE)) {
                    return mCalendarRecords.size();
                } else if (calendarType.equals(CalendarType.GOOUT)) {
                    return mGoOutBeens.size();
                }
            }
        }
        // Reached for any collapsed non-FINISH type, whatever the list size, so the list must hold
        // at least one entry because getView then renders index 0.
        return 1;
    }

    @Override
    public Object getItem(int position) {
        if (calendarType.equals(CalendarType.MEETSEE)) {
            return mCalendarRecords.get(position);
        } else if (calendarType.equals(CalendarType.TAKESEE)) {
            return mCalendarRecords.get(position);
        } else if (calendarType.equals(CalendarType.GOOUT)) {
            return mGoOutBeens.get(position);
        } else if (calendarType.equals(CalendarType.FINISH)) {
            return finishedThingBeens.get(position);
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the row id.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {

        View view = convertView;
        // A recycled view is reused as it is; because one instance renders only one type, styling
        // such as the FINISH grey only ever carries over to rows of that same type.
        if (convertView == null) {
            view = LayoutInflater.from(parent.getContext()).inflate(com.jalratix.housekeeper.R.layout.item_calendarinfo, null);
        }

        TextView tv_time = ViewHolder.get(view, com.jalratix.housekeeper.R.id.tv_time);
        TextView tv_date = ViewHolder.get(view, com.jalratix.housekeeper.R.id.tv_date);
        TextView tv_type = ViewHolder.get(view, com.jalratix.housekeeper.R.id.tv_type);
        TextView tv_content = ViewHolder.get(view, com.jalratix.housekeeper.R.id.tv_content);

        sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        if (calendarType.equals(CalendarType.MEETSEE)) {
            tv_type.setText("约看");

            //时间格式为 yyyy-MM-ddTHH:mm:ss，截取月日和时分
            String date = mCalendarRecords.get(position).getReserveTime().replace("T", " ");
            // After T is replaced with a space, indices 5 to 9 hold MM-dd and indices 11 to 15
            // hold HH:mm, so the time string must be at least 16 characters long.
            String d = date.substring(5, 10);
            String t = date.substring(11, 16);
            tv_date.setText(d);
            tv_time.setText(t);

            //截取可点击电话
            final String mobile = mCalendarRecords.get(position).getMobile();
            // Concatenates a two-character prefix, the customer name, the mobile, the property
            // type and the property info.
            SpannableString spStr = new SpannableString(("客户" + mCalendarRecords.get(position).getCustomerName() + mCalendarRecords.get(position).getMobile()
                    + mCalendarRecords.get(position).getSeePropertyType() + mCalendarRecords.get(position).getPropertyInfo()).trim());
            // The span covers only the mobile: it starts after the 2-character prefix plus the
            // name, so a 3-character name and an 11-digit mobile give start 5 and end 16.
            int start = 2 + mCalendarRecords.get(position).getCustomerName().length();
            int end = start + mCalendarRecords.get(position).getMobile().length();


            spStr.setSpan(new ClickableSpan() {

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    // super applies the default link styling first, and the color is then
                    // overridden.
                    ds.setColor(Color.rgb(31, 146, 238));
                }

                @Override
                @Instrumented
                public void onClick(final View widget) {
                    VdsAgent.onClick(this, widget);
                    // The dialog title reads the mobile from the record at click time, while the
                    // intents use the mobile captured when the row was bound.
                    AlertDialog.Builder create = new AlertDialog.Builder(parent.getContext())
                            .setTitle("拨打电话:" + mCalendarRecords.get(position).getMobile())
                            .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                                @Override
                                @Instrumented
                                public void onClick(DialogInterface dialog, int which) {
                                    VdsAgent.onClick(this, dialog, which);
                                    Intent phoneIntent = new Intent("android.intent.action.CALL",
                                            Uri.parse("tel:" + mobile));
                                    // ACTION_CALL needs the call permission; if the platform
                                    // refuses with SecurityException, the dialer opens with the
                                    // number filled in, so a stats event is logged on either path.
                                    try {
                                        parent.getContext().startActivity(phoneIntent);
                                    } catch (SecurityException e) {
                                        parent.getContext().startActivity(new Intent(Intent.ACTION_DIAL,
                                                Uri.parse("tel:" + mobile)));
                                    }
                                    //统计拨打电话量
                                    StatService.onEvent(parent.getContext(), "C stroke_dial_Click", "日历行程页拨打电话量");
                                }
                            })
                            .setNegativeButton(R.string.cancel, null);
                    create.show();
                }
            }, start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            tv_content.setText(spStr);
            // The TextView needs a movement method for the ClickableSpan to receive taps.
            tv_content.setMovementMethod(LinkMovementClickMethod.getInstance());
        } else if (calendarType.equals(CalendarType.TAKESEE)) {
            tv_type.setText("带看");
            // Uses the same date and time slicing as above, applied to the take-see time; this
            // type has no clickable phone number.
            String date = mCalendarRecords.get(position).getTakeSeeTime().replace("T", " ");
            String d = date.substring(5, 10);
            String t = date.substring(11, 16);
            tv_date.setText(d);
            tv_time.setText(t);

            String detailSpStr = "【带看】客户" + mCalendarRecords.get(position).getCustomerName()
                    + mCalendarRecords.get(position).getSeePropertyType() + mCalendarRecords.get(position).getPropertyInfo();
            tv_content.setText(detailSpStr);

        } else if (calendarType.equals(CalendarType.GOOUT)) {
            GoOutBean goOutBean = mGoOutBeens.get(position);
            String date = goOutBean.getGoOutTime().replace("T", " ");
            String d = date.substring(5, 10);
            String t = date.substring(11, 16);
            tv_date.setText(d);
            tv_time.setText(t);

            tv_type.setText("外出");
            tv_content.setText(goOutBean.getRemark());
        } else if (calendarType.equals(CalendarType.FINISH)) {
            FinishedThingBean finishedThingBean = finishedThingBeens.get(position);
            String date = finishedThingBean.getTime().replace("T", " ");
            String d = date.substring(5, 10);
            String t = date.substring(11, 16);

            // Grey is applied on every FINISH bind, so completed items always appear muted.
            tv_date.setTextColor(Color.parseColor("#a9a9a9"));
            tv_time.setTextColor(Color.parseColor("#a9a9a9"));
            tv_type.setTextColor(Color.parseColor("#a9a9a9"));
            tv_content.setTextColor(Color.parseColor("#a9a9a9"));
            tv_date.setText(d);
            tv_time.setText(t);
            tv_type.setText(finishedThingBean.getType());

            tv_content.setText(finishedThingBean.getContent().trim());
        }

        return view;
    }

    public boolean isShowAllInfo() {
        return showAllInfo;
    }

    /**
     * Only changes the flag; the row count changes when the caller's notifyDataSetChanged makes
     * the list call getCount again.
     */
    public void setShowAllInfo(boolean showAllInfo) {
        this.showAllInfo = showAllInfo;
    }
}
