/*
 * Lets the user edit a consignation filter held in a ConsignationFilterBean. The bean arrives in
 * the launching Intent under TAG_FILTER_BEAN and goes back under the same key with RESULT_OK when
 * the confirm menu item is chosen. initView copies each bean field into its row, and appendEvents
 * wires each row to a search screen or to the shared date picker. onActivityResult writes each
 * picked value into both the bean and its TextView, so the bean is the state all handlers share.
 * Picking a new estate clears the building, and picking a new department clears the person.
 */
package com.jalratix.housekeeper.product.agency.activity;

import android.content.Intent;
import android.text.InputFilter;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.TimePickerView;
import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.product.agency.base.AgencyActivity;
import com.jalratix.housekeeper.product.agency.bean.ConsignationFilterBean;
import com.jalratix.housekeeper.product.agency.util.EditTextInputUtils;
import com.jalratix.housekeeper.product.agency.util.StringUtil;
import com.jalratix.housekeeper.utils.DateUtil;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.Calendar;
import java.util.Date;

public class ConsignationFilterActivity extends AgencyActivity {
    /**
     * Request codes for the search screens; onActivityResult switches on them to decide which row
     * a returned Intent fills, so each must be distinct.
     */
    private static final int REQ_SEARCHHOUSE = 1910;
    private static final int REQ_SEARCHBLOCK = 1911;
    private static final int REQ_SEARCHDEPART = 1912;// 部门
    private static final int REQ_SEARCHPERSON = 1913;// 成员

    private ConsignationFilterBean filterBean;
    private Calendar calendar;
    private TimePickerView timePickerView;

    private LinearLayout ll_housename, ll_block, ll_begindate, ll_enddate, ll_depart, ll_person;
    private TextView tv_housename, tv_block, tv_begindate, tv_enddate, tv_depart, tv_person;
    private EditText et_housenum;

    /**
     * Records which date row opened the shared picker, so onTimeSelect knows whether the picked
     * day is a begin or an end date; it stays empty until showTimePicker sets it, and a pick under
     * any other tag changes nothing.
     */
    private String clickTag = "";
    private String BEGINDATE_CLICK = "BEGINDATE_CLICK";
    private String ENDDATE_CLICK = "ENDDATE_CLICK";

    @Override
    protected int setLayoutId() {
        return R.layout.activity_consignationfilter;
    }

    @Override
    protected void initView() {

        setToolbar(R.id.toolbar);
        setToolbar("筛选", true);

        // The launching Intent must carry this extra, because the lines below read its fields at
        // once.
        filterBean = (ConsignationFilterBean) getIntent().getSerializableExtra("TAG_FILTER_BEAN");

        ll_housename = (LinearLayout) findViewById(R.id.ll_housename);
        tv_housename = (TextView) findViewById(R.id.tv_housename);

        ll_block = (LinearLayout) findViewById(R.id.ll_block);
        tv_block = (TextView) findViewById(R.id.tv_block);

        et_housenum = (EditText) findViewById(R.id.et_housenum);

        ll_begindate = (LinearLayout) findViewById(R.id.ll_begindate);
        tv_begindate = (TextView) findViewById(R.id.tv_begindate);

        ll_enddate = (LinearLayout) findViewById(R.id.ll_enddate);
        tv_enddate = (TextView) findViewById(R.id.tv_enddate);

        ll_depart = (LinearLayout) findViewById(R.id.ll_depart);
        tv_depart = (TextView) findViewById(R.id.tv_depart);

        ll_person = (LinearLayout) findViewById(R.id.ll_person);
        tv_person = (TextView) findViewById(R.id.tv_person);

        tv_housename.setText(filterBean.getEstateName());
        tv_block.setText(filterBean.getBuildingName());

        et_housenum.setText(filterBean.getHouseNum());
        // The filters are added after setText, so they apply to later edits but do not re-filter
        // the house number already loaded from the bean.
        EditTextInputUtils.setEditTextAddArrayrFilter(et_housenum, EditTextInputUtils.filterSpace, new
                InputFilter.LengthFilter(10));

        tv_begindate.setText(filterBean.getBeginDate());
        tv_enddate.setText(filterBean.getEndDate());

        tv_depart.setText(filterBean.getDepartmentName());
        tv_person.setText(filterBean.getPerson());

        // A single picker, built once, serves both date rows; showTimePicker sets clickTag and the
        // starting date before each show.
        calendar = Calendar.getInstance();
        timePickerView = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // A begin date is kept only if it is not after the current end date, compared in
                // milliseconds after parsing the end row's text; a pick with the same millisecond
                // value as the end passes because of the <=. With no end date any pick is kept.
                // View and bean are updated together, so confirm returns what is shown.
                if (clickTag.equals(BEGINDATE_CLICK)) {
                    if (!StringUtil.isNullOrEmpty(tv_enddate.getText().toString())) {
                        if (date.getTime() <= DateUtil.formatStr(tv_enddate.getText().toString()).getTime()) {
                            tv_begindate.setText(DateUtil.formatDate(date));
                            filterBean.setBeginDate(DateUtil.formatDate(date));
                        } else {
                            toast("开始时间不得晚于结束时间!");
                        }
                    } else {
                        tv_begindate.setText(DateUtil.formatDate(date));
                        filterBean.setBeginDate(DateUtil.formatDate(date));
                    }
                } else if (clickTag.equals(ENDDATE_CLICK)) {
                    if (!StringUtil.isNullOrEmpty(tv_begindate.getText().toString())) {
                        if (date.getTime() >= DateUtil.formatStr(tv_begindate.getText().toString()).getTime()) {
                            tv_enddate.setText(DateUtil.formatDate(date));
                            filterBean.setEndDate(DateUtil.formatDate(date));
                        } else {
                            toast("开始时间不得晚于结束时间!");
                        }
                    } else {
                        tv_enddate.setText(DateUtil.formatDate(date));
                        filterBean.setEndDate(DateUtil.formatDate(date));
                    }
                }
            }
        }).setType(TimePickerView.Type.YEAR_MONTH_DAY).build();

        // Keeps the house number from being typed until an estate and a building are chosen.
        // Returning true consumes the touch so the field does not react; with no estate, focus in
        // touch mode is also switched off. Once both are set, focus in touch mode is restored and
        // returning false lets the EditText handle the touch as usual.
        et_housenum.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (StringUtil.isNullOrEmpty(tv_housename.getText().toString())) {
                    et_housenum.setFocusableInTouchMode(false);
                    toast("请先搜索楼盘名称");
                    return true;
                } else if (StringUtil.isNullOrEmpty(tv_block.getText().toString())) {
                    toast("请先搜索栋座单元");
                    return true;
                } else {
                    et_housenum.setFocusableInTouchMode(true);
                    return false;
                }
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_more_filter, menu);
        return true;
    }

    @Override
    @Instrumented
    public boolean onOptionsItemSelected(MenuItem item) {
        VdsAgent.onOptionsItemSelected(this, item);
        // Handle action bar item clicks here.
        super.onOptionsItemSelected(item);
        // Confirm sends the bean back and closes the screen, reset clears the form; any other id
        // does nothing here, and the method still returns true.
        switch (item.getItemId()) {
            case R.id.menu_confirm:
                confirm();
                break;
            case R.id.menu_reset:
                reset();
                break;
        }
        VdsAgent.handleClickResult(new Boolean(true));
        return true;
    }

    /**
     * Swaps in a new default bean and copies its fields into every row, so the form shows whatever
     * a fresh ConsignationFilterBean holds. The screen stays open; the caller only sees the
     * cleared filter after confirm.
     */
    private void reset() {
        filterBean = new ConsignationFilterBean();

        tv_housename.setText(filterBean.getEstateName());
        tv_block.setText(filterBean.getBuildingName());

        et_housenum.setText(filterBean.getHouseNum());

        tv_begindate.setText(filterBean.getBeginDate());
        tv_enddate.setText(filterBean.getEndDate());

        tv_depart.setText(filterBean.getDepartmentName());
        tv_person.setText(filterBean.getPerson());
    }

    private void confirm() {

        // The house number is the one field not written to the bean as it changes, so it is read
        // from the EditText here, just before the bean is returned.
        filterBean.setHouseNum(et_housenum.getText().toString());
        Intent intent = new Intent();
        intent.putExtra("TAG_FILTER_BEAN", filterBean);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void appendEvents() {

        ll_housename.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                startActivityForResult(new Intent(getApplicationContext(), ProspectingSearchHouseActivity.class)
                        .putExtra("PROSPECTING_FILTER_SEARCHHINT", "请输入楼盘名称"), REQ_SEARCHHOUSE);
            }
        });

        ll_block.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                String housename = tv_housename.getText().toString();
                // The building search runs only once an estate is chosen and receives that
                // estate's name.
                if (StringUtil.isNullOrEmpty(housename)) {
                    toast("请先搜索楼盘名称");
                } else {
                    startActivityForResult(new Intent(getApplicationContext(), ProspectingSearchBlockActivity.class).putExtra
                            ("PROSPECTING_FILTER_HOUSENAME",
                                    housename), REQ_SEARCHBLOCK);
                }
            }
        });

        ll_begindate.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                // The row's current text is handed over so the picker opens on that date, or on
                // the current date when the row is empty.
                showTimePicker(BEGINDATE_CLICK, tv_begindate.getText().toString());
            }
        });
        ll_enddate.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                showTimePicker(ENDDATE_CLICK, tv_enddate.getText().toString());
            }
        });

        ll_depart.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                startActivityForResult(new Intent(getApplicationContext(), RemindActivity.class).putExtra
                        ("TAG_REMIND_TYPE", "REMIND_DEPARTMENT_TYPE"), REQ_SEARCHDEPART);
            }
        });

        ll_person.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                // Unlike the building row, no department has to be chosen first; the current
                // department id is passed as it stands.
                startActivityForResult(new Intent(getApplicationContext(), RemindActivity.class)
                        .putExtra("EXCEPTME", false)
                        .putExtra("PROSPECTINGDEPARTID", filterBean.getDepartmentId())
                        .putExtra("TAG_REMIND_TYPE", "REMIND_EMPLOYEE_TYPE"), REQ_SEARCHPERSON);
            }
        });
    }

    /**
     * The tag is set before showing so onTimeSelect routes the result. A new Calendar is taken on
     * each call, so an empty row opens at the current date rather than the last date shown.
     */
    private void showTimePicker(String tag, String timestr) {
        clickTag = tag;
        calendar = Calendar.getInstance();
        if (!StringUtil.isNullOrEmpty(timestr)) {
            calendar.setTime(DateUtil.formatStr(timestr));
        }

        timePickerView.setDate(calendar);
        timePickerView.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Cancelled searches leave the bean and all views untouched.
        if (resultCode == RESULT_OK) {

            switch (requestCode) {
                case REQ_SEARCHHOUSE: {
                    String housekeyId = data.getStringExtra("TAG_PROP_KEYWORD_ID");

                    // Only a different estate key changes state: the new name and key are stored,
                    // and the building, which belongs to the old estate, is cleared in bean and
                    // view. Choosing the same estate again keeps the chosen building.
                    if (!filterBean.getEstateKeyId()
                            .equals(housekeyId)) {
                        filterBean.setEstateName(data.getStringExtra("TAG_PROP_KEYWORD"));
                        filterBean.setEstateKeyId(housekeyId);
                        filterBean.setBuildingName("");
                        filterBean.setBuildingId("");

                        tv_housename.setText(filterBean.getEstateName());
                        tv_block.setText("");
                    }
                }
                break;

                case REQ_SEARCHBLOCK:
                    // A building pick simply overwrites name and id; the house number text is
                    // kept.
                    tv_block.setText(data.getStringExtra("TAG_PROP_KEYWORD"));
                    filterBean.setBuildingName(data.getStringExtra("TAG_PROP_KEYWORD"));
                    filterBean.setBuildingId(data.getStringExtra("TAG_PROP_KEYWORD_ID"));

                    break;
                case REQ_SEARCHDEPART: {// 部门
                    String departKeyId = data.getStringExtra("TAG_RESULT_KEYID");
                    // Same pattern as the estate: a different department stores its name and id
                    // and clears the person, who was picked under the old department.
                    if (!departKeyId.equals(filterBean.getDepartmentId())) {
                        filterBean.setDepartmentName(data.getStringExtra("TAG_RESULT_NAME"));
                        filterBean.setDepartmentId(data.getStringExtra("TAG_RESULT_KEYID"));
                        filterBean.setPerson("");
                        filterBean.setPersonId("");

                        tv_depart.setText(filterBean.getDepartmentName());
                        tv_person.setText("");
                    }
                }
                break;
                case REQ_SEARCHPERSON:// 成员
                    // A person pick also overwrites the department name and id from the result, so
                    // the department row follows the person's department even if it differs from
                    // the one chosen before.
                    filterBean.setPerson(data.getStringExtra("TAG_RESULT_NAME"));
                    filterBean.setPersonId(data.getStringExtra("TAG_RESULT_KEYID"));
                    filterBean.setDepartmentName(data.getStringExtra("REMIND_DEPARTMENT"));
                    filterBean.setDepartmentId(data.getStringExtra("REMIND_DEPARTMENTKEYID"));

                    tv_person.setText(filterBean.getPerson());
                    tv_depart.setText(filterBean.getDepartmentName());

                    break;
            }
        }
    }
}
