/*
 * Lists every calendar record after the first, because the outer adapter already shows index 0;
 * list position i maps to source.get(i + 1). Each row repeats the outer row's text, with the
 * customer's mobile as a tappable span that asks for confirmation and then starts ACTION_CALL with
 * the number captured at bind time.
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

import com.jalratix.centalib.util.ViewHolder;
import com.jalratix.centalib.util.WLog;
import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.product.agency.bean.CalendarRecord;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.List;

class CalendarMeetSeeChildAdapter extends BaseAdapter {
    private List<CalendarRecord> source;

    public CalendarMeetSeeChildAdapter(List<CalendarRecord> source) {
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
        // One row fewer than the list size: four records give three rows. The check keeps an empty
        // list at zero rows instead of minus one.
        if (source.size() > 0) {
            return source.size() - 1;
        } else {
            return 0;
        }
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, final ViewGroup viewGroup) {
        if (view == null) {
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_calendarjourney, null);
        }
        // Any exception, such as a null name or mobile, stops binding and the row is returned
        // partly filled.
        try {
            final TextView tv_time = ViewHolder.get(view, R.id.tv_time);
            final TextView tv_type = ViewHolder.get(view, R.id.tv_type);
            final TextView tv_content = ViewHolder.get(view, R.id.tv_content);
            // Shifted by one so row 0 shows source.get(1), skipping the record the outer adapter
            // shows.
            tv_time.setText(source.get(i + 1).getReserveTime());
            tv_type.setText("约看");
            final String mobile = source.get(i + 1).getMobile();
            SpannableString spannableString = new SpannableString("客户" + source.get(i + 1).getCustomerName() + source.get(i + 1).getMobile() + source.get(i + 1).getSeePropertyType() + source.get(i + 1).getPropertyInfo());
            // Only trailing whitespace is dropped, since the text always starts with the prefix,
            // so the start offset below still matches.
            spannableString = new SpannableString(spannableString.toString().trim());
            WLog.p(spannableString);
            // The span starts after the two-character prefix and the name and runs the mobile's
            // length: a three-character name and an eleven-digit mobile give 5 to 16.
            int startPint = source.get(i + 1).getCustomerName().length() + 2;
            int endPint = startPint + source.get(i + 1).getMobile().length();
            spannableString.setSpan(new ClickableSpan() {
                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(Color.rgb(31, 146, 238));
                }

                @Override
                @Instrumented
                public void onClick(View widget) {
                    VdsAgent.onClick(this, widget);
                    new AlertDialog.Builder(viewGroup.getContext()).setTitle("拨打电话:" + mobile).setPositiveButton("确认", new DialogInterface.OnClickListener() {
                        @Override
                        @Instrumented
                        public void onClick(DialogInterface dialogInterface, int i) {
                            VdsAgent.onClick(this, dialogInterface, i);
                            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + mobile));
                            viewGroup.getContext().startActivity(intent);
                        }
                    }).setNegativeButton("取消", null).show();
                }
            }, startPint, endPint, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            tv_content.setText(spannableString);
            // Without a movement method the TextView does not deliver taps to the ClickableSpan.
            tv_content.setMovementMethod(LinkMovementClickMethod.getInstance());
        } catch (Exception e) {

        }

        return view;
    }
}
