/*
 * Drives a screen that records one property viewing: the user picks one customer and one property,
 * sets the viewing time, sale or rent type, prices, feedback, a next plan, optional people or
 * departments to notify, a remind time and one photo. Picker screens return through
 * onActivityResult by request code, and their results become DeleteableTextView chips in
 * FlowLayout containers, each chip carrying its key id as its tag. Submitting runs checkNecessary,
 * which validates the form and clears canCommit so a second press cannot send a duplicate. It then
 * either uploads the photo through UploadImageUtil, whose result reaches the handler, or goes
 * straight to commit. commit reads the chips and inputs into an InquiryTakeSeeFollow and sends
 * AddTake2SeeRecordsApi, and response finishes the screen on success. The AbsCalendarPresenter
 * decides which optional rows show and which extra fields go into the request.
 */
package com.jalratix.housekeeper.product.agency.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.android.volley.custom.ResponseListener;
import com.baidu.mobstat.StatService;
import com.bigkoo.pickerview.TimePickerView;
import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.jalratix.centalib.util.WLog;
import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.constant.ApiDomainUtil;
import com.jalratix.housekeeper.product.agency.api.AddTake2SeeRecordsApi;
import com.jalratix.housekeeper.product.agency.base.AgencyActivity;
import com.jalratix.housekeeper.product.agency.bean.AgencyBean;
import com.jalratix.housekeeper.product.agency.bean.InquiryTakeSeeFollow;
import com.jalratix.housekeeper.product.agency.bean.SelectItemDto;
import com.jalratix.housekeeper.product.agency.bean.SysParamModel;
import com.jalratix.housekeeper.product.agency.bean.UploadImage;
import com.jalratix.housekeeper.product.agency.constant.AgencySysParamType;
import com.jalratix.housekeeper.product.agency.presenters.base.AbsCalendarPresenter;
import com.jalratix.housekeeper.product.agency.util.ALog;
import com.jalratix.housekeeper.product.agency.util.AgencySysParamUtil;
import com.jalratix.housekeeper.product.agency.util.ApiReplaceUtil;
import com.jalratix.housekeeper.product.agency.util.SpeechUtil;
import com.jalratix.housekeeper.product.agency.util.StringUtil;
import com.jalratix.housekeeper.product.agency.views.ICalendarView;
import com.jalratix.housekeeper.utils.CityCodeUtil;
import com.jalratix.housekeeper.utils.CompressImageUtil;
import com.jalratix.housekeeper.utils.DateUtil;
import com.jalratix.housekeeper.utils.PresenterCreator;
import com.jalratix.housekeeper.utils.UploadImageUtil;
import com.jalratix.housekeeper.widget.DeleteableTextView;
import com.jalratix.housekeeper.widget.FlowLayout;
import com.jalratix.photoselector.PhotoSelectorActivity;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.ui.RecognizerDialogListener;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Serves as its own click listener, speech-recognition listener and calendar view, so the
 * presenter, the speech helper and the API all call back into this one object.
 */
public class AddTake2SeeActivity extends AgencyActivity implements View.OnClickListener, RecognizerDialogListener, ICalendarView {
    /**
     * Used both as the intent extra key and as the value expected in it; only when the extra
     * equals this string does a successful save open the record list before finishing.
     */
    public static final String TAKE_SEE_LIST_FLAG = "take_see_list_flag";

    /**
     * 选择客户activity
     */
    public static final int REQCODE_SELECTCUSTOMERACTIVITY_TAKESEE = 12;
    /**
     * 选择房源activity
     */
    public static final int REQCODE_SELECTHOUSEACTIVITY_TAKESEE = 13;
    /**
     * 部门请求码
     */
    private static final int REQCODE_DEPARTMENT = 10;
    /**
     * 员工请求码
     */
    private static final int REQCODE_EMPLOYE = 11;
    /**
     * 接待人
     */
    private static final int REQCODE_ESCORT = 14;


    private FlowLayout mFlAddCustomContainer, mFlAddPropertyContainer;
    private RelativeLayout mRlNextPlan, rl_saleprice, rl_rentprice, mRlAddCustom, mRlTime,
            mRlRemindTime, mRlRemind;
    private AppCompatTextView mAtvType, mAtvTime, mAtvEscort, mAtvSaleUnit, mAtvRentUnit, mAtvTimeSelect, mAtvRemindTime, mAtvFeedbackWords, mAtvPlanWords;
    private LinearLayout mLlSelectRemainder;
    private ImageView mImgList, mImgDelete;

    private FlowLayout mFlAddRemindContainer;
    private AppCompatEditText mAetSalePrice, mAetRentPrice, mAetFeedback, mAetPlan;
    private SpeechUtil mSpeechUtil;
    /**
     * Set by the voice buttons in onClick, and read by onResult to decide which input gets the
     * recognised text.
     */
    private boolean mIsFeedBack; //true反馈,false计划
    /**
     * Cursor position captured when listening starts; onResult inserts the recognised words into
     * mOldString at this index.
     */
    private int mInsertIndex = 0;
    /**
     * Each onResult call rebuilds the text from this snapshot, so text from an earlier onResult
     * call in the same listening session is replaced, not added to.
     */
    private String mOldString = ""; //语音识别前的文字

    private TimePickerView timePickerView;
    private TimePickerView mRemindTimePickerView;
    /**
     * Only set when the picker returns a time not in the past; commit checks it again because the
     * time may have passed before submitting.
     */
    private Date mRemindDate;
    /**
     * Holds today's date, a space and the chosen HH:mm time, and is sent as the viewing time;
     * initView sets a default and the time picker replaces it.
     */
    private String mTake2SeeTime = ""; //看房时间
    private AbsCalendarPresenter mCalendarPresenter;

    /**
     * Built once in initView with centre-crop and cross-fade, then reused by addImage for each
     * thumbnail it loads.
     */
    private DrawableRequestBuilder<File> mDrawableRequestBuilder;

    /**
     * Local path of the chosen photo; when it is empty or null, checkNecessary skips the upload
     * and commits with an empty path. The delete button sets it to null.
     */
    private String mImage;
    private UploadImage uploadImage;
    /**
     * When true, the customer is preset from the intent extras and cannot be changed or removed.
     */
    private boolean mIsFromFollow;

    /**
     * Receives the result of UploadImageUtil. MU_PIC_UPLOAD_OVER carries the uploaded path and goes
     * on to commit. ERROR only re-enables submitting, so the user can press commit again.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case UploadImageUtil.MU_PIC_UPLOAD_OVER:
                    String path = msg.obj.toString();
                    WLog.p("看房单----------" + path);
                    // The whole path is lower-cased before the split, so for a server path ending
                    // in "/Images/A.jpg" only the tail after "/images/" is kept and prefixed
                    // again, giving "/images/a.jpg".
                    if (mCalendarPresenter.splitImagePath()) {
                        path = "/images/" + path.toLowerCase().split("/images/")[1];
                    }
                    // The upload succeeded, so the record is sent with the server path attached.
                    commit(path);
                    break;
                case UploadImageUtil.ERROR:
                    ALog.p("[===========上传失败============]");
                    // canCommit is cleared by checkNecessary before the upload, so it must be set
                    // back here or the commit button would stay dead.
                    canCommit = true;
                    break;
                default:
                    WLog.p("default");
                    break;
            }
        }
    };
    /**
     * Filled in findView from the TAKE_SEE_LIST_FLAG extra and read in response after a successful
     * save.
     */
    private String mIntentExtra;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_add_take_to_see_record;
    }

    /**
     * Must run before any other setup touches the view fields; initView calls it right after the
     * toolbar is set.
     */
    private void findView() {


        mFlAddCustomContainer = (FlowLayout) findViewById(R.id.fl_add_custom_container);
        mFlAddPropertyContainer = (FlowLayout) findViewById(R.id.fl_add_property_container);

        mRlTime = (RelativeLayout) findViewById(R.id.rl_time);
        mRlNextPlan = (RelativeLayout) findViewById(R.id.rl_next_plan);
        mRlRemindTime = (RelativeLayout) findViewById(R.id.rl_remind_time);
        rl_saleprice = (RelativeLayout) findViewById(R.id.rl_saleprice);
        rl_rentprice = (RelativeLayout) findViewById(R.id.rl_rentprice);

        mRlAddCustom = (RelativeLayout) findViewById(R.id.rl_add_custom);

        mAtvType = (AppCompatTextView) findViewById(R.id.atv_type);
        mAtvTime = (AppCompatTextView) findViewById(R.id.atv_time);
        mAtvEscort = (AppCompatTextView) findViewById(R.id.atv_escort);
        mAtvSaleUnit = (AppCompatTextView) findViewById(R.id.atv_saleunit);
        mAtvRentUnit = (AppCompatTextView) findViewById(R.id.atv_rentunit);
        mAtvTimeSelect = (AppCompatTextView) findViewById(R.id.atv_time_select);
        mAtvRemindTime = (AppCompatTextView) findViewById(R.id.atv_remind_time);
        mAetSalePrice = (AppCompatEditText) findViewById(R.id.aet_saleprice);
        mAetRentPrice = (AppCompatEditText) findViewById(R.id.aet_rentprice);
        mAetFeedback = (AppCompatEditText) findViewById(R.id.aet_feedback);
        mAtvFeedbackWords = (AppCompatTextView) findViewById(R.id.atv_feedback_words);
        mAetPlan = (AppCompatEditText) findViewById(R.id.aet_plan);
        mAtvPlanWords = (AppCompatTextView) findViewById(R.id.atv_plan_words);
        mFlAddRemindContainer = (FlowLayout) findViewById(R.id.fl_customer_remainder);
        mLlSelectRemainder = (LinearLayout) findViewById(R.id.ll_select_remainder);
        mRlRemind = (RelativeLayout) findViewById(R.id.rl_remind);
        mImgList = (ImageView) findViewById(R.id.img_list);
        mImgDelete = (ImageView) findViewById(R.id.img_delete);
        mAetSalePrice.setGravity(Gravity.RIGHT);
        mAetRentPrice.setGravity(Gravity.RIGHT);

        // Read here, once per screen, because the intent does not change while the activity is
        // alive.
        mIntentExtra = getIntent().getStringExtra(TAKE_SEE_LIST_FLAG);
    }

    @Override
    protected void initView() {
        setToolbar(R.id.toolbar);
        setToolbar(R.string.new_take2see, true);

        findView();


        // Sale is the default viewing type until a property or the type dialog changes it.
        mAtvType.setText(R.string.look_sale);
        // The time picker shows only hours and minutes. On each choice it resets the date label to
        // today and joins the chosen time to today's date, so the viewing is always recorded on
        // the current day.
        timePickerView = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                mAtvTime.setText(DateUtil.CurrentModDate());
                String time = DateUtil.formatDate1(date);
                mAtvTimeSelect.setText(time);

                mTake2SeeTime = getSeeTime(time);
            }
        })
                .setType(TimePickerView.Type.HOURS_MINS)
                .build();
        // Past times are rejected with a toast and leave both the label and mRemindDate as they
        // were.
        mRemindTimePickerView = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                if (date.getTime() >= System.currentTimeMillis()) {
                    // The label includes the weekday after the time; commit later cuts the last
                    // three characters of this text before sending it as the message time.
                    mAtvRemindTime.setText(getTime(date, true));
                    mRemindDate = date;
                } else {
                    toast(R.string.error_notice_time);
                }
            }
        })
                .setType(TimePickerView.Type.YEAR_MONTH_DAY_HOUR_MIN)//默认全部显示
                .build();

        // Gives a valid viewing time even if the user never opens the picker.
        mTake2SeeTime = getSeeTime(DateUtil.CurrentModDate3());

        mDrawableRequestBuilder = Glide.with(this).fromFile().centerCrop().crossFade();
        mSpeechUtil = new SpeechUtil(this, this);
        mSpeechUtil.setHavSymbol(true);

        // Only the first character of the feedback hint is coloured, because the span runs from
        // index 0 to 1.
        SpannableString ss = new SpannableString(getString(R.string.see_client_feedback));
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(getResources().getColor(R.color.client_feedback_span));
        ss.setSpan(colorSpan, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        mAetFeedback.setHint(ss);

        // The presenter is created here, before any upload can finish, because the handler and
        // commit both read its flags.
        mCalendarPresenter = (AbsCalendarPresenter) PresenterCreator.create(this, this, AbsCalendarPresenter.class);
        mRlNextPlan.setVisibility(mCalendarPresenter.needNextPlan() ? View.VISIBLE : View.GONE);
        mRlRemindTime.setVisibility(mCalendarPresenter.needRemindTime() ? View.VISIBLE : View.GONE);
        // When prices are not editable, both inputs are disabled and can only be filled from the
        // chosen property's prices in setSeeHouseType.
        if (!mCalendarPresenter.isPriceEditable()) {
            mAetSalePrice.setHint(R.string.read_content_value);
            mAetSalePrice.setEnabled(false);
            mAetRentPrice.setEnabled(false);
        }

        // In follow mode the customer chip is created without a delete action, because create gets
        // !isFromFollow, and the add-customer row is disabled.
        mIsFromFollow = getIntent().getBooleanExtra("IS_FROM_FOLLOW", false);
        if (mIsFromFollow) {
            mRlAddCustom.setEnabled(false);
            addCustomerContact(getIntent().getStringExtra("customer-name"),
                    getIntent().getStringExtra("customer-id"), true);
        }

        // Shows how many characters remain of 200; for example, 150 typed characters show 50.
        mAetFeedback.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                mAtvFeedbackWords.setText(String.format(Locale.CHINA, "可以输入%d字", 200 - s.length()));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Same 200-character counter as the feedback field, but for the plan text.
        mAetPlan.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                mAtvPlanWords.setText(String.format(Locale.CHINA, "可以输入%d字", 200 - s.length()));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Clears focus from both multi-line inputs each time the screen comes back to the front, for
     * example on returning from a picker.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mAetFeedback.clearFocus();
        mAetPlan.clearFocus();
    }

    /**
     * 拼接当前日期与看房时间
     */
    private String getSeeTime(String time) {
        return DateUtil.CurrentModDate() + " " + time;
    }

    @Override
    protected void appendEvents() {


        // Empty until a property or the type dialog sets it, and it is sent as it stands.
        mSeePropertyType = "";


        //初始化当前日期
        mAtvTime.setText(DateUtil.CurrentModDate());
        mAtvTimeSelect.setText(DateUtil.CurrentModDate3());


        mRlTime.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                hideSoftInPut(v);
                // The picker opens at the time now shown in the label; getDate falls back to the
                // current time if the label cannot be parsed as HH:mm.
                timePickerView.setDate(getDate(mAtvTimeSelect.getText().toString()));
                timePickerView.show();
            }
        });
        //设置提醒时间
        mRlRemindTime.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                hideKeyboard();
                hideSoftInPut(mAetSalePrice);
                hideSoftInPut(mAetRentPrice);
                hideSoftInPut(mAetFeedback);
                mRemindTimePickerView.show();
                hideKeyboard();
                hideSoftInPut(mAetSalePrice);
                hideSoftInPut(mAetRentPrice);
                hideSoftInPut(mAetFeedback);
                Log.e("sadqweqwe", "asdasdasdasdads");

            }
        });
        // Caps the sale price at six characters. Once the text already had six or more characters
        // before an edit, any edit that makes it longer removes the last character. Typing "7"
        // after "123456" gives "1234567", which is cut back to "123456". The setText call fires
        // the watcher again, but it does not loop, because the length no longer grows.
        mAetSalePrice.addTextChangedListener(new TextWatcher() {
            String beforeStr;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                beforeStr = mAetSalePrice.getText().toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable s) {
                if (beforeStr.length() >= 6) {
                    if (s.length() > beforeStr.length()) {
                        s.delete(s.length() - 1, s.length());
                        mAetSalePrice.setText(s.toString());
                        mAetSalePrice.setSelection(mAetSalePrice.getText().length());
                    }
                }
            }
        });
        // Same six-character cap as the sale price, applied to the rent price.
        mAetRentPrice.addTextChangedListener(new TextWatcher() {
            String beforeStr;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                beforeStr = mAetRentPrice.getText().toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (beforeStr.length() >= 6) {
                    if (s.length() > beforeStr.length()) {
                        s.delete(s.length() - 1, s.length());
                        mAetRentPrice.setText(s.toString());
                        mAetRentPrice.setSelection(mAetRentPrice.getText().length());
                    }
                }
            }
        });

        // The unit labels are set once here and do not change with the viewing type.
        mAtvSaleUnit.setVisibility(View.VISIBLE);
        mAtvSaleUnit.setText(R.string.call_wan);
        mAtvRentUnit.setVisibility(View.VISIBLE);
        mAtvRentUnit.setText(R.string.call_yuan);


        // When the feedback text is taller than its box, the parent is told not to intercept
        // touches, so a drag scrolls the text rather than the page. The block is released on
        // ACTION_UP. Returning false lets the EditText still handle focus and cursor placement.
        mAetFeedback.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (v.getId() == R.id.aet_feedback) {
                    if (canVerticalScroll(mAetFeedback)) {
                        v.getParent().requestDisallowInterceptTouchEvent(true);
                        if (event.getAction() == MotionEvent.ACTION_UP) {
                            v.getParent().requestDisallowInterceptTouchEvent(false);
                        }
                    }
                }
                return false;
            }
        });
        // Same scroll handling as the feedback field, applied to the plan field.
        mAetPlan.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (v.getId() == R.id.aet_plan) {
                    if (canVerticalScroll(mAetPlan)) {
                        v.getParent().requestDisallowInterceptTouchEvent(true);
                        if (event.getAction() == MotionEvent.ACTION_UP) {
                            v.getParent().requestDisallowInterceptTouchEvent(false);
                        }
                    }
                }
                return false;
            }
        });
    }

    /**
     * Names kept alongside the remind chips. They are sent only when the presenter's
     * addContactAndDep is true. Removal in addContact goes by title, so with duplicate names only
     * the first match is removed.
     */
    List<String> depnamelist = new ArrayList<>();
    List<String> contactNamelist = new ArrayList<>();

    /**
     * Item 0 opens RemindActivity for departments and item 1 for employees. Both pass the key ids
     * already in the remind container, and the result comes back through onActivityResult under
     * the matching request code.
     */
    private void selectRemind() {
        new AlertDialog.Builder(this).setTitle(R.string.notice_type).
                setItems(new String[]{getString(R.string.department_text),
                        getString(R.string.personnel_text)
                }, new DialogInterface.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(DialogInterface dialog, int which) {
                        VdsAgent.onClick(this, dialog, which);
                        ArrayList<String> result = getAllContactKeyId();
                        Intent intent = new Intent(AddTake2SeeActivity.this,
                                RemindActivity.class);
                        intent.putStringArrayListExtra("TAG_ADDED_CONTACT", result);

                        switch (which) {
                            case 0:
                                // 部门
                                intent.putExtra("TAG_REMIND_TYPE",
                                        "REMIND_DEPARTMENT_TYPE");
                                startActivityForResult(intent, REQCODE_DEPARTMENT);
                                break;
                            case 1:
                                // 员工
                                intent.putExtra("TAG_REMIND_TYPE",
                                        "REMIND_EMPLOYEE_TYPE");
                                // Only the employee choice sets this flag, and its value comes
                                // from the CityCodeUtil.isTianJin check; the escort picker in
                                // onClick always passes true.
                                intent.putExtra("TAG_IS_FROM_CALENDAR", CityCodeUtil.isTianJin(AddTake2SeeActivity.this));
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
     * Reads the trimmed tag of every chip in the remind container; with no chips it returns an
     * empty list.
     */
    private ArrayList<String> getAllContactKeyId() {
        ArrayList<String> result = new ArrayList<>();
        int childCount = mFlAddRemindContainer.getChildCount();
        for (int i = 0; i < childCount; i++) {
            DeleteableTextView item = (DeleteableTextView) mFlAddRemindContainer
                    .getChildAt(i);
            result.add(item.getTag().toString().trim());
        }
        return result;
    }

    /**
     * 添加客户事件
     */
    private void addCustomerContact(String title, String keyid, boolean isFromFollow) {

        DeleteableTextView item = new DeleteableTextView(this);
        item.setGravity(Gravity.CENTER_VERTICAL);
        item.setTag(keyid);
        item.create(title, !isFromFollow, new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                mFlAddCustomContainer.removeView(v);
            }
        });
        mFlAddCustomContainer.addView(item);

    }

    /**
     * 添加房源事件
     */
    private void addProperty(String propName, String keyid) {
        DeleteableTextView item = new DeleteableTextView(this);
        item.setGravity(Gravity.CENTER_VERTICAL);
        item.setTag(keyid);
        // Names longer than 42 characters become their first 41 characters plus "...". A
        // 50-character name shows as 44 characters, while a 42-character name is kept whole.
        item.create(propName.length() > 42 ? propName.substring(0, 41) + "..." : propName,
                new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        // Removing the property resets the prices and the type to sale, and sets
                        // houseType back to -1 so the type dialog in onClick works again.
                        mFlAddPropertyContainer.removeView(v);
                        mAetSalePrice.setText("");
                        mAetRentPrice.setText("");
                        rl_saleprice.setVisibility(View.VISIBLE);
                        rl_rentprice.setVisibility(View.GONE);
                        mAtvType.setText(R.string.look_sale);
                        houseType = -1;
                    }
                });
        mFlAddPropertyContainer.addView(item);


    }

    /**
     * 添加跟进联系人或部门
     */
    private void addContact(final String title, String keyId, final int typeCode) {
        DeleteableTextView item = new DeleteableTextView(this);

        item.setTag(keyId);
        item.setTypeCode(typeCode);
        item.create(title, new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                mFlAddRemindContainer.removeView(v);
                if (typeCode == DeleteableTextView.DEPARTMENT) {
                    depnamelist.remove(title);
                } else if (typeCode == DeleteableTextView.EMPLOYE) {
                    contactNamelist.remove(title);
                }
            }
        });
        mFlAddRemindContainer.addView(item);
        // The layout is requested again up through the row and its parent, so the container's new
        // height is measured after the chip is added.
        mFlAddRemindContainer.requestLayout();
        mRlRemind.requestLayout();
        mLlSelectRemainder.requestLayout();
    }

    /**
     * 显示选择的图片
     */
    private void addImage(String path) {
        mDrawableRequestBuilder.placeholder(R.drawable.default_error).error(R.drawable.default_error).load(new File(path)).into(mImgList);
        mImgList.setVisibility(View.VISIBLE);
        mImgDelete.setVisibility(View.VISIBLE);
        mImgDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                mImgList.setVisibility(View.GONE);
                mImgDelete.setVisibility(View.GONE);
                mImage = null;
            }
        });
    }

    @Override
    public void onResult(RecognizerResult recognizerResult, boolean b) {
        String recognizerWord = mSpeechUtil.paseResult(recognizerResult);
        //判断是否超过200字
        if (!TextUtils.isEmpty(mOldString) && ((mOldString.length() + recognizerWord.length()) > 200)) {
            toast(R.string.max_200);
            return;
        }
        StringBuilder sb = new StringBuilder();
        sb.append(mOldString);
        // Inserts at the cursor captured when listening started, not at the current cursor.
        sb.insert(mInsertIndex, recognizerWord);
        String result = sb.toString();
        if (mIsFeedBack) {
            mAetFeedback.setText(result);
            // Puts the cursor right after the inserted words.
            mAetFeedback.setSelection(mInsertIndex + recognizerWord.length());
        } else {
            mAetPlan.setText(result);
            mAetPlan.setSelection(mInsertIndex + recognizerWord.length());
        }

    }

    @Override
    public void onError(SpeechError speechError) {

    }

    /**
     * Wraps the chosen photo path in a new UploadImage each time a photo is picked.
     */
    private void setListAll(String photo) {
        uploadImage = new UploadImage();
        uploadImage.setSelect_image(photo);

    }

    /**
     * -1 means no property has been chosen. Otherwise it holds the category from the property
     * picker, and the type dialog in onClick opens only for -1 and 3.
     */
    private int houseType = -1;
    private String salePrice = "";
    private String rentPrice = "";
    /**
     * "20" goes with the sale label and "10" with the rent label throughout this class.
     */
    private String mSeePropertyType; //看房单的房源类型

    /**
     * Category 1 shows the sale row only, and 2 shows the rent row only. Category 3 fills both
     * prices but starts on sale, and the user can switch with the type dialog. Any other value,
     * such as the default 0, clears the type label, and checkNecessary treats that as a missing
     * type.
     */
    private void setSeeHouseType(int houseType, String saleprice, String by_rentPrice) {
        //房源类型 1：出售 2：出租 3：出售和出租
        if (houseType == 1) {
            mAtvType.setText(R.string.look_sale);
            mSeePropertyType = "20";
            mAetSalePrice.setText(saleprice);
            rl_saleprice.setVisibility(View.VISIBLE);
            rl_rentprice.setVisibility(View.GONE);
        } else if (houseType == 2) {
            mAtvType.setText(R.string.look_rent);
            mSeePropertyType = "10";
            mAetRentPrice.setText(by_rentPrice);
            rl_saleprice.setVisibility(View.GONE);
            rl_rentprice.setVisibility(View.VISIBLE);
        } else if (houseType == 3) {
            mSeePropertyType = "20";
            mAtvType.setText(R.string.look_sale);
            mAetSalePrice.setText(saleprice);
            mAetRentPrice.setText(by_rentPrice);
            rl_saleprice.setVisibility(View.VISIBLE);
            rl_rentprice.setVisibility(View.GONE);
        } else {
            mAtvType.setText("");
            mSeePropertyType = "";
            mAetSalePrice.setText(saleprice);
            rl_saleprice.setVisibility(View.VISIBLE);
            rl_rentprice.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers return without RESULT_OK, so nothing changes.
        if (resultCode == RESULT_OK) {

            // Results without an action come from this class's pickers and are keyed by request
            // code. Results with an action come from the photo selector, whose request code is not
            // checked.
            if (data.getAction() == null) {
                switch (requestCode) {
                    case REQCODE_DEPARTMENT:
                        // 部门
                        String depart_name = data.getStringExtra("TAG_RESULT_NAME");
                        String depart_keyid = data.getStringExtra("TAG_RESULT_KEYID");

                        // The name list is updated together with the chip so the two stay in step
                        // for commit.
                        depnamelist.add(depart_name);
                        addContact(depart_name, depart_keyid, DeleteableTextView.DEPARTMENT);
                        break;
                    case REQCODE_EMPLOYE:
                        // 员工
                        String name = data.getStringExtra("TAG_RESULT_NAME");
                        String keyid = data.getStringExtra("TAG_RESULT_KEYID");

                        addContact(name, keyid, DeleteableTextView.EMPLOYE);
                        contactNamelist.add(name);
                        break;
                    case REQCODE_SELECTCUSTOMERACTIVITY_TAKESEE:
                        //选择客户
                        String customerName = data.getStringExtra("TAG_CUSTOMER_NAME");
                        String customerKeyId = data.getStringExtra("TAG_CUSTOMER_ID");
                        addCustomerContact(customerName, customerKeyId, false);
                        break;
                    case REQCODE_SELECTHOUSEACTIVITY_TAKESEE:
                        //选择房源
                        String houseName = data.getStringExtra("TAG_HOUSESEARCH_NAME");
                        String houseKeyId = data.getStringExtra("TAG_KEYID");
                        // A missing category defaults to 0, which setSeeHouseType handles in its
                        // last branch.
                        houseType = data.getIntExtra("TAG_PROPERTY_PROPERTYSTATUSCATEGORY", 0);
                        salePrice = data.getStringExtra("TAG_SALE_PRICE");
                        rentPrice = data.getStringExtra("TAG_RENT_PRICE");

                        //根据房源类型设置看房类型
                        setSeeHouseType(houseType, salePrice, rentPrice);

                        addProperty(houseName, houseKeyId);
                        break;
                    // The escort result clears the hint and stores the key id that commit sends
                    // with the escort name.
                    case REQCODE_ESCORT:
                        mAtvEscort.setHint("");
                        mAtvEscort.setText(data.getStringExtra("TAG_RESULT_NAME"));
                        mLookWithKeyId = data.getStringExtra("TAG_RESULT_KEYID");
                        break;
                    default:
                        WLog.p("default");
                        break;
                }
            } else {
                if (data.getAction().equals("PhotoSelectorActivity.PATH")) {
                    mImage = data.getStringExtra("com.jalratix.photoselector.SELECT_PATH");
                    setListAll(mImage);
                    addImage(mImage);
                } else if (data.getAction().equals("PhotoSelectorActivity.LIST")) {
                    ArrayList<String> photoList;
                    photoList = data.getStringArrayListExtra("com.jalratix.photoselector.SELECT_LIST");
                    // Only the first photo of a list result is used, matching the single-image
                    // limit.
                    mImage = photoList.get(0);
                    setListAll(mImage);
                    addImage(mImage);
                }
            }
        }
    }

    /**
     * Stays null until an escort is chosen, and is sent as it stands.
     */
    private String mLookWithKeyId;
    /**
     * Filled by commit from the follow-type system parameters, together with mFollowTypeCode.
     */
    private String mFollowTypeKeyId;
    private String mFollowTypeCode;

    /**
     * Builds one InquiryTakeSeeFollow from the form and sends it. The path is the uploaded server
     * path, or empty when there is no photo. Each early return sets canCommit back to true so the
     * user can try again.
     */
    private void commit(String path) {
        ArrayList<String> msgUserKeyIds = new ArrayList<>();
        ArrayList<String> msgDeptKeyIds = new ArrayList<>();
        // Remind chips are split by the typeCode set in addContact: department chips give dept ids
        // and employee chips give user ids.
        int addRemindContainerSize = mFlAddRemindContainer.getChildCount();
        for (int i = 0; i < addRemindContainerSize; i++) {
            DeleteableTextView textView = (DeleteableTextView) mFlAddRemindContainer.getChildAt(i);
            if (textView.getTypeCode() == DeleteableTextView.DEPARTMENT) {
                msgDeptKeyIds.add(textView.getTag().toString());
            } else if (textView.getTypeCode() == DeleteableTextView.EMPLOYE) {
                msgUserKeyIds.add(textView.getTag().toString());
            }
        }

        // The remind time was checked when it was picked, but it may have passed since then.
        if (mRemindDate != null && (mRemindDate.getTime() < System.currentTimeMillis())) {
            toast(R.string.error_notice_time);
            canCommit = true;
            return;
        }


        // Scans every follow-type item. The last one whose text contains the record_look_sale
        // string supplies the key and code, and with no match the fields keep their previous
        // values.
        SysParamModel sysParamModelStatus = AgencySysParamUtil.getSysParamByTypeId(this, AgencySysParamType.CUSTOMER_FOLLOW_TYPE);
        List<SelectItemDto> list = sysParamModelStatus.getItems();
        for (SelectItemDto selectItemDto : list) {
            if (selectItemDto.getItemText().contains(getString(R.string.record_look_sale))) {
                mFollowTypeKeyId = selectItemDto.getItemValue();
                mFollowTypeCode = selectItemDto.getItemCode();
            }
        }

        AddTake2SeeRecordsApi addTake2SeeRecordsApi = new AddTake2SeeRecordsApi(this, this);

        List<InquiryTakeSeeFollow> inquiryTakeSeeFollows = new ArrayList<>();
        InquiryTakeSeeFollow inquiryTakeSeeFollow = new InquiryTakeSeeFollow();

        inquiryTakeSeeFollow.setAgreementNo("");

        inquiryTakeSeeFollow.setContentNext(StringUtil.isNullOrEmpty(mAetPlan.getText().toString()) ? "" : mAetPlan.getText().toString());
        // A price ending in "." gets "00" appended, so "12." is sent as "12.00".
        inquiryTakeSeeFollow.setRentPrice(mAetRentPrice.getText().toString().endsWith(".") ? mAetRentPrice.getText().toString() + "00" : mAetRentPrice.getText().toString());
        inquiryTakeSeeFollow.setSalePrice(mAetSalePrice.getText().toString().endsWith(".") ? mAetSalePrice.getText().toString() + "00" : mAetSalePrice.getText().toString());
        inquiryTakeSeeFollow.setReserveKeyId("");
        inquiryTakeSeeFollow.setSeePropertyType(mSeePropertyType);
        inquiryTakeSeeFollow.setTakeSeeTime(mTake2SeeTime);
        inquiryTakeSeeFollow.setLookWithKeyId(mLookWithKeyId);
        inquiryTakeSeeFollow.setLookWithName(mAtvEscort.getText().toString());
        if (!StringUtil.isNullOrEmpty(path)) {
            // The attachment name is the last 47 characters of the path. For a 60-character path
            // that is characters 13 to 59, and a path of 47 characters or fewer gets an empty
            // name.
            inquiryTakeSeeFollow.setAttachmentName(path.length() > 47 ? path.substring(path.length() - 47) : "");
            inquiryTakeSeeFollow.setAttachmentPath(path);
        }
        inquiryTakeSeeFollow.setContent(mAetFeedback.getText().toString());
        inquiryTakeSeeFollow.setCustumerKeyId("");
        // checkNecessary and the one-at-most checks in onClick ensure there is exactly one
        // customer chip and one property chip here.
        inquiryTakeSeeFollow.setInquiryKeyId(mFlAddCustomContainer.getChildAt(0).getTag().toString());
        // These are sent empty unless the check below fills in the values found above.
        inquiryTakeSeeFollow.setFollowTypeKeyId("");
        inquiryTakeSeeFollow.setFollowTypeCode("");
        inquiryTakeSeeFollow.setPropertyKeyId(mFlAddPropertyContainer.getChildAt(0).getTag().toString());
        inquiryTakeSeeFollow.setMsgDeptKeyIds(msgDeptKeyIds);
        inquiryTakeSeeFollow.setMsgUserKeyIds(msgUserKeyIds);

        if (ApiReplaceUtil.shouldReplaceUrl(this) || CityCodeUtil.isChongQing(this)) {
            inquiryTakeSeeFollow.setFollowTypeKeyId(mFollowTypeKeyId);
            inquiryTakeSeeFollow.setFollowTypeCode(mFollowTypeCode);
        }

        // The remind label ends with the weekday from getTime, and its last three characters are
        // cut off before it is sent.
        if (mCalendarPresenter.needRemindTime() && mAtvRemindTime.getText() != null) {
            inquiryTakeSeeFollow.setMsgTime(
                    StringUtil.isNullOrEmpty(mAtvRemindTime.getText().toString()) ?
                            "" : mAtvRemindTime.getText().toString().substring(0, mAtvRemindTime.getText().toString().length() - 3));
        }

        // The names go into the request only when the presenter asks for them; the key id lists
        // are always sent.
        if (mCalendarPresenter.addContactAndDep()) {
            inquiryTakeSeeFollow.setContactsName(contactNamelist);
            inquiryTakeSeeFollow.setInformDepartsName(depnamelist);
        }

        inquiryTakeSeeFollows.add(inquiryTakeSeeFollow);

        addTake2SeeRecordsApi.setInquiryTakeSeeFollows(inquiryTakeSeeFollows);

        // The dialog stays up until response cancels it.
        loadingDialog();
        aRequest(addTake2SeeRecordsApi);
    }

    /**
     * The presenter and the API get this activity as their context.
     */
    @Override
    public Context getContext() {
        return this;
    }

    /**
     * API results come back to this activity's response method.
     */
    @Override
    public ResponseListener getResponseListener() {
        return this;
    }

    /**
     * False from the moment checkNecessary starts a submission until an upload error, a rejected
     * remind time or an AgencyBean response sets it back; this blocks duplicate submissions.
     */
    private boolean canCommit = true;

    /**
     * On success it logs a stat event, deletes the cutPic cache folder, returns RESULT_OK, opens
     * the record list if the flag extra asks for it, and finishes. On failure it shows the server
     * message, and because canCommit was already reset, the user can submit again.
     */
    @Override
    public void response(Object response) {


        cancelLoadingDialog();
        if (response instanceof AgencyBean) {
            canCommit = true;
            if (((AgencyBean) response).getFlag()) {
                StatService.onEvent(AddTake2SeeActivity.this, "New look_success_Click", getString(R.string.new_look_success_click));
                deleteFile(new File(getCacheDir() + "/cutPic/"));

                toast(R.string.upload_succeed);

                setResult(RESULT_OK);

                if (!TextUtils.isEmpty(mIntentExtra) && mIntentExtra.equals(TAKE_SEE_LIST_FLAG)) {
                    startActivity(new Intent(this, Take2SeeRecordActivity.class));
                }

                finish();
            } else {
                toast(((AgencyBean) response).getErrorMsg());
            }
        }
    }

    /**
     * When changeToolbar is set, the commit item uses a custom action view, and its click must be
     * wired here because clicks on an action view do not reach onOptionsItemSelected.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_commit, menu);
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

    /**
     * Both the plain menu item and the custom action view go through checkNecessary.
     */
    @Override
    @Instrumented
    public boolean onOptionsItemSelected(MenuItem item) {
        VdsAgent.onOptionsItemSelected(this, item);
        super.onOptionsItemSelected(item);
        switch (item.getItemId()) {
            case R.id.action_commit:
                checkNecessary();
                break;
            default:
                WLog.p("default");
                break;
        }
        VdsAgent.handleClickResult(new Boolean(true));
        return true;
    }

    /**
     * Checks run in this order: customer, property, type, non-empty feedback, then feedback that
     * is not only spaces. The first failure shows a toast and stops.
     */
    private void checkNecessary() {


        if (mFlAddCustomContainer.getChildCount() == 0) {
            toast(R.string.select_take2see_customer);
            return;
        }

        if (mFlAddPropertyContainer.getChildCount() == 0) {
            toast(R.string.select_take2see_property);
            return;
        }

        if (StringUtil.isNullOrEmpty(mAtvType.getText().toString())) {
            toast(R.string.no_deal_type);
            return;
        }

        if (TextUtils.isEmpty(mAetFeedback.getText())) {
            toast(R.string.no_customer_feedback);
            return;
        }
        // Text such as "   " passes the empty check above but trims to length 0, so it is caught
        // here.
        if (!TextUtils.isEmpty(mAetFeedback.getText()) && mAetFeedback.getText().toString().trim().length() == 0) {
            toast(R.string.error_customer_feedback);
            return;
        }

        // Clearing the flag before the asynchronous upload or request means repeated presses send
        // nothing until a result resets it.
        if (canCommit) {
            canCommit = false;
            if (!StringUtil.isNullOrEmpty(mImage)) {
                String url = ApiDomainUtil.getApiDomainUtil().getImageServerUrl(this);
                // The image is compressed before the upload, and the result arrives in handler,
                // which calls commit with the server path.
                String image = CompressImageUtil.getUploadString(this, false, mImage);
                UploadImageUtil uploadImageUtil = new UploadImageUtil(this, handler, 0);
                uploadImageUtil.execute(url, image);
            } else {
                commit("");
            }
        }
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            // Before listening starts, the cursor and current text are saved so onResult can
            // insert at that point.
            case R.id.img_feedback_voice:
                mIsFeedBack = true;
                hideSoftInPut(mAetFeedback);
                mInsertIndex = mAetFeedback.getSelectionStart();
                mOldString = mAetFeedback.getText().toString();
                mSpeechUtil.startListen();
                break;
            case R.id.img_plan_voice:
                mIsFeedBack = false;
                hideSoftInPut(mAetPlan);
                mInsertIndex = mAetPlan.getSelectionStart();
                mOldString = mAetPlan.getText().toString();
                mSpeechUtil.startListen();
                break;
            // Opens the photo selector for at most one photo, with the camera offered. Its result
            // is told apart by intent action, not by request code 100.
            case R.id.rl_update:
                Intent intentUpdate = new Intent();
                intentUpdate.setClass(this, PhotoSelectorActivity.class);
                intentUpdate.putExtra("com.jalratix.photoselector.SELECT_MODE", 0);
                intentUpdate.putExtra("com.jalratix.photoselector.SHOW_CAMERE", true);
                intentUpdate.putExtra("com.jalratix.photoselector.MAX_COUNT", 1);
                startActivityForResult(intentUpdate, 100);
                break;
            case R.id.ll_select_remainder:
                selectRemind();
                break;
            // The escort picker reuses RemindActivity in employee mode, and its result sets the
            // escort name and key id.
            case R.id.rl_escort:
                Intent intent = new Intent(this, RemindActivity.class);
                intent.putExtra("TAG_REMIND_TYPE", "REMIND_EMPLOYEE_TYPE");
                intent.putExtra("TAG_IS_FROM_CALENDAR", true);
                startActivityForResult(intent, REQCODE_ESCORT);
                break;
            case R.id.rl_add_custom:
                // Only one customer is allowed; commit reads just the first chip.
                if (mFlAddCustomContainer.getChildCount() >= 1) {
                    toast(R.string.one_customer_at_most);
                    return;
                }
                StatService.onEvent(this, "New look_look with c_Click", getString(R.string.new_look_look_with_c_click));
                Intent intentAddCostomer = new Intent(this,
                        SelectCustomerActivity.class);
                startActivityForResult(intentAddCostomer,
                        REQCODE_SELECTCUSTOMERACTIVITY_TAKESEE);
                break;
            case R.id.rl_add_property:
                // Only one property is allowed; remove the current chip first to pick another.
                if (mFlAddPropertyContainer.getChildCount() >= 1) {
                    toast(R.string.one_property_at_most);
                    return;
                }
                StatService.onEvent(this, "New look_look at house_Click", getString(R.string.new_look_look_at_house_click));
                Intent intentAddProperty = new Intent(this,
                        PropSearchActivity.class)
                        .putExtra("TAG_HOUSESEARCH_TYPE", 3)
                        .putExtra("JUMP_TAG", "JUMP_CALENDAR");
                startActivityForResult(intentAddProperty,
                        REQCODE_SELECTHOUSEACTIVITY_TAKESEE);


                break;
            case R.id.rl_type:
                // The type can be chosen by hand only when no property is set or the property is
                // both for sale and for rent; otherwise the type follows the property.
                if (houseType == 3 || houseType == -1) {
                    new AlertDialog.Builder(this)
                            .setTitle(R.string.select_take2see_type)
                            .setItems(
                                    new String[]{getString(R.string.look_sale), getString(R.string.look_rent)},
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        @Instrumented
                                        public void onClick(DialogInterface dialog,
                                                            int which) {
                                            VdsAgent.onClick(this, dialog, which);
                                            switch (which) {
                                                case 0:
                                                    mSeePropertyType = "20";
                                                    mAtvType.setText(R.string.look_sale);
                                                    rl_saleprice.setVisibility(View.VISIBLE);
                                                    rl_rentprice.setVisibility(View.GONE);
                                                    break;
                                                case 1:
                                                    mSeePropertyType = "10";
                                                    mAtvType.setText(R.string.look_rent);
                                                    rl_saleprice.setVisibility(View.GONE);
                                                    rl_rentprice.setVisibility(View.VISIBLE);
                                                    break;
                                                default:
                                                    WLog.p("default");
                                                    break;
                                            }

                                        }
                                    }).setNegativeButton(R.string.cancel,
                    null).show();
                }
                break;
            default:
                WLog.p("default");
                break;
        }
    }

    /**
     * Deletes depth first, because a directory can only be deleted once it is empty. A null from
     * listFiles is treated like an empty directory.
     */
    public void deleteFile(File file) {
        if (file.exists()) {
            if (file.isFile()) {
                file.delete();
            } else if (file.isDirectory()) {
                File files[] = file.listFiles();
                if (files == null || files.length == 0) {
                    file.delete();
                } else {
                    for (File f : files) {
                        deleteFile(f);
                    }
                    file.delete();
                }

            }
        }

    }


    /**
     * Only the hour and minute come from the text, and the date fields take SimpleDateFormat's
     * default base day, which the hour-minute picker does not show. If parsing fails, the current
     * time is used.
     */
    private Calendar getDate(String text) {
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
        try {
            Date date1 = sdf.parse(text);
            calendar.setTime(date1);

        } catch (ParseException e) {
            calendar = Calendar.getInstance();
        }
        return calendar;
    }


    /**
     * Compares the laid-out text height with the visible box. With 600 pixels of text in a
     * 400-pixel box the difference is 200, and scrollY 0 gives 0 < 199, which is true. When the
     * text fits exactly, the difference is 0 and the result is false. Shorter text gives a
     * negative difference and false at scrollY 0.
     */
    private boolean canVerticalScroll(EditText editText) {
        int scrollY = editText.getScrollY();

        int scrollRange = editText.getLayout().getHeight();
        int scrollExtent = editText.getHeight() - editText.getCompoundPaddingTop() - editText.getCompoundPaddingBottom();
        int scrollDifference = scrollRange - scrollExtent;
        if (scrollDifference == 0) {
            return false;
        }
        return (scrollY > 0) || (scrollY < scrollDifference - 1);
    }


    /**
     * The "EE" pattern adds the weekday name in the default locale after a space.
     */
    private String getTime(Date date, boolean showWeek) {
        SimpleDateFormat format;
        if (showWeek) {
            format = new SimpleDateFormat("yyyy-MM-dd HH:mm EE");
        } else {
            format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        }
        return format.format(date);
    }

    /**
     * Hides the keyboard only when the input manager is active and a focused view with a window
     * token exists, so there is no null focus to dereference.
     */
    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) this.getSystemService(
                Context.INPUT_METHOD_SERVICE);
        if (imm.isActive() && getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

}
