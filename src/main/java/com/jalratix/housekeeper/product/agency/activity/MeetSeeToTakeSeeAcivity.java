/*
 * Turns a scheduled viewing appointment, passed in as a CalendarRecord under the intent extra
 * "TAG_MEETSEEBEAN", into a recorded viewing follow-up sent to the server. initView reads that
 * record, fills in customer, property, prices, viewing type and time, and asks the calendar
 * presenter which optional sections to show: next plan, reminder time and price editing.
 * appendEvents, which uses the record and the views that initView sets, wires the time pickers,
 * speech input into the two text boxes, reminder contacts and the companion picker; choices made
 * in RemindActivity come back through onActivityResult. commit checks the form, builds one
 * InquiryTakeSeeFollow from the record and the fields, and sends it; response closes the screen
 * with RESULT_OK when the server flag is true.
 */
package com.jalratix.housekeeper.product.agency.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.custom.ResponseListener;
import com.baidu.mobstat.StatService;
import com.bigkoo.pickerview.TimePickerView;
import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.product.agency.api.AddTake2SeeRecordsApi;
import com.jalratix.housekeeper.product.agency.base.AgencyActivity;
import com.jalratix.housekeeper.product.agency.bean.AgencyBean;
import com.jalratix.housekeeper.product.agency.bean.CalendarRecord;
import com.jalratix.housekeeper.product.agency.bean.InquiryTakeSeeFollow;
import com.jalratix.housekeeper.product.agency.bean.SelectItemDto;
import com.jalratix.housekeeper.product.agency.bean.SysParamModel;
import com.jalratix.housekeeper.product.agency.constant.AgencySysParamType;
import com.jalratix.housekeeper.product.agency.presenters.base.AbsCalendarPresenter;
import com.jalratix.housekeeper.product.agency.util.AgencySysParamUtil;
import com.jalratix.housekeeper.product.agency.util.ApiReplaceUtil;
import com.jalratix.housekeeper.product.agency.util.SpeechUtil;
import com.jalratix.housekeeper.product.agency.util.StringUtil;
import com.jalratix.housekeeper.product.agency.views.ICalendarView;
import com.jalratix.housekeeper.utils.PresenterCreator;
import com.jalratix.housekeeper.widget.DeleteableTextView;
import com.jalratix.housekeeper.widget.FlowLayout;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.ui.RecognizerDialogListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Implements RecognizerDialogListener so that speech results arrive in onResult, and ICalendarView
 * so that the activity can be passed as the view when PresenterCreator builds the calendar
 * presenter.
 */
public class MeetSeeToTakeSeeAcivity extends AgencyActivity implements RecognizerDialogListener, ICalendarView {

    private TextView tv_meetsee_customer;
    private TextView tv_meetsee_house;
    private Calendar calendar;
    private TimePickerView timePickerView;
    private RelativeLayout rl_takeseetype;
    private TextView tv_takeseetype;
    /**
     * The viewing type code sent as SeePropertyType: "20", "10" or "0". It is set from getSeeType
     * in initView and changed by the type dialog in appendEvents.
     */
    private String currentSeeType;
    private TextView tv_takeseetime;
    private TextView tv_remind_time;
    private EditText et_saleprice;
    private EditText et_rentprice;
    private ImageView iv_speech_feedback;
    private ImageView iv_speech_plan;
    private RelativeLayout rl_takeseetime;
    private RelativeLayout rl_saleprice;
    private RelativeLayout rl_rentprice;
    private RelativeLayout rl_remind;
    private RelativeLayout rl_look_man;
    private RelativeLayout rl_remind_time;

    private EditText et_customer_feedback;
    private EditText et_customer_plan;
    private LinearLayout ll_select_remainder;
    private LinearLayout ll_next_plan;
    private FlowLayout fl_customer_remainder;
    private TextView tv_lookwithpersonname;
    private SpeechUtil speechUtil;

    private String TAG_FEEDBACK = "TAG_FEEDBACK";
    private String TAG_PLAN = "TAG_PLAN";
    /**
     * Names the box that the next speech result goes into. It starts empty, so onResult ignores
     * results until one of the two microphone icons has been tapped.
     */
    private String TAG_SPEECH = "";

    /**
     * Text and cursor position of the target box, captured when a microphone icon is tapped;
     * onResult inserts the recognized words into this captured text at this index.
     */
    private String oldString = "";
    private int insertIndex = 0;
    private InquiryTakeSeeFollow inquiryTakeSeeFollow;
    private String mFollowTypeCode;
    private String mFollowTypeKeyId;

    /**
     * Both default to empty strings, so the request carries "" when the record has no companion
     * and none is picked.
     */
    private String lookWithKeyId = "";
    private String lookWithUserName = "";
    /**
     * The three request codes tell onActivityResult which RemindActivity launch a result belongs
     * to.
     */
    public static final int REQCODE_SELECTREMIND_EMPLOYE = 1003;
    public static final int REQCODE_SELECTREMIND_DEPARTMENT = 1004;
    public static final int REQCODE_SELECTLOOKWITH = 1005;//选择带看人
    private CalendarRecord meetSeeBean;
    /**
     * Stays null until a reminder time not in the past is picked; commit checks it again against
     * the clock.
     */
    private Date mRemindDate;
    private TimePickerView mRemindTimePickerView;
    private AbsCalendarPresenter mCalendarPresenter;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_meetsee_to_takesee;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_commit, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The super call runs first; the commit item is handled here and true is returned for
        // every item.
        super.onOptionsItemSelected(item);
        if (item.getItemId() == R.id.action_commit) {
            commit();
        }
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Focus is cleared from both text boxes each time the screen comes back to the front.
        et_customer_feedback.clearFocus();
        et_customer_plan.clearFocus();
    }

    private void commit() {
        // Feedback is required; trimming makes a box holding only spaces count as empty.
        if (TextUtils.isEmpty(et_customer_feedback.getText().toString().trim())) {
            toast("请输入带看反馈");
            return;
        }
        // The next plan is optional, but it may not be only spaces: "" passes because its length
        // is 0, while "   " trims to empty with length 3 and is rejected.
        if (TextUtils.isEmpty(et_customer_plan.getText().toString().trim()) && et_customer_plan.getText().length() > 0) {
            toast("下一步计划不能全部输入空格");
            return;
        }
        // Checked again because a reminder time that was in the future when picked may have passed
        // before the user submits.
        if (mRemindDate != null && mRemindDate.getTime() < System.currentTimeMillis()) {
            toast(R.string.error_notice_time);
            return;
        }

        // Looks for the follow-type item whose text contains the record_look_sale string. If
        // several match, the last one wins; if none match, both fields keep their earlier values,
        // which are null on the first commit.
        SysParamModel sysParamModelStatus = AgencySysParamUtil.getSysParamByTypeId(this, AgencySysParamType.CUSTOMER_FOLLOW_TYPE);
        List<SelectItemDto> list = sysParamModelStatus.getItems();
        for (SelectItemDto selectItemDto : list) {

            if (selectItemDto.getItemText().contains(getString(R.string.record_look_sale))) {
                mFollowTypeKeyId = selectItemDto.getItemValue();
                mFollowTypeCode = selectItemDto.getItemCode();
            }
        }
        AddTake2SeeRecordsApi addTake2SeeRecordsApi = new AddTake2SeeRecordsApi(this, this);
        inquiryTakeSeeFollow = new InquiryTakeSeeFollow();
        List<InquiryTakeSeeFollow> requestModel = new ArrayList<>();
        // Key ids, agreement number and attachment come from the appointment record; the remaining
        // fields come from the form.
        inquiryTakeSeeFollow.setAgreementNo(meetSeeBean.getAgreementNo());
        inquiryTakeSeeFollow.setContentNext(et_customer_plan.getText().toString());
        inquiryTakeSeeFollow.setRentPrice(et_rentprice.getText().toString().trim());
        inquiryTakeSeeFollow.setReserveKeyId(meetSeeBean.getReserveKeyId());
        inquiryTakeSeeFollow.setSalePrice(et_saleprice.getText().toString());
        inquiryTakeSeeFollow.setSeePropertyType(currentSeeType);
        // The viewing time is sent as the displayed text, in "yyyy-MM-dd HH:mm" form.
        inquiryTakeSeeFollow.setTakeSeeTime(tv_takeseetime.getText().toString());
        inquiryTakeSeeFollow.setLookWithKeyId(lookWithKeyId);
        inquiryTakeSeeFollow.setAttachmentName(meetSeeBean.getAttachmentName());
        inquiryTakeSeeFollow.setAttachmentPath(meetSeeBean.getAttachmentPath());
        inquiryTakeSeeFollow.setContent(et_customer_feedback.getText().toString());
        inquiryTakeSeeFollow.setCustumerKeyId(meetSeeBean.getCustomerKeyId());
        inquiryTakeSeeFollow.setInquiryKeyId(meetSeeBean.getInquiryKeyId());
        inquiryTakeSeeFollow.setPropertyKeyId(meetSeeBean.getPropertyKeyId());
        //提醒时间
        if (mCalendarPresenter.needRemindTime() && tv_remind_time.getText() != null) {
            // The reminder is sent in "yyyy-MM-dd HH:mm" form without the weekday that the label
            // shows. It is sent as "" when no time was picked.
            inquiryTakeSeeFollow.setMsgTime(StringUtil.isNullOrEmpty(tv_remind_time.getText().toString()) || mRemindDate == null ? "" : getTime1(mRemindDate, false));
        }
        // The follow type fields are set only when ApiReplaceUtil.shouldReplaceUrl is true.
        if (ApiReplaceUtil.shouldReplaceUrl(this)) {
            inquiryTakeSeeFollow.setFollowTypeKeyId(mFollowTypeKeyId);
            inquiryTakeSeeFollow.setFollowTypeCode(mFollowTypeCode);
        }
        ArrayList<String> msgUserKeyIds = new ArrayList<>();
        ArrayList<String> msgDeptKeyIds = new ArrayList<>();
        // Each chip's tag holds the key id set in addRemindContact. Chips are sorted into
        // department or user lists by type code, and a chip whose code matches neither constant is
        // skipped.
        for (int i = 0; i < fl_customer_remainder.getChildCount(); i++) {
            DeleteableTextView textView = (DeleteableTextView) fl_customer_remainder.getChildAt(i);
            if (textView.getTypeCode() == DeleteableTextView.DEPARTMENT) {
                msgDeptKeyIds.add(textView.getTag().toString());
            } else if (textView.getTypeCode() == DeleteableTextView.EMPLOYE) {
                msgUserKeyIds.add(textView.getTag().toString());
            }
        }
        inquiryTakeSeeFollow.setMsgUserKeyIds(msgUserKeyIds);
        inquiryTakeSeeFollow.setMsgDeptKeyIds(msgDeptKeyIds);
        // The request always carries a list with this single follow-up.
        requestModel.add(inquiryTakeSeeFollow);
        addTake2SeeRecordsApi.setInquiryTakeSeeFollows(requestModel);
        // The loading dialog is shown now and the request is posted to run 2000 ms later on this
        // Handler; response dismisses the dialog.
        loadingDialog();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                aRequest(addTake2SeeRecordsApi);
            }
        }, 2000);

    }

    /**
     * Maps the record's type text to a code: "看售" gives 20, "看租" gives 10, "看租售" gives 20 (the
     * sale code, matching the label initView shows), and anything else gives 0. type must not be
     * null.
     */
    private int getSeeType(String type) {
        if (type.equals("看售")) {
            return 20;
        } else if (type.equals("看租")) {
            return 10;
        } else if (type.equals("看租售")) {
            return 20;
        }
        return 0;
    }

    @Override
    public void response(Object obj) {
        // The loading dialog is dismissed first, whatever kind of object comes back.
        cancelLoadingDialog();
        if (obj instanceof AgencyBean) {
            AgencyBean bean = (AgencyBean) obj;
            if (bean.getFlag()) {
                StatService.onEvent(this, "A turn to look_success_Click", getString(R.string.a_turn_to_look_success_click));
                toast("转带看成功");
                // RESULT_OK tells the calling screen that the appointment was converted.
                setResult(RESULT_OK);
                finish();
            } else {
                toast(bean.getErrorMsg());
            }

        }
    }

    @Override
    public Context getContext() {
        return null;
    }

    @Override
    public ResponseListener getResponseListener() {
        return null;
    }

    @Override
    protected void initView() {
        setToolbar(R.id.toolbar);
        setToolbar("约看转带看", true);
        // The record is required: initView dereferences it right away.
        meetSeeBean = (CalendarRecord) getIntent().getSerializableExtra("TAG_MEETSEEBEAN");
        if (meetSeeBean.getLookWithUserKeyId() != null) {
            lookWithKeyId = meetSeeBean.getLookWithUserKeyId();
        }
        if (meetSeeBean.getLookWithUserName() != null) {
            lookWithUserName = meetSeeBean.getLookWithUserName();
        }
        // For example, "看租" becomes "10".
        currentSeeType = "" + getSeeType(meetSeeBean.getSeePropertyType());
        calendar = Calendar.getInstance();
        // This picker offers hours and minutes only; getTime(date, true) joins the chosen time to
        // today's date.
        timePickerView = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                tv_takeseetime.setText(getTime(date, true));
            }
        })
                .setType(TimePickerView.Type.HOURS_MINS)
                .build();

        // This picker offers a full date and time. A past choice shows a toast and keeps the
        // previous label and mRemindDate.
        mRemindTimePickerView = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                if (date.getTime() >= System.currentTimeMillis()) {
                    tv_remind_time.setText(getTime1(date, true));
                    mRemindDate = date;
                } else {
                    toast(R.string.error_notice_time);
                }

            }
        })
                .setType(TimePickerView.Type.YEAR_MONTH_DAY_HOUR_MIN)
                .build();
        speechUtil = new SpeechUtil(this, this);
        tv_meetsee_customer = (TextView) findViewById(R.id.tv_meetsee_customer);
        tv_meetsee_house = (TextView) findViewById(R.id.tv_meetsee_house);
        rl_takeseetype = (RelativeLayout) findViewById(R.id.rl_takeseetype);
        tv_takeseetype = (TextView) findViewById(R.id.tv_takeseetype);
        tv_takeseetime = (TextView) findViewById(R.id.tv_takeseetime);
        tv_remind_time = (TextView) findViewById(R.id.tv_remind_time);
        et_saleprice = (EditText) findViewById(R.id.et_saleprice);
        et_rentprice = (EditText) findViewById(R.id.et_rentprice);
        iv_speech_feedback = (ImageView) findViewById(R.id.iv_speech_feedback);
        iv_speech_plan = (ImageView) findViewById(R.id.iv_speech_plan);
        rl_takeseetime = (RelativeLayout) findViewById(R.id.rl_takeseetime);
        rl_saleprice = (RelativeLayout) findViewById(R.id.rl_saleprice);
        rl_rentprice = (RelativeLayout) findViewById(R.id.rl_rentprice);
        rl_remind = (RelativeLayout) findViewById(R.id.rl_remind);
        rl_remind_time = (RelativeLayout) findViewById(R.id.rl_remind_time);
        rl_look_man = (RelativeLayout) findViewById(R.id.rl_look_man);
        et_customer_feedback = (EditText) findViewById(R.id.et_customer_feedback);
        et_customer_plan = (EditText) findViewById(R.id.et_customer_plan);
        ll_select_remainder = (LinearLayout) findViewById(R.id.ll_select_remainder);
        ll_next_plan = (LinearLayout) findViewById(R.id.ll_next_plan);
        fl_customer_remainder = (FlowLayout) findViewById(R.id.fl_customer_remainder);
        tv_lookwithpersonname = (TextView) findViewById(R.id.tv_lookwithpersonname);
        // Hides the price row that doesn't fit the type. "看租售" keeps only the sale row, which
        // matches its code of 20.
        if (meetSeeBean.getSeePropertyType().equals("看租")) {
            rl_saleprice.setVisibility(View.GONE);
        } else if (meetSeeBean.getSeePropertyType().equals("看售") || meetSeeBean.getSeePropertyType().equals("看租售")) {
            rl_rentprice.setVisibility(View.GONE);
        }
        tv_meetsee_customer.setText(meetSeeBean.getCustomerName());
        tv_meetsee_house.setText(meetSeeBean.getPropertyInfo());
        // "看租售" is shown as "看售"; any other value leaves the label as the layout sets it.
        if (meetSeeBean.getSeePropertyType().equals("看租") || meetSeeBean.getSeePropertyType().equals("看售")) {
            tv_takeseetype.setText(meetSeeBean.getSeePropertyType());
        } else if (meetSeeBean.getSeePropertyType().equals("看租售")) {
            tv_takeseetype.setText("看售");
        }
        // The viewing time starts as the current moment.
        tv_takeseetime.setText(getTime(new Date(), false));
        et_saleprice.setText(meetSeeBean.getSalePrice());
        et_rentprice.setText(meetSeeBean.getRentPrice());
        tv_lookwithpersonname.setText(lookWithUserName);
        // The presenter is built after the views are found, because its flags set their visibility
        // just below.
        mCalendarPresenter = (AbsCalendarPresenter) PresenterCreator.create(this, this, AbsCalendarPresenter.class);
        ll_next_plan.setVisibility(mCalendarPresenter.needNextPlan() ? View.VISIBLE : View.GONE);
        rl_remind_time.setVisibility(mCalendarPresenter.needRemindTime() ? View.VISIBLE : View.GONE);
        // When prices can't be edited, both boxes are disabled but only the sale box gets the
        // hint.
        if (!mCalendarPresenter.isPriceEditable()) {
            et_saleprice.setHint("读取系统内容");
            et_saleprice.setEnabled(false);
            et_rentprice.setEnabled(false);
        }
    }

    @Override
    protected void appendEvents() {
        // If the box's content can scroll, the parent is told not to steal the touch, so the box
        // scrolls inside the outer layout; this is released on ACTION_UP. Returning false lets the
        // box handle the event as usual.
        et_customer_feedback.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (v.getId() == R.id.et_customer_feedback) {
                    if (canVerticalScroll(et_customer_feedback)) {
                        v.getParent().requestDisallowInterceptTouchEvent(true);
                        if (event.getAction() == MotionEvent.ACTION_UP) {
                            v.getParent().requestDisallowInterceptTouchEvent(false);
                        }
                    }
                }
                return false;
            }
        });
        et_customer_plan.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (v.getId() == R.id.et_customer_plan) {
                    if (canVerticalScroll(et_customer_plan)) {
                        v.getParent().requestDisallowInterceptTouchEvent(true);
                        if (event.getAction() == MotionEvent.ACTION_UP) {
                            v.getParent().requestDisallowInterceptTouchEvent(false);
                        }
                    }
                }
                return false;
            }
        });
        rl_remind_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mRemindTimePickerView.show();
            }
        });
        //租售房源可在看售与看租之间切换
        if (meetSeeBean.getTrustType().equals("租售")) {
            tv_takeseetype.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    new AlertDialog.Builder(MeetSeeToTakeSeeAcivity.this).setItems(new String[]{"看售", "看租"}, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            switch (i) {
                                case 0:
                                    rl_rentprice.setVisibility(View.GONE);
                                    rl_saleprice.setVisibility(View.VISIBLE);
                                    tv_takeseetype.setText("看售");
                                    currentSeeType = "20";
                                    break;
                                case 1:
                                    rl_rentprice.setVisibility(View.VISIBLE);
                                    rl_saleprice.setVisibility(View.GONE);
                                    tv_takeseetype.setText("看租");
                                    currentSeeType = "10";
                                    break;
                            }
                        }
                    }).setNegativeButton("取消", null).show();
                }
            });
        }
        rl_takeseetime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the picker on the time currently shown; getDate falls back to now if the
                // text can't be parsed.
                calendar.setTime(getDate(tv_takeseetime.getText().toString(),false));
                timePickerView.setDate(calendar);
                timePickerView.show();
            }
        });
        iv_speech_feedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the feedback microphone logs a statistics event.
                StatService.onEvent(MeetSeeToTakeSeeAcivity.this, "A turn to look_feedback_Click", getString(R.string.a_turn_to_look_feedback_click));
                // The cursor and text are captured before listening starts, because onResult
                // rebuilds the box from this snapshot.
                insertIndex = et_customer_feedback.getSelectionStart();
                oldString = et_customer_feedback.getText().toString();
                speechUtil.startListen();
                TAG_SPEECH = TAG_FEEDBACK;
            }
        });
        iv_speech_plan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                insertIndex = et_customer_plan.getSelectionStart();
                oldString = et_customer_plan.getText().toString();
                speechUtil.startListen();
                TAG_SPEECH = TAG_PLAN;
            }
        });
        // Focus is cleared from both boxes before the reminder-type dialog opens.
        ll_select_remainder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StatService.onEvent(MeetSeeToTakeSeeAcivity.this, "A turn to look_remind_Click", getString(R.string.a_turn_to_look_remind_click));
                et_customer_plan.clearFocus();
                et_customer_feedback.clearFocus();
                selectRemind();
            }
        });

        rl_look_man.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The companion is chosen from the employee list; the result comes back under
                // REQCODE_SELECTLOOKWITH.
                Intent intent = new Intent(MeetSeeToTakeSeeAcivity.this, RemindActivity.class);
                intent.putExtra("TAG_REMIND_TYPE", "REMIND_EMPLOYEE_TYPE");
                intent.putExtra("TAG_IS_FROM_CALENDAR", true);
                startActivityForResult(intent, REQCODE_SELECTLOOKWITH);
            }
        });
        // Limits the sale price to six characters. If the text held 6 or more characters before an
        // edit and got longer, the last character is removed and the text is set again. For
        // example, "123456" plus "7" becomes "123456". The nested setText call sees 6 characters
        // before and 6 after, so it does not trim again.
        et_saleprice.addTextChangedListener(new TextWatcher() {
            String beforeStr;

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                beforeStr = et_saleprice.getText().toString();
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (beforeStr.length() >= 6 && editable.length() > beforeStr.length()) {
                    editable.delete(editable.length() - 1, editable.length());
                    et_saleprice.setText(editable.toString());
                    et_saleprice.setSelection(et_saleprice.getText().length());
                }
            }
        });
        // Same six-character limit as the sale price watcher, applied to the rent price.
        et_rentprice.addTextChangedListener(new TextWatcher() {
            String beforeStr;

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                beforeStr = et_rentprice.getText().toString();
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (beforeStr.length() >= 6 && editable.length() > beforeStr.length()) {
                    editable.delete(editable.length() - 1, editable.length());
                    et_rentprice.setText(editable.toString());
                    et_rentprice.setSelection(et_rentprice.getText().length());
                }
            }
        });
    }


    /**
     * With clear true, the result is today's date plus the HH:mm of date, which the hours-only
     * picker needs. With clear false, date is formatted in full as "yyyy-MM-dd HH:mm".
     */
    public String getTime(Date date,boolean clear) {
        SimpleDateFormat format;
        if (clear) {
            format = new SimpleDateFormat("yyyy-MM-dd");
            Date nowDate = new Date();
            String nowTime = format.format(nowDate);
            format = new SimpleDateFormat("HH:mm");
            String selectTime = format.format(date);
            return nowTime + " " + selectTime;
        } else {
            format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            return format.format(date);
        }
    }

    /**
     * With clear true, the format adds the weekday (EE) for the reminder label; with clear false,
     * it gives the plain "yyyy-MM-dd HH:mm" form sent in the request.
     */
    private String getTime1(Date date, boolean clear) {
        SimpleDateFormat format;
        if (clear) {
            format = new SimpleDateFormat("yyyy-MM-dd HH:mm EE");
        } else {
            format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        }
        return format.format(date);
    }

    /**
     * Parses with the pattern that matches clear. Text that can't be parsed returns the current
     * time instead of throwing.
     */
    public Date getDate(String date, boolean clear) {
        SimpleDateFormat format;
        if (clear) {
            format = new SimpleDateFormat("yyyy-MM-dd HH:mm EE");
        } else {
            format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        }

        try {
            return format.parse(date);
        } catch (ParseException e) {
            return new Date();
        }
    }

    /**
     * The recognized words are inserted into the captured text at the captured cursor, and the box
     * is replaced by the result. For example, "abc" with index 1 and words "XY" gives "aXYbc" with
     * the cursor at 3. The 200-character limit is checked only when the captured text is
     * non-empty; if the limit is exceeded, the box is left unchanged.
     */
    @Override
    public void onResult(RecognizerResult recognizerResult, boolean b) {
        if (TAG_SPEECH.equals(TAG_FEEDBACK)) {
            String recognizerWord = speechUtil.paseResult(recognizerResult);
            if (!TextUtils.isEmpty(oldString)) {
                int allLenth = oldString.length() + recognizerWord.length();
                if (allLenth > 200) {
                    toast(getString(R.string.limit_input_reason_hint));
                    return;
                }
            }
            StringBuilder sb = new StringBuilder();
            sb.append(oldString);
            sb.insert(insertIndex, recognizerWord);
            String result = sb.toString();
            et_customer_feedback.setText(result);
            et_customer_feedback.setSelection(insertIndex + recognizerWord.length());
        } else if (TAG_SPEECH.equals(TAG_PLAN)) {
            String recognizerWord = speechUtil.paseResult(recognizerResult);
            if (!TextUtils.isEmpty(oldString)) {
                int allLenth = oldString.length() + recognizerWord.length();
                if (allLenth > 200) {
                    toast(getString(R.string.limit_input_reason_hint));
                    return;
                }
            }

            StringBuilder sb = new StringBuilder();
            sb.append(oldString);
            sb.insert(insertIndex, recognizerWord);
            String result = sb.toString();
            et_customer_plan.setText(result);
            et_customer_plan.setSelection(insertIndex + recognizerWord.length());
        }
    }

    @Override
    public void onError(SpeechError speechError) {

    }

    /**
     * 选择提醒相关联系人
     */
    private void selectRemind() {
        // Both choices pass the key ids already added as TAG_ADDED_CONTACT. Choice 0 opens the
        // department list; choice 1 opens the employee list with the calendar flag.
        new android.support.v7.app.AlertDialog.Builder(this).setTitle(R.string.notice_type).setItems(new String[]{
                getString(R.string.department_text), getString(R.string.personnel_text)
        }, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                ArrayList<String> result = getAllContactKeyId();
                Intent intent = new Intent(MeetSeeToTakeSeeAcivity.this, RemindActivity.class);
                intent.putStringArrayListExtra("TAG_ADDED_CONTACT", result);
                switch (which) {
                    case 0://部门
                        intent.putExtra("TAG_REMIND_TYPE", "REMIND_DEPARTMENT_TYPE");
                        startActivityForResult(intent, REQCODE_SELECTREMIND_DEPARTMENT);
                        break;
                    case 1://人员
                        intent.putExtra("TAG_REMIND_TYPE", "REMIND_EMPLOYEE_TYPE");
                        intent.putExtra("TAG_IS_FROM_CALENDAR", true);//是否从我的日历选择提醒相关人
                        startActivityForResult(intent, REQCODE_SELECTREMIND_EMPLOYE);
                        break;
                }
            }
        }).setNegativeButton("取消", null).show();

    }

    /**
     * 获取所有提醒联系人的keyid
     */
    private ArrayList<String> getAllContactKeyId() {
        // Collects the trimmed tag of every chip, departments and employees alike.
        ArrayList<String> result = new ArrayList<>();
        int childCount = fl_customer_remainder.getChildCount();
        for (int i = 0; i < childCount; i++) {
            DeleteableTextView item = (DeleteableTextView) fl_customer_remainder.getChildAt(i);
            result.add(item.getTag().toString().trim());
        }
        return result;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results other than RESULT_OK are ignored. An employee becomes a chip with type code 1
        // and a department a chip with type code 2.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQCODE_SELECTREMIND_EMPLOYE://人员
                    String name = data.getStringExtra("TAG_RESULT_NAME");
                    String keyid = data.getStringExtra("TAG_RESULT_KEYID");
                    addRemindContact(name, keyid, 1);
                    break;
                case REQCODE_SELECTREMIND_DEPARTMENT://部门
                    String depart_name = data.getStringExtra("TAG_RESULT_NAME");
                    String depart_keyid = data.getStringExtra("TAG_RESULT_KEYID");

                    addRemindContact(depart_name, depart_keyid, 2);
                    break;
                case REQCODE_SELECTLOOKWITH:
                    // A new companion replaces the previous name and key id.
                    lookWithUserName = data.getStringExtra("TAG_RESULT_NAME");
                    lookWithKeyId = data.getStringExtra("TAG_RESULT_KEYID");
                    tv_lookwithpersonname.setText(lookWithUserName);
                    break;
            }
        }
    }

    /**
     * Creates a chip tagged with keyid that removes itself from the flow layout when clicked. The
     * containers are asked to lay out again so that they grow to fit the new row.
     */
    private void addRemindContact(String title, String keyid, int typeCode) {
        DeleteableTextView item = new DeleteableTextView(this);
        item.setTag(keyid);
        item.setTypeCode(typeCode);
        item.create(title, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fl_customer_remainder.removeView(view);
            }
        });
        fl_customer_remainder.addView(item);
        rl_remind.requestLayout();
        ll_select_remainder.requestLayout();
    }

    /**
     * Compares the height of the text layout with the visible height. If the layout is 500, the
     * view is 320 and the padding is 10+10, the difference is 200, and scrollY 0 gives true
     * because 0 < 199. Content shorter than the view gives a negative difference, and with scrollY
     * 0 the result is false. The EditText must already be laid out, since getLayout is
     * dereferenced.
     */
    private boolean canVerticalScroll(EditText editText) {
        //滚动的距离
        int scrollY = editText.getScrollY();
        //控件内容的总高度
        int scrollRange = editText.getLayout().getHeight();
        //控件实际显示的高度
        int scrollExtent = editText.getHeight() - editText.getCompoundPaddingTop() - editText.getCompoundPaddingBottom();
        //控件内容总高度与实际显示高度的差值
        int scrollDifference = scrollRange - scrollExtent;

        if (scrollDifference == 0) {
            return false;
        }

        return (scrollY > 0) || (scrollY < scrollDifference - 1);
    }
}
