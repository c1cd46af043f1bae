/*
 * Lets the user choose a begin and an end date and a scope of 0 or 1, then returns them to the
 * caller. The initial dates and scope come from the starting intent. Each date row opens a
 * year-month-day TimePickerView seeded with the current text, and the picked date is written back
 * as yyyy-MM-dd. Two buttons switch the highlighted scope. On confirm, the range is accepted only
 * if begin is not after end and the two are under 31 whole days apart; otherwise a toast is shown
 * and the screen stays open.
 */
package com.jalratix.housekeeper.product.agency.activity;

import android.content.Intent;
import android.support.v7.widget.AppCompatTextView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;

import com.bigkoo.pickerview.TimePickerView;
import com.jalratix.centalib.base.BaseActivity;
import com.jalratix.housekeeper.R;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DatePickerActivity extends BaseActivity implements View.OnClickListener {
    private RelativeLayout rl_data_begin;
    private RelativeLayout rl_data_end;
    private AppCompatTextView atv_data_begin;
    private AppCompatTextView atv_data_end;
    private AppCompatTextView atv_ben_bu;
    private AppCompatTextView atv_quan_bu;
    /**
     * Dates held as yyyy-MM-dd strings; they mirror the text views and are re-read from them on
     * confirm.
     */
    private String data_begin;
    private String data_end;

    private TimePickerView timePickerView_from;
    private TimePickerView timePickerView_to;

    /**
     * 0 when atv_ben_bu is selected and 1 when atv_quan_bu is selected; it is sent back as
     * TAG_SCOPE_HOUSE.
     */
    private int scope_house = 0;


    /**
     * Flips on every press of either scope button, so it records whether there was an odd number
     * of presses rather than which button was pressed; it is returned as TAG_FLAG.
     */
    private boolean flag = false;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_date_picker;
    }

    @Override
    protected void initView() {
        setToolbar(R.id.toolbar);
        setToolbar("时间筛选", true);

        rl_data_begin = (RelativeLayout) findViewById(R.id.rl_data_begin);
        rl_data_end = (RelativeLayout) findViewById(R.id.rl_data_end);
        atv_data_begin = (AppCompatTextView) findViewById(R.id.atv_data_begin);
        atv_data_end = (AppCompatTextView) findViewById(R.id.atv_data_end);
        atv_ben_bu = (AppCompatTextView) findViewById(R.id.atv_ben_bu);
        atv_quan_bu = (AppCompatTextView) findViewById(R.id.atv_quan_bu);

        rl_data_begin.setOnClickListener(this);
        rl_data_end.setOnClickListener(this);

        atv_ben_bu.setOnClickListener(this);
        atv_quan_bu.setOnClickListener(this);

        data_begin = getIntent().getStringExtra("TAG_DATA_BEGIN");
        data_end = getIntent().getStringExtra("TAG_DATA_END");

        scope_house = getIntent().getIntExtra("TAG_SCOPE_HOUSE", 0);

        // Only scope 1 is restyled here: atv_quan_bu gets the pressed background with white text
        // and atv_ben_bu gets the normal background with black text. For any other value the
        // layout's styling is left as it is.
        if (scope_house == 1) {
            atv_ben_bu.setBackgroundResource(R.drawable.date_picker_btn_normal);
            atv_ben_bu.setTextColor(0xff000000);
            atv_quan_bu.setBackgroundResource(R.drawable.alert_btn_pressed);
            atv_quan_bu.setTextColor(0xffffffff);
        }

        atv_data_begin.setText(data_begin);
        atv_data_end.setText(data_end);

        // Each picker is built once and reused. Its callback formats the chosen date through
        // getTime, shows it, and copies the text back into the field.
        timePickerView_from = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                atv_data_begin.setText(getTime(date));
                data_begin = atv_data_begin.getText().toString().trim();
            }
        })
                .setType(TimePickerView.Type.YEAR_MONTH_DAY)
                .build();

        timePickerView_to = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                atv_data_end.setText(getTime(date));
                data_end = atv_data_end.getText().toString().trim();
            }
        }).setType(TimePickerView.Type.YEAR_MONTH_DAY)
                .build();

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_ensure, menu);
        return true;
    }

    @Override
    @Instrumented
    public boolean onOptionsItemSelected(MenuItem item) {
        VdsAgent.onOptionsItemSelected(this, item);
        if (item.getItemId() == R.id.menu_ensure) {
            data_begin = atv_data_begin.getText().toString().trim();
            data_end = atv_data_end.getText().toString().trim();
            Intent intent = new Intent();
            intent.putExtra("TAG_DATA_BEGIN", data_begin);
            intent.putExtra("TAG_DATA_END", data_end);
            intent.putExtra("TAG_SCOPE_HOUSE", scope_house);
            intent.putExtra("TAG_FLAG", flag);

            // getDate turns each string into epoch milliseconds, and the difference is
            // integer-divided by 86,400,000 ms per day. For example, dates 30 days apart give 30,
            // which is accepted, while 31 days apart is refused. Because getDate returns 0 for "",
            // two empty dates pass with a difference of 0, but an empty begin with a real end
            // fails the day limit.
            if (getDate(data_begin) <= getDate(data_end)) {
                if ((getDate(data_end) - getDate(data_begin)) / (1000 * 60 * 60 * 24) < 31) {
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    toast("为了更快的查询，仅支持30天内的查询");
                }
            } else {
                toast("请输入正确的时间段");
            }
        }
        boolean handled = super.onOptionsItemSelected(item);
        VdsAgent.handleClickResult(new Boolean(handled));
        return handled;
    }

    /**
     * Formats a Date as yyyy-MM-dd, the same pattern getDate and string2Date parse.
     */
    private String getTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    /**
     * Returns 0 for an empty string. A string that fails to parse also returns 0 after showing an
     * error toast, so a bad date takes part in the range check as 0.
     */
    public long getDate(String data) {
        long date_long = 0;
        if (!data.equals("")) {

            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            try {
                Date date = sdf.parse(data);
                date_long = date.getTime();
            } catch (ParseException e) {
                toast("时间选择器未知错误,请重新选择");
            }
        }
        return date_long;
    }


    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.rl_data_begin:
                // Seeds the picker with the date currently shown, so it opens on the existing
                // choice rather than on a default.
                timePickerView_from.setDate(string2Date(data_begin));
                timePickerView_from.show();
                break;
            case R.id.rl_data_end:
                timePickerView_to.setDate(string2Date(data_end));
                timePickerView_to.show();

                break;
            case R.id.atv_ben_bu:
                // Besides flipping flag, this highlights atv_ben_bu, resets atv_quan_bu to normal,
                // and sets scope 0; the next branch does the mirror image and sets scope 1.
                flag = !flag;
                atv_quan_bu.setBackgroundResource(R.drawable.date_picker_btn_normal);
                atv_quan_bu.setTextColor(0xff000000);

                atv_ben_bu.setBackgroundResource(R.drawable.alert_btn_pressed);
                atv_ben_bu.setTextColor(0xffffffff);
                scope_house = 0;
                break;
            case R.id.atv_quan_bu:
                flag = !flag;
                atv_ben_bu.setBackgroundResource(R.drawable.date_picker_btn_normal);
                atv_ben_bu.setTextColor(0xff000000);
                atv_quan_bu.setBackgroundResource(R.drawable.alert_btn_pressed);
                atv_quan_bu.setTextColor(0xffffffff);
                scope_house = 1;
                break;
            default:
                break;
        }
    }

    /**
     * Parses a yyyy-MM-dd string into a Calendar for the picker, and returns null if the string
     * does not parse.
     */
    private Calendar string2Date(String time) {

        DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        Date date = null;
        try {
            date = df.parse(time);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            return calendar;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }
}
