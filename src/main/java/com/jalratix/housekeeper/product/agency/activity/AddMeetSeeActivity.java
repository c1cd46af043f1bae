/*
 * Keeps the appointment's property rows in mHouses and renders them through MeetSeeHouseAdapter.
 * mHousePosition records which row a pending property search or time picker will write into. The
 * customer and the people to remind are DeleteableTextView chips in two FlowLayouts, and each
 * chip's tag holds the key id that commit later reads. Saving goes through checkNecessary, which
 * validates the form and lets only one request run at a time through canCommit. commit then builds
 * the request model, and response closes the screen on success or shows the server's error.
 */
package com.jalratix.housekeeper.product.agency.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;

import com.android.volley.custom.ResponseListener;
import com.bigkoo.pickerview.TimePickerView;
import com.jalratix.centalib.util.WLog;
import com.jalratix.centalib.widget.FixListView;
import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.product.agency.adapter.MeetSeeHouseAdapter;
import com.jalratix.housekeeper.product.agency.api.AddMeetSeeApi;
import com.jalratix.housekeeper.product.agency.base.AgencyActivity;
import com.jalratix.housekeeper.product.agency.bean.AddMeetSeeModel;
import com.jalratix.housekeeper.product.agency.bean.AgencyBean;
import com.jalratix.housekeeper.product.agency.bean.GZAddMeetSeeModel;
import com.jalratix.housekeeper.product.agency.bean.InquiryFollows;
import com.jalratix.housekeeper.product.agency.bean.MeetSeeHouseBean;
import com.jalratix.housekeeper.product.agency.bean.Reserves;
import com.jalratix.housekeeper.product.agency.bean.SelectItemDto;
import com.jalratix.housekeeper.product.agency.bean.SysParamModel;
import com.jalratix.housekeeper.product.agency.constant.AgencySysParamType;
import com.jalratix.housekeeper.product.agency.presenters.base.AbsCalendarPresenter;
import com.jalratix.housekeeper.product.agency.util.AgencySysParamUtil;
import com.jalratix.housekeeper.product.agency.util.ApiReplaceUtil;
import com.jalratix.housekeeper.product.agency.util.SpeechUtil;
import com.jalratix.housekeeper.product.agency.util.StringUtil;
import com.jalratix.housekeeper.product.agency.views.ICalendarView;
import com.jalratix.housekeeper.utils.CityCodeUtil;
import com.jalratix.housekeeper.utils.DateUtil;
import com.jalratix.housekeeper.utils.PresenterCreator;
import com.jalratix.housekeeper.widget.DeleteableTextView;
import com.jalratix.housekeeper.widget.FlowLayout;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.ui.RecognizerDialogListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 新增约看：一个客户，一套或多套房源（每套有约看时间和看售/看租），约看事项和提醒人。
 * Started for a result from the appointment list; a saved appointment closes the screen with
 * RESULT_OK. Cities on the new API (and Chongqing, Shenzhen) send the rows as Reserves, the others
 * as InquiryFollows; AddMeetSeeApi picks the path and the model.
 */
public class AddMeetSeeActivity extends AgencyActivity implements View.OnClickListener, ICalendarView,
        MeetSeeHouseAdapter.AddHouseListener, RecognizerDialogListener {

    /**
     * 部门请求码
     */
    private static final int REQCODE_DEPARTMENT = 10;
    /**
     * 员工请求码
     */
    private static final int REQCODE_EMPLOYE = 11;
    /**
     * 选择客户activity
     */
    public static final int REQCODE_SELECTCUSTOMERACTIVITY_MEETSEE = 12;
    /**
     * 选择房源activity
     */
    public static final int REQCODE_SELECTHOUSEACTIVITY_MEETSEE = 13;

    /**
     * Sent as the see-property type by getSeePropertyType; rows themselves keep only the display
     * label.
     */
    private static final String SEE_TYPE_SALE = "20";
    private static final String SEE_TYPE_RENT = "10";

    /**
     * The first holds the single customer chip and the second holds the reminder chips. In both,
     * chip tags carry key ids.
     */
    private FlowLayout mFlAddCustomContainer, mFlAddRemindContainer;
    private RelativeLayout mRlRemindTime;
    private AppCompatTextView mAtvAddHouse, mAtvRemindTime, mAtvContentWords;
    private AppCompatEditText mAetContent;
    private FixListView mLvHouse;

    private AbsCalendarPresenter mCalendarPresenter;
    private MeetSeeHouseAdapter mMeetSeeHouseAdapter;
    /**
     * Every row added here gets a time and a label from newHouse. commit sends one record per
     * entry.
     */
    private List<MeetSeeHouseBean> mHouses = new ArrayList<>();
    /**
     * Row waiting for the property picker or the time picker.
     */
    private int mHousePosition;

    private TimePickerView mTimePickerView;
    private TimePickerView mRemindTimePickerView;
    private Date mRemindDate;
    private SpeechUtil mSpeechUtil;

    /**
     * Names of department and employee reminder chips, kept in step with the chips. Entries are
     * added in onActivityResult and removed when a chip is deleted; only the Reserves path sends
     * them.
     */
    private List<String> depnamelist = new ArrayList<>();
    private List<String> contactNamelist = new ArrayList<>();

    /**
     * Cleared when a request is sent and set again when an AgencyBean response arrives, so
     * repeated save taps send only one request.
     */
    private boolean canCommit = true;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_add_meetsee;
    }

    @Override
    protected void initView() {
        setToolbar(R.id.toolbar);
        setToolbar("新增约看", true);

        mFlAddCustomContainer = (FlowLayout) findViewById(R.id.fl_add_custom_container);
        mFlAddRemindContainer = (FlowLayout) findViewById(R.id.fl_customer_remainder);
        mRlRemindTime = (RelativeLayout) findViewById(R.id.rl_remind_time);
        mAtvAddHouse = (AppCompatTextView) findViewById(R.id.atv_add_meetsee_house);
        mAtvRemindTime = (AppCompatTextView) findViewById(R.id.atv_remind_time);
        mAtvContentWords = (AppCompatTextView) findViewById(R.id.atv_meetsee_content_words);
        mAetContent = (AppCompatEditText) findViewById(R.id.aet_meetsee_content);
        mLvHouse = (FixListView) findViewById(R.id.lv_meetsee_house);

        mCalendarPresenter = (AbsCalendarPresenter) PresenterCreator.create(this, this, AbsCalendarPresenter.class);
        // The presenter decides whether more rows can be added and whether the reminder time row
        // appears.
        mAtvAddHouse.setVisibility(mCalendarPresenter.canAddMoreMeetSee() ? View.VISIBLE : View.GONE);
        mRlRemindTime.setVisibility(mCalendarPresenter.needRemindTime() ? View.VISIBLE : View.GONE);

        // The screen opens with one empty row, so a property must be chosen before saving.
        mHouses.add(newHouse());
        mMeetSeeHouseAdapter = new MeetSeeHouseAdapter();
        mMeetSeeHouseAdapter.setSource(mHouses);
        mMeetSeeHouseAdapter.setAddHouseListener(this);
        mLvHouse.setAdapter(mMeetSeeHouseAdapter);

        mTimePickerView = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Writes into the row that selectTime recorded in mHousePosition.
                mHouses.get(mHousePosition).setTime(DateUtil.getTimeYearHourMinute(date));
                mMeetSeeHouseAdapter.notifyDataSetChanged();
            }
        }).setType(TimePickerView.Type.YEAR_MONTH_DAY_HOUR_MIN).build();
        mRemindTimePickerView = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Past reminder times are rejected with a toast, and the earlier value stays.
                if (date.getTime() >= System.currentTimeMillis()) {
                    mAtvRemindTime.setText(DateUtil.getTimeYearHourMinute(date));
                    // mRemindDate changes only on an accepted pick, so it stays null until a valid
                    // time is chosen.
                    mRemindDate = date;
                } else {
                    toast(R.string.error_notice_time);
                }
            }
        }).setType(TimePickerView.Type.YEAR_MONTH_DAY_HOUR_MIN).build();

        mSpeechUtil = new SpeechUtil(this, this);
        mSpeechUtil.setHavSymbol(true);
    }

    /**
     * A new row: now as its time, viewing for sale, no property yet.
     */
    private MeetSeeHouseBean newHouse() {
        MeetSeeHouseBean house = new MeetSeeHouseBean();
        house.setTime(DateUtil.getTimeYearHourMinute(new Date()));
        house.setTypeName(getString(R.string.look_sale));
        return house;
    }

    @Override
    protected void appendEvents() {
        findViewById(R.id.rl_add_custom).setOnClickListener(this);
        findViewById(R.id.ll_select_remainder).setOnClickListener(this);
        findViewById(R.id.img_meetsee_content_voice).setOnClickListener(this);
        mAtvAddHouse.setOnClickListener(this);
        mRlRemindTime.setOnClickListener(this);
        mAetContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The counter counts down from 200 on every change; for example, 150 characters
                // show "可以输入50字".
                mAtvContentWords.setText(String.format(Locale.CHINA, "可以输入%d字", 200 - s.length()));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.rl_add_custom:
                // One customer per appointment.
                if (mFlAddCustomContainer.getChildCount() >= 1) {
                    toast(R.string.one_customer_at_most);
                    return;
                }
                startActivityForResult(new Intent(this, SelectCustomerActivity.class),
                        REQCODE_SELECTCUSTOMERACTIVITY_MEETSEE);
                break;
            case R.id.atv_add_meetsee_house:
                // A row added this way starts with the current time and the for-sale label, like
                // the first row.
                mHouses.add(newHouse());
                mMeetSeeHouseAdapter.notifyDataSetChanged();
                break;
            case R.id.ll_select_remainder:
                selectRemind();
                break;
            case R.id.rl_remind_time:
                hideSoftInPut(mAetContent);
                mRemindTimePickerView.show();
                break;
            case R.id.img_meetsee_content_voice:
                hideSoftInPut(mAetContent);
                mSpeechUtil.startListen();
                break;
            default:
                WLog.p("default");
                break;
        }
    }

    @Override
    public void addHouseInfo(int pos) {
        // Remembers the row so the property result in onActivityResult fills that row and no
        // other.
        mHousePosition = pos;
        startActivityForResult(new Intent(this, PropSearchActivity.class)
                        .putExtra("TAG_HOUSESEARCH_TYPE", 3)
                        .putExtra("JUMP_TAG", "JUMP_CALENDAR"),
                REQCODE_SELECTHOUSEACTIVITY_MEETSEE);
    }

    @Override
    public void deleteHouse(int pos) {
        // Only the property is cleared; the row keeps its time and type, and checkNecessary
        // rejects it until a new property is picked.
        mHouses.get(pos).setHouseKeyId(null);
        mHouses.get(pos).setHouseName(null);
    }

    @Override
    public void selectTime(int pos) {
        mHousePosition = pos;
        hideSoftInPut(mAetContent);
        // The picker opens on the row's current time, or on now if getDate cannot read it.
        mTimePickerView.setDate(getDate(mHouses.get(pos).getTime()));
        mTimePickerView.show();
    }

    @Override
    public void deleteItem(int pos) {
        // Rows after pos move down by one, so their positions change.
        mHouses.remove(pos);
        mMeetSeeHouseAdapter.notifyDataSetChanged();
    }

    @Override
    public void changeType(final int pos) {
        new AlertDialog.Builder(this)
                .setTitle(R.string.select_take2see_type)
                .setItems(new String[]{getString(R.string.look_sale), getString(R.string.look_rent)},
                        new DialogInterface.OnClickListener() {
                            @Override
                            @Instrumented
                            public void onClick(DialogInterface dialog, int which) {
                                VdsAgent.onClick(this, dialog, which);
                                // Item 0 is sale and item 1 is rent; the label stored here is
                                // mapped back to a code by getSeePropertyType.
                                mHouses.get(pos).setTypeName(which == 0 ? getString(R.string.look_sale) : getString(R.string.look_rent));
                                mMeetSeeHouseAdapter.notifyDataSetChanged();
                            }
                        }).setNegativeButton(R.string.cancel, null).show();
    }

    private void selectRemind() {
        new AlertDialog.Builder(this).setTitle(R.string.notice_type).
                setItems(new String[]{getString(R.string.department_text),
                        getString(R.string.personnel_text)
                }, new DialogInterface.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(DialogInterface dialog, int which) {
                        VdsAgent.onClick(this, dialog, which);
                        Intent intent = new Intent(AddMeetSeeActivity.this, RemindActivity.class);
                        // Passes the key ids already chosen, in both the department and the
                        // employee cases.
                        intent.putStringArrayListExtra("TAG_ADDED_CONTACT", getAllContactKeyId());
                        switch (which) {
                            case 0:
                                // 部门
                                intent.putExtra("TAG_REMIND_TYPE", "REMIND_DEPARTMENT_TYPE");
                                startActivityForResult(intent, REQCODE_DEPARTMENT);
                                break;
                            case 1:
                                // 员工
                                intent.putExtra("TAG_REMIND_TYPE", "REMIND_EMPLOYEE_TYPE");
                                intent.putExtra("TAG_IS_FROM_CALENDAR", true);
                                startActivityForResult(intent, REQCODE_EMPLOYE);
                                break;
                            default:
                                WLog.p("default");
                                break;
                        }
                    }
                }).setNegativeButton(R.string.cancel, null).show();
    }

    /**
     * Tags of all remind chips, so the picker can mark the ones already added.
     */
    private ArrayList<String> getAllContactKeyId() {
        ArrayList<String> result = new ArrayList<>();
        for (int i = 0; i < mFlAddRemindContainer.getChildCount(); i++) {
            // Tags are the key ids set in addContact; they are trimmed before they are passed on.
            result.add(mFlAddRemindContainer.getChildAt(i).getTag().toString().trim());
        }
        return result;
    }

    private void addCustomerContact(String title, String keyid) {
        DeleteableTextView item = new DeleteableTextView(this);
        item.setGravity(Gravity.CENTER_VERTICAL);
        // commit reads this tag as the inquiry key id.
        item.setTag(keyid);
        item.create(title, new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Deleting the chip frees the one-customer slot, so another customer can be
                // chosen.
                mFlAddCustomContainer.removeView(v);
            }
        });
        mFlAddCustomContainer.addView(item);
    }

    /**
     * 添加提醒联系人(1)或部门(2)
     */
    private void addContact(final String title, String keyId, final int typeCode) {
        DeleteableTextView item = new DeleteableTextView(this);
        item.setTag(keyId);
        // The type code decides in commit whether the tag goes to the department or the user list.
        item.setTypeCode(typeCode);
        item.create(title, new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                mFlAddRemindContainer.removeView(v);
                if (typeCode == DeleteableTextView.DEPARTMENT) {
                    // List.remove removes the first equal name, so two chips with the same name
                    // leave one entry after one delete.
                    depnamelist.remove(title);
                } else if (typeCode == DeleteableTextView.EMPLOYE) {
                    contactNamelist.remove(title);
                }
            }
        });
        mFlAddRemindContainer.addView(item);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker changes nothing.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQCODE_SELECTCUSTOMERACTIVITY_MEETSEE:
                    addCustomerContact(data.getStringExtra("TAG_CUSTOMER_NAME"), data.getStringExtra("TAG_CUSTOMER_ID"));
                    break;
                case REQCODE_SELECTHOUSEACTIVITY_MEETSEE:
                    // Fills the row whose add-property tap started this search.
                    MeetSeeHouseBean house = mHouses.get(mHousePosition);
                    house.setHouseName(data.getStringExtra("TAG_HOUSESEARCH_NAME"));
                    house.setHouseKeyId(data.getStringExtra("TAG_KEYID"));
                    // 房源类型 1：出售 2：出租 3：出售和出租; a rent-only property is viewed for rent.
                    if (data.getIntExtra("TAG_PROPERTY_PROPERTYSTATUSCATEGORY", 0) == 2) {
                        house.setTypeName(getString(R.string.look_rent));
                    } else {
                        house.setTypeName(getString(R.string.look_sale));
                    }
                    mMeetSeeHouseAdapter.notifyDataSetChanged();
                    break;
                case REQCODE_DEPARTMENT:
                    String departName = data.getStringExtra("TAG_RESULT_NAME");
                    depnamelist.add(departName);
                    addContact(departName, data.getStringExtra("TAG_RESULT_KEYID"), DeleteableTextView.DEPARTMENT);
                    break;
                case REQCODE_EMPLOYE:
                    String name = data.getStringExtra("TAG_RESULT_NAME");
                    contactNamelist.add(name);
                    addContact(name, data.getStringExtra("TAG_RESULT_KEYID"), DeleteableTextView.EMPLOYE);
                    break;
                default:
                    WLog.p("default");
                    break;
            }
        }
    }

    private void checkNecessary() {
        // The checks run in this order, and the first failure shows a toast and stops the save.
        if (mFlAddCustomContainer.getChildCount() == 0) {
            toast("请选择约看客户");
            return;
        }
        for (MeetSeeHouseBean house : mHouses) {
            if (StringUtil.isNullOrEmpty(house.getHouseKeyId())) {
                toast("请选择约看房源");
                return;
            }
        }
        // Checked again because time passes while the form is open: a reminder picked for five
        // minutes ahead is rejected if saving happens ten minutes later.
        if (mRemindDate != null && mRemindDate.getTime() < System.currentTimeMillis()) {
            toast(R.string.error_notice_time);
            return;
        }
        if (canCommit) {
            canCommit = false;
            commit();
        }
    }

    /**
     * One record per house row, all for the chosen customer, with the same content and the same
     * people to remind.
     */
    private void commit() {
        ArrayList<String> msgUserKeyIds = new ArrayList<>();
        ArrayList<String> msgDeptKeyIds = new ArrayList<>();
        // Chips whose type code is neither department nor employee go into neither list.
        for (int i = 0; i < mFlAddRemindContainer.getChildCount(); i++) {
            DeleteableTextView textView = (DeleteableTextView) mFlAddRemindContainer.getChildAt(i);
            if (textView.getTypeCode() == DeleteableTextView.DEPARTMENT) {
                msgDeptKeyIds.add(textView.getTag().toString());
            } else if (textView.getTypeCode() == DeleteableTextView.EMPLOYE) {
                msgUserKeyIds.add(textView.getTag().toString());
            }
        }

        // The follow type is the type-60 item whose text names an appointment.
        String followTypeKeyId = "";
        String followTypeCode = "";
        // The loop does not stop at the first match, so the last item whose text contains 约看 wins.
        // Elsewhere, both values stay empty strings.
        if (ApiReplaceUtil.shouldReplaceUrl(this) || CityCodeUtil.isChongQing(this)) {
            SysParamModel sysParamModel = AgencySysParamUtil.getSysParamByTypeId(this, AgencySysParamType.CUSTOMER_FOLLOW_TYPE);
            for (SelectItemDto selectItemDto : sysParamModel.getItems()) {
                if (selectItemDto.getItemText().contains("约看")) {
                    followTypeKeyId = selectItemDto.getItemValue();
                    followTypeCode = selectItemDto.getItemCode();
                }
            }
        }

        // The customer chip's tag, which checkNecessary has ensured exists.
        String inquiryKeyId = mFlAddCustomContainer.getChildAt(0).getTag().toString();
        String content = mAetContent.getText().toString().trim();

        AddMeetSeeApi addMeetSeeApi = new AddMeetSeeApi(this, this);
        // Shenzhen takes the Reserves path without the follow-type lookup above, so its follow
        // type fields are empty strings.
        if (ApiReplaceUtil.shouldReplaceUrl(this) || CityCodeUtil.isChongQing(this) || CityCodeUtil.isShenZhen(this)) {
            List<Reserves> reserves = new ArrayList<>();
            for (MeetSeeHouseBean house : mHouses) {
                Reserves reserve = new Reserves();
                reserve.setContent(content);
                reserve.setCustumerKeyId("");
                reserve.setInquiryKeyId(inquiryKeyId);
                reserve.setFollowTypeKeyId(followTypeKeyId);
                reserve.setFollowTypeCode(followTypeCode);
                reserve.setPropertyKeyId(house.getHouseKeyId());
                reserve.setReserveTime(house.getTime());
                reserve.setSeePropertyType(getSeePropertyType(house));
                // The same reminder lists go to every record.
                reserve.setMsgUserKeyIds(msgUserKeyIds);
                reserve.setMsgDeptKeyIds(msgDeptKeyIds);
                if (mCalendarPresenter.needRemindTime()) {
                    // The raw text of the reminder label is sent, so if no time was picked it is
                    // whatever the label showed before.
                    reserve.setMsgTime(mAtvRemindTime.getText().toString());
                }
                if (mCalendarPresenter.addContactAndDep()) {
                    reserve.setContactsName(contactNamelist);
                    reserve.setInformDepartsName(depnamelist);
                }
                reserves.add(reserve);
            }
            GZAddMeetSeeModel model = new GZAddMeetSeeModel();
            model.setReserves(reserves);
            addMeetSeeApi.setGZAddMeetSeeModel(model);
        } else {
            List<InquiryFollows> inquiryFollows = new ArrayList<>();
            for (MeetSeeHouseBean house : mHouses) {
                InquiryFollows follow = new InquiryFollows();
                follow.setContent(content);
                follow.setCustumerKeyId("");
                follow.setInquiryKeyId(inquiryKeyId);
                follow.setFollowTypeKeyId(followTypeKeyId);
                follow.setFollowTypeCode(followTypeCode);
                follow.setPropertyKeyId(house.getHouseKeyId());
                follow.setReserveTime(house.getTime());
                follow.setSeePropertyType(getSeePropertyType(house));
                follow.setMsgUserKeyIds(msgUserKeyIds);
                follow.setMsgDeptKeyIds(msgDeptKeyIds);
                inquiryFollows.add(follow);
            }
            AddMeetSeeModel model = new AddMeetSeeModel();
            model.setInquiryFollows(inquiryFollows);
            addMeetSeeApi.setAddMeetSeeModel(model);
        }
        loadingDialog();
        // The reply comes back through response.
        aRequest(addMeetSeeApi);
    }

    /**
     * 看房类型 "20"看售 "10"看租, from the label of the row.
     */
    private String getSeePropertyType(MeetSeeHouseBean house) {
        // Any label other than the rent string, including null, maps to sale.
        return getString(R.string.look_rent).equals(house.getTypeName()) ? SEE_TYPE_RENT : SEE_TYPE_SALE;
    }

    @Override
    public void response(Object response) {
        super.response(response);
        // Only AgencyBean replies reset canCommit; success returns RESULT_OK to the list and
        // closes the screen, while failure shows the server message and allows another save.
        if (response instanceof AgencyBean) {
            canCommit = true;
            if (((AgencyBean) response).getFlag()) {
                toast(R.string.upload_succeed);
                setResult(RESULT_OK);
                finish();
            } else {
                toast(((AgencyBean) response).getErrorMsg());
            }
        }
    }

    /**
     * Appends the recognised words at the caret of the content box.
     */
    @Override
    public void onResult(RecognizerResult recognizerResult, boolean b) {
        String words = mSpeechUtil.paseResult(recognizerResult);
        // An empty recognition result leaves the box unchanged.
        if (TextUtils.isEmpty(words)) {
            return;
        }
        // A negative selection start means no caret, and the words are then appended at the end.
        int index = mAetContent.getSelectionStart() < 0 ? mAetContent.length() : mAetContent.getSelectionStart();
        mAetContent.getText().insert(index, words);
    }

    @Override
    public void onError(SpeechError speechError) {

    }

    /**
     * "yyyy-MM-dd HH:mm" as the rows hold it; unreadable text opens the picker on now.
     */
    private Calendar getDate(String text) {
        Calendar calendar = Calendar.getInstance();
        if (!StringUtil.isNullOrEmpty(text)) {
            try {
                calendar.setTime(new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).parse(text));
            } catch (ParseException e) {
                // A parse failure leaves a fresh calendar for now; null or empty text also gives
                // now.
                calendar = Calendar.getInstance();
            }
        }
        return calendar;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_commit, menu);
        // Clicks on an action view do not reach onOptionsItemSelected, so the custom save view
        // gets its own listener that runs the same checkNecessary.
        if (changeToolbar) {
            View save = menu.findItem(R.id.action_commit).setActionView(R.layout.action_submit_view).getActionView();
            save.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    checkNecessary();
                }
            });
        }
        return true;
    }

    @Override
    @Instrumented
    public boolean onOptionsItemSelected(MenuItem item) {
        VdsAgent.onOptionsItemSelected(this, item);
        if (item.getItemId() == R.id.action_commit) {
            // The plain menu item takes this path when no action view is installed.
            checkNecessary();
        }
        boolean handled = super.onOptionsItemSelected(item);
        VdsAgent.handleClickResult(new Boolean(handled));
        return handled;
    }

    @Override
    protected void onDestroy() {
        // The speech helper is released before the activity itself is torn down.
        mSpeechUtil.destory();
        super.onDestroy();
    }

    @Override
    public Context getContext() {
        // The activity serves as the context that the presenter and AddMeetSeeApi are built with.
        return this;
    }

    @Override
    public ResponseListener getResponseListener() {
        return this;
    }
}
