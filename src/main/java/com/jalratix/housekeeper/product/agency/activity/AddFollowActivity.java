/*
 * Collects a follow-up for one property and posts it through AddPropFollowApi. initView reads the
 * intent extras, asks the presenter which parts of the form to show, and builds the time picker,
 * the dictation helper and the request model. The pick dialogs write key ids into
 * addPropFollowModel as soon as a choice is made. Remind recipients exist only as tagged
 * DeleteableTextView children of the flow layout. The commit menu item runs checkInput, then a
 * confirm dialog, then commit, which copies the rest of the form into the model and sends it;
 * response() closes the screen once a SimpleBean reports success.
 */
package com.jalratix.housekeeper.product.agency.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.custom.ResponseListener;
import com.bigkoo.pickerview.TimePickerView;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.ui.RecognizerDialogListener;
import com.jalratix.centalib.util.WLog;
import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.product.agency.api.AddPropFollowApi;
import com.jalratix.housekeeper.product.agency.api.AddPropFollowModel;
import com.jalratix.housekeeper.product.agency.base.AgencyActivity;
import com.jalratix.housekeeper.product.agency.bean.SelectItemDto;
import com.jalratix.housekeeper.product.agency.bean.SimpleBean;
import com.jalratix.housekeeper.product.agency.bean.SysParamModel;
import com.jalratix.housekeeper.product.agency.constant.AgencyConstant;
import com.jalratix.housekeeper.product.agency.constant.AgencySysParamType;
import com.jalratix.housekeeper.product.agency.presenters.base.AbsAddFollowPresenter;
import com.jalratix.housekeeper.product.agency.util.AgencySysParamUtil;
import com.jalratix.housekeeper.product.agency.util.SpeechUtil;
import com.jalratix.housekeeper.product.agency.util.TimeUtils;
import com.jalratix.housekeeper.product.agency.util.ValidateUtil;
import com.jalratix.housekeeper.product.agency.views.IAddFollowView;
import com.jalratix.housekeeper.utils.DateUtil;
import com.jalratix.housekeeper.utils.PresenterCreator;
import com.jalratix.housekeeper.widget.DeleteableTextView;
import com.jalratix.housekeeper.widget.FlowLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 新增房源跟进
 * Two kinds of follow-up, chosen by TAG_ADDFOLLOW_TYPE: "FOLLOW_TRUN" applies to turn the listing
 * to another status (申请转盘, the current status TAG_PROPERTY_STATUS is left out of the choices) and
 * "FOLLOW_SUPPLEMENT" adds information (信息补充) with an optional contact. Both need a follow
 * text, may notify staff or departments and may carry a reminder time, and are posted for the
 * property TAG_KEYID through AddPropFollowApi. On success the screen closes with RESULT_OK.
 */
public class AddFollowActivity extends AgencyActivity implements IAddFollowView, RecognizerDialogListener {
    /**
     * Follow types posted in AddPropFollowModel.FollowType; 4, the opening, is posted by
     * AddNewOpeningActivity.
     */
    public static final int FOLLOW_TYPE_TRUN = 1;// 申请转盘
    public static final int FOLLOW_TYPE_SUPPLEMENT = 2;// 信息补充
    public static final int FOLLOW_TYPE_DAYLY = 3;// 日常跟进

    /**
     * Request codes for RemindActivity; they decide whether a result is a department or a person.
     */
    private static final int REQCODE_DEPARTMENT = 10;
    private static final int REQCODE_EMPLOYE = 11;

    /**
     * Created through PresenterCreator for this activity. It decides whether the remind, time and
     * quick-input views show, which statuses are shielded from the transfer choices, and which
     * follow type an information supplement is posted as.
     */
    private AbsAddFollowPresenter addFollowPresenter;
    private AddPropFollowApi addPropFollowApi;
    /**
     * One model lives for the whole screen. The pick dialogs store key ids in it straight away,
     * and commit fills the remaining fields just before sending. A second commit after a failed
     * reply sends the same object again, with the form fields written over.
     */
    private AddPropFollowModel addPropFollowModel;

    /**
     * Filled from the intent extras in initView; any of these three may be null when the extra is
     * absent.
     */
    private String followType;
    private String keyId;
    private String propertyStatus;

    private LinearLayout ll_add_follow_status;
    private TextView tv_add_follow_current_status;
    private TextView tv_add_follow_target_status;
    private LinearLayout ll_add_follow_contact;
    private TextView tv_add_follow_contact_type;
    private EditText et_add_follow_contact_name;
    private TextView tv_add_follow_contact_sex;
    private EditText et_add_follow_contact_phone;
    private EditText et_add_follow_content;
    private TextView tv_add_follow_speech;
    private TextView tv_add_follow_quick_input;
    private LinearLayout ll_add_follow_remind;
    private TextView tv_add_follow_remind;
    private FlowLayout fl_add_follow_remind;
    private TextView tv_add_follow_time;
    private TimePickerView timePickerView;

    private SpeechUtil speechUtil;
    /**
     * Cursor position and text captured when dictation starts; each result is inserted into this
     * snapshot.
     */
    private int insertIndex = 0;
    /**
     * Together with insertIndex, this is the base that onResult rebuilds the follow text from.
     */
    private String oldString = "";

    @Override
    protected int setLayoutId() {
        return R.layout.activity_add_follow;
    }

    @Override
    protected void initView() {
        addFollowPresenter = PresenterCreator.create(this, this, AbsAddFollowPresenter.class);
        followType = getIntent().getStringExtra(AgencyConstant.TAG_ADDFOLLOW_TYPE);
        keyId = getIntent().getStringExtra(AgencyConstant.TAG_KEYID);
        propertyStatus = getIntent().getStringExtra(AgencyConstant.TAG_PROPERTY_STATUS);

        setToolbar(R.id.toolbar);
        setToolbar(isTrun() ? "申请转盘" : "信息补充", true);

        ll_add_follow_status = (LinearLayout) findViewById(R.id.ll_add_follow_status);
        tv_add_follow_current_status = (TextView) findViewById(R.id.tv_add_follow_current_status);
        tv_add_follow_target_status = (TextView) findViewById(R.id.tv_add_follow_target_status);
        ll_add_follow_contact = (LinearLayout) findViewById(R.id.ll_add_follow_contact);
        tv_add_follow_contact_type = (TextView) findViewById(R.id.tv_add_follow_contact_type);
        et_add_follow_contact_name = (EditText) findViewById(R.id.et_add_follow_contact_name);
        tv_add_follow_contact_sex = (TextView) findViewById(R.id.tv_add_follow_contact_sex);
        et_add_follow_contact_phone = (EditText) findViewById(R.id.et_add_follow_contact_phone);
        et_add_follow_content = (EditText) findViewById(R.id.et_add_follow_content);
        tv_add_follow_speech = (TextView) findViewById(R.id.tv_add_follow_speech);
        tv_add_follow_quick_input = (TextView) findViewById(R.id.tv_add_follow_quick_input);
        ll_add_follow_remind = (LinearLayout) findViewById(R.id.ll_add_follow_remind);
        tv_add_follow_remind = (TextView) findViewById(R.id.tv_add_follow_remind);
        fl_add_follow_remind = (FlowLayout) findViewById(R.id.fl_add_follow_remind);
        tv_add_follow_time = (TextView) findViewById(R.id.tv_add_follow_time);

        if (isTrun()) {
            ll_add_follow_status.setVisibility(View.VISIBLE);
            // A null or empty status shows as the bare label "当前状态：".
            tv_add_follow_current_status.setText("当前状态：" + (TextUtils.isEmpty(propertyStatus) ? "" : propertyStatus));
        } else {
            ll_add_follow_contact.setVisibility(View.VISIBLE);
        }
        // The presenter's answers are applied once here. Later code reads the time view's
        // visibility, not the presenter, to decide whether a reminder time is checked and sent.
        ll_add_follow_remind.setVisibility(addFollowPresenter.hideRemindView() ? View.GONE : View.VISIBLE);
        tv_add_follow_time.setVisibility(addFollowPresenter.showTimeView() ? View.VISIBLE : View.GONE);
        tv_add_follow_quick_input.setVisibility(addFollowPresenter.showQuickInputView() ? View.VISIBLE : View.GONE);

        Calendar selectedDate = Calendar.getInstance();
        // The picker opens one hour ahead, which passes the "not before now" check.
        selectedDate.setTime(new Date(System.currentTimeMillis() + 60 * 60 * 1000));
        timePickerView = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // checkInput later parses this text with TimeUtils.String2LongDate. If that parse
                // throws, the exception is only logged and the time is accepted.
                tv_add_follow_time.setText(DateUtil.getTimeYearHourMinute(date));
            }
        }).setType(TimePickerView.Type.YEAR_MONTH_DAY_HOUR_MIN).setDate(selectedDate).build();

        speechUtil = new SpeechUtil(this, this);
        speechUtil.setTimeOut("60000");
        speechUtil.setTimeStop("60000");
        speechUtil.setHavSymbol(true);

        addPropFollowApi = new AddPropFollowApi(this, this);
        addPropFollowModel = new AddPropFollowModel();
        // The property key id is set once here. Every other field of the model is set by the
        // dialogs or by commit.
        addPropFollowModel.setKeyId(keyId);
    }

    private boolean isTrun() {
        // The constant is on the left, so a null followType gives false and the screen runs in
        // supplement mode.
        return AgencyConstant.FOLLOW_TRUN.equals(followType);
    }

    @Override
    protected void appendEvents() {
        tv_add_follow_target_status.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTargetStatus();
            }
        });
        tv_add_follow_contact_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectContactType();
            }
        });
        tv_add_follow_contact_sex.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectContactSex();
            }
        });
        tv_add_follow_speech.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideSoftInPut(et_add_follow_content);
                // The cursor and text are captured before listening starts, so a result lands
                // where the cursor stood when the button was pressed, even if the field changes
                // meanwhile.
                insertIndex = et_add_follow_content.getSelectionStart();
                oldString = et_add_follow_content.getText().toString();
                speechUtil.startListen();
            }
        });
        tv_add_follow_quick_input.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                quickInput();
            }
        });
        tv_add_follow_remind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectRemind();
            }
        });
        tv_add_follow_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                timePickerView.show();
            }
        });
    }

    /**
     * Target statuses are the property statuses (parameter 75) less those the city's presenter
     * shields for the current status.
     */
    private void selectTargetStatus() {
        SysParamModel sysParamModel = AgencySysParamUtil.getSysParamByTypeId(this, AgencySysParamType.PROP_STATUS);
        // The items are copied into a new ArrayList, so whatever shieldHouseStatus does to its
        // argument leaves the list from sysParamModel untouched.
        final List<SelectItemDto> items = addFollowPresenter.shieldHouseStatus(
                new ArrayList<>(sysParamModel.getItems()), propertyStatus);
        // If shielding leaves nothing, a failure toast is shown and no dialog opens.
        if (items.size() == 0) {
            toast(getString(R.string.for_failure));
            return;
        }
        String[] labels = new String[items.size()];
        for (int i = 0; i < items.size(); i++) {
            labels[i] = items.get(i).getItemText();
        }
        new AlertDialog.Builder(this)
                .setTitle("请选择转盘后状态")
                .setItems(labels, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The model keeps the item value that is sent. The TextView only shows the
                        // label, which quickInput reads back.
                        addPropFollowModel.setTargetPropertyStatusKeyId(items.get(which).getItemValue());
                        tv_add_follow_target_status.setText(items.get(which).getItemText());
                    }
                })
                .setNegativeButton(R.string.cancel, null)
                .show();
    }

    private void selectContactType() {
        // Unlike the status list, these items are used as returned, without a copy or any
        // filtering.
        final List<SelectItemDto> items = AgencySysParamUtil.getSysParamByTypeId(this, AgencySysParamType.TRUST_CONTACT_TYPE).getItems();
        if (items.size() == 0) {
            toast(getString(R.string.for_failure));
            return;
        }
        String[] labels = new String[items.size()];
        for (int i = 0; i < items.size(); i++) {
            labels[i] = items.get(i).getItemText();
        }
        new AlertDialog.Builder(this)
                .setTitle(R.string.select_contact_type)
                .setItems(labels, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The contact type key id goes to the model at once; checkContact later
                        // checks only the label text.
                        addPropFollowModel.setTrustorTypeKeyId(items.get(which).getItemValue());
                        tv_add_follow_contact_type.setText(items.get(which).getItemText());
                    }
                })
                .setNegativeButton(R.string.cancel, null)
                .show();
    }

    private void selectContactSex() {
        final List<SelectItemDto> items = AgencySysParamUtil.getSysParamByTypeId(this, AgencySysParamType.GENDER).getItems();
        if (items.size() == 0) {
            toast(getString(R.string.for_failure));
            return;
        }
        String[] labels = new String[items.size()];
        for (int i = 0; i < items.size(); i++) {
            labels[i] = items.get(i).getItemText();
        }
        new AlertDialog.Builder(this)
                .setTitle(R.string.sexing)
                .setItems(labels, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        addPropFollowModel.setTrustorGenderKeyId(items.get(which).getItemValue());
                        tv_add_follow_contact_sex.setText(items.get(which).getItemText());
                    }
                })
                .setNegativeButton(R.string.cancel, null)
                .show();
    }

    /**
     * 一键导入: writes what the form already says (the status change, or the contact being added)
     * into the follow text.
     */
    private void quickInput() {
        String text;
        if (isTrun()) {
            // The check is on the label text rather than the model key id; both are set together
            // in selectTargetStatus.
            if (TextUtils.isEmpty(tv_add_follow_target_status.getText())) {
                toast("请选择转盘后状态");
                return;
            }
            // Example: a status of 出售 and a target of 租售 give "申请房源状态由出售转为租售".
            text = "申请房源状态由" + (TextUtils.isEmpty(propertyStatus) ? "" : propertyStatus)
                    + "转为" + tv_add_follow_target_status.getText();
        } else {
            if (TextUtils.isEmpty(et_add_follow_contact_name.getText().toString().trim())) {
                toast(getString(R.string.nameing));
                return;
            }
            // Only the name is required; a blank type or gender simply adds nothing. Example: type
            // 业主, name " 李四 ", gender 男 give "补充业主联系人李四男".
            text = "补充" + tv_add_follow_contact_type.getText() + "联系人"
                    + et_add_follow_contact_name.getText().toString().trim()
                    + tv_add_follow_contact_sex.getText();
        }
        // The whole follow text is replaced rather than added to, and the cursor moves to its end.
        et_add_follow_content.setText(text);
        et_add_follow_content.setSelection(et_add_follow_content.getText().length());
    }

    private void selectRemind() {
        new AlertDialog.Builder(this)
                .setTitle(R.string.notice_type)
                .setItems(new String[]{getString(R.string.department_text), getString(R.string.personnel_text)},
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Intent intent = new Intent(AddFollowActivity.this, RemindActivity.class);
                                // Sends the key ids already in the flow layout along with the
                                // request.
                                intent.putStringArrayListExtra(AgencyConstant.TAG_ADDED_CONTACT, getAllContactKeyId());
                                // Item 0 is a department and item 1 a person. The request code
                                // carries that choice back to onActivityResult.
                                if (which == 0) {
                                    intent.putExtra(AgencyConstant.TAG_REMIND_TYPE, AgencyConstant.REMIND_DEPARTMENT_TYPE);
                                    startActivityForResult(intent, REQCODE_DEPARTMENT);
                                } else {
                                    intent.putExtra(AgencyConstant.TAG_REMIND_TYPE, AgencyConstant.REMIND_EMPLOYEE_TYPE);
                                    startActivityForResult(intent, REQCODE_EMPLOYE);
                                }
                            }
                        })
                .setNegativeButton(R.string.cancel, null)
                .show();
    }

    private ArrayList<String> getAllContactKeyId() {
        ArrayList<String> result = new ArrayList<>();
        for (int i = 0; i < fl_add_follow_remind.getChildCount(); i++) {
            // Every child is added by addContact, whose tag is the recipient key id.
            result.add(fl_add_follow_remind.getChildAt(i).getTag().toString().trim());
        }
        return result;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or one with no data, adds nothing.
        if (resultCode == RESULT_OK && data != null) {
            String title = data.getStringExtra(AgencyConstant.TAG_RESULT_NAME);
            String resultKeyId = data.getStringExtra(AgencyConstant.TAG_RESULT_KEYID);
            switch (requestCode) {
                case REQCODE_DEPARTMENT:
                    addContact(title, resultKeyId, DeleteableTextView.DEPARTMENT);
                    break;
                case REQCODE_EMPLOYE:
                    addContact(title, resultKeyId, DeleteableTextView.EMPLOYE);
                    break;
                default:
                    break;
            }
        }
    }

    private void addContact(String title, String contactKeyId, int typeCode) {
        final DeleteableTextView item = new DeleteableTextView(this);
        // The tag holds the key id and the type code picks the list that commit files it under.
        // The flow layout is the only place recipients are kept.
        item.setTag(contactKeyId);
        item.setTypeCode(typeCode);
        fl_add_follow_remind.addView(item);
        item.create(title, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removing the view is all it takes to drop a recipient, since commit and
                // getAllContactKeyId read the layout's children.
                fl_add_follow_remind.removeView(item);
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_addfollow, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The result of super is ignored and true is returned for every item.
        super.onOptionsItemSelected(item);
        if (item.getItemId() == R.id.menu_addfollow_commit) {
            // Validation runs before the confirm dialog. Nothing is sent until the user presses
            // confirm.
            if (checkInput()) {
                new AlertDialog.Builder(this)
                        .setTitle(getString(R.string.notice))
                        .setMessage(getString(R.string.confirm_to_submit))
                        .setPositiveButton(getString(R.string.confirm), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                commit();
                            }
                        })
                        .setNegativeButton(getString(R.string.cancel), null)
                        .setCancelable(false)
                        .show();
            }
        }
        return true;
    }

    /**
     * Returns true when the form may be sent; the first problem found is shown and stops it.
     */
    private boolean checkInput() {
        // The model key id is checked rather than the label, so only a pick from the dialog
        // counts.
        if (isTrun() && TextUtils.isEmpty(addPropFollowModel.getTargetPropertyStatusKeyId())) {
            toast("请选择转盘后状态");
            return false;
        }
        if (!isTrun() && !checkContact()) {
            return false;
        }
        // A follow-up without text is refused.
        if (TextUtils.isEmpty(et_add_follow_content.getText().toString().trim())) {
            toast("请输入跟进内容");
            return false;
        }
        // A hidden or empty time field passes. Example: a time of 09:00 today, checked at 10:00,
        // gives a negative difference and is refused.
        if (tv_add_follow_time.getVisibility() == View.VISIBLE && !TextUtils.isEmpty(tv_add_follow_time.getText())) {
            try {
                Date date = TimeUtils.String2LongDate(tv_add_follow_time.getText().toString());
                if (date.getTime() - System.currentTimeMillis() < 0) {
                    toast(getString(R.string.choose_date_after_current_time));
                    return false;
                }
            } catch (Exception e) {
                WLog.p(e.toString());
            }
        }
        return true;
    }

    /**
     * A contact left wholly blank is fine; once any part is filled, type, name, gender and a valid
     * mobile number are all needed.
     */
    private boolean checkContact() {
        String name = et_add_follow_contact_name.getText().toString().trim();
        String phone = et_add_follow_contact_phone.getText().toString().trim();
        // If all four contact fields are blank, no contact is added and the form may still be
        // sent.
        if (TextUtils.isEmpty(tv_add_follow_contact_type.getText()) && TextUtils.isEmpty(name)
                && TextUtils.isEmpty(tv_add_follow_contact_sex.getText()) && TextUtils.isEmpty(phone)) {
            // The checks then run in order type, name, gender, phone, format, and the first gap
            // found is the one shown.
            return true;
        } else if (TextUtils.isEmpty(tv_add_follow_contact_type.getText())) {
            toast(getString(R.string.select_contact_type));
            return false;
        } else if (TextUtils.isEmpty(name)) {
            toast(getString(R.string.nameing));
            return false;
        } else if (TextUtils.isEmpty(tv_add_follow_contact_sex.getText())) {
            toast(getString(R.string.sexing));
            return false;
        } else if (TextUtils.isEmpty(phone)) {
            toast(getString(R.string.phoneing));
            return false;
        } else if (!ValidateUtil.isMobileNO(phone)) {
            toast(getString(R.string.correct_phonenum));
            return false;
        }
        return true;
    }

    private void commit() {
        if (isTrun()) {
            addPropFollowModel.setFollowType(FOLLOW_TYPE_TRUN);
        } else {
            // Some cities file an information supplement as a daily follow-up.
            addPropFollowModel.setFollowType(addFollowPresenter.info2DaylyFollow() ? FOLLOW_TYPE_DAYLY : FOLLOW_TYPE_SUPPLEMENT);
            String name = et_add_follow_contact_name.getText().toString().trim();
            // The name and mobile are sent only when a name is given. Type and gender key ids are
            // already in the model if they were picked.
            if (!TextUtils.isEmpty(name)) {
                addPropFollowModel.setTrustorName(name);
                addPropFollowModel.setMobile(et_add_follow_contact_phone.getText().toString().trim());
            }
        }
        addPropFollowModel.setFollowContent(et_add_follow_content.getText().toString().trim());

        List<String> contactsName = new ArrayList<>();
        List<String> msgUserKeyIds = new ArrayList<>();
        List<String> informDepartsName = new ArrayList<>();
        List<String> msgDeptKeyIds = new ArrayList<>();
        // Each recipient goes to the department lists or the person lists by its type code. The
        // name and key id lists stay index-aligned.
        for (int i = 0; i < fl_add_follow_remind.getChildCount(); i++) {
            DeleteableTextView item = (DeleteableTextView) fl_add_follow_remind.getChildAt(i);
            if (item.getTypeCode() == DeleteableTextView.DEPARTMENT) {
                informDepartsName.add(item.getText());
                msgDeptKeyIds.add(item.getTag().toString().trim());
            } else {
                contactsName.add(item.getText());
                msgUserKeyIds.add(item.getTag().toString().trim());
            }
        }
        addPropFollowModel.setContactsName(contactsName);
        addPropFollowModel.setMsgUserKeyIds(msgUserKeyIds);
        addPropFollowModel.setInformDepartsName(informDepartsName);
        addPropFollowModel.setMsgDeptKeyIds(msgDeptKeyIds);
        // Sent only when the time view is visible, and then even as an empty string if no time was
        // picked.
        if (tv_add_follow_time.getVisibility() == View.VISIBLE) {
            addPropFollowModel.setMsgTime(tv_add_follow_time.getText().toString());
        }

        addPropFollowApi.setAddPropFollowModel(addPropFollowModel);
        // The reply arrives later in response().
        loadingDialog();
        aRequest(addPropFollowApi);
    }

    @Override
    public void response(Object response) {
        super.response(response);
        // Only a SimpleBean is handled. A false flag shows the server message and leaves the form
        // open to try again.
        if (response instanceof SimpleBean) {
            SimpleBean bean = (SimpleBean) response;
            if (bean.getFlag()) {
                toast(getString(R.string.add_succeed));
                setResult(RESULT_OK);
                finish();
            } else {
                toast(bean.getErrorMsg());
            }
        }
    }

    @Override
    public void onResult(RecognizerResult recognizerResult, boolean b) {
        // The recognized words are extracted from the raw iFlytek result.
        String recognizerWord = speechUtil.paseResult(recognizerResult);
        // The follow text is capped at 200 characters.
        if (oldString.length() + recognizerWord.length() > 200) {
            toast(getString(R.string.limit_input_reason_hint));
            return;
        }
        StringBuilder stringBuilder = new StringBuilder(oldString);
        // Each result is rebuilt from the snapshot. Example: "ABCD" with the cursor at 2 and the
        // words "xy" becomes "ABxyCD", with the cursor at 4.
        stringBuilder.insert(insertIndex, recognizerWord);
        et_add_follow_content.setText(stringBuilder.toString());
        et_add_follow_content.setSelection(insertIndex + recognizerWord.length());
    }

    @Override
    public void onError(SpeechError speechError) {

    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public ResponseListener getResponseListener() {
        return this;
    }
}
