/*
 * Serves one filter form to three record lists, which tell it their type through
 * CALENDER_FILTER_TYPE. initView fills the rows from the caller's extras and shows only the rows
 * the type needs. Taps open a department or employee picker, a date picker or a see-type dialog;
 * onActivityResult merges the picked department or employee into mEmployeeBean. The confirm menu
 * item calls submit, which checks the date order and returns every field with RESULT_OK. The reset
 * item clears the form without closing it.
 */
package com.jalratix.housekeeper.product.agency.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatEditText;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.bigkoo.pickerview.TimePickerView;
import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.product.agency.base.AgencyActivity;
import com.jalratix.housekeeper.product.agency.bean.EmployeeBean;
import com.jalratix.housekeeper.product.agency.constant.AgencyConstant;
import com.jalratix.housekeeper.product.agency.util.StringUtil;
import com.jalratix.housekeeper.utils.DateUtil;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.Calendar;
import java.util.Date;

/**
 * 日历记录的公共筛选：约看、带看、提醒三种记录共用。
 * CALENDER_FILTER_TYPE ("约看", "带看" or "提醒") picks the rows shown: department and employee for
 * all three, a date range for appointments and viewings (viewings may hide it through
 * isShowTimeFilter), the viewing type for viewings and a remark for reminders. The result carries
 * the employee both as TAG_EMPLOYEE (appointments, viewings) and as key ids (reminders).
 */
public class CalendarPublicFilterActivity extends AgencyActivity implements View.OnClickListener {

    /**
     * These strings are themselves the values compared against the CALENDER_FILTER_TYPE extra.
     */
    public static final String FILTER_TYPE_MEETSEE = "约看";
    public static final String FILTER_TYPE_TAKESEE = "带看";
    public static final String FILTER_TYPE_REMIND = "提醒";

    /**
     * Both pickers open the same RemindActivity, so onActivityResult tells their answers apart by
     * these codes.
     */
    private static final int REQCODE_DEPARTMENT = 10;
    private static final int REQCODE_EMPLOYEE = 11;

    private String mFilterType;
    /**
     * Starts as an empty bean and is replaced only by a non-null TAG_EMPLOYEE extra, so the field
     * is never null; reset swaps in a new empty bean.
     */
    private EmployeeBean mEmployeeBean = new EmployeeBean();
    /**
     * 看房类型：""全部，"20"看售，"10"看租
     */
    private String mSeePropertyType = "";

    private TextView mTvDepartment, mTvEmployee, mTvBeginTime, mTvEndTime, mTvSeeType;
    private AppCompatEditText mAetRemark;
    private TimePickerView mBeginPickerView, mEndPickerView;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_calendar_public_filter;
    }

    @Override
    protected void initView() {
        setToolbar(R.id.toolbar);
        setToolbar(R.string.filter, true);

        mTvDepartment = (TextView) findViewById(R.id.tv_calendar_filter_department);
        mTvEmployee = (TextView) findViewById(R.id.tv_calendar_filter_employee);
        mTvBeginTime = (TextView) findViewById(R.id.tv_calendar_filter_begin);
        mTvEndTime = (TextView) findViewById(R.id.tv_calendar_filter_end);
        mTvSeeType = (TextView) findViewById(R.id.tv_calendar_filter_see_type);
        mAetRemark = (AppCompatEditText) findViewById(R.id.aet_calendar_filter_remark);

        Intent intent = getIntent();
        mFilterType = intent.getStringExtra(AgencyConstant.CALENDER_FILTER_TYPE);
        if (intent.getSerializableExtra(AgencyConstant.TAG_EMPLOYEE) != null) {
            mEmployeeBean = (EmployeeBean) intent.getSerializableExtra(AgencyConstant.TAG_EMPLOYEE);
        }
        // A missing TAG_SEARCH_TYPE extra keeps "", which getSeeTypeName shows as "全部".
        if (intent.getStringExtra(AgencyConstant.TAG_SEARCH_TYPE) != null) {
            mSeePropertyType = intent.getStringExtra(AgencyConstant.TAG_SEARCH_TYPE);
        }
        mTvDepartment.setText(mEmployeeBean.getDepartment());
        mTvEmployee.setText(mEmployeeBean.getEmployee());
        // The dates are shown exactly as the caller sent them; a missing extra shows an empty row.
        mTvBeginTime.setText(intent.getStringExtra(AgencyConstant.TAG_SEARCH_BEGINTIME));
        mTvEndTime.setText(intent.getStringExtra(AgencyConstant.TAG_SEARCH_ENDTIME));
        mTvSeeType.setText(getSeeTypeName(mSeePropertyType));

        // For appointments and viewings the extra defaults to true, so the time row is hidden only
        // when the caller passes false explicitly.
        boolean showTime = !FILTER_TYPE_REMIND.equals(mFilterType)
                && intent.getBooleanExtra(AgencyConstant.IS_SHOW_TIME_FILTER, true);
        findViewById(R.id.ll_calendar_filter_time).setVisibility(showTime ? View.VISIBLE : View.GONE);
        findViewById(R.id.rl_calendar_filter_see_type).setVisibility(FILTER_TYPE_TAKESEE.equals(mFilterType) ? View.VISIBLE : View.GONE);
        findViewById(R.id.rl_calendar_filter_remark).setVisibility(FILTER_TYPE_REMIND.equals(mFilterType) ? View.VISIBLE : View.GONE);

        mBeginPickerView = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The pick is stored only as text; submit compares and returns these texts, not
                // Date objects.
                mTvBeginTime.setText(DateUtil.formatDate(date));
            }
        }).setType(TimePickerView.Type.YEAR_MONTH_DAY).build();
        mEndPickerView = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                mTvEndTime.setText(DateUtil.formatDate(date));
            }
        }).setType(TimePickerView.Type.YEAR_MONTH_DAY).build();
    }

    @Override
    protected void appendEvents() {
        mTvDepartment.setOnClickListener(this);
        mTvEmployee.setOnClickListener(this);
        mTvBeginTime.setOnClickListener(this);
        mTvEndTime.setOnClickListener(this);
        mTvSeeType.setOnClickListener(this);
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        Intent intent;
        switch (v.getId()) {
            case R.id.tv_calendar_filter_department:
                intent = new Intent(this, RemindActivity.class);
                // TAG_REMIND_TYPE decides whether RemindActivity lists departments or employees.
                intent.putExtra("TAG_REMIND_TYPE", "REMIND_DEPARTMENT_TYPE");
                startActivityForResult(intent, REQCODE_DEPARTMENT);
                break;
            case R.id.tv_calendar_filter_employee:
                intent = new Intent(this, RemindActivity.class);
                intent.putExtra("TAG_REMIND_TYPE", "REMIND_EMPLOYEE_TYPE");
                startActivityForResult(intent, REQCODE_EMPLOYEE);
                break;
            case R.id.tv_calendar_filter_begin:
                hideSoftInPut(v);
                // getDate seeds the picker with the date already shown, so reopening it starts
                // from the last pick.
                mBeginPickerView.setDate(getDate(mTvBeginTime.getText().toString()));
                mBeginPickerView.show();
                break;
            case R.id.tv_calendar_filter_end:
                hideSoftInPut(v);
                mEndPickerView.setDate(getDate(mTvEndTime.getText().toString()));
                mEndPickerView.show();
                break;
            case R.id.tv_calendar_filter_see_type:
                // The dialog items are built in the same order as types, so the tapped index
                // selects the code: 0 is "", 1 is "20", 2 is "10".
                final String[] types = {"", "20", "10"};
                new AlertDialog.Builder(this).setTitle(R.string.select_take2see_type)
                        .setItems(new String[]{getSeeTypeName(types[0]), getSeeTypeName(types[1]), getSeeTypeName(types[2])},
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    @Instrumented
                                    public void onClick(DialogInterface dialog, int which) {
                                        VdsAgent.onClick(this, dialog, which);
                                        mSeePropertyType = types[which];
                                        mTvSeeType.setText(getSeeTypeName(mSeePropertyType));
                                    }
                                }).setNegativeButton(R.string.cancel, null).show();
                break;
            default:
                break;
        }
    }

    /**
     * Any other value, null included, falls through to "全部".
     */
    private String getSeeTypeName(String seePropertyType) {
        if ("20".equals(seePropertyType)) {
            return getString(R.string.look_sale);
        } else if ("10".equals(seePropertyType)) {
            return getString(R.string.look_rent);
        }
        return "全部";
    }

    /**
     * The picker opens on the day shown, or on today when none is set.
     */
    private Calendar getDate(String text) {
        Calendar calendar = Calendar.getInstance();
        if (!StringUtil.isNullOrEmpty(text)) {
            // A text that DateUtil cannot parse gives null here, and the picker then opens on
            // today.
            Date date = DateUtil.formatStr(text);
            if (date != null) {
                calendar.setTime(date);
            }
        }
        return calendar;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // Both extras use the same names for either picker; data is read only after RESULT_OK.
            String name = data.getStringExtra("TAG_RESULT_NAME");
            String keyid = data.getStringExtra("TAG_RESULT_KEYID");
            switch (requestCode) {
                case REQCODE_DEPARTMENT:
                    // Another department drops the employee, who belongs to the old one.
                    if (!name.equals(mEmployeeBean.getDepartment())) {
                        mEmployeeBean.setEmployee("");
                        mEmployeeBean.setEmployeeKeyId("");
                        mTvEmployee.setText("");
                    }
                    mEmployeeBean.setDepartment(name);
                    mEmployeeBean.setDepartmentKeyId(keyid);
                    mTvDepartment.setText(name);
                    break;
                case REQCODE_EMPLOYEE:
                    // An employee comes with the department he belongs to.
                    mEmployeeBean.setEmployee(name);
                    mEmployeeBean.setEmployeeKeyId(keyid);
                    // The employee's own department replaces any department chosen before, even
                    // one picked separately.
                    mEmployeeBean.setDepartment(data.getStringExtra("REMIND_DEPARTMENT"));
                    mEmployeeBean.setDepartmentKeyId(data.getStringExtra("REMIND_DEPARTMENTKEYID"));
                    mTvEmployee.setText(mEmployeeBean.getEmployee());
                    mTvDepartment.setText(mEmployeeBean.getDepartment());
                    break;
                default:
                    break;
            }
        }
    }

    private void submit() {
        String begin = mTvBeginTime.getText().toString().trim();
        String end = mTvEndTime.getText().toString().trim();
        // Begin and end are compared as strings, not as dates. The check runs only when both are
        // set, so an open-ended range passes.
        if (!StringUtil.isNullOrEmpty(begin) && !StringUtil.isNullOrEmpty(end) && begin.compareTo(end) > 0) {
            toast("请输入正确的时间段");
            return;
        }
        Intent intent = new Intent();
        // The employee goes out twice: as the whole bean and as the two key ids below, so each
        // record list can read the form it uses.
        intent.putExtra(AgencyConstant.TAG_EMPLOYEE, mEmployeeBean);
        intent.putExtra(AgencyConstant.TAG_SEARCH_BEGINTIME, begin);
        intent.putExtra(AgencyConstant.TAG_SEARCH_ENDTIME, end);
        intent.putExtra(AgencyConstant.TAG_SEARCH_TYPE, mSeePropertyType);
        intent.putExtra(AgencyConstant.TAG_SEARCH_ID, mEmployeeBean.getEmployeeKeyId());
        intent.putExtra(AgencyConstant.TAG_SEARCH_DEPART_ID, mEmployeeBean.getDepartmentKeyId());
        // The see type and remark are returned for every filter type, even when their rows are
        // hidden.
        intent.putExtra(AgencyConstant.TAG_SEARCH_REMARK, mAetRemark.getText().toString().trim());
        setResult(RESULT_OK, intent);
        finish();
    }

    private void reset() {
        // Reset only clears the form; the caller sees the empty values only after a later confirm.
        mEmployeeBean = new EmployeeBean();
        mSeePropertyType = "";
        mTvDepartment.setText("");
        mTvEmployee.setText("");
        mTvBeginTime.setText("");
        mTvEndTime.setText("");
        mTvSeeType.setText(getSeeTypeName(mSeePropertyType));
        mAetRemark.setText("");
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_more_filter, menu);
        return true;
    }

    @Override
    @Instrumented
    public boolean onOptionsItemSelected(MenuItem item) {
        VdsAgent.onOptionsItemSelected(this, item);
        switch (item.getItemId()) {
            case R.id.menu_confirm:
                submit();
                break;
            case R.id.menu_reset:
                reset();
                break;
            default:
                break;
        }
        // The base handling runs for every item after the switch, and its result is what the menu
        // call returns.
        boolean handled = super.onOptionsItemSelected(item);
        VdsAgent.handleClickResult(new Boolean(handled));
        return handled;
    }
}
