/*
 * Lets the user pick filter conditions for a call list and returns them to the caller as a result
 * intent. The launching intent supplies the current choices: the selected source items, the from
 * and to dates, and an EmployeeBean. initView shows these choices, and appendEvents then fills the
 * source grid from a system parameter list and wires the clicks. Department and employee are
 * chosen in ChannelRemindActivity and come back through onActivityResult, which keeps employeeBean
 * and the two labels in step. submit checks the date range and finishes with RESULT_OK, while
 * reset only clears the screen and leaves the activity open.
 */
package com.jalratix.housekeeper.product.agency.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.bigkoo.pickerview.TimePickerView;
import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.product.agency.adapter.MoreFilterAdapter;
import com.jalratix.housekeeper.product.agency.base.AgencyActivity;
import com.jalratix.housekeeper.product.agency.bean.EmployeeBean;
import com.jalratix.housekeeper.product.agency.bean.SelectItemDto;
import com.jalratix.housekeeper.product.agency.bean.SysParamModel;
import com.jalratix.housekeeper.product.agency.util.AgencySysParamUtil;
import com.jalratix.housekeeper.product.agency.util.String2DateUtil;
import com.jalratix.housekeeper.product.agency.util.StringUtil;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class ChannelCallFilterActivity extends AgencyActivity implements AdapterView.OnItemClickListener, View.OnClickListener {
    /**
     * Both date pickers share this calendar; it is set from the stored date string just before a
     * picker opens.
     */
    private Calendar calendar;
    private GridView gv_channelcallfilter_from;
    private MoreFilterAdapter channelCallFilterAdapter;
    /**
     * Grid items built by getTpyeItems; the list must be filled before the adapter is created from
     * it in appendEvents.
     */
    List<SelectItemDto> list = new ArrayList<>();
    /**
     * Selected item values: it starts as the caller's list, which is null if that extra is absent,
     * and submit replaces it with the adapter's checked values.
     */
    ArrayList<String> checkItemCollections = new ArrayList<>();
    private TextView tv_channelcall_filter_submit;
    private AppCompatTextView atv_calltime_from, atv_calltime_to;
    private TimePickerView timePickerView_from, timePickerView_to;
    private TextView tv_channelcall_filter_department;
    private TextView tv_channelcall_filter_employee;
    private TextView atv_tbchannelcall_reset;
    private TextView tv_channel_filter;
    /**
     * calltime_from and calltime_to hold the dates passed in at launch and change only in submit
     * and reset, not when a picker date is chosen, so a picker presets to the last stored value.
     */
    private String calltime_from;
    private String calltime_to;
    /**
     * Holds department and employee names and key ids; submit sends it back whole, and reset
     * replaces it with a new empty bean.
     */
    private EmployeeBean employeeBean = new EmployeeBean();
    /**
     * Request codes for ChannelRemindActivity; onActivityResult uses them to tell the department
     * answer from the employee answer.
     */
    public static final int CHANNELCALL_FILTER_DEPARTMENT = 1110;
    public static final int CHANNELCALL_FILTER_EMPLOYEE = 2220;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_channelcall_filter;

    }

    @Override
    protected void initView() {
        setToolbar(R.id.tb_channelcallfilter);
        setToolbar("筛选",true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        View toobarTitle = getLayoutInflater().inflate(R.layout.toolbar_channelcall_filter, null);
        getSupportActionBar().setCustomView(toobarTitle);
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        // Missing date extras leave these null, and the pickers then open without a preset date.
        calltime_from = getIntent().getStringExtra("CALLTIME_FROM");
        calltime_to = getIntent().getStringExtra("CALLTIME_TO");
        calendar = Calendar.getInstance();

        checkItemCollections = getIntent().getStringArrayListExtra("CHANNELCALL_FROM");
        // getExtras() is dereferenced directly, so this screen must be started with at least one
        // extra; if no bean is passed, the empty default from the field stays.
        if (getIntent().getExtras().getSerializable("EmployeeBean_Filter") != null) {
            employeeBean = (EmployeeBean) getIntent().getExtras().getSerializable("EmployeeBean_Filter");
        }
        tv_channel_filter = (TextView) findViewById(R.id.tv_channel_filter);
        atv_tbchannelcall_reset = (TextView) findViewById(R.id.atv_tbchannelcall_reset);
        // changeToolbar comes from the base class; when it is set, the toolbar title and reset
        // text turn dark.
        if (changeToolbar) {
            tv_channel_filter.setTextColor(ContextCompat.getColor(this, R.color.black_dark));
            atv_tbchannelcall_reset.setTextColor(ContextCompat.getColor(this, R.color.black_dark));
        }
        gv_channelcallfilter_from = (GridView) findViewById(R.id.gv_channelcall_from);
        tv_channelcall_filter_submit = (TextView) findViewById(R.id.tv_channelcall_filter_submit);
        tv_channelcall_filter_submit.setOnClickListener(this);
        atv_calltime_from = (AppCompatTextView) findViewById(R.id.atv_calltime_from);
        atv_calltime_to = (AppCompatTextView) findViewById(R.id.atv_calltime_to);
        tv_channelcall_filter_department = (TextView) findViewById(R.id.tv_channelcall_filter_department);
        tv_channelcall_filter_employee = (TextView) findViewById(R.id.tv_channelcall_filter_employee);
        atv_tbchannelcall_reset = (TextView) findViewById(R.id.atv_tbchannelcall_reset);
        // Each picker shows only year, month and day and writes its choice to its text view as
        // yyyy-MM-dd through getTime; submit reads the choice back from that text.
        timePickerView_from = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                atv_calltime_from.setText(getTime(date));
            }
        })
                .setType(TimePickerView.Type.YEAR_MONTH_DAY).build();
        tv_channelcall_filter_department.setText(employeeBean.getDepartment());
        tv_channelcall_filter_employee.setText(employeeBean.getEmployee());
        atv_calltime_from.setText(calltime_from);
        atv_calltime_to.setText(calltime_to);

        timePickerView_to = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                atv_calltime_to.setText(getTime(date));
            }
        })
                .setType(TimePickerView.Type.YEAR_MONTH_DAY).build();
    }

    @Override
    protected void appendEvents() {
        // Fills list before the adapter is built from it; the views used here come from initView,
        // so initView must already have run.
        getTpyeItems();
        // The adapter gets the caller's checked values, so earlier selections show as checked.
        channelCallFilterAdapter = new MoreFilterAdapter(true, list, checkItemCollections);
        gv_channelcallfilter_from.setAdapter(channelCallFilterAdapter);
        gv_channelcallfilter_from.setOnItemClickListener(this);
        atv_calltime_from.setOnClickListener(this);
        atv_calltime_to.setOnClickListener(this);
        atv_tbchannelcall_reset.setOnClickListener(this);
        tv_channelcall_filter_department.setOnClickListener(this);
        tv_channelcall_filter_employee.setOnClickListener(this);

    }

    @Override
    @Instrumented
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        VdsAgent.onItemClick(this, parent, view, position, id);
        switch (parent.getId()) {
            case R.id.gv_channelcall_from:
                // The adapter records the tapped position, and notifyDataSetChanged redraws the
                // grid so the new check state shows.
                channelCallFilterAdapter.addSelect(position);
                channelCallFilterAdapter.notifyDataSetChanged();
                break;
            default:
                break;
        }
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        Intent intent;
        switch (v.getId()) {
            case R.id.tv_channelcall_filter_submit:
                submit();
                break;
            case R.id.atv_calltime_from:
                // The picker is preset only when a stored date exists; string2DateToMin parses
                // that string into the shared calendar first.
                if (!StringUtil.isNullOrEmpty(calltime_from)) {
                    calendar.setTime(String2DateUtil.string2DateToMin(calltime_from));
                    timePickerView_from.setDate(calendar);
                }
                timePickerView_from.show();
                break;
            case R.id.atv_calltime_to:
                if (!StringUtil.isNullOrEmpty(calltime_to)) {
                    calendar.setTime(String2DateUtil.string2DateToMin(calltime_to));
                    timePickerView_to.setDate(calendar);
                }
                timePickerView_to.show();
                break;
            case R.id.atv_tbchannelcall_reset:
                reset();
                break;
            case R.id.tv_channelcall_filter_department:
                // Opens the picker screen in department mode; the answer arrives in
                // onActivityResult under CHANNELCALL_FILTER_DEPARTMENT.
                intent = new Intent(this, ChannelRemindActivity.class);
                intent.putExtra("TAG_REMIND_TYPE", "REMIND_DEPARTMENT_TYPE");
                startActivityForResult(intent, CHANNELCALL_FILTER_DEPARTMENT);
                break;
            case R.id.tv_channelcall_filter_employee:
                intent = new Intent(this, ChannelRemindActivity.class);
                intent.putExtra("TAG_REMIND_TYPE", "REMIND_EMPLOYEE_TYPE");
                // The currently chosen department key id is sent along with the employee request.
                intent.putExtra("PROSPECTINGDEPARTID", employeeBean.getDepartmentKeyId());
                startActivityForResult(intent, CHANNELCALL_FILTER_EMPLOYEE);
                break;
            default:
                break;
        }

    }

    private void submit() {
        // Values are read from the widgets rather than the fields, so picker choices made on this
        // screen are included.
        checkItemCollections = channelCallFilterAdapter.getCheckItemCollections();
        calltime_from = atv_calltime_from.getText().toString().trim();
        calltime_to = atv_calltime_to.getText().toString().trim();
        String department = tv_channelcall_filter_department.getText().toString().trim();
        String employee = tv_channelcall_filter_employee.getText().toString().trim();
        // The whole EmployeeBean goes into a Bundle that is merged into the intent, next to the
        // plain department and employee text.
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("EmployeeBean_Filter", employeeBean);
        intent.putStringArrayListExtra("CHANNELCALL_FROM", checkItemCollections);
        intent.putExtra("CALLTIME_FROM", calltime_from);
        intent.putExtra("CALLTIME_TO", calltime_to);
        intent.putExtra("DEPARTMENT", department);
        intent.putExtra("EMPLOYEE", employee);
        intent.putExtras(bundle);
        // getDate returns 0 for an empty string, so the non-empty checks keep an open-ended range
        // from being rejected: with from set and to empty, from > 0 holds but the check on to
        // stops the toast. A rejected range leaves the screen open with no result.
        if (getDate(calltime_from) > getDate(calltime_to) && !calltime_from.equals("") && !calltime_to.equals("")) {
            toast("请输入正确的时间段");
        } else {
            try {
                // Ranges longer than 30 days are refused: two dates 31 days apart give 31 and show
                // the toast, while 30 days apart passes. A ParseException skips setResult, so the
                // screen stays open.
                if (!calltime_from.equals("")
                        && !calltime_to.equals("")
                        && daysBetween(calltime_from, calltime_to) > 30) {
                    toast("为了保证查询速度，请查询少于30天的数据！");
                    return;
                }
                setResult(RESULT_OK, intent);
                finish();
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }


    }

    /**
     * 计算两个时间差，返回的是的天数
     *
     * @param smdate 比较的时间
     * @param bdate  被比较的时间
     * @return
     * @throws ParseException
     */
    private int daysBetween(String smdate, String bdate) throws ParseException {
        // Both strings are parsed as yyyy-MM-dd at midnight in the default time zone. The
        // millisecond gap is divided by 86,400,000 with truncation, so a later bdate gives a
        // positive count and an earlier one a negative count.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Calendar cal = Calendar.getInstance();
        cal.setTime(sdf.parse(smdate));
        long time1 = cal.getTimeInMillis();
        cal.setTime(sdf.parse(bdate));
        long time2 = cal.getTimeInMillis();
        long between_days = (time2 - time1) / (1000 * 3600 * 24);
        return Integer.parseInt(String.valueOf(between_days));
    }


    public String getTime(Date date) {
        // Uses the same yyyy-MM-dd pattern as getDate and daysBetween, so text written by the
        // pickers parses back on submit.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    /**
     * Turns a yyyy-MM-dd string into epoch milliseconds; an empty string gives 0, and a parse
     * failure shows a toast and also gives 0.
     */
    public long getDate(String string) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        /*格式的字符串转换成date格式*/
        long sysTime = 0;
        if (!string.equals("")) {
            try {
                sysTime = ((format.parse(string)).getTime());
                return sysTime;
            } catch (ParseException e) {
                toast("时间选择器未知错误,请重新选择");
            }

        }


        return sysTime;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored; both request codes read the chosen name and key id from
        // the same two extras.
        if (resultCode == RESULT_OK) {
            String name = data.getStringExtra("TAG_RESULT_NAME");
            String keyid = data.getStringExtra("TAG_RESULT_KEYID");
            switch (requestCode) {
                case CHANNELCALL_FILTER_DEPARTMENT:
                    tv_channelcall_filter_department.setText(name);
                    // Picking the same department keeps the employee, and picking a different one
                    // clears the employee name, key id and label. When no department was set
                    // before, only the department is stored.
                    if (employeeBean.getDepartment() != null) {
                        if (employeeBean.getDepartment().equals(name)) {
                            employeeBean.setDepartment(name);
                            employeeBean.setDepartmentKeyId(keyid);
                        } else {
                            employeeBean.setDepartment(name);
                            employeeBean.setDepartmentKeyId(keyid);
                            employeeBean.setEmployeeKeyId("");
                            employeeBean.setEmployee("");
                            tv_channelcall_filter_employee.setText("");
                        }
                    } else {
                        employeeBean.setDepartment(name);
                        employeeBean.setDepartmentKeyId(keyid);
                    }
                    break;
                case CHANNELCALL_FILTER_EMPLOYEE:
                    // An employee answer also carries a department name and key id, which
                    // overwrite the bean's department so both labels match the bean.
                    String departmentName = data.getStringExtra("ChannelRemind_Department");
                    String departmentKeyid = data.getStringExtra("ChannelRemind_DepartmentKeyid");
                    employeeBean.setEmployee(name);
                    employeeBean.setEmployeeKeyId(keyid);
                    employeeBean.setDepartment(departmentName);
                    employeeBean.setDepartmentKeyId(departmentKeyid);
                    tv_channelcall_filter_department.setText(employeeBean.getDepartment());
                    tv_channelcall_filter_employee.setText(employeeBean.getEmployee());
                    break;

            }

        }

    }
    /**
     * Clears the screen and the bean but returns no result, so the user still has to submit.
     * Setting the dates to null stops the pickers from presetting.
     */
    private void reset() {
        channelCallFilterAdapter.clearSelected();
        channelCallFilterAdapter.notifyDataSetChanged();
        atv_calltime_from.setText("");
        atv_calltime_to.setText("");
        calltime_from = null;
        calltime_to = null;
        employeeBean=new EmployeeBean();
        tv_channelcall_filter_department.setText("");
        tv_channelcall_filter_employee.setText("");
    }


    /**
     * Reads the system parameter list with type id 50 and copies each item's text and value into
     * list; if none is found, a toast is shown and the grid stays empty.
     */
    private void getTpyeItems() {
        SysParamModel sysCusFromType = AgencySysParamUtil.getSysParamByTypeId(this,
                50);
        if (sysCusFromType == null) {
            toast("获取失败");
        } else {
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
