/*
 * Collects a new "opening" follow-up record for a property and submits it through AddFollowApi.
 * The record holds the opening type, a sale or rent price, an optional contact, owners, handling
 * staff, people or departments to notify, a reminder time, and a note typed or dictated by speech.
 * initView reads the intent extras and builds the widgets. It then asks the presenter to fill the
 * opening-type choices through the IAddNewOpeningView callbacks and adds the current user as the
 * first handler. Each dialog writes its choice into the shared addFollowModel, and each person or
 * department appears as a DeleteableTextView chip whose tag holds its key id. The commit menu item
 * validates the form, asks for confirmation, and hands off to trunEst; response() then handles
 * both the submit result and the owner-list lookup.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.custom.ResponseListener;
import com.bigkoo.pickerview.TimePickerView;
import com.jalratix.centalib.util.WLog;
import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.product.agency.api.AddFollowApi;
import com.jalratix.housekeeper.product.agency.api.AddFollowModel;
import com.jalratix.housekeeper.product.agency.api.GetTrustorsListApi;
import com.jalratix.housekeeper.product.agency.base.AgencyActivity;
import com.jalratix.housekeeper.product.agency.bean.GetTrustorslistBean;
import com.jalratix.housekeeper.product.agency.bean.SelectItemDto;
import com.jalratix.housekeeper.product.agency.bean.SimpleBean;
import com.jalratix.housekeeper.product.agency.bean.SysParamModel;
import com.jalratix.housekeeper.product.agency.bean.TrustorsBean;
import com.jalratix.housekeeper.product.agency.constant.AgencySysParamType;
import com.jalratix.housekeeper.product.agency.presenters.base.AbsAddNewOpeningPresenter;
import com.jalratix.housekeeper.product.agency.util.AgencySysParamUtil;
import com.jalratix.housekeeper.product.agency.util.PermUserUtil;
import com.jalratix.housekeeper.product.agency.util.SpeechUtil;
import com.jalratix.housekeeper.product.agency.util.TimeUtils;
import com.jalratix.housekeeper.product.agency.util.ValidateUtil;
import com.jalratix.housekeeper.product.agency.views.IAddNewOpeningView;
import com.jalratix.housekeeper.sqlitemodel.Identify;
import com.jalratix.housekeeper.utils.DateUtil;
import com.jalratix.housekeeper.utils.PresenterCreator;
import com.jalratix.housekeeper.widget.DeleteableTextView;
import com.jalratix.housekeeper.widget.FlowLayout;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.ui.RecognizerDialogListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddNewOpeningActivity extends AgencyActivity implements RecognizerDialogListener, IAddNewOpeningView {
    /**
     * Request object reused for every submit; trunEst hands it the filled model before each send.
     */
    private AddFollowApi addFollowApi;
    /**
     * Accumulates the form across dialogs: initView sets the property key id, the init callbacks
     * and the type dialog set the opening type, and the contact dialogs set gender and
     * contact-type key ids.
     */
    private AddFollowModel addFollowModel;
    private TextView tv_new_opening_opentype;//开盘

    private TextView tv_new_opening_contacttype;//联系人类型
    private TextView tv_new_opening_contactsex;//性别

    private TextView atv_new_opening_speech;//语音
    private TextView act_new_opening_time;// 选择开盘时间
    private TimePickerView timePickerView;
    private LinearLayout ll_new_opening_opentype;//开盘 layout

    private LinearLayout ll_new_opening_contacttype;//联系人类型layout
    private LinearLayout ll_new_opening_contactsex;//性别 layout

    private RelativeLayout ll_new_opening_sale_price;//售价 layout
    private RelativeLayout ll_new_opening_rent_price;//租价 layout

    private EditText et_new_opening_name;//联系人姓名
    private EditText et_new_opening_phone;//联系人电话
    private EditText et_new_opening_sale_price;//售价
    private EditText et_new_opening_rent_price;//租价
    private EditText aet_new_opening_input;//跟进记事


    private LinearLayout new_opening_owner;//添加业主
    private FlowLayout fl_new_opening_owner;//业主队列
    private LinearLayout ll_new_opening_owner;//业主跳转

    /**
     * Marker tag for an owner built from the typed contact fields rather than returned by the
     * server; addParaWithOwner strips it from the key list and records a sort number instead.
     */
    private String newAddOwnerKeyId = "new_add_owner_keyid";//新增业主的keyid
    /**
     * Sort number sent when the marker owner is among the chosen owners.
     */
    private String newAddTrustorDefaultNum = "0";

    private LinearLayout new_opening_opener;//相关人员-----经办人
    private FlowLayout fl_new_opening_opener;//相关人员-----经办人

    private LinearLayout new_opening_remainer;//相关人员-----提醒人
    private FlowLayout fl_new_opening_remainer;//相关人员-----提醒人

    /**
     * Cursor position captured when dictation starts; onResult inserts recognized text here.
     */
    private int insertIndex = 0;//听写结果字符插入位置
    /**
     * Note text captured when dictation starts; each onResult rebuilds the field from this
     * snapshot.
     */
    private String oldString = "";//语音输入之前的文字

    /**
     * Labels for the opening-type dialog, filled by initNewOpeningArray or
     * initAnotherNewOpeningArray; stays null if trustType is not 1, 2 or 3.
     */
    private String[] opentype_items;
    /**
     * Read from the intent; when it is 1, initAnotherNewOpeningArray offers a single opening type
     * and a successful submit reports trustType 3.
     */
    private int catogary;

    /**
     * Value 1 routes chips and picker results to the handler list.
     */
    private int opener_type = 1;//经办人类型 1单独员工
    /**
     * Value 2 routes chips and picker results to the notify list.
     */
    private int remainer_type = 2;//提醒人类型 2部门，1 员工
    /**
     * Set by the click handlers before a picker opens, so onActivityResult knows which list the
     * returned person or department belongs to.
     */
    private int current_type;//当前类型
    private SpeechUtil speechUtil;

    private String keyid;

    private int trustType; // 业主类型，1出售，2出租，3都可以

    /**
     * Owner key ids for the request; cleared at each submit and refilled by addParaWithOwner or
     * addParaWithoutOwner.
     */
    private List<String> trustorKeyIdList;
    /**
     * Parallel to trustorKeyIdList: holds "0" when the typed contact was chosen as an owner, else
     * an empty string.
     */
    private List<String> newAddTrustorSortNum;
    private AbsAddNewOpeningPresenter addNewOpeningPresenter;

    /**
     * Request code for a department picked from RemindActivity; the result is added with type code
     * 2.
     */
    private static final int REQCODE_DEPARTMENT = 10;
    /**
     * Request code for an employee picked from RemindActivity; used for both handlers and notify
     * people.
     */
    private static final int REQCODE_EMPLOYE = 11;


    @Override
    protected int setLayoutId() {
        return R.layout.activity_add_new_opening;
    }

    @Override
    protected void initView() {
        setToolbar(R.id.toolbar);
        setToolbar(getString(R.string.new_opening), true);

        // The presenter receives this activity both as context and as the view, so its calls come
        // back into the IAddNewOpeningView methods below.
        addNewOpeningPresenter = (AbsAddNewOpeningPresenter) PresenterCreator.create(this, this, AbsAddNewOpeningPresenter.class);
        // Defaults to 0 when absent; in that case neither init callback sets opentype_items.
        trustType = getIntent().getIntExtra("TAG_PROPERTY_TYPE", 0);
        catogary = getIntent().getIntExtra("TAG_PROPERTY_PROPERTYSTATUSCATEGORY", 0);
        ll_new_opening_opentype = (LinearLayout) findViewById(R.id.ll_new_opening_opentype);

        ll_new_opening_contacttype = (LinearLayout) findViewById(R.id.ll_new_opening_contacttype);
        ll_new_opening_contactsex = (LinearLayout) findViewById(R.id.ll_new_opening_contactsex);

        ll_new_opening_sale_price = (RelativeLayout) findViewById(R.id.ll_new_opening_sale_price);
        ll_new_opening_rent_price = (RelativeLayout) findViewById(R.id.ll_new_opening_rent_price);

        fl_new_opening_owner = (FlowLayout) findViewById(R.id.fl_new_opening_owner);
        new_opening_owner = (LinearLayout) findViewById(R.id.new_opening_owner);
        ll_new_opening_owner = (LinearLayout) findViewById(R.id.ll_new_opening_owner);

        new_opening_opener = (LinearLayout) findViewById(R.id.new_opening_opener);
        new_opening_remainer = (LinearLayout) findViewById(R.id.new_opening_remainer);

        tv_new_opening_opentype = (TextView) findViewById(R.id.tv_new_opening_opentype);

        tv_new_opening_contacttype = (TextView) findViewById(R.id.tv_new_opening_contacttype);//联系人类型
        tv_new_opening_contactsex = (TextView) findViewById(R.id.tv_new_opening_contactsex);//性别

        atv_new_opening_speech = (TextView) findViewById(R.id.atv_new_opening_speech);
        act_new_opening_time = (TextView) findViewById(R.id.act_new_opening_time);

        et_new_opening_name = (EditText) findViewById(R.id.et_new_opening_name);//联系人姓名
        et_new_opening_phone = (EditText) findViewById(R.id.et_new_opening_phone);//联系人电话
        et_new_opening_sale_price = (EditText) findViewById(R.id.et_new_opening_sale_price);//售价
        et_new_opening_rent_price = (EditText) findViewById(R.id.et_new_opening_rent_price);//租价
        aet_new_opening_input = (EditText) findViewById(R.id.aet_new_opening_input);
        fl_new_opening_opener = (FlowLayout) findViewById(R.id.fl_new_opening_opener);
        fl_new_opening_remainer = (FlowLayout) findViewById(R.id.fl_new_opening_remainer);
        // Default picker time is now plus 3,600,000 ms (60*60*1000, which fits in an int before
        // being added to the long millisecond clock).
        Calendar selectedData = Calendar.getInstance();
        selectedData.setTime(new Date(System.currentTimeMillis() + 60 * 60 * 1000));
        //时间选择器，默认选中一小时之后
        timePickerView = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The shown text is parsed back by TimeUtils.String2LongDate at commit, so this
                // format and that parser must agree for the past-time check to work.
                act_new_opening_time.setText(DateUtil.getTimeYearHourMinute(date));
            }
        }).setType(TimePickerView.Type.YEAR_MONTH_DAY_HOUR_MIN).setDate(selectedData).build();
        // The activity itself is the recognizer listener, so dictated text arrives in onResult.
        speechUtil = new SpeechUtil(this, this);
        speechUtil.setTimeOut("60000");
        speechUtil.setTimeStop("60000");
        speechUtil.setHavSymbol(true);

        // Property key id, used both by the submit model and by the owner lookup request.
        keyid = getIntent().getStringExtra("TAG_KEYID");

        addFollowApi = new AddFollowApi(this, this);
        addFollowModel = new AddFollowModel();
        addFollowModel.setPropertyKeyId(keyid);

        // Both lists are created here but only filled during trunEst.
        trustorKeyIdList = new ArrayList<>();
        newAddTrustorSortNum = new ArrayList<>();

        // Must run after addFollowModel exists and the views are found, because the init callbacks
        // write the opening type into the model and change row visibility.
        addNewOpeningPresenter.initNewOpeningArray();
        //添加第一个默认经办人
        Identify identify = PermUserUtil.getIdentify();
        // Seeds the handler list with the logged-in user as an employee chip (type code 1) that
        // carries the user's department, so commit passes the at-least-one-handler check without
        // user input.
        addContact(identify.getUName(), identify.getUId(), identify.getDepartName(), identify.getDepartId(), 1, opener_type);

    }

    @Override
    protected void appendEvents() {
        ll_new_opening_opentype.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                newOpeningOpenType();
            }
        });

        ll_new_opening_contacttype.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                newOpeningContactsType();
            }
        });

        ll_new_opening_contactsex.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                newOpeningContactsSex();
            }
        });

        new_opening_opener.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Recorded before opening the picker because onActivityResult reads current_type
                // to decide where the result goes.
                current_type = opener_type;
                selectRemind(current_type);
            }
        });

        new_opening_remainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                current_type = remainer_type;
                selectRemind(current_type);
            }
        });


        act_new_opening_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                timePickerView.show();
            }
        });

        atv_new_opening_speech.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Keyboard hidden and cursor and text captured before listening, so the dictated
                // words are spliced in where the cursor was.
                hideSoftInPut(aet_new_opening_input);
                insertIndex = aet_new_opening_input.getSelectionStart();
                oldString = aet_new_opening_input.getText().toString();
                speechUtil.startListen();
            }
        });
        new_opening_owner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fetches the property's owners; the reply goes to response(), which closes the
                // loading dialog and shows the owner picker.
                GetTrustorsListApi getTrustorsApi = new GetTrustorsListApi(AddNewOpeningActivity.this, AddNewOpeningActivity.this);
                getTrustorsApi.setKeyId(keyid);
                aRequest(getTrustorsApi);
                loadingDialog(getString(R.string.prop_get_owner_info));
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_addfollow, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every branch below returns true, so the menu event is consumed even when validation
        // fails.
        super.onOptionsItemSelected(item);

        switch (item.getItemId()) {
            case R.id.menu_addfollow_commit:
                final String phone = et_new_opening_phone.getText().toString().trim();
                final int openerCount = fl_new_opening_opener.getChildCount();
                int ownerCount = fl_new_opening_owner.getChildCount();
                // Price rule by shown label: the rent-type openings require a rent price and the
                // sale-type openings require a sale price. The label text is compared with string
                // resources, matching how the init callbacks and the type dialog set it.
                if (tv_new_opening_opentype.getText().equals(getString(R.string.sell_on_rent)) ||
                        tv_new_opening_opentype.getText().equals(getString(R.string.new_on_rent))) {
                    if (TextUtils.isEmpty(et_new_opening_rent_price.getText())) {
                        toast(getString(R.string.input_rent_price));
                        return true;
                    }
                } else if (tv_new_opening_opentype.getText().equals(getString(R.string.rent_on_sell)) ||
                        tv_new_opening_opentype.getText().equals(getString(R.string.new_on_sale))) {
                    if (TextUtils.isEmpty(et_new_opening_sale_price.getText())) {
                        toast(getString(R.string.input_sale_price));
                        return true;
                    }
                }
                // Trimmed so a note of only spaces counts as missing.
                if (aet_new_opening_input.getText().toString().trim() == null || TextUtils.isEmpty(aet_new_opening_input.getText().toString().trim())) {
                    toast(getString(R.string.input_opening_reason));
                    return true;
                } else if (openerCount <= 0) {
                    toast(getString(R.string.select_least_one_opening_man));
                    return true;
                } else if (addNewOpeningPresenter.checkOwnerCount(ownerCount)) {
                    toast(getString(R.string.select_least_one_owner));
                    return true;
                }
                //检查联系人的信息是否完整，如果不全则不进行提交
                if (checkInfo()) {
                    return true;
                }
                //所选时间早于当前时间则不提交；时间解析失败时继续提交
                if (act_new_opening_time.getText() != null && !TextUtils.isEmpty(act_new_opening_time.getText())) {
                    String date = act_new_opening_time.getText().toString();
                    try {
                        Date d = TimeUtils.String2LongDate(date);
                        // Negative difference means the chosen time has passed; for example a time
                        // one minute ago gives about -60,000 ms and blocks the submit. An empty
                        // time field skips this check.
                        if (d.getTime() - System.currentTimeMillis() < 0) {
                            toast(getString(R.string.choose_date_after_current_time));
                            return true;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // Not cancelable, so only the buttons close it; the request is built and sent only
                // on confirm.
                new AlertDialog.Builder(this)
                        .setTitle(getString(R.string.notice))
                        .setMessage(getString(R.string.confirm_to_submit))
                        .setPositiveButton(getString(R.string.confirm), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                trunEst();
                            }
                        })
                        .setNegativeButton(getString(R.string.cancel), null)
                        .setCancelable(false)
                        .show();
                break;
            default:
                WLog.p("default");
                break;
        }
        return true;
    }

    /**
     * Returns true to block the submit. The contact is optional: if all four contact fields are
     * empty it passes. Once any field is filled, each is required in this order: type, name, name
     * not just spaces, gender, phone, valid mobile number. Example: only a phone typed gives the
     * contact-type prompt first.
     */
    private boolean checkInfo() {
        String phone = et_new_opening_phone.getText().toString().trim();
        if (TextUtils.isEmpty(tv_new_opening_contacttype.getText()) &&
                TextUtils.isEmpty(et_new_opening_name.getText().toString().trim()) &&
                TextUtils.isEmpty(tv_new_opening_contactsex.getText()) &&
                TextUtils.isEmpty(et_new_opening_phone.getText())) {
            return false;
        } else if (TextUtils.isEmpty(tv_new_opening_contacttype.getText())) {
            toast(getString(R.string.select_contact_type));
            return true;
        } else if (TextUtils.isEmpty(et_new_opening_name.getText())) {
            toast(getString(R.string.nameing));
            return true;
        } else if (et_new_opening_name.getText().length() != 0 && TextUtils.isEmpty(et_new_opening_name.getText().toString().trim())) {
            toast(getString(R.string.contact_name_not_all_spaces));
            return true;
        } else if (TextUtils.isEmpty(tv_new_opening_contactsex.getText())) {
            toast(getString(R.string.sexing));
            return true;
        } else if (TextUtils.isEmpty(et_new_opening_phone.getText())) {
            toast(getString(R.string.phoneing));
            return true;
        } else if (!ValidateUtil.isMobileNO(phone)) {
            toast(getString(R.string.correct_phonenum));
            return true;
        } else
            return false;
    }

    /**
     * Builds the request from the form and sends it. The sale price is kept only for types "1" and
     * "4" and the rent price only for types "2" and "3". If the field holds a non-integer, a toast
     * is shown and nothing is sent.
     */
    private void trunEst() {
        // The name is trimmed but the note below is sent as typed, including outer spaces.
        String trustorname = et_new_opening_name.getText().toString().trim();
        String phone = et_new_opening_phone.getText().toString().trim();//联系电话
        String trustorcontent = aet_new_opening_input.getText().toString();
        String trustormsgtime = act_new_opening_time.getText().toString();
        // Opening type code from the model: "1" and "4" carry a sale price, "2" and "3" a rent
        // price, matching which price row the type dialog shows.
        String openType = addFollowModel.getOpeningType();
        if (!TextUtils.isEmpty(et_new_opening_sale_price.getText().toString().trim()) && (openType.equals("1") || openType.equals("4"))) {
            try {
                addFollowModel.setSalePrice(Integer.parseInt(et_new_opening_sale_price.getText().toString().trim()));
            } catch (NumberFormatException e) {
                toast(getString(R.string.input_sale_price));
                return;
            }
        }

        if (!TextUtils.isEmpty(et_new_opening_rent_price.getText().toString().trim()) && (openType.equals("2") || openType.equals("3"))) {
            try {
                addFollowModel.setRentPrice(Integer.parseInt(et_new_opening_rent_price.getText().toString().trim()));
            } catch (NumberFormatException e) {
                toast(getString(R.string.input_rent_price));
                return;
            }
        }
        // Fixed follow type for every record sent from this screen.
        addFollowModel.setFollowType(4);
        addFollowModel.setTrustorName(trustorname);//业主姓名
        addFollowModel.setMobile(phone);
        addFollowModel.setFollowContent(trustorcontent);//跟进记事
        addFollowModel.setMsgTime(trustormsgtime);

        List<String> openerEmployName = new ArrayList<>();//经办人-----员工姓名
        List<String> openerEmployKeyId = new ArrayList<>();
        List<String> openerDepartmentName = new ArrayList<>();//经办人-----员工部门姓名
        List<String> openerDepartmentkeyId = new ArrayList<>();
        List<String> nofityEmployName = new ArrayList<>();//提醒人-----员工姓名
        List<String> nofityEmployKeyId = new ArrayList<>();
        List<String> nofityDepartmentName = new ArrayList<>();//提醒人-----部门姓名
        List<String> nofityDepartmentkeyId = new ArrayList<>();


        // Only employee chips (type code 1) go into the handler lists; each adds name, key id, and
        // the department saved by the six-argument addContact, so the four lists stay
        // index-aligned.
        int openerChildCount = fl_new_opening_opener.getChildCount();
        for (int i = 0; i < openerChildCount; i++) {


            DeleteableTextView tv_new_opening_opener = (DeleteableTextView) fl_new_opening_opener.getChildAt(i);
            int openertypecode = tv_new_opening_opener.getTypeCode();
            switch (openertypecode) {
                case 1://相关人员-----经办人-----员工
                    openerEmployName.add(tv_new_opening_opener.getText());
                    openerEmployKeyId.add(tv_new_opening_opener.getTag().toString().trim());
                    openerDepartmentName.add(tv_new_opening_opener.getDepartment_name());//经办人-----员工部门姓名
                    openerDepartmentkeyId.add(tv_new_opening_opener.getDepartment_id());
                    break;
                default:
                    WLog.p("default");
                    break;
            }

        }
        // Notify chips split by type code: 1 goes to the employee lists, 2 to the department
        // lists; the tag holds the key id in both cases.
        int remainerChildCount = fl_new_opening_remainer.getChildCount();
        for (int i = 0; i < remainerChildCount; i++) {


            DeleteableTextView tv_new_opening_remainer = (DeleteableTextView) fl_new_opening_remainer.getChildAt(i);
            int openertypecode = tv_new_opening_remainer.getTypeCode();
            switch (openertypecode) {
                case 1://相关人员-----提醒人-----员工
                    nofityEmployName.add(tv_new_opening_remainer.getText());
                    nofityEmployKeyId.add(tv_new_opening_remainer.getTag().toString().trim());
                    break;
                case 2://相关人员-----提醒人-----部门
                    nofityDepartmentName.add(tv_new_opening_remainer.getText());//提醒人-----部门姓名
                    nofityDepartmentkeyId.add(tv_new_opening_remainer.getTag().toString().trim());
                    break;
                default:
                    WLog.p("default");
                    break;
            }

        }
        // Handler fields are comma-joined strings, e.g. names [A, B] become "A,B"; the notify
        // fields below are sent as lists.
        addFollowModel.setOpeningPersonName(listToString(openerEmployName));
        addFollowModel.setOpeningDepName(listToString(openerDepartmentName));
        addFollowModel.setOpeningPersonKeyId(listToString(openerEmployKeyId));
        addFollowModel.setOpeningDepKeyId(listToString(openerDepartmentkeyId));
        addFollowModel.setContactsName(nofityEmployName);
        addFollowModel.setInformDepartsName(nofityDepartmentName);
        addFollowModel.setMsgUserKeyIds(nofityEmployKeyId);
        addFollowModel.setMsgDeptKeyIds(nofityDepartmentkeyId);
        // Cleared first so a retried submit does not append the previous attempt's owners.
        trustorKeyIdList.clear();
        newAddTrustorSortNum.clear();
        // The presenter fills the owner lists through addParaWithOwner or addParaWithoutOwner,
        // which write into the two lists just cleared.
        addNewOpeningPresenter.addNewAddTrustorPara();
        addFollowModel.setTrustorKeyIdList(trustorKeyIdList);
        addFollowModel.setNewAddTrustorSortNum(newAddTrustorSortNum);
        addFollowApi.setAddFollowModel(addFollowModel);
        aRequest(addFollowApi);
    }

    @Override
    public void response(Object response) {
        // The same listener receives both the submit reply and the owner-list reply, told apart by
        // type below.
        super.response(response);
        if (response instanceof SimpleBean) {
            SimpleBean bean = (SimpleBean) response;
            if (bean.getFlag()) {
                toast(getString(R.string.add_succeed));
                Intent data = new Intent();
                // Runs before trustType is read, so the caller receives the updated type via the
                // result extra.
                addNewOpeningPresenter.addSuccessToChangeTrustType();
                data.putExtra("TAG_PROPERTY_TYPE", trustType);
                setResult(RESULT_OK, data);
                finish();
            } else
                toast(bean.getErrorMsg());
        } else if (response instanceof GetTrustorslistBean) {
            cancelLoadingDialog();
            GetTrustorslistBean getTrustorslistBean = (GetTrustorslistBean) response;
            List<TrustorsBean> trustors = getTrustorslistBean.getTrustors();
            // When all four contact fields are filled, the typed contact is offered as a candidate
            // owner at the top of the list, tagged with the marker key id.
            if (!TextUtils.isEmpty(tv_new_opening_contacttype.getText()) &&
                    !TextUtils.isEmpty(et_new_opening_name.getText().toString().trim()) &&
                    !TextUtils.isEmpty(tv_new_opening_contactsex.getText()) &&
                    !TextUtils.isEmpty(et_new_opening_phone.getText())) {
                TrustorsBean ownerBean = new TrustorsBean();
                ownerBean.setTrustorName(et_new_opening_name.getText().toString());
                if (!TextUtils.isEmpty(et_new_opening_phone.getText())) {
                    ownerBean.setMobile(et_new_opening_phone.getText().toString());
                }
                ownerBean.setKeyId(newAddOwnerKeyId);
                trustors.add(0, ownerBean);
            }
            // An empty list can only happen when the server returns none and the contact is
            // incomplete, so the user is told to pick or add one.
            if (trustors.size() > 0)
                showOwnerDialog(trustors);
            else{
                toast(getString(R.string.select_or_add_least_one_contact));
            }
        }
    }

    private void newOpeningContactsSex() {
        // Gender options come from stored system parameters; a null result means they are
        // unavailable and no dialog opens.
        final SysParamModel sysParamModelGender = AgencySysParamUtil.getSysParamByTypeId(this, AgencySysParamType.GENDER);
        if (sysParamModelGender == null)
            toast(getString(R.string.for_failure));
        else {
            final String[] itemGender = new String[sysParamModelGender.getItems().size()];
            for (int i = 0; i < sysParamModelGender.getItems().size(); i++) {
                String name = sysParamModelGender.getItems().get(i).getItemText();
                itemGender[i] = name;
            }
            new AlertDialog.Builder(this)
                    .setTitle(getString(R.string.sexing))
                    .setItems(itemGender, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The dialog index matches the item list order, so the same index
                            // yields the item's value key id for the model.
                            String name = itemGender[which].toString();
                            tv_new_opening_contactsex.setText(name);
                            addFollowModel.setTrustorGenderKeyId(sysParamModelGender.getItems().get(which).getItemValue());
                        }
                    })
                    .setNegativeButton(getString(R.string.cancel), null)
                    .show();
        }
    }

    /**
     * Each case sets the label, shows the one matching price row, stores the type code, and clears
     * both prices. The switch matches literal labels, so the opentype_items text must equal these
     * literals for a choice to take effect; any other text falls to default and changes nothing.
     */
    private void newOpeningOpenType() {
        new AlertDialog.Builder(this).setTitle(R.string.new_opening_type_hint)
                .setItems(opentype_items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String item = opentype_items[which];
                        switch (item) {
                            case "租开售":
                                tv_new_opening_opentype.setText(R.string.rent_on_sell);
                                ll_new_opening_sale_price.setVisibility(View.VISIBLE);
                                ll_new_opening_rent_price.setVisibility(View.GONE);
                                addFollowModel.setOpeningType("1");
                                clearPrice();
                                break;
                            case "售开租":
                                tv_new_opening_opentype.setText(R.string.sell_on_rent);
                                ll_new_opening_sale_price.setVisibility(View.GONE);
                                ll_new_opening_rent_price.setVisibility(View.VISIBLE);
                                addFollowModel.setOpeningType("2");
                                clearPrice();

                                break;
                            case "新开租":
                                tv_new_opening_opentype.setText(R.string.new_on_rent);
                                ll_new_opening_sale_price.setVisibility(View.GONE);
                                ll_new_opening_rent_price.setVisibility(View.VISIBLE);
                                addFollowModel.setOpeningType("3");
                                clearPrice();
                                break;
                            case "新开售":
                                tv_new_opening_opentype.setText(R.string.new_on_sale);
                                ll_new_opening_sale_price.setVisibility(View.VISIBLE);
                                ll_new_opening_rent_price.setVisibility(View.GONE);
                                addFollowModel.setOpeningType("4");
                                clearPrice();
                                break;
                            default:
                                break;
                        }
                    }
                }).show();
    }

    private void newOpeningContactsType() {
        // Contact-type options come from stored system parameters; a null result aborts with a
        // toast.
        final SysParamModel sysParamModel = AgencySysParamUtil.getSysParamByTypeId(this, AgencySysParamType.TRUST_CONTACT_TYPE);
        if (sysParamModel == null) {
            toast(getString(R.string.for_failure));
            return;
        }
        final List<SelectItemDto> selectItemDtos = sysParamModel.getItems();
        final int size = selectItemDtos.size();
        String[] labelArr = new String[size];
        for (int i = 0; i < size; i++) {
            labelArr[i] = selectItemDtos.get(i).getItemText();
        }

        new AlertDialog.Builder(this)
                .setTitle(getString(R.string.select_contact_type))
                .setItems(labelArr, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The index maps back to the same parameter item, so the stored key id
                        // matches the shown label.
                        addFollowModel.setTrustorTypeKeyId(selectItemDtos.get(which).getItemValue());
                        tv_new_opening_contacttype.setText(selectItemDtos.get(which).getItemText());
                    }
                })
                .setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                })
                .show();
    }


    /**
     * Resets both model prices and fields on every type change, so a price from an earlier type or
     * an earlier trunEst does not stay in the model.
     */
    private void clearPrice() {
        addFollowModel.setSalePrice(null);
        addFollowModel.setRentPrice(null);
        et_new_opening_sale_price.setText("");
        et_new_opening_sale_price.setHint(getResources().getString(R.string.input_sale_price));
        et_new_opening_rent_price.setText("");
        et_new_opening_rent_price.setHint(getResources().getString(R.string.input_rent_price));
    }


    /**
     * Multi-choice picker with nothing pre-checked. Checked rows are held by list position in
     * trustorsMap, and unchecking removes them. Confirm passes a copy to addOwner, which replaces
     * the whole owner list; cancel leaves the current owners as they were.
     */
    private void showOwnerDialog(final List<TrustorsBean> trustors) {
        final Map<Integer, TrustorsBean> trustorsMap = new HashMap<>();
        List<String> nameList = new ArrayList<>();
        for (int i = 0; i < trustors.size(); i++) {
            nameList.add(trustors.get(i).getTrustorName());
        }
        String[] nameArr = nameList.toArray(new String[nameList.size()]);
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        AlertDialog alertDialog = dialog.setTitle(getString(R.string.addfollow_owner)).
                setMultiChoiceItems(nameArr, null, new DialogInterface.OnMultiChoiceClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int position, boolean isCheck) {
                        if (isCheck) {
                            trustorsMap.put(position, trustors.get(position));
                        } else {
                            trustorsMap.remove(position);
                        }
                    }
                })
                .setPositiveButton(getString(R.string.confirm), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        Map<Integer, TrustorsBean> copyYrustorsMap = new HashMap<>();
                        copyYrustorsMap.putAll(trustorsMap);
                        addOwner(copyYrustorsMap);
                    }
                })
                .setNegativeButton(getString(R.string.cancel), null)
                .show();
    }

    private void addOwner(Map<Integer, TrustorsBean> trustorsMap) {
        // Replaces rather than appends, so the owners always equal the last confirmed selection.
        fl_new_opening_owner.removeAllViews();
        for (Map.Entry<Integer, TrustorsBean> entry : trustorsMap.entrySet()) {
            final DeleteableTextView item = new DeleteableTextView(this);
            // The tag carries the owner key id, or the marker for the typed contact;
            // addParaWithOwner reads these tags at submit.
            item.setTag(entry.getValue().getKeyId());
            fl_new_opening_owner.addView(item);
            item.create(entry.getValue().getTrustorName(), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    fl_new_opening_owner.removeView(v);
                }
            });
        }
    }


    @Override
    public void onResult(RecognizerResult recognizerResult, boolean b) {
        // Splices the recognized words into the snapshot taken when dictation started. When there
        // was earlier text and the total would pass 200 characters, nothing is inserted; e.g. 190
        // old plus 15 new is 205 and is rejected. Empty earlier text is not capped here.
        String recognizerWord = speechUtil.paseResult(recognizerResult);
        if (!TextUtils.isEmpty(oldString) && (oldString.length() + recognizerWord.length() > 200)) {
            toast(getString(R.string.limit_input_reason_hint));
            return;
        }
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(oldString);
        stringBuilder.insert(insertIndex, recognizerWord);
        String result = stringBuilder.toString();
        aet_new_opening_input.setText(result);
        // Places the cursor right after the inserted words.
        aet_new_opening_input.setSelection(insertIndex + recognizerWord.length());
    }

    @Override
    public void onError(SpeechError speechError) {

    }

    /**
     * Handlers open the employee picker directly. Notify people first choose department or
     * employee, and the picker gets the current notify key ids so it can show what is already
     * added.
     */
    private void selectRemind(int type) {
        if (type == opener_type) {

            Intent intent = new Intent(this, RemindActivity.class);
            intent.putExtra("TAG_REMIND_TYPE", "REMIND_EMPLOYEE_TYPE");
            startActivityForResult(intent, REQCODE_EMPLOYE);
        } else if (type == remainer_type) {
            new AlertDialog.Builder(this)
                    .setTitle(R.string.notice_type)
                    .setItems(new String[]{getString(R.string.department_text), getString(R.string.personnel_text)},
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // The list is taken when the choice is made, so it reflects
                                    // the notify chips at that moment.
                                    ArrayList<String> result = getAllContactKeyId(type);

                                    Intent intent = new Intent(AddNewOpeningActivity.this, RemindActivity.class);
                                    intent.putStringArrayListExtra("TAG_ADDED_CONTACT", result);
                                    switch (which) {
                                        // Index 0 and 1 follow the order of the two labels in the
                                        // items array above.
                                        case 0:
                                            //选择部门
                                            intent.putExtra("TAG_REMIND_TYPE", "REMIND_DEPARTMENT_TYPE");
                                            startActivityForResult(intent, REQCODE_DEPARTMENT);
                                            break;
                                        case 1:
                                            //选择员工
                                            intent.putExtra("TAG_REMIND_TYPE", "REMIND_EMPLOYEE_TYPE");
                                            startActivityForResult(intent, REQCODE_EMPLOYE);
                                            break;
                                        default:
                                            WLog.p("default");
                                            break;
                                    }
                                }
                            })
                    .setNegativeButton(R.string.cancel, null)
                    .show();
        }
    }

    /**
     * Collects the trimmed tag of every chip in the chosen list; any other type yields an empty
     * list.
     */
    private ArrayList<String> getAllContactKeyId(int type) {
        DeleteableTextView deleteableTextView;
        ArrayList<String> result = new ArrayList<>();
        if (type == opener_type) {
            int openerChildCount = fl_new_opening_opener.getChildCount();
            for (int i = 0; i < openerChildCount; i++) {
                deleteableTextView = (DeleteableTextView) fl_new_opening_opener.getChildAt(i);
                result.add(deleteableTextView.getTag().toString().trim());
            }
        } else if (type == remainer_type) {
            int openerChildCount = fl_new_opening_remainer.getChildCount();
            for (int i = 0; i < openerChildCount; i++) {
                deleteableTextView = (DeleteableTextView) fl_new_opening_remainer.getChildAt(i);
                result.add(deleteableTextView.getTag().toString().trim());
            }
        }
        return result;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful pick adds a chip; the returned data is read without a null check.
        if (resultCode == RESULT_OK) {
            String title = data.getStringExtra("TAG_RESULT_NAME");
            String keyid = data.getStringExtra("TAG_RESULT_KEYID");
            switch (requestCode) {
                case REQCODE_DEPARTMENT:
                    //部门
                    addContact(title, keyid, 2, current_type);
                    break;
                case REQCODE_EMPLOYE:
                    //员工
                    if (current_type == opener_type) {//经办人员工
                        String departname = data.getStringExtra("TAG_OPONER_DEPART_NAME");
                        String departid = data.getStringExtra("TAG_OPONER_DEPART_ID");
                        addContact(title, keyid, departname, departid, 1, current_type);
                    } else//通知人员工
                        addContact(title, keyid, 1, current_type);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Creates a chip with the key id in its tag and the type code read by trunEst. Handlers are
     * capped at three: the chip is attached only while the list has two or fewer, so a fourth is
     * built but never shown. Notify chips have no cap. The delete listener removes the chip from
     * its own list.
     */
    private void addContact(final String title, final String keyid, final int typeCode, final int type) {
        final DeleteableTextView item = new DeleteableTextView(this);
        item.setTag(keyid);
        item.setTypeCode(typeCode);
        //根据不同类型将其添加到不同容器
        if (type == opener_type) {
            //经办人最多三个
            if (fl_new_opening_opener.getChildCount() <= 2)
                fl_new_opening_opener.addView(item);
        } else if (type == remainer_type) {
            fl_new_opening_remainer.addView(item);
        }
        item.create(title, new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                if (type == opener_type) {
                    fl_new_opening_opener.removeView(v);
                } else if (type == remainer_type) {
                    fl_new_opening_remainer.removeView(item);
                }
            }
        });
    }

    /**
     * 添加联系人，同时记录其所属部门
     */
    private void addContact(final String title, final String keyid, final String departname, final String departkeyid, final int typeCode, final int type) {
        final DeleteableTextView item = new DeleteableTextView(this);
        item.setTag(keyid);
        item.setTypeCode(typeCode);
        item.setDepartment_name(departname);
        item.setDepartment_id(departkeyid);
        //根据不同类型将其添加到不同容器
        if (type == opener_type) {
            //经办人最多三个
            if (fl_new_opening_opener.getChildCount() <= 2)
                fl_new_opening_opener.addView(item);
        } else if (type == remainer_type) {
            fl_new_opening_remainer.addView(item);
        }
        item.create(title, new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                if (type == opener_type) {
                    fl_new_opening_opener.removeView(v);
                } else if (type == remainer_type) {
                    fl_new_opening_remainer.removeView(item);
                }
            }
        });
    }

    /**
     * 将描述部门信息的参数转为string，每个用逗号分割
     */
    private String listToString(List<String> listString) {
        String result = null;
        if (listString == null)
            return result;
        StringBuilder stringBuilder = new StringBuilder();
        String split = ",";
        boolean first = false; //标记，防止在开头添加逗号
        for (String item : listString) {
            if (first)
                stringBuilder.append(split);
            else
                first = true;
            stringBuilder.append(item);
        }

        result = stringBuilder.toString();
        return result;
    }

    @Override
    public void addParaWithOwner() {
        boolean newAddOwner = false;
        for (int i = 0; i < fl_new_opening_owner.getChildCount(); i++) {
            trustorKeyIdList.add(fl_new_opening_owner.getChildAt(i).getTag().toString());
        }
        for (int i = 0; i < trustorKeyIdList.size(); i++) {
            if ((newAddOwnerKeyId).equals(trustorKeyIdList.get(i))) {
                trustorKeyIdList.remove(i);
                newAddOwner = true;
            }
        }
        if (newAddOwner) {
            newAddTrustorSortNum.add(newAddTrustorDefaultNum);
        } else {
            newAddTrustorSortNum.add("");
        }
    }

    @Override
    public void addParaWithoutOwner() {

        trustorKeyIdList.add("");
        newAddTrustorSortNum.add("");
    }

    @Override
    public void initNewOpeningArray() {
        if (trustType == 1) {
            opentype_items = new String[]{getString(R.string.new_on_sale), getString(R.string.sell_on_rent)};
            tv_new_opening_opentype.setText(getString(R.string.new_on_sale));
            ll_new_opening_sale_price.setVisibility(View.VISIBLE);
            addFollowModel.setOpeningType("4");

        } else if (trustType == 2) {
            opentype_items = new String[]{getString(R.string.new_on_rent), getString(R.string.rent_on_sell)};
            tv_new_opening_opentype.setText(getString(R.string.new_on_rent));
            ll_new_opening_rent_price.setVisibility(View.VISIBLE);
            addFollowModel.setOpeningType("3");

        } else if (trustType == 3) {
            opentype_items = new String[]{getString(R.string.new_on_sale), getString(R.string.new_on_rent)};
            tv_new_opening_opentype.setText(getString(R.string.new_on_sale));
            ll_new_opening_sale_price.setVisibility(View.VISIBLE);
            addFollowModel.setOpeningType("4");
        }
    }

    @Override
    public void initAnotherNewOpeningArray() {
        ll_new_opening_owner.setVisibility(View.VISIBLE);

        if (catogary == 1) {
            if (trustType == 1) {
                opentype_items = new String[]{getString(R.string.sell_on_rent)};
                tv_new_opening_opentype.setText(getString(R.string.sell_on_rent));
                ll_new_opening_rent_price.setVisibility(View.VISIBLE);
                addFollowModel.setOpeningType("2");

            } else if (trustType == 2) {
                opentype_items = new String[]{getString(R.string.rent_on_sell)};
                tv_new_opening_opentype.setText(getString(R.string.rent_on_sell));
                ll_new_opening_sale_price.setVisibility(View.VISIBLE);
                addFollowModel.setOpeningType("1");

            }
        } else {
            if (trustType == 1) {
                opentype_items = new String[]{getString(R.string.new_on_sale), getString(R.string.sell_on_rent)};
                tv_new_opening_opentype.setText(getString(R.string.new_on_sale));
                ll_new_opening_sale_price.setVisibility(View.VISIBLE);
                addFollowModel.setOpeningType("4");

            } else if (trustType == 2) {
                opentype_items = new String[]{getString(R.string.new_on_rent), getString(R.string.rent_on_sell)};
                tv_new_opening_opentype.setText(getString(R.string.new_on_rent));
                ll_new_opening_rent_price.setVisibility(View.VISIBLE);
                addFollowModel.setOpeningType("3");

            } else if (trustType == 3) {
                opentype_items = new String[]{getString(R.string.new_on_rent), getString(R.string.new_on_sale)};
                tv_new_opening_opentype.setText(getString(R.string.new_on_rent));
                ll_new_opening_rent_price.setVisibility(View.VISIBLE);
                addFollowModel.setOpeningType("3");
            }
        }
    }

    @Override
    public void addSuccessToChangeTrusttype() {
        if (catogary == 1) {
            trustType = 3;
        } else {
            if (tv_new_opening_opentype.getText().equals(getString(R.string.new_on_rent)) || tv_new_opening_opentype.getText().equals(getString(R.string.rent_on_sell)))
                trustType = 2;
            else
                trustType = 1;
        }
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
