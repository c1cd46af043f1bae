/*
 * Screen for filing a new customer report: customer details arrive as intent extras, and any empty
 * ones are hidden. The user picks a contact person through RemindActivity (request 102), a project
 * through SelectProjectActivity (REQCODE_PROJECT) and a visit time through a date-time picker. The
 * submit button stays gray and unclickable until checkEmpty(false) passes; it is re-checked after
 * each edit of the name or phone fields and after a project is picked. Submitting runs checktime
 * and checkEmpty(true), then sends a V2AddReportApi through aRequest. response closes the loading
 * dialog and finishes the screen when the AddReportBean flag is true.
 */
package com.jalratix.housekeeper.product.agency.activity.v2;

import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.bigkoo.pickerview.TimePickerView;
import com.jalratix.centalib.util.WLog;
import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.product.agency.activity.RemindActivity;
import com.jalratix.housekeeper.product.agency.api.v2.V2AddReportApi;
import com.jalratix.housekeeper.product.agency.base.AgencyActivity;
import com.jalratix.housekeeper.product.agency.bean.v2.AddReportBean;
import com.jalratix.housekeeper.product.agency.util.StringUtil;
import com.jalratix.housekeeper.utils.DateUtil;
import com.google.zxing.WriterException;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class V2AddCustomerReportActivity extends AgencyActivity implements View.OnClickListener, TextWatcher {
    /**
     * Request code for the project picker; onActivityResult matches it to read the project name
     * and key id.
     */
    public static final int REQCODE_PROJECT = 103;
    private String customerReportId;
    private TextView customerName;
    private TextView customerTel;
    private TextView customerPhone;
    private TextView chooseDockingman;
    private TextView tv_pre_visit_time;
    private TextView selectProject;
    private String departmentkeyid;


    private EditText dockingmanName;
    private EditText dockingmanPhone;
    /**
     * Key id of the picked contact person, filled from the request-102 result and sent as the
     * acceptance key id; null until a person is picked.
     */
    private String acceptanceKeyId;
    private TimePickerView preVisitTimePickerView;
    private Button submitReport;
    /**
     * Set only when a future time is picked; the request reads the visit time from
     * tv_pre_visit_time's text instead.
     */
    private Date pre_visit_time;
    private String wx;
    private String selectProjectkeyid;
    private String phoneNumber;


    @Override
    protected int setLayoutId() {
        return R.layout.activity_customer_report;
    }


    @Override
    protected void initView() {

        customerName = (TextView) findViewById(R.id.tv_customer_name);
        customerTel = (TextView) findViewById(R.id.tv_customer_tel);
        customerPhone = (TextView) findViewById(R.id.tv_customer_phone);
        chooseDockingman = (TextView) findViewById(R.id.tv_choose_dockingman);
        tv_pre_visit_time = (TextView) findViewById(R.id.tv_pre_visit_time);
        selectProject = (TextView) findViewById(R.id.tv_select_project);
        dockingmanName = (EditText) findViewById(R.id.et_docking_man_name);
        dockingmanPhone = (EditText) findViewById(R.id.et_docking_man_phone);
        submitReport = (Button) findViewById(R.id.btn_submit_report);


        Intent intent = getIntent();
        customerReportId = intent.getStringExtra("CUSTOMER_REPORT_ID");
        String name = intent.getStringExtra("CUSTOMER_REPORT_NAME");
        String tel = intent.getStringExtra("CUSTOMER_REPORT_TEL");
        String phone = intent.getStringExtra("CUSTOMER_REPORT_MOBILE");
        wx = intent.getStringExtra("CUSTOMER_REPORT_WX");
        mySetText(customerName, name);
        mySetText(customerTel, StringUtil.formatTelNumber(tel));
        mySetText(customerPhone, phone);


        // The 11-character limit on the phone field matches checkEmpty, which accepts only exactly
        // 11 characters starting with "1".
        dockingmanName.setFilters(new InputFilter[]{new InputFilter.LengthFilter(12)});
        dockingmanPhone.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
        dockingmanPhone.setInputType(InputType.TYPE_CLASS_NUMBER);
        // The button starts disabled because the required fields start empty.
        submitReport.setBackgroundColor(Color.GRAY);
        submitReport.setClickable(false);
        // The label starts at the current time. If it is left unchanged and uses the yyyy-MM-dd
        // HH:mm pattern, its minute-truncated value is not after the current millis, so checktime
        // rejects it until a later time is picked.
        tv_pre_visit_time.setText(DateUtil.getTimeYearHourMinute(new Date()));
        preVisitTimePickerView = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Only times at or after now are accepted; an earlier pick leaves the label and
                // pre_visit_time unchanged and shows a toast.
                if (date.getTime() >= System.currentTimeMillis()) {
                    tv_pre_visit_time.setText(DateUtil.getTimeYearHourMinute(date));
                    pre_visit_time = date;
                } else
                    toast(R.string.error_tv_pre_visit_time);
            }
        }).setType(TimePickerView.Type.YEAR_MONTH_DAY_HOUR_MIN)
                .build();
    }

    /**
     * Hides the view when the value is null or empty.
     */
    private void mySetText(TextView tv, String ss) {
        // Only hides the view and never makes it visible again; a non-empty value just replaces
        // the text.
        if (StringUtil.isNullOrEmpty(ss)) {
            tv.setVisibility(View.GONE);
        } else {
            tv.setText(ss);
        }
    }

    @Override
    protected void appendEvents() throws WriterException {
        setToolbar(R.id.toolbar);
        setToolbar("新增客户报备", true);

        tv_pre_visit_time.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                hideSoftInPut(v);
                // Opens the picker at the time shown in the label; getDate falls back to now if
                // the label cannot be parsed.
                preVisitTimePickerView.setDate(getDate(tv_pre_visit_time.getText().toString()));
                preVisitTimePickerView.show();
            }
        });

        chooseDockingman.setOnClickListener(this);
        submitReport.setOnClickListener(this);
        // setOnClickListener makes a view clickable again, so clickability is turned off after it
        // to keep the button disabled until the fields are valid.
        submitReport.setClickable(false);
        selectProject.setOnClickListener(this);
        dockingmanPhone.addTextChangedListener(this);
        dockingmanName.addTextChangedListener(this);
    }

    /**
     * Parses a yyyy-MM-dd HH:mm string into a Calendar; on ParseException it returns a Calendar
     * set to the current time.
     */
    private Calendar getDate(String date) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        try {
            Calendar cal = Calendar.getInstance();
            cal.setTime(sdf.parse(date));
            return cal;
        } catch (ParseException e) {
        }
        return Calendar.getInstance();
    }
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Runs after each edit of the contact name or phone, so the button state follows the field
        // contents.
        showEmptyView();
    }


    /**
     * Sets both the color and the clickability from a silent checkEmpty(false), so no toast
     * appears while the user is typing.
     */
    private void showEmptyView() {
        if (checkEmpty(false)) {
            submitReport.setBackgroundColor(Color.RED);
            submitReport.setClickable(true);
        } else {
            submitReport.setBackgroundColor(Color.GRAY);
            submitReport.setClickable(false);
        }
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);

        switch (v.getId()) {
            case R.id.btn_submit_report:
                // The time is checked first; if it fails, the && stops checkEmpty from running, so
                // only the time toast appears.
                if (checktime() && checkEmpty(true)) {
                    V2AddReportApi api = new V2AddReportApi(this, this);
                    api.setInquiryKeyId(customerReportId);
                    api.setCustomerName(customerName.getText().toString());
                    api.setProjectName(selectProject.getText().toString());
                    // The tag holds the project key id that onActivityResult stores next to the
                    // project name.
                    api.setProjectKeyId(selectProject.getTag().toString());
                    api.setCustomerTel(customerTel.getText().toString());
                    api.setCustomerMobile(customerPhone.getText().toString());
                    api.setAcceptanceName(dockingmanName.getText().toString());
                    api.setAcceptanceKeyId(acceptanceKeyId);
                    api.setAcceptanceDeptKeyId(departmentkeyid);
                    api.setAcceptanceMobile(dockingmanPhone.getText().toString());
                    // Sends the label text, not pre_visit_time, so the format shown in the label
                    // is the format sent.
                    api.setPreVisitTime(tv_pre_visit_time.getText().toString());
                    api.setWeChatNo(wx);
                    // The loading dialog opened after the request is closed in response.
                    aRequest(api);
                    loadingDialog();
                }
                break;
            case R.id.tv_choose_dockingman:
                Intent intent = new Intent(this, RemindActivity.class);
                // Request code 102 is a literal that onActivityResult matches in its first case.
                intent.putExtra("TAG_REMIND_TYPE", "REMIND_EMPLOYEE_TYPE");
                intent.putExtra("EXCEPTME", true);
                startActivityForResult(intent, 102);
                break;
            case R.id.tv_select_project:
                Intent i = new Intent(this, SelectProjectActivity.class);
                // Passes the previously chosen project key id, which is null before the first
                // pick.
                i.putExtra("selectProjectkeyid", selectProjectkeyid);
                startActivityForResult(i, REQCODE_PROJECT);
                break;
            default:
                break;
        }
    }

    /**
     * Valid when the trimmed phone has 11 characters and starts with "1", the trimmed name is
     * non-empty and the project label is non-empty. For example, "13800000000" passes the phone
     * check and "23800000000" fails it. Every failure returns false and shows the same toast only
     * when showtoast is true.
     */
    private boolean checkEmpty(boolean showtoast) {
        String docking = dockingmanName.getText().toString().trim();
        String phone = dockingmanPhone.getText().toString().trim();
        String proj = selectProject.getText().toString();
        if (phone.length() == 11 && phone.startsWith("1")) {
            if (StringUtil.isNullOrEmpty(docking)) {
                if (showtoast)
                    toast("请确认必选项填写正确");
                return false;
            } else if (StringUtil.isNullOrEmpty(proj)) {
                if (showtoast)
                    toast("请确认必选项填写正确");
                return false;
            }
            return true;
        } else {
            if (showtoast)
                toast("请确认必选项填写正确");
            return false;
        }
    }


    /**
     * Requires the label's time to be strictly after now: a time exactly equal to the current
     * millis is rejected, and so is any earlier time.
     */
    private boolean checktime() {
        long time = strToDate(tv_pre_visit_time.getText().toString()).getTime();
        if (time <= System.currentTimeMillis()) {
            toast(R.string.error_tv_pre_visit_time);
            return false;
        }
        return true;
    }


    /**
     * The ParsePosition form of parse returns null instead of throwing when the text does not
     * match. It parses from index 0, so text after the yyyy-MM-dd HH:mm part is ignored.
     */
    public static Date strToDate(String strDate) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        ParsePosition pos = new ParsePosition(0);
        Date strtodate = formatter.parse(strDate, pos);
        return strtodate;
    }

    @Override
    public void response(Object object) {

        // The dialog is closed for every response type, before the type is checked.
        cancelLoadingDialog();
        if (object instanceof AddReportBean) {
            AddReportBean bean = (AddReportBean) object;
            if (bean.getFlag()) {
                toast("新增报备成功");
                finish();
            } else {
                toast(bean.getErrorMsg());
            }
        }
        // super.response runs in every case, whether or not the object is an AddReportBean.
        super.response(object);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled pickers change nothing. The name and mobile are read before the switch for
        // either request code, so phoneNumber is overwritten even by a project result.
        if (resultCode == RESULT_OK) {
            String name = data.getStringExtra("TAG_RESULT_NAME");
            phoneNumber = data.getStringExtra("TAG_RESULT_MOBILE");
            switch (requestCode) {
                case 102:
                    acceptanceKeyId = data.getStringExtra("TAG_RESULT_KEYID");
                    departmentkeyid = data.getStringExtra("REMIND_DEPARTMENTKEYID");
                    // setText on the watched EditTexts triggers afterTextChanged, which updates
                    // the button state for this case.
                    dockingmanName.setText(name);
                    // An empty string is used instead of a missing mobile, so the field is
                    // cleared.
                    dockingmanPhone.setText(StringUtil.isNullOrEmpty(phoneNumber) ? "" : phoneNumber);
                    break;
                case REQCODE_PROJECT:
                    String proj = data.getStringExtra("tag_project_name");
                    selectProjectkeyid = data.getStringExtra("tag_project_keyid");
                    // The key id is kept on the view's tag for onClick to send.
                    selectProject.setTag(selectProjectkeyid);
                    selectProject.setText(proj);
                    // selectProject is a TextView without a text watcher, so the button state is
                    // updated here by hand.
                    showEmptyView();
                    break;
                default:
                    WLog.p("default");
                    break;
            }
        }
    }

}
