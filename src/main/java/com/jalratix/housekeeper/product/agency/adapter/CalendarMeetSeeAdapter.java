/*
 * Shows one calendar row for the first record in source and nests a second list, driven by
 * CalendarMeetSeeChildAdapter over the same list, for the records after it. The customer's mobile
 * in the row text is a tappable span that asks for confirmation and then calls or dials. The
 * footer toggles the nested list, and since both lists get fixed heights from
 * setListViewHeightBasedOnChildren, the outer list is refitted after every toggle. setSource must
 * be called before the list is bound, because getView reads source directly.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.jalratix.centalib.util.ViewHolder;
import com.jalratix.centalib.util.WLog;
import com.jalratix.centalib.widget.FixListView;
import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.product.agency.bean.CalendarRecord;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.List;

/**
 * 约看日历
 */
public class CalendarMeetSeeAdapter extends BaseAdapter {
    /**
     * The same list object is handed to the nested adapter, which shows entries from index 1 on,
     * so index 0 appears here and the rest below it.
     */
    private List<CalendarRecord> source;
    private boolean showAllInfo = false;
    private ListView lv_fatherlist;

    public CalendarMeetSeeAdapter(ListView lv_fatherlist) {
        this.lv_fatherlist = lv_fatherlist;
    }

    public List<CalendarRecord> getSource() {
        return source;
    }


    public void setSource(List<CalendarRecord> source) {
        this.source = source;
    }

    public boolean isShowAllInfo() {
        return showAllInfo;
    }

    public void setShowAllInfo(boolean showAllInfo) {
        this.showAllInfo = showAllInfo;
    }

    @Override
    public int getCount() {

        // Always one row, bound to source.get(0). With an empty source the row is still requested,
        // source.get(0) throws inside getView's try block, and the row comes back with its texts
        // unset.
        return 1;
    }

    @Override
    public Object getItem(int i) {
        return source.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View view, final ViewGroup viewGroup) {
        if (view == null) {
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_calendarmeetsee, null);
        }
        final TextView tv_time = ViewHolder.get(view, R.id.tv_time);
        final TextView tv_type = ViewHolder.get(view, R.id.tv_type);
        final TextView tv_content = ViewHolder.get(view, R.id.tv_content);
        final FixListView lv_childlist = ViewHolder.get(view, R.id.lv_childlist);
        final LinearLayout ll_foot = ViewHolder.get(view, R.id.ll_foot);
        final ImageView iv_upanddown = ViewHolder.get(view, R.id.iv_upanddown);
        final TextView tv_upanddown = ViewHolder.get(view, R.id.tv_upanddown);
        try {
            tv_time.setText(source.get(i).getReserveTime());
            tv_type.setText("约看");
            final String mobile = source.get(i).getMobile();
            SpannableString spannableString = new SpannableString("客户" + source.get(i).getCustomerName() + source.get(i).getMobile() + source.get(i).getSeePropertyType() + source.get(i).getPropertyInfo());
            // Trimming only drops trailing whitespace here, because the text always starts with
            // the two-character prefix, so the start offset computed below is unaffected.
            spannableString = new SpannableString(spannableString.toString().trim());
            WLog.p(spannableString);
            // The span covers the mobile: it starts after the two prefix characters and the name.
            // A two-character name and an eleven-digit mobile give startPint 4 and endPint 15.
            int startPint = source.get(i).getCustomerName().length() + 2;
            int endPint = startPint + source.get(i).getMobile().length();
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
                    // The title reads the mobile from source at tap time, while the call uses the
                    // mobile captured when the row was bound.
                    new AlertDialog.Builder(viewGroup.getContext()).setTitle("拨打电话:" + source.get(i).getMobile()).setPositiveButton("确认", new DialogInterface.OnClickListener() {
                        @Override
                        @Instrumented
                        public void onClick(DialogInterface dialogInterface, int i) {
                            VdsAgent.onClick(this, dialogInterface, i);
                            // ACTION_CALL needs the CALL_PHONE permission; without it
                            // startActivity throws SecurityException, and the catch opens the
                            // dialer with the number filled in instead, which needs no permission.
                            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + mobile));
                            try {
                                viewGroup.getContext().startActivity(intent);
                            } catch (SecurityException e) {
                                viewGroup.getContext().startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mobile)));
                            }
                        }
                    }).setNegativeButton("取消", null).show();
                }
            }, startPint, endPint, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            tv_content.setText(spannableString);
            tv_content.setMovementMethod(LinkMovementClickMethod.getInstance());
            // The footer only matters when records exist beyond the first, so it is hidden for
            // zero or one record.
            if (source.size() <= 1) {
                ll_foot.setVisibility(View.GONE);
            } else {
                ll_foot.setVisibility(View.VISIBLE);
            }
            ll_foot.setOnClickListener(new View.OnClickListener() {
                // Open state lives in this listener, which is recreated on each getView call, so
                // it starts as closed every time the row is bound.
                boolean isOpened = false;

                @Override
                @Instrumented
                public void onClick(View view) {
                    VdsAgent.onClick(this, view);
                    if (!isOpened) {
                        lv_childlist.setVisibility(View.VISIBLE);
                        tv_upanddown.setText("收起");
                        iv_upanddown.setImageResource(R.drawable.ic_retracting);
                        // Showing the nested list makes the row taller, so the outer list's fixed
                        // height must be recomputed or the added rows are cut off.
                        setListViewHeightBasedOnChildren(lv_fatherlist);
                        isOpened = true;
                    } else {
                        lv_childlist.setVisibility(View.GONE);
                        tv_upanddown.setText("展开");
                        iv_upanddown.setImageResource(R.drawable.ic_outspread);
                        setListViewHeightBasedOnChildren(lv_fatherlist);
                        isOpened = false;
                    }

                }
            });

            // The nested adapter counts source.size() minus one rows and reads index i plus one,
            // so four records show as records 1 to 3.
            CalendarMeetSeeChildAdapter calendarMeetSeeChildAdapter = new CalendarMeetSeeChildAdapter(source);
            lv_childlist.setAdapter(calendarMeetSeeChildAdapter);
            setListViewHeightBasedOnChildren(lv_childlist);
        } catch (Exception e) {

        }


        return view;
    }

    //listview在scrollview中展示的时候只显示一项的解决方案
    private void setListViewHeightBasedOnChildren(ListView listView) {
        // 获取ListView对应的Adapter
        ListAdapter listAdapter = listView.getAdapter();

        if (listAdapter == null) {
            return;
        }

        int totalHeight = 0;
        for (int i = 0, len = listAdapter.getCount(); i < len; i++) { // listAdapter.getCount()返回数据项的数目
            // An attached child view is measured when present; otherwise a row is built through
            // the adapter. measure(0, 0) passes an UNSPECIFIED spec, so each row reports its
            // natural height.
            View listItem = listView.getChildAt(i) != null ? listView.getChildAt(i) : listAdapter.getView(i, null, listView);
            listItem.measure(0, 0); // 计算子项View的宽高
            totalHeight += listItem.getMeasuredHeight(); // 统计所有子项的总高度
        }

        // These params are cast to MarginLayoutParams below, so the list's parent must supply
        // margin-capable params or a ClassCastException follows.
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // Row heights plus one divider between each pair: three 100 px rows with 2 px dividers
        // give 300 + 2 × 2 = 304. With no rows the divider term is negative.
        params.height = totalHeight + (listView.getDividerHeight() * (listAdapter.getCount() - 1));
        // listView.getDividerHeight()获取子项间分隔符占用的高度
        // params.height最后得到整个ListView完整显示需要的高度

        ((ViewGroup.MarginLayoutParams) params).setMargins(0, 0, 0, 0);
        listView.setLayoutParams(params);
    }
}
