/*
 * A filter screen: the user picks channel source items in a grid, a start and end date through two
 * date pickers, and a department through another activity, and the choices go back to the caller
 * in a result intent. initView reads the previous filter from the launching intent and fills the
 * views; appendEvents then loads the grid items and wires every listener. onClick routes each tap
 * to a picker, the department screen, reset or submit. The time strings, the employeeBean with the
 * department, and the shared calendar carry state between these steps, and submit checks the dates
 * before it calls setResult and finish.
 */
package com.jalratix.housekeeper.product.agency.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.bigkoo.pickerview.TimePickerView;
import com.jalratix.centalib.util.WLog;
import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.product.agency.adapter.MoreFilterAdapter;
import com.jalratix.housekeeper.product.agency.base.AgencyActivity;
import com.jalratix.housekeeper.product.agency.bean.EmployeeBean;
import com.jalratix.housekeeper.product.agency.bean.SelectItemDto;
import com.jalratix.housekeeper.product.agency.bean.SysParamModel;
import com.jalratix.housekeeper.product.agency.util.AgencySysParamUtil;
import com.jalratix.housekeeper.product.agency.util.String2DateUtil;
import com.jalratix.housekeeper.product.agency.util.StringUtil;
import com.jalratix.housekeeper.utils.DateUtil;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class ChannelShakeCusFilterActivity extends AgencyActivity implements AdapterView.OnItemClickListener, View.OnClickListener {

    List<SelectItemDto> list = new ArrayList<SelectItemDto>();
    /**
     * Starts as the values received under the CHANNELCALL_FROM key; submit replaces it with the
     * adapter's current selection before sending it back.
     */
    ArrayList<String> checkItemCollections = new ArrayList<>(); //获取传过来的渠道来源的键值对
    private GridView gv_channelShakeCustomer_from; //渠道来源
    private TextView tv_channelshakecustomer_filter_submit; //保存按钮
    private MoreFilterAdapter channelShakeCusAdapter;
    private AppCompatTextView atv_shakecalltime_from; //开始时间
    private AppCompatTextView atv_shakecalltime_to; //结束时间
    private TimePickerView timePickerView_from;   //自定义的时间选择器实例
    private TimePickerView timePickerView_to;
    private Calendar calendar; //自定义的日历
    private String calltime_from;  //拨打电话的开始时间
    private String calltime_to;  //拨打电话的结束时间
    private TextView tv_channelshakecustomer_filter_department; //所属部门
    /**
     * Holds the department name and key id; it is sent back whole under EmployeeBean_Filter and is
     * replaced by the incoming one when the caller supplies it.
     */
    private EmployeeBean employeeBean = new EmployeeBean();  // 含部门信息的实体类
    /**
     * Request code for the department screen; onActivityResult only handles a result carrying this
     * code.
     */
    public static final int CHANNELSHAKECUSFILTER_DEPARTMENT = 3330;  //跳转到部门界面的请求码
    private TextView tv_channel_filter; //筛选
    private TextView atv_tbchannelcall_reset; //重置
    /**
     * Largest allowed span in whole days between start and end date; submit rejects a span above
     * it, so exactly 30 days passes.
     */
    private int TimeDifference = 30;  //时间差距

    @Override
    protected int setLayoutId() {
        return R.layout.activity_channelsharecustomer_filter;
    }

    @Override
    protected void initView() {
        /*the toolbar of the activity*/
        setToolbar(R.id.tb_channelcallfilter);
        setToolbar(getString(R.string.filter), true);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        View toobarTitle = getLayoutInflater().inflate(
                R.layout.toolbar_channelcall_filter, null);
        getSupportActionBar().setCustomView(toobarTitle);
        getSupportActionBar().setDisplayShowCustomEnabled(true);

        //接收传过来的信息
        checkItemCollections = getIntent().getStringArrayListExtra("CHANNELCALL_FROM");
        calltime_from = getIntent().getStringExtra("CALLTIME_FROM"); //拨打电话的开始时间
        calltime_to = getIntent().getStringExtra("CALLTIME_TO"); //拨打电话的结束时间
        // The bean is replaced only when the caller sent one, so the default empty bean stays
        // otherwise and getDepartment is read from whichever is present.
        if (getIntent().getExtras().getSerializable("EmployeeBean_Filter") != null) {
            employeeBean = (EmployeeBean) getIntent().getExtras().getSerializable("EmployeeBean_Filter"); //获取传过来的实体类
        }

        gv_channelShakeCustomer_from = (GridView) findViewById(R.id.gv_channelshakecustomer_from); //渠道来源
        tv_channelshakecustomer_filter_submit = (TextView) findViewById(R.id.tv_channelshakecustomer_filter_submit); //保存


        atv_shakecalltime_from = (AppCompatTextView) findViewById(R.id.atv_shakecalltime_from);  //开始时间
        atv_shakecalltime_to = (AppCompatTextView) findViewById(R.id.atv_shakecalltime_to); //结束时间

        // Shows the incoming times so a reopened filter keeps its earlier dates.
        atv_shakecalltime_from.setText(calltime_from);
        atv_shakecalltime_to.setText(calltime_to);

        tv_channelshakecustomer_filter_department = (TextView) findViewById(R.id.tv_channelshakecustomer_filter_department); //部门
        tv_channelshakecustomer_filter_department.setText(employeeBean.getDepartment());


        tv_channel_filter = (TextView) findViewById(R.id.tv_channel_filter);
        atv_tbchannelcall_reset = (TextView) findViewById(R.id.atv_tbchannelcall_reset); //重置按钮

        // One calendar is shared by both pickers; onClick overwrites it with the relevant stored
        // time just before showing a picker.
        calendar = Calendar.getInstance();
        // Both pickers show year, month and day only; a pick only changes the text view and leaves
        // the calltime fields as they were until submit reads the text.
        timePickerView_from = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                atv_shakecalltime_from.setText(getTime(date));
            }
        }).setType(TimePickerView.Type.YEAR_MONTH_DAY).build();

        timePickerView_to = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                atv_shakecalltime_to.setText(getTime(date));
            }
        }).setType(TimePickerView.Type.YEAR_MONTH_DAY).build();

        // changeToolbar is inherited; when it is set the reset and filter labels get a dark text
        // color.
        if (changeToolbar) {
            atv_tbchannelcall_reset.setTextColor(ContextCompat.getColor(this, R.color.black_dark));
            tv_channel_filter.setTextColor(ContextCompat.getColor(this, R.color.black_dark));

        }
    }

    @Override
    protected void appendEvents() {
        // Must run before the adapter is built, since the adapter is given the list this call
        // fills.
        getTpyeItems();
        // The adapter gets both the available items and the incoming checked values, so earlier
        // selections can be shown again.
        channelShakeCusAdapter = new MoreFilterAdapter(true, list, checkItemCollections);
        gv_channelShakeCustomer_from.setAdapter(channelShakeCusAdapter);

        gv_channelShakeCustomer_from.setOnItemClickListener(this);
        tv_channelshakecustomer_filter_submit.setOnClickListener(this);

        atv_shakecalltime_from.setOnClickListener(this);
        atv_shakecalltime_to.setOnClickListener(this);
        atv_tbchannelcall_reset.setOnClickListener(this);
        tv_channelshakecustomer_filter_department.setOnClickListener(this);
    }

    @Override
    @Instrumented
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Reports the item click to the GrowingIO agent before the click is handled.
        VdsAgent.onItemClick(this, parent, view, position, id);
        switch (parent.getId()) {
            case R.id.gv_channelshakecustomer_from:
                // Each tap toggles the item at that position; the refresh below redraws the grid
                // with the new checked state.
                channelShakeCusAdapter.addSelect(position); //addSelect函数的功能通过点击选择位置来选择/不选
                channelShakeCusAdapter.notifyDataSetChanged(); //来刷新界面
                break;
            default:
                WLog.p("default");
                break;

        }
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.atv_shakecalltime_from:
                // The picker is seeded from the stored field, not the on-screen text, so it opens
                // at the received or last submitted start date; with no stored time it keeps its
                // previous date.
                if (!StringUtil.isNullOrEmpty(calltime_from)) {
                    calendar.setTime(String2DateUtil.string2DateToMin(calltime_from));  //使用开始时间刷新calendar
                    timePickerView_from.setDate(calendar);  //把calendar更新到TimePicker
                }
                timePickerView_from.show();
                break;
            case R.id.atv_shakecalltime_to:
                if (!StringUtil.isNullOrEmpty(calltime_to)) {
                    calendar.setTime(String2DateUtil.string2DateToMin(calltime_to));  //使用结束时间刷新calendar
                    timePickerView_to.setDate(calendar);  //把calendar更新到TimePicker
                }
                timePickerView_to.show();
                break;
            case R.id.tv_channelshakecustomer_filter_submit:
                submit(); //保存按钮
                break;
            case R.id.tv_channelshakecustomer_filter_department:
                // The department screen is told which list to show through TAG_REMIND_TYPE; its
                // answer arrives in onActivityResult under the request code.
                Intent intent = new Intent(ChannelShakeCusFilterActivity.this, ChannelRemindActivity.class);
                intent.putExtra("TAG_REMIND_TYPE", "REMIND_DEPARTMENT_TYPE");
                startActivityForResult(intent, CHANNELSHAKECUSFILTER_DEPARTMENT);

                break;
            case R.id.atv_tbchannelcall_reset:
                reset(); //重置按钮
                break;
            default:

                break;

        }
    }

    private void submit() {
        // Reads the selection from the adapter, because grid taps change the adapter and never
        // this field.
        checkItemCollections = channelShakeCusAdapter.getCheckItemCollections();//获取选中的渠道来源
        calltime_from = atv_shakecalltime_from.getText().toString().trim();
        calltime_to = atv_shakecalltime_to.getText().toString().trim();
        // The department text is sent separately as DEPARTMENT next to the bean that holds both
        // name and key id.
        String department = tv_channelshakecustomer_filter_department.getText().toString().trim();

        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("EmployeeBean_Filter", employeeBean);

        intent.putStringArrayListExtra("CHANNELCALL_FROM", checkItemCollections);
        intent.putExtra("DEPARTMENT", department);
        intent.putExtras(bundle);
        // 如果开始时间为空或者结束时间为空,直接运行
        if (TextUtils.isEmpty(calltime_from) || TextUtils.isEmpty(calltime_to)) {

        } else {//开始时间结束时间都不为空的情况
            // Dates are only checked when both are filled; with either one empty the result is
            // returned at once, carrying whatever text is present.
            try {
                //如果开始时间大于结束时间的情况
                if (getDate(calltime_from) > getDate(calltime_to)) {
                    toast(getString(R.string.input_right_time));
                    return;
                } else if (daysBetween(calltime_from, calltime_to) > TimeDifference) {//如果开始时间结束时间的差距大于30天的情况
                    toast(getString(R.string.query_less_than_thirty_days));
                    return;
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        intent.putExtra("CALLTIME_FROM", calltime_from);
        intent.putExtra("CALLTIME_TO", calltime_to);
        setResult(RESULT_OK, intent);
        finish();

    }

    private int daysBetween(String startDate, String endDate) throws ParseException {

        Calendar cal = Calendar.getInstance();

        cal.setTime(DateUtil.strDataParseDate(startDate));
        long time1 = cal.getTimeInMillis();
        cal.setTime(DateUtil.strDataParseDate(endDate));
        long time2 = cal.getTimeInMillis();
        // Integer division drops any part-day, so 30.9 days counts as 30; the division uses the
        // millisecond length of a 24-hour day.
        long between_days = (time2 - time1) / (1000 * 3600 * 24);
        // Converting through a String gives the int; a span too large for an int would throw
        // NumberFormatException.
        return Integer.parseInt(String.valueOf(between_days));

    }

    public String getTime(Date date) {
        // The string produced here is what submit later parses with DateUtil.strDataParseDate, so
        // the two formats must agree.
        return DateUtil.CurrentModDate(date);
    }

    /**
     * Returns epoch milliseconds, or 0 for an empty string or an unparseable one, after a toast;
     * with a bad start date the comparison in submit sees 0.
     */
    public long getDate(String strDate) {
        // 如果传入的时间字符串为空,直接返回0L
        if (!TextUtils.isEmpty(strDate)) {
            try {
                return DateUtil.strDataParseDate(strDate).getTime();
            } catch (ParseException e) {
                toast(getString(R.string.an_unknown_error));
            }
        }
        return 0L;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK, such as a back press, leave the department unchanged.
        if (resultCode == RESULT_OK) {
            String name = data.getStringExtra("TAG_RESULT_NAME");
            String keyid = data.getStringExtra("TAG_RESULT_KEYID");
            switch (requestCode) {
                case CHANNELSHAKECUSFILTER_DEPARTMENT://所属部门赋值
                    // Both the name and the key id must be present; a partial answer is ignored so
                    // the label and the bean never disagree.
                    if (!StringUtil.isNullOrEmpty(name) && !StringUtil.isNullOrEmpty(keyid)) {
                        tv_channelshakecustomer_filter_department.setText(name);
                        employeeBean.setDepartment(name);
                        employeeBean.setDepartmentKeyId(keyid);
                    }
                    break;
            }
        }
    }

    /**
     * Clears the grid selection, both dates and the department both on screen and in the state;
     * the screen stays open and the caller only sees the cleared filter after submit.
     */
    private void reset() {//重置
        channelShakeCusAdapter.clearSelected();
        channelShakeCusAdapter.notifyDataSetChanged();

        atv_shakecalltime_from.setText("");
        atv_shakecalltime_to.setText("");
        employeeBean.setDepartment("");
        employeeBean.setDepartmentKeyId("");
        tv_channelshakecustomer_filter_department.setText("");
        // Nulling the fields also stops the next picker opening from seeding the calendar with the
        // old dates.
        calltime_from = null;
        calltime_to = null;

    }

    private void getTpyeItems() {
        // Fetches the system parameter group with type id 50; on null a failure toast is shown and
        // the grid stays empty.
        SysParamModel sysCusFromType = AgencySysParamUtil.getSysParamByTypeId(this, 50);
        if (sysCusFromType == null) {
            toast(getString(R.string.for_failure));

        } else {
            // Each parameter item is copied into a SelectItemDto with its text and value in the
            // same order, so grid positions match the parameter items.
            for (int i = 0; i < sysCusFromType.getItems().size(); i++) {
                SelectItemDto dto = new SelectItemDto();
                String name = sysCusFromType.getItems().get(i).getItemText();
                String value = sysCusFromType.getItems().get(i).getItemValue();
                dto.setItemText(name);
                dto.setItemValue(value);
                list.add(dto);

            }
        }
    }
}
