/*
 * A filter screen for the report records list. It collects a creation date range plus an agent,
 * project, customer and acceptance person, and returns them to RecordPreparationActivity as intent
 * extras with result code 100. Each choice is also saved to MySprfUtil under the same keys
 * RecordPreparationActivity uses as extra names, so getSprfData can restore the last choices when
 * the screen reopens. People, projects and customers are picked in other activities started for a
 * result. onActivityResult stores each picked display name as a TextView's text and its key id as
 * that view's tag. Resetting clears both the views and the saved preferences.
 */
package com.jalratix.housekeeper.product.agency.activity.v2;

import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.bigkoo.pickerview.TimePickerView;
import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.product.agency.activity.RemindActivity;
import com.jalratix.housekeeper.product.agency.activity.SelectCustomerActivity;
import com.jalratix.housekeeper.product.agency.base.AgencyActivity;
import com.jalratix.housekeeper.utils.MySprfUtil;
import com.google.zxing.WriterException;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 报备筛选
 */
public class PreparationFilterActivity extends AgencyActivity implements View.OnClickListener {
    private TextView mStartTime;
    private TextView mEndTime;
    /**
     * The date pickers are rebuilt on every tap and seeded with the date the matching TextView
     * currently shows.
     */
    private TimePickerView startRemindTimePickerView;
    private TimePickerView endRemindTimePickerView;
    private Date mRemindDate;
    private Calendar calendarStart;
    private Calendar calendarEnd;
    private TextView mPreparationAgent;
    private TextView mPreparationProject;
    private TextView mPreparationCustomer;
    private TextView mPreparationTotakeover;
    private Button bunConfirm;
    private TextView mReset;
    /**
     * The request code for project picking. Agent and acceptance person both use 1003 and customer
     * uses 1001, so onActivityResult tells the two 1003 results apart by an extra, not by the
     * code.
     */
    private static final int REQCODE_SELECTREMIND_PROJECT = 1005;
    /**
     * This extra is sent to the pickers with "agency" or "broker", and its value is read back from
     * the 1003 result to choose which field gets filled.
     */
    public static String REPORTAGENCY = "REPORT";//区别是中介还是经纪人

    @Override
    protected int setLayoutId() {
        return R.layout.activity_preparation_filter;
    }

    @Override
    protected void initView() {
        mStartTime = (TextView) findViewById(R.id.tv_start_time);
        mEndTime = (TextView) findViewById(R.id.tv_end_time);
        mPreparationAgent = (TextView) findViewById(R.id.preparation_agent);
        mPreparationProject = (TextView) findViewById(R.id.preparation_project);
        mPreparationCustomer = (TextView) findViewById(R.id.preparation_customer);
        mPreparationTotakeover = (TextView) findViewById(R.id.preparation_totakeover);
        // getSprfData overwrites these defaults right away, and it falls back to the same 30-day
        // range when nothing is saved.
        mStartTime.setText(getOldDate(-30));
        mEndTime.setText(getOldDate(0));
        getSprfData();
        mReset = (TextView) findViewById(R.id.reset);
        bunConfirm = (Button) findViewById(R.id.confirm);

        //初始化SharePreferences
        MySprfUtil.setString(RecordPreparationActivity.CREATETIMEFROM, mStartTime.getText().toString().trim());
        MySprfUtil.setString(RecordPreparationActivity.CREATETIMETO, mEndTime.getText().toString().trim());
    }

    /**
     * toolbar返回键的监听
     */
    @Override
    @Instrumented
    public boolean onOptionsItemSelected(MenuItem item) {
        VdsAgent.onOptionsItemSelected(this, item);
        // The toolbar back arrow clears every filter and its saved copy before the base class
        // handles the item, so backing out discards the choices instead of keeping them for the
        // next visit.
        if (item.getItemId() == android.R.id.home) {
            resetAll();
        }
        boolean handled = super.onOptionsItemSelected(item);
        // The handled flag is passed to the analytics agent boxed, then returned unchanged.
        VdsAgent.handleClickResult(new Boolean(handled));
        return handled;
    }

    @Override
    protected void appendEvents() throws WriterException {
        setToolbar(R.id.toolbar);
        setToolbar("报备筛选", true);
        mStartTime.setOnClickListener(this);
        mEndTime.setOnClickListener(this);
        mPreparationAgent.setOnClickListener(this);
        mPreparationProject.setOnClickListener(this);
        mPreparationCustomer.setOnClickListener(this);
        mPreparationTotakeover.setOnClickListener(this);
        bunConfirm.setOnClickListener(this);
        mReset.setOnClickListener(this);
    }

    /**
     * 重置
     */
    private void resetAll() {
        // Restores the default range and blanks the four pickers. Tags are set to an empty string
        // rather than null, so myGetTag later returns an empty string. Removing the preferences
        // makes the next getSprfData fall back to defaults.
        mStartTime.setText(getOldDate(-30));
        mEndTime.setText(getOldDate(0));
        mPreparationAgent.setText("");
        mPreparationAgent.setTag("");
        mPreparationProject.setText("");
        mPreparationProject.setTag("");
        mPreparationCustomer.setText("");
        mPreparationCustomer.setTag("");
        mPreparationTotakeover.setText("");
        mPreparationTotakeover.setTag("");
        removeSharePreferences();
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.tv_start_time:
                // The picker is seeded with the date currently shown. setDate parses the
                // yyyy-MM-dd text, so the view must keep that format.
                calendarStart = setDate(mStartTime);
                startRemindTimePickerView = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        // Only the day is kept, with no weekday. It is saved at once, so the
                        // choice survives leaving the screen without confirming.
                        mStartTime.setText(getTime(date, false));
                        MySprfUtil.setString(RecordPreparationActivity.CREATETIMEFROM, mStartTime.getText().toString().trim());
                        mRemindDate = date;
                    }
                }).setType(TimePickerView.Type.YEAR_MONTH_DAY).setDate((calendarStart)).build();
                startRemindTimePickerView.show();
                break;
            case R.id.tv_end_time:
                calendarEnd = setDate(mEndTime);
                endRemindTimePickerView = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        mEndTime.setText(getTime(date, false));
                        MySprfUtil.setString(RecordPreparationActivity.CREATETIMETO, mEndTime.getText().toString().trim());
                        mRemindDate = date;
                    }
                }).setType(TimePickerView.Type.YEAR_MONTH_DAY).setDate((calendarEnd)).build();
                endRemindTimePickerView.show();
                break;
            case R.id.preparation_agent:
                // The agent and acceptance pickers share RemindActivity and request code 1003.
                // They differ only in the REPORTAGENCY value sent along.
                Intent intentAgent = new Intent(this, RemindActivity.class);
                intentAgent.putExtra("TAG_REMIND_TYPE", "REMIND_EMPLOYEE_TYPE");
                intentAgent.putExtra("TAG_IS_FROM_CALENDAR", false);
                intentAgent.putExtra(REPORTAGENCY, "agency");
                startActivityForResult(intentAgent, 1003);
                break;
            case R.id.preparation_project:
                Intent intentProject = new Intent(this, SelectProjectActivity.class);
                intentProject.putExtra("TAG_REMIND_TYPE", "REMIND_EMPLOYEE_TYPE");
                intentProject.putExtra("TAG_IS_FROM_CALENDAR", false);
                startActivityForResult(intentProject, REQCODE_SELECTREMIND_PROJECT);
                break;
            case R.id.preparation_customer:
                Intent intentCustomer = new Intent(this, SelectCustomerActivity.class);
                intentCustomer.putExtra(REPORTAGENCY, "broker");
                startActivityForResult(intentCustomer, 1001);
                break;
            case R.id.preparation_totakeover:
                Intent intentBroker = new Intent(this, RemindActivity.class);
                intentBroker.putExtra("TAG_REMIND_TYPE", "REMIND_EMPLOYEE_TYPE");
                intentBroker.putExtra("TAG_IS_FROM_CALENDAR", false);
                intentBroker.putExtra(REPORTAGENCY, "broker");
                startActivityForResult(intentBroker, 1003);
                break;
            case R.id.confirm:
                // Removing the dashes turns yyyy-MM-dd into a yyyyMMdd integer, whose numeric
                // order matches calendar order. Equal start and end pass the check, so a
                // single-day range is allowed.
                Integer startTime = Integer.parseInt(mStartTime.getText().toString().replaceAll("-", ""));
                Integer endTime = Integer.parseInt(mEndTime.getText().toString().replaceAll("-", ""));
                if (startTime > endTime) {
                    toast("结束时间不能早于开始时间");
                    return;
                }
                // For each field, the text goes out as the name extra and the tag as the key-id
                // extra, using the key names RecordPreparationActivity.getExtra reads.
                Intent intent = new Intent(this, RecordPreparationActivity.class);
                intent.putExtra(RecordPreparationActivity.CREATETIMEFROM, mStartTime.getText().toString());
                intent.putExtra(RecordPreparationActivity.CREATETIMETO, mEndTime.getText().toString());
                intent.putExtra(RecordPreparationActivity.AGENTNAME, myGetText(mPreparationAgent));
                intent.putExtra(RecordPreparationActivity.AGENTKEYID, myGetTag(mPreparationAgent));
                intent.putExtra(RecordPreparationActivity.PROJECTNAME, myGetText(mPreparationProject));
                intent.putExtra(RecordPreparationActivity.PROJECTKEYID, myGetTag(mPreparationProject));
                intent.putExtra(RecordPreparationActivity.CUSTOMERNAME, myGetText(mPreparationCustomer));
                intent.putExtra(RecordPreparationActivity.INQUIEYKEYID, myGetTag(mPreparationCustomer));
                intent.putExtra(RecordPreparationActivity.ACCEPTANCENAME, myGetText(mPreparationTotakeover));
                intent.putExtra(RecordPreparationActivity.ACCEPTANCEKEYID, myGetTag(mPreparationTotakeover));

                // RecordPreparationActivity applies the filter only when both the request code and
                // the result code equal its REQUESTCODE of 100.
                setResult(100, intent);
                finish();
                break;
            case R.id.reset:
                resetAll();
                break;
            // This case clears the filter and closes when a click on a view with the home id
            // reaches this listener.
            case android.R.id.home:
                resetAll();
                finish();
                break;
        }
    }

    /**
     * Builds a Calendar from yyyy-MM-dd text. The month is reduced by one because Calendar months
     * start at 0, and the time of day stays at the current clock time. Text without three
     * dash-separated numeric parts throws.
     */
    private Calendar setDate(TextView mStartTime) {
        String[] split = mStartTime.getText().toString().split("-");
        Calendar date = Calendar.getInstance();
        date.set(Integer.parseInt(split[0]), Integer.parseInt(split[1]) - 1, Integer.parseInt(split[2]));
        return date;
    }

    /**
     * Returns the trimmed display text, or null when the view reports no text.
     */
    private String myGetText(TextView textView) {
        return textView.getText() != null ? textView.getText().toString().trim() : null;
    }

    /**
     * Returns the trimmed tag as a string, or null when no tag is set.
     */
    private String myGetTag(TextView textView) {
        return textView.getTag() != null ? textView.getTag().toString().trim() : null;
    }

    /**
     * 返回日期
     */
    private String getTime(Date date, boolean isShowingWeek) {
        // With isShowingWeek set, the short weekday name follows the date. This screen only passes
        // false, which gives the plain yyyy-MM-dd form that setDate and the confirm check parse.
        SimpleDateFormat format;
        if (isShowingWeek) {
            format = new SimpleDateFormat("yyyy-MM-dd EE");
        } else {
            format = new SimpleDateFormat("yyyy-MM-dd");
        }
        return format.format(date);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A canceled picker changes nothing; the data is read only when a result came back OK.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1003://代理人和交楼人
                    // Both people pickers return the name and key id under the same extra names.
                    String name = data.getStringExtra("TAG_RESULT_NAME");
                    String keyid = data.getStringExtra("TAG_RESULT_KEYID");
                    data.getStringExtra("REMIND_DEPARTMENT");
                    data.getStringExtra("REMIND_DEPARTMENTKEYID");
                    // The returned REPORTAGENCY value decides the target field. Any other value,
                    // including null, leaves both fields untouched.
                    String reportType = data.getStringExtra(REPORTAGENCY);
                    if ("agency".equals(reportType)) {
                        mPreparationAgent.setText(name);
                        mPreparationAgent.setTag(keyid);
                        MySprfUtil.setString(RecordPreparationActivity.AGENTNAME, name);
                        MySprfUtil.setString(RecordPreparationActivity.AGENTKEYID, keyid);
                    } else if ("broker".equals(reportType)) {
                        mPreparationTotakeover.setText(name);
                        mPreparationTotakeover.setTag(keyid);
                        MySprfUtil.setString(RecordPreparationActivity.ACCEPTANCEKEYID, keyid);
                        MySprfUtil.setString(RecordPreparationActivity.ACCEPTANCENAME, name);
                    }
                    break;
                case REQCODE_SELECTREMIND_PROJECT://项目
                    // The project picker returns its values under lowercase extra names.
                    String projectName = data.getStringExtra("tag_project_name");
                    String projectKeyid = data.getStringExtra("tag_project_keyid");
                    mPreparationProject.setText(projectName);
                    mPreparationProject.setTag(projectKeyid);
                    MySprfUtil.setString(RecordPreparationActivity.PROJECTNAME, projectName);
                    MySprfUtil.setString(RecordPreparationActivity.PROJECTKEYID, projectKeyid);
                    break;
                case 1001://客户
                    // The customer picker uses its own extra names for the name and id.
                    String customerName = data.getStringExtra("TAG_CUSTOMER_NAME");
                    String customerKeyId = data.getStringExtra("TAG_CUSTOMER_ID");
                    mPreparationCustomer.setText(customerName);
                    mPreparationCustomer.setTag(customerKeyId);
                    MySprfUtil.setString(RecordPreparationActivity.CUSTOMERNAME, customerName);
                    MySprfUtil.setString(RecordPreparationActivity.INQUIEYKEYID, customerKeyId);
                    break;
                default:
                    // Any other request code that comes back with RESULT_OK shows an error toast.
                    toast("数据异常2");
                    break;
            }
        }
    }

    /**
     * 还原保存的数据
     */
    private void getSprfData() {
        // Empty saved times fall back to the 30-day default ending today. The other fields default
        // to empty text and an empty tag.
        String sTime = MySprfUtil.getString(RecordPreparationActivity.CREATETIMEFROM, "");
        String eTime = MySprfUtil.getString(RecordPreparationActivity.CREATETIMETO, "");
        mStartTime.setText(sTime.equals("") ? getOldDate(-30) : sTime);
        mEndTime.setText(eTime.equals("") ? getOldDate(0) : eTime);
        mPreparationAgent.setText(MySprfUtil.getString(RecordPreparationActivity.AGENTNAME, ""));
        mPreparationAgent.setTag(MySprfUtil.getString(RecordPreparationActivity.AGENTKEYID, ""));
        mPreparationProject.setText(MySprfUtil.getString(RecordPreparationActivity.PROJECTNAME, ""));
        mPreparationProject.setTag(MySprfUtil.getString(RecordPreparationActivity.PROJECTKEYID, ""));
        mPreparationCustomer.setText(MySprfUtil.getString(RecordPreparationActivity.CUSTOMERNAME, ""));
        mPreparationCustomer.setTag(MySprfUtil.getString(RecordPreparationActivity.INQUIEYKEYID, ""));
        mPreparationTotakeover.setText(MySprfUtil.getString(RecordPreparationActivity.ACCEPTANCENAME, ""));
        mPreparationTotakeover.setTag(MySprfUtil.getString(RecordPreparationActivity.ACCEPTANCEKEYID, ""));
    }

    /**
     * 清除保存的数据
     */
    private void removeSharePreferences() {
        // Removes the ten keys this screen writes, the same set RecordPreparationActivity clears
        // in onDestroy.
        MySprfUtil.remove(RecordPreparationActivity.CREATETIMEFROM);
        MySprfUtil.remove(RecordPreparationActivity.CREATETIMETO);
        MySprfUtil.remove(RecordPreparationActivity.AGENTNAME);
        MySprfUtil.remove(RecordPreparationActivity.AGENTKEYID);
        MySprfUtil.remove(RecordPreparationActivity.PROJECTNAME);
        MySprfUtil.remove(RecordPreparationActivity.PROJECTKEYID);
        MySprfUtil.remove(RecordPreparationActivity.CUSTOMERNAME);
        MySprfUtil.remove(RecordPreparationActivity.INQUIEYKEYID);
        MySprfUtil.remove(RecordPreparationActivity.ACCEPTANCENAME);
        MySprfUtil.remove(RecordPreparationActivity.ACCEPTANCEKEYID);
    }

    /**
     * @param n
     * @return 时间多少天前或后
     */
    public static String getOldDate(int n) {
        //有-号是前几天，无是后几天
        SimpleDateFormat dft = new SimpleDateFormat("yyyy-MM-dd");
        Date beginDate = new Date();
        Calendar date = Calendar.getInstance();
        date.setTime(beginDate);
        // Adding n to the day of the month relies on the lenient Calendar rolling over months and
        // years. For example, day 5 with n = -30 gives -25, which becomes the 6th of the previous
        // month when that month has 31 days.
        date.set(Calendar.DATE, date.get(Calendar.DATE) + n);
        Date endDate = null;
        try {
            // The format-then-parse round trip drops the time of day, and the final format gives
            // the same yyyy-MM-dd text.
            endDate = dft.parse(dft.format(date.getTime()));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return dft.format(endDate);
    }
}
