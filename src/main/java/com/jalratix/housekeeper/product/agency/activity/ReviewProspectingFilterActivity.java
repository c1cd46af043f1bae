/*
 * Shows a filter form for reviewing site surveys. It is pre-filled from a
 * ReviewProspectingFilterBean that arrives in the intent under "REMIND_DEPARTMENT_TYPE", and on
 * confirm the edited bean goes back under the same key with RESULT_OK. Building, block, survey
 * group, surveyor and reviewer are picked on other screens and come back through onActivityResult,
 * told apart by request codes 915 to 919. All four date fields share one TimePickerView, and
 * clickTag, set in showTimePicker just before the picker opens, decides which field the chosen day
 * goes to. Each selection writes both the visible text and the bean. config checks the date order
 * before returning, and reset restores the defaults.
 */
package com.jalratix.housekeeper.product.agency.activity;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.TimePickerView;
import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.product.agency.base.AgencyActivity;
import com.jalratix.housekeeper.product.agency.bean.ReviewProspectingFilterBean;
import com.jalratix.housekeeper.utils.CityCodeUtil;
import com.jalratix.housekeeper.utils.DateUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 地勘审核筛选页面
 */
public class ReviewProspectingFilterActivity extends AgencyActivity implements View.OnClickListener {
    /**
     * The LinearLayout rows are the tap targets that open pickers, and the TextViews below show
     * the current values; both are bound in initView.
     */
    private LinearLayout ll_prospectingfilter_housename; // 楼盘
    private LinearLayout ll_prospectingfilter_block;  //楼栋
    private LinearLayout ll_prospectingfilter_begin;   //起始日期
    private LinearLayout ll_prospectingfilter_end;     //结束日期
    private LinearLayout ll_prospectingfilter_depart;  //地勘组
    private LinearLayout ll_prospectingfilter_people;   //地勘员
    private LinearLayout ll_prospectingfilter_checkpeople; // 审核人

    private TextView tv_prospectingfilter_housename;    //楼盘名称
    private TextView tv_prospectingfilter_block;       //楼栋信息
    private TextView tv_prospectingfilter_begin;       //开始时间
    private TextView tv_prospectingfilter_end;         //结束时间
    private TextView tv_prospectingfilter_depart;      //地勘组
    private TextView tv_prospectingfilter_people;      //地勘员
    private TextView tv_prospectingfilter_checkpeople; // 审核人

    /**
     * One picker serves four date fields, so it must never be shown without first setting
     * clickTag.
     */
    private TimePickerView timePickerView;
    private Calendar calendar;
    /**
     * Holds one of the four tag strings below; onTimeSelect compares against it to choose which
     * text and bean field receive the date.
     */
    private String clickTag;
    private String BEGINDATE_CLICK = "BEGINDATE_CLICK";
    private String ENDDATE_CLICK = "ENDDATE_CLICK";
    private String TIME_START = "time_start";
    private String TIME_END = "time_end";

    private ReviewProspectingFilterBean filterBean;

    /**
     * These codes only need to differ from each other so onActivityResult can tell which screen
     * answered.
     */
    private static final int REQUEST_SEARCHHOUSE = 915;     //请求楼盘的requestCode
    private static final int REQUEST_SEARCHBLOCK = 916;     //请求楼栋的requestCode
    private static final int REQUEST_SEARCHDEPART = 917;    //请求地勘组的requestCode
    private static final int REQUEST_SEARCHPERSON = 918;    //请求地勘员的requestCode
    private static final int REQUEST_SEARCHCHECKPERSON = 919;  //请求审核人的requestCode
    /**
     * Read from the REVIEWFILTERTAG extra, default false; it only controls whether the review time
     * rows are visible, and only inside the Shenzhen branch.
     */
    private boolean mTag;
    private String houseName = "";
    /**
     * Starts empty, so the first building returned with a non-empty id counts as a change in
     * onActivityResult; reset empties it again.
     */
    private String houseKeyId = "";

    @Override
    protected int setLayoutId() {
        return R.layout.activity_reviewprospecting_filter;
    }

    @Override
    protected void initView() {
        setToolbar(R.id.toolbar);
        setToolbar("更多筛选", true);

        calendar = Calendar.getInstance();
       // Year-month-day picker whose listener formats the text with getTime as yyyy-MM-dd, which
       // is the pattern config later parses, and stores DateUtil.formatDate output in the bean.
       timePickerView = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The equals calls need clickTag to be non-null; showTimePicker is the only shown
                // code that opens the picker, and it sets the tag first.
                if (clickTag.equals(BEGINDATE_CLICK)) {
                    tv_prospectingfilter_begin.setText(getTime(date));
                    filterBean.setBeginDate(DateUtil.formatDate(date));
                } else if (clickTag.equals(ENDDATE_CLICK)) {
                    tv_prospectingfilter_end.setText(getTime(date));
                    filterBean.setEndDate(DateUtil.formatDate(date));
                } else if (clickTag.equals(TIME_START)) {
                    time_start.setText(getTime(date));
                    filterBean.setTimeStart(DateUtil.formatDate(date));
                } else if (clickTag.equals(TIME_END)) {
                    time_end.setText(getTime(date));
                    filterBean.setTimeEnd(DateUtil.formatDate(date));
                }
           }
        }).setType(TimePickerView.Type.YEAR_MONTH_DAY).build();

        // The bean must be read before the setText calls below, which copy its building, block,
        // date, group and surveyor values into the texts.
        filterBean = (ReviewProspectingFilterBean) getIntent().getSerializableExtra("REMIND_DEPARTMENT_TYPE");
        mTag = getIntent().getBooleanExtra("REVIEWFILTERTAG", false);
        ll_prospectingfilter_housename = (LinearLayout) findViewById(R.id.ll_prospectingfilter_housename);
        ll_prospectingfilter_block = (LinearLayout) findViewById(R.id.ll_prospectingfilter_block);
        ll_prospectingfilter_begin = (LinearLayout) findViewById(R.id.ll_prospectingfilter_begin);
        ll_prospectingfilter_end = (LinearLayout) findViewById(R.id.ll_prospectingfilter_end);
        ll_prospectingfilter_depart = (LinearLayout) findViewById(R.id.ll_prospectingfilter_depart);
        ll_prospectingfilter_people = (LinearLayout) findViewById(R.id.ll_prospectingfilter_people);
        ll_prospectingfilter_checkpeople = (LinearLayout) findViewById(R.id.ll_prospectingfilter_checkpeople);

        tv_prospectingfilter_housename = (TextView) findViewById(R.id.tv_prospectingfilter_housename);
        tv_prospectingfilter_housename.setText(filterBean.getBuildingName());
        tv_prospectingfilter_block = (TextView) findViewById(R.id.tv_prospectingfilter_block);
        tv_prospectingfilter_block.setText(filterBean.getBuildingBlock());
        tv_prospectingfilter_begin = (TextView) findViewById(R.id.tv_prospectingfilter_begin);
        tv_prospectingfilter_begin.setText(filterBean.getBeginDate());
        tv_prospectingfilter_end = (TextView) findViewById(R.id.tv_prospectingfilter_end);
        tv_prospectingfilter_end.setText(filterBean.getEndDate());
        tv_prospectingfilter_depart = (TextView) findViewById(R.id.tv_prospectingfilter_depart);
        tv_prospectingfilter_depart.setText(filterBean.getProspectingDepart());
        tv_prospectingfilter_people = (TextView) findViewById(R.id.tv_prospectingfilter_people);
        tv_prospectingfilter_people.setText(filterBean.getProspectingPerson());
        tv_prospectingfilter_checkpeople = (TextView) findViewById(R.id.tv_prospectingfilter_checkpeople);

        // These fields are declared near the end of the class and belong to the Shenzhen-only
        // rows.
        mReal_surve_from = (LinearLayout) findViewById(R.id.real_surve_from);
        mTv_real_from = (TextView) findViewById(R.id.tv_real_from);
        mReview_time_start = (LinearLayout) findViewById(R.id.review_time_start);
        mReview_time_end = (LinearLayout) findViewById(R.id.review_time_end);
        time_start = (TextView) findViewById(R.id.time_start);
        time_end = (TextView) findViewById(R.id.time_end);

        // Outside Shenzhen these rows keep their layout visibility and the source and review time
        // texts are not filled from the bean.
        if (CityCodeUtil.isShenZhen(this)) {
            mReal_surve_from.setVisibility(View.VISIBLE);
            mReview_time_start.setVisibility(mTag ? View.VISIBLE : View.GONE);
            mReview_time_end.setVisibility(mTag ? View.VISIBLE : View.GONE);
            // An empty source falls back to "业务员实勘", one of the three labels the source dialog
            // offers.
            mTv_real_from.setText(TextUtils.isEmpty(filterBean.getRealFrom()) ? "业务员实勘" : filterBean.getRealFrom());
            // "请点击选择" is the placeholder that getDate treats as no date, so the picker then opens
            // on today.
            time_start.setText(TextUtils.isEmpty(filterBean.getTimeStart()) ? "请点击选择" : filterBean.getTimeStart());
            time_end.setText(TextUtils.isEmpty(filterBean.getTimeEnd()) ? "请点击选择" : filterBean.getTimeEnd());
        }
        tv_prospectingfilter_checkpeople.setText(filterBean.getCheckPersonName());
     }

    @Override
    protected void appendEvents() {
        ll_prospectingfilter_housename.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivityForResult(new Intent(ReviewProspectingFilterActivity.this, ProspectingSearchHouseActivity.class).putExtra("PROSPECTING_FILTER_SEARCHHINT", "请输入楼盘名称")
                            , REQUEST_SEARCHHOUSE);

                }
            }
        );

        // A block belongs to a building, so the block search is blocked until a building name is
        // shown, and it receives the name, not the key id.
        ll_prospectingfilter_block.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String houseName = tv_prospectingfilter_housename.getText().toString();   //获取楼盘名称
                // getText().toString() does not return null here, so the isEmpty check is what
                // rejects an unset building.
                if (houseName == null || TextUtils.isEmpty(houseName)) {
                    toast("请先搜索楼盘名称");
                } else {
                    startActivityForResult(new Intent(ReviewProspectingFilterActivity.this, ProspectingSearchBlockActivity.class).putExtra("PROSPECTING_FILTER_HOUSENAME", houseName)
                            , REQUEST_SEARCHBLOCK);

                }
            }
        });

        ll_prospectingfilter_begin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                  // Passing the current text lets the picker open on the date already shown rather
                  // than on today.
                  showTimePicker(BEGINDATE_CLICK,tv_prospectingfilter_begin.getText().toString());
            }
        });

        ll_prospectingfilter_end.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTimePicker(ENDDATE_CLICK,tv_prospectingfilter_end.getText().toString());
            }
        });

        //选择地勘组
        ll_prospectingfilter_depart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ReviewProspectingFilterActivity.this, RemindActivity.class).putExtra("TAG_REMIND_TYPE", "REMIND_DEPARTMENT_TYPE");
                startActivityForResult(intent, REQUEST_SEARCHDEPART);
            }
        });
        //选择地勘员
        ll_prospectingfilter_people.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Passes the currently chosen group id so the employee picker can work within that
                // group; the id is empty after a reset or before any group is picked.
                Intent intent = new Intent(ReviewProspectingFilterActivity.this, RemindActivity.class).putExtra("EXCEPTME", false)
                        .putExtra("PROSPECTINGDEPARTID",filterBean.getProspectingDepartId())
                        .putExtra("TAG_REMIND_TYPE", "REMIND_EMPLOYEE_TYPE");
                startActivityForResult(intent, REQUEST_SEARCHPERSON);
            }
        });
        //选择审核人
        ll_prospectingfilter_checkpeople.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The reviewer picker gets no group id, so its choice is independent of the survey
                // group.
                Intent intent = new Intent(ReviewProspectingFilterActivity.this, RemindActivity.class).putExtra("EXCEPTME", false)
                        .putExtra("TAG_REMIND_TYPE", "REMIND_EMPLOYEE_TYPE");
                startActivityForResult(intent, REQUEST_SEARCHCHECKPERSON);
            }
        });

        mTv_real_from.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new dialog is built on every tap; its three options send clicks to this
                // activity's onClick, which sets the label and dismisses mDialog.
                mDialog = new Dialog(ReviewProspectingFilterActivity.this, R.style.publicproperfragment_sort_dialog);
                LinearLayout view = (LinearLayout) LayoutInflater.from(ReviewProspectingFilterActivity.this).inflate(R.layout.alert_filter_from, null);
                view.findViewById(R.id.employee).setOnClickListener(ReviewProspectingFilterActivity.this);
                view.findViewById(R.id.photo_grapher).setOnClickListener(ReviewProspectingFilterActivity.this);
                view.findViewById(R.id.rent).setOnClickListener(ReviewProspectingFilterActivity.this);
                // Highlights the option whose label matches the current text; the labels here must
                // equal those set in onClick and reset, otherwise nothing is highlighted.
                switch (mTv_real_from.getText().toString()) {
                    case "业务员实勘":
                        ((AppCompatTextView) view.findViewById(R.id.employee)).setTextColor(getResources().getColor(R.color.alert_prop_list_sort_item_color));
                        break;
                    case "摄影师实勘":
                        ((AppCompatTextView) view.findViewById(R.id.photo_grapher)).setTextColor(getResources().getColor(R.color.alert_prop_list_sort_item_color));
                        break;
                    case "租实勘":
                        ((AppCompatTextView) view.findViewById(R.id.rent)).setTextColor(getResources().getColor(R.color.alert_prop_list_sort_item_color));
                        break;
                    default:
                        break;
                }
                mDialog.setContentView(view);
                mDialog.setCanceledOnTouchOutside(true);
                Window dialogWindow = mDialog.getWindow();
                dialogWindow.setGravity(Gravity.BOTTOM);  //显示在底端
                dialogWindow.setWindowAnimations(R.style.publicproperfragment_dialogstyle);// 添加动画
                WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参值
                //Dialog宽度与屏幕宽度相同
                lp.width = getResources().getDisplayMetrics().widthPixels;// 宽度
                lp.height = WindowManager.LayoutParams.WRAP_CONTENT; // 高度
                lp.alpha = 9f; // 透明度
                view.measure(0, 0);
                dialogWindow.setAttributes(lp);
                mDialog.show();
            }
        });
        time_start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTimePicker(TIME_START, time_start.getText().toString());
            }
        });
        time_end.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTimePicker(TIME_END, time_end.getText().toString());
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled screen returns no RESULT_OK, so every field keeps its previous value.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_SEARCHHOUSE:
                    // Compares key ids, so picking the same building again keeps the chosen block;
                    // a different building clears block text and ids, because the old block
                    // belongs to the old building.
                    if (!houseKeyId.equals(data.getStringExtra("TAG_PROP_KEYWORD_ID"))) {
                        houseKeyId = data.getStringExtra("TAG_PROP_KEYWORD_ID");
                        tv_prospectingfilter_housename.setText(data.getStringExtra("TAG_PROP_KEYWORD"));
                        filterBean.setBuildingName(data.getStringExtra("TAG_PROP_KEYWORD"));
                        filterBean.setBuildingKeyId(houseKeyId);
                        filterBean.setBuildingBlock("");
                        filterBean.setBuildingBlockId("");
                        tv_prospectingfilter_block.setText("");
                    }
                    break;
                // The block is stored as shown name plus id, and the building fields are left
                // untouched.
                case REQUEST_SEARCHBLOCK:
                    tv_prospectingfilter_block.setText(data.getStringExtra("TAG_PROP_KEYWORD"));
                    filterBean.setBuildingBlock(data.getStringExtra("TAG_PROP_KEYWORD"));
                    filterBean.setBuildingBlockId(data.getStringExtra("TAG_PROP_KEYWORD_ID"));
                    break;
                case REQUEST_SEARCHDEPART:
                    //部门变化时清空已选的地勘员
                    if (!data.getStringExtra("TAG_RESULT_KEYID").equals(filterBean.getProspectingDepartId())) {
                        // When the returned id equals the stored one, this whole update is
                        // skipped, including the group name text.
                        tv_prospectingfilter_depart.setText(data.getStringExtra("TAG_RESULT_NAME"));
                        filterBean.setProspectingDepart(data.getStringExtra("TAG_RESULT_NAME"));
                        filterBean.setProspectingDepartId(data.getStringExtra("TAG_RESULT_KEYID"));
                        filterBean.setProspectingPerson("");
                        filterBean.setProspectingPersonId("");
                        tv_prospectingfilter_people.setText("");
                    }
                    break;
                // A surveyor result also carries that person's department, which overwrites the
                // group fields so that group and surveyor stay consistent.
                case REQUEST_SEARCHPERSON:
                    tv_prospectingfilter_people.setText(data.getStringExtra("TAG_RESULT_NAME"));
                    tv_prospectingfilter_depart.setText(data.getStringExtra("REMIND_DEPARTMENT"));
                    filterBean.setProspectingPerson(data.getStringExtra("TAG_RESULT_NAME"));
                    filterBean.setProspectingPersonId(data.getStringExtra("TAG_RESULT_KEYID"));
                    filterBean.setProspectingDepart(data.getStringExtra("REMIND_DEPARTMENT"));
                    filterBean.setProspectingDepartId(data.getStringExtra("REMIND_DEPARTMENTKEYID"));
                    tv_prospectingfilter_depart.setText(data.getStringExtra("REMIND_DEPARTMENT"));
                    break;
                case REQUEST_SEARCHCHECKPERSON:
                    // The reviewer's department is kept in the bean only; no text on this page
                    // shows it.
                    tv_prospectingfilter_checkpeople.setText(data.getStringExtra("TAG_RESULT_NAME"));
                    filterBean.setCheckPersonName(data.getStringExtra("TAG_RESULT_NAME"));
                    filterBean.setCheckPersonId(data.getStringExtra("TAG_RESULT_KEYID"));
                    filterBean.setCheckPersonDepart(data.getStringExtra("REMIND_DEPARTMENT"));
                    filterBean.setCheckPersonDepartId(data.getStringExtra("REMIND_DEPARTMENTKEYID"));
                    break;
            }
        }
    }

    /**
     * 点击选择时间
     *
     * @param clickTag 触发选择的控件标识
     * @param text     当前显示的日期文本
     */
    private void showTimePicker(String clickTag, String text) {
        // The tag is stored before show so that the shared listener writes to the field that
        // opened the picker.
        this.clickTag = clickTag;
        // getDate turns empty or placeholder text into the current date, so the picker always gets
        // a valid calendar.
        calendar.setTime(getDate(text));
        timePickerView.setDate(calendar);
        timePickerView.show();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_more_filter, menu);
        // changeToolbar comes from the base activity; with custom action views, taps go to the
        // views' own listeners instead of onOptionsItemSelected, so reset and config are wired
        // here as well.
        if (changeToolbar) {
            View resetView = menu.findItem(R.id.menu_reset).setActionView(R.layout.action_reset_view).getActionView();
            View submitView = menu.findItem(R.id.menu_confirm).setActionView(R.layout.action_submit_view).getActionView();
            resetView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    reset();
                }
            });
            submitView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    config();
                }
            });
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returns true for every item, including ones this page does not handle.
        super.onOptionsItemSelected(item);
        int id = item.getItemId();
        if (id == R.id.menu_confirm) {
            config();
        } else if (id == R.id.menu_reset) {
            reset();
        }
        return true;
    }

    /**
     * 返回结果
     */
    private void config() {
        // Begin and end dates are always parsed and compared. The review range is compared only
        // when both of its values are non-empty, so a single chosen review date is not validated.
        try {
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
            long end = dateFormat.parse(filterBean.getEndDate()).getTime();
            long begin = dateFormat.parse(filterBean.getBeginDate()).getTime();
            boolean tag = true;
            // The survey source is copied from the label at confirm time, not when an option is
            // tapped in the dialog.
            filterBean.setRealFrom(mTv_real_from.getText().toString());
            if (!TextUtils.isEmpty(filterBean.getTimeStart())
                    && !TextUtils.isEmpty(filterBean.getTimeEnd())) {
                long timeStart = dateFormat.parse(filterBean.getTimeStart()).getTime();
                long timeEnd = dateFormat.parse(filterBean.getTimeEnd()).getTime();
                // Equal days pass: a review start and end on the same day give timeStart equal to
                // timeEnd, so tag stays true.
                tag = timeStart <= timeEnd;
            }

            // When both ranges are reversed, the review time message wins, because !tag is tested
            // before the general date message.
            if (end >= begin && tag) {
                Intent intent = new Intent();
                intent.putExtra("REMIND_DEPARTMENT_TYPE", filterBean);
                setResult(RESULT_OK, intent);
                finish();
            } else if (!tag) {
                toast("审核开始时间不能大于审核结束时间");
            } else {
                toast("开始时间不能大于结束时间");
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * 重置
     */
    private void reset() {
        // The defaults are a range from DateUtil.Pre30ModDate to CurrentModDate; config parses
        // these strings with yyyy-MM-dd after a reset, so they must match that pattern.
        String preMoth = DateUtil.Pre30ModDate();
        String currentDate = DateUtil.CurrentModDate();
        tv_prospectingfilter_housename.setText("");
        tv_prospectingfilter_block.setText("");
        tv_prospectingfilter_begin.setText(preMoth);
        tv_prospectingfilter_end.setText(currentDate);
        tv_prospectingfilter_depart.setText("");
        tv_prospectingfilter_people.setText("");
        tv_prospectingfilter_checkpeople.setText("");

        mTv_real_from.setText("业务员实勘");
        // Resetting the review times to the placeholder and emptying their bean fields makes
        // config skip the review range check.
        time_start.setText("请点击选择");
        time_end.setText("请点击选择");

        filterBean.setTimeStart("");
        filterBean.setTimeEnd("");
        // Clearing the key id makes the next building pick count as a change, so the block is
        // cleared again.
        houseKeyId = "";

        filterBean.setBuildingName("");
        filterBean.setBuildingKeyId("");
        filterBean.setBuildingBlock("");
        filterBean.setBuildingBlockId("");
        filterBean.setBeginDate(preMoth);
        filterBean.setEndDate(currentDate);
        filterBean.setProspectingDepart("");
        filterBean.setProspectingDepartId("");
        filterBean.setProspectingPerson("");
        filterBean.setProspectingPersonId("");
        filterBean.setCheckPersonId("");
        filterBean.setCheckPersonName("");
    }

    /**
     * 时间类型转换
     *
     * @param date 日期
     * @return yyyy-MM-dd 格式的文本
     */
    public String getTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    /**
     * Empty or placeholder text yields the current moment. Text that cannot be parsed shows a
     * toast and also yields the current moment, so the picker still opens.
     */
    public Date getDate(String text) {
        if (text.equals("") || text.equals("请点击选择")) {
            return new Date();
        }

        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        try {
            return dateFormat.parse(text);
        } catch (ParseException e) {
            toast("时间选择器未知错误,请重新选择");
        }

        return new Date();
    }

    /**
     * Views for the Shenzhen-only rows, bound in initView, plus the source dialog that the last
     * tap on the source label created.
     */
    private TextView mTv_real_from;
    private TextView time_start;
    private TextView time_end;
    private LinearLayout mReal_surve_from;
    private LinearLayout mReview_time_start;
    private LinearLayout mReview_time_end;
    private Dialog mDialog;

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.employee:
                mTv_real_from.setText("业务员实勘");
                break;
            case R.id.photo_grapher:
                mTv_real_from.setText("摄影师实勘");
                break;
            case R.id.rent:
                mTv_real_from.setText("租实勘");
                break;
        }
        mDialog.dismiss();
    }
}
