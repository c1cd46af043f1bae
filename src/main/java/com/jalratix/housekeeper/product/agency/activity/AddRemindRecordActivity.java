/*
 * Lets the logged-in user set a reminder time and text, and posts them through AddRemindRecordApi.
 * The time picker stores a chosen time in mRemindDate only when it is not in the past. A text
 * watcher keeps a count of characters left. Submitting, from the menu item or from its action
 * view, runs commit, which checks the time and text again, reads the user from the first LitePal
 * Identify row and sends the request. response() reopens submitting and closes the screen when the
 * reply is accepted.
 */
package com.jalratix.housekeeper.product.agency.activity;

import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.bigkoo.pickerview.TimePickerView;
import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.product.agency.api.AddRemindRecordApi;
import com.jalratix.housekeeper.product.agency.base.AgencyActivity;
import com.jalratix.housekeeper.product.agency.bean.AgencyBean;
import com.jalratix.housekeeper.sqlitemodel.Identify;
import com.jalratix.housekeeper.utils.DateUtil;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.Date;
import java.util.Locale;

import org.litepal.crud.DataSupport;

/**
 * 新增提醒：给自己定一个提醒时间和提醒内容。
 * The reminder belongs to the logged-in user, who is also its creator. On success the screen
 * closes with RESULT_OK; the reminder list reloads whenever it comes back here.
 */
public class AddRemindRecordActivity extends AgencyActivity {

    private AppCompatTextView mAtvRemindTime;
    private AppCompatEditText mAetRemark;
    private AppCompatTextView mAtvRemarkWords;
    private TimePickerView mRemindTimePickerView;
    /**
     * Stays null until a time at or after now is picked; commit refuses to send while it is null.
     */
    private Date mRemindDate;
    /**
     * Blocks a second submit while one is on its way.
     */
    private boolean canCommit = true;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_add_remind_record;
    }

    @Override
    protected void initView() {
        setToolbar(R.id.toolbar);
        setToolbar("新增提醒", true);

        mAtvRemindTime = (AppCompatTextView) findViewById(R.id.atv_remind_time);
        mAetRemark = (AppCompatEditText) findViewById(R.id.aet_remind_remark);
        mAtvRemarkWords = (AppCompatTextView) findViewById(R.id.atv_remind_remark_words);

        mRemindTimePickerView = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // A reminder in the past is refused and the earlier time stays.
                if (date.getTime() >= System.currentTimeMillis()) {
                    mRemindDate = date;
                    mAtvRemindTime.setText(DateUtil.getTimeYearHourMinute(date));
                } else {
                    toast(R.string.error_notice_time);
                }
            }
        }).setType(TimePickerView.Type.YEAR_MONTH_DAY_HOUR_MIN).build();
    }

    @Override
    protected void appendEvents() {
        findViewById(R.id.rl_remind_time).setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // The remark keyboard is hidden before the picker is shown.
                hideSoftInPut(mAetRemark);
                mRemindTimePickerView.show();
            }
        });
        mAetRemark.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The count assumes a 200-character cap. Example: 12 characters typed show
                // "可以输入188字".
                mAtvRemarkWords.setText(String.format(Locale.CHINA, "可以输入%d字", 200 - s.length()));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void commit() {
        if (mRemindDate == null) {
            toast("请选择提醒时间");
            return;
        }
        if (TextUtils.isEmpty(mAetRemark.getText().toString().trim())) {
            toast("请输入提醒内容");
            return;
        }
        // The time may have passed while the form stayed open.
        if (mRemindDate.getTime() < System.currentTimeMillis()) {
            toast(R.string.error_notice_time);
            return;
        }
        // The user comes from the first locally stored Identify row. If none is stored, sending
        // stops with a request to log in again.
        Identify user = DataSupport.findFirst(Identify.class);
        if (user == null) {
            toast("请重新登录");
            return;
        }
        // The guard comes after validation, so a failed check never locks submitting.
        if (!canCommit) {
            return;
        }
        canCommit = false;
        AddRemindRecordApi addRemindRecordApi = new AddRemindRecordApi(this, this);
        // The user's key id fills both the employee and the creator fields.
        addRemindRecordApi.setEmployeeKeyId(user.getUId());
        addRemindRecordApi.setEmployeeName(user.getUName());
        addRemindRecordApi.setEmployeeNo(user.getUserNo());
        addRemindRecordApi.setDeptKeyId(user.getDepartId());
        addRemindRecordApi.setDeptName(user.getDepartName());
        // The time is sent in the same format shown in mAtvRemindTime.
        addRemindRecordApi.setAlertEventTimes(DateUtil.getTimeYearHourMinute(mRemindDate));
        addRemindRecordApi.setRemark(mAetRemark.getText().toString().trim());
        addRemindRecordApi.setCreateUserKeyId(user.getUId());
        addRemindRecordApi.setMobileRequest(true);
        loadingDialog();
        aRequest(addRemindRecordApi);
    }

    @Override
    public void response(Object response) {
        super.response(response);
        if (response instanceof AgencyBean) {
            // The guard is reopened for any AgencyBean, accepted or not, so a refused reply allows
            // another try.
            canCommit = true;
            // The screen closes only when checkResponseData accepts the reply.
            if (checkResponseData(response)) {
                toast("提醒添加成功");
                setResult(RESULT_OK);
                finish();
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_commit, menu);
        // When changeToolbar is set, the item shows a custom action view. Clicks on an action view
        // do not reach onOptionsItemSelected, so it calls commit itself.
        if (changeToolbar) {
            View save = menu.findItem(R.id.action_commit).setActionView(R.layout.action_submit_view).getActionView();
            save.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    commit();
                }
            });
        }
        return true;
    }

    @Override
    @Instrumented
    public boolean onOptionsItemSelected(MenuItem item) {
        VdsAgent.onOptionsItemSelected(this, item);
        // commit runs before super, and super's result is reported to the analytics agent and
        // returned.
        if (item.getItemId() == R.id.action_commit) {
            commit();
        }
        boolean handled = super.onOptionsItemSelected(item);
        VdsAgent.handleClickResult(new Boolean(handled));
        return handled;
    }
}
