/*
 * Shows a one-day agenda picked from a week strip. request sends one query for the whole selected
 * day, scoped by the user's permissions and their stored identity. response passes a valid answer
 * to load, which rebuilds the list. The selected year, month and day fields are the state these
 * steps share: onClickDate writes them and getSelectDate reads them when a query is built. Long
 * presses on appointment rows offer the property detail or a conversion to a viewing. Any screen
 * started for a result that returns RESULT_OK triggers a reload of the same day.
 */
package com.jalratix.housekeeper.product.agency.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.product.agency.activity.v1.V1PropDetailActivity;
import com.jalratix.housekeeper.product.agency.adapter.CalendarAdapter;
import com.jalratix.housekeeper.product.agency.adapter.ItemView.OnCalendarItemLongClickListener;
import com.jalratix.housekeeper.product.agency.api.CalendarJourneyApi;
import com.jalratix.housekeeper.product.agency.api.CalendarJourneyModel;
import com.jalratix.housekeeper.product.agency.base.AgencyActivity;
import com.jalratix.housekeeper.product.agency.bean.CalendarJourneyBean;
import com.jalratix.housekeeper.product.agency.bean.CalendarJourneyListBean;
import com.jalratix.housekeeper.product.agency.bean.CalendarRecord;
import com.jalratix.housekeeper.product.agency.bean.FinishedThingBean;
import com.jalratix.housekeeper.product.agency.bean.GoOutBean;
import com.jalratix.housekeeper.product.agency.util.PermUserUtil;
import com.jalratix.housekeeper.product.agency.util.StringUtil;
import com.jalratix.housekeeper.sqlitemodel.Identify;
import com.jalratix.housekeeper.utils.DateUtil;
import com.jalratix.housekeeper.widget.calendar.OnCalendarClickListener;
import com.jalratix.housekeeper.widget.calendar.week.WeekCalendarView;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;

import org.litepal.crud.DataSupport;

/**
 * 日历行程：按周选日，列出当天的约看、外出和已完成（带看）事项；底部进入约看记录、带看记录、提醒记录。
 * Reached from function code 290 on both home screens and from push type 240 (an appointment due).
 */
public class CalendarJourneyActivity extends AgencyActivity implements View.OnClickListener,
        OnCalendarClickListener, OnCalendarItemLongClickListener, CalendarAdapter.RecordExpandCloseListenner {

    /**
     * Request codes of the record lists and the meet-see conversion; a RESULT_OK from any of them
     * reloads the selected day.
     */
    public static final int REQCODE_MEETSEE_RECORD = 127;
    public static final int REQCODE_TAKESEE_RECORD = 128;
    public static final int REQCODE_MEETSEE2TAKESEE = 129;

    /**
     * Fires onClickDate, onScroll and onCancelSelectDate back into this activity once appendEvents
     * registers it.
     */
    private WeekCalendarView mWeekCalendarView;
    private RecyclerView mRecyclerView;
    private CalendarAdapter mCalendarAdapter;

    /**
     * The day shown, month zero-based as in Calendar; it starts on today.
     */
    private int mSelectYear;
    private int mSelectMonth;
    private int mSelectDay;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_calendar_journey;
    }

    @Override
    protected void initView() {
        setToolbar(R.id.toolbar);
        // The fields start on today, so the first query in initView covers today's agenda.
        Calendar today = Calendar.getInstance();
        mSelectYear = today.get(Calendar.YEAR);
        mSelectMonth = today.get(Calendar.MONTH);
        mSelectDay = today.get(Calendar.DAY_OF_MONTH);
        // getMonthTitle adds one to the zero-based month; month 0 of a year shows as "…年1月".
        setToolbar(getMonthTitle(mSelectYear, mSelectMonth), true);

        mWeekCalendarView = (WeekCalendarView) findViewById(R.id.wcv_calendar_journey);
        mRecyclerView = (RecyclerView) findViewById(R.id.rv_calendar_journey);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        // The first query is sent before appendEvents wires the listeners, so today loads without
        // any tap.
        request();
    }

    @Override
    protected void appendEvents() {
        mWeekCalendarView.setOnCalendarClickListener(this);
        findViewById(R.id.tv_calendar_today).setOnClickListener(this);
        findViewById(R.id.tv_calendar_meetsee_record).setOnClickListener(this);
        findViewById(R.id.tv_calendar_takesee_record).setOnClickListener(this);
        findViewById(R.id.tv_calendar_remind_record).setOnClickListener(this);
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.tv_calendar_today:
                // Only the calendar view moves here; the list changes only if the view then
                // reports a date through onClickDate.
                mWeekCalendarView.setTodayToView();
                break;
            case R.id.tv_calendar_meetsee_record:
                startActivityForResult(new Intent(this, MeetSeeActivity.class), REQCODE_MEETSEE_RECORD);
                break;
            case R.id.tv_calendar_takesee_record:
                // "1" shows the add action of the record list.
                startActivityForResult(new Intent(this, Take2SeeRecordActivity.class).putExtra("extra", "1"),
                        REQCODE_TAKESEE_RECORD);
                break;
            case R.id.tv_calendar_remind_record:
                // Started without a request code, so returning from reminders never reloads the
                // day.
                startActivity(new Intent(this, RemindRecordActivity.class));
                break;
            default:
                break;
        }
    }

    /**
     * Asks for the selected day's appointments, go-outs and viewings of the current user.
     */
    private void request() {
        // Every query, including reloads after a date tap or a returned result, opens the loading
        // dialog first.
        loadingDialog();
        // getSelectDate gives the start of the selected day; its formatted text gets " 00:00:00"
        // and " 23:59:59" appended below, so the range covers the whole day.
        String day = DateUtil.CurrentModDate(getSelectDate().getTime());
        CalendarJourneyModel model = new CalendarJourneyModel();
        model.setScopeType(getScopeType());
        // Appointments and go-outs use the same scope, both derived from the Customer.Inquiry
        // search rights.
        model.setOutScopeType(getScopeType());
        // LitePal findFirst returns the first stored Identify row or null; with no row the
        // employee and department ids are left unset on the model.
        Identify user = DataSupport.findFirst(Identify.class);
        if (user != null) {
            model.setEmployeeKeyId(user.getUId());
            model.setEmployeeDeptKeyId(user.getDepartId());
        }
        model.setStartTime(day + " 00:00:00");
        model.setEndTime(day + " 23:59:59");
        model.setSeePropertyType("");
        model.setPageIndex(1);
        // Only page 1 is ever asked for, so the list shows at most the first 100 rows of a day, in
        // ascending order.
        model.setPageSize(100);
        model.setAscending(true);
        model.setMobileRequest(true);
        CalendarJourneyApi calendarJourneyApi = new CalendarJourneyApi(this, this);
        calendarJourneyApi.setCalendarJourneyModel(model);
        aRequest(calendarJourneyApi);
    }

    /**
     * 根据权限返回查询范围：4自己;3部门;1全部;0无权限
     */
    private int getScopeType() {
        // Checks run from narrowest to widest, so a user who holds both the MySelf and All rights
        // gets 4.
        if (PermUserUtil.hasRight("Customer.Inquiry.Search-MySelf")) {
            return 4;
        } else if (PermUserUtil.hasRight("Customer.Inquiry.Search-MyDepartment")) {
            return 3;
        } else if (PermUserUtil.hasRight("Customer.Inquiry.Search-All")) {
            return 1;
        }
        return 0;
    }

    @Override
    public void response(Object obj) {
        // The base class handles the answer first; the list is rebuilt only for a
        // CalendarJourneyBean that passes checkResponseData.
        super.response(obj);
        if (obj instanceof CalendarJourneyBean && checkResponseData(obj)) {
            load((CalendarJourneyBean) obj);
        }
    }

    /**
     * Builds the three sections: appointments, go-outs, and the day's viewings as finished items.
     * A new adapter is set each time, because CalendarAdapter keeps the lists and footers of the
     * first bind.
     */
    private void load(CalendarJourneyBean bean) {
        CalendarJourneyListBean listBean = new CalendarJourneyListBean();
        // Each section is copied and a null section becomes an empty list, so the adapter never
        // receives null.
        listBean.setTakingSees(bean.getTakingSees() == null ? new ArrayList<CalendarRecord>() : new ArrayList<>(bean.getTakingSees()));
        listBean.setGoOutMessages(bean.getGoOutMessages() == null ? new ArrayList<GoOutBean>() : new ArrayList<>(bean.getGoOutMessages()));
        listBean.setTakeSees(bean.getTakeSees() == null ? new ArrayList<CalendarRecord>() : new ArrayList<>(bean.getTakeSees()));

        ArrayList<FinishedThingBean> finishedThings = new ArrayList<>();
        // Each viewing gives one finished item with the same time. The content joins its parts
        // without separators, e.g. "客户" + name + see type + property info.
        for (CalendarRecord takeSee : listBean.getTakeSees()) {
            FinishedThingBean finishedThing = new FinishedThingBean();
            finishedThing.setTime(takeSee.getTakeSeeTime());
            finishedThing.setType("带看");
            finishedThing.setContent("客户" + takeSee.getCustomerName() + takeSee.getSeePropertyType() + takeSee.getPropertyInfo());
            finishedThings.add(finishedThing);
        }
        listBean.setFinishedThingBeen(finishedThings);

        // A fresh adapter replaces the old one, so the list starts at the top after every reload.
        mCalendarAdapter = new CalendarAdapter(this, this);
        mCalendarAdapter.setSource(listBean);
        mRecyclerView.setAdapter(mCalendarAdapter);
    }

    @Override
    public void onClickDate(int year, int month, int day) {
        // The values are stored as the view reports them and read back by getSelectDate for the
        // query.
        mSelectYear = year;
        mSelectMonth = month;
        mSelectDay = day;
        setmToolbarTitle(getMonthTitle(year, month));
        request();
    }

    @Override
    public void onScroll(int year, int month) {
        // Scrolling the week strip only retitles the toolbar; the selected day and the list stay
        // as they were.
        setmToolbarTitle(getMonthTitle(year, month));
    }

    @Override
    public void onCancelSelectDate(int year, int month, int day) {
        // The list keeps showing the day that was deselected.
    }

    /**
     * Same choices as the appointment list: the property's detail, and turning an appointment
     * without a viewing yet into one.
     */
    @Override
    public void OnMeetSeeItemLongClick(final CalendarRecord calendarRecord) {
        // Item 0 is always the detail. Item 1 is added only when the record has no TakeSeeKeyId,
        // so case 1 below can only be reached for such records.
        ArrayList<String> arr = new ArrayList<>();
        arr.add("房源详情");
        if (StringUtil.isNullOrEmpty(calendarRecord.getTakeSeeKeyId())) {
            arr.add("转带看");
        }
        new AlertDialog.Builder(this).setItems(arr.toArray(new String[arr.size()]), new DialogInterface.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(DialogInterface dialog, int which) {
                VdsAgent.onClick(this, dialog, which);
                Intent intent;
                switch (which) {
                    case 0:
                        intent = new Intent(CalendarJourneyActivity.this, V1PropDetailActivity.class);
                        intent.putExtra("TAG_PROPERTY_KEYID", calendarRecord.getPropertyKeyId());
                        intent.putExtra("TAG_SHANRE_TITLE", calendarRecord.getEstateName());
                        intent.putExtra("TAG_PROPERTY_TITLE", calendarRecord.getEstateName() + calendarRecord.getBuildingName());
                        String propType = calendarRecord.getTrustType();
                        // The trust type text is matched against the string resources: sell gives
                        // 1, rent gives 2, sell-and-rent gives 3, and anything else stays 0.
                        int type = 0;
                        if (propType.equals(getString(R.string.sale_manager_sell))) {//出售
                            type = 1;
                        } else if (propType.equals(getString(R.string.sale_manager_rent))) {//出租
                            type = 2;
                        } else if (propType.equals(getString(R.string.sale_manager_sell_rent))) {//出售和出租
                            type = 3;
                        }
                        intent.putExtra("TAG_PROPERTY_TYPE", type);
                        startActivity(intent);
                        break;
                    case 1:
                        intent = new Intent(CalendarJourneyActivity.this, MeetSeeToTakeSeeAcivity.class);
                        // The whole record goes to the conversion screen; its RESULT_OK comes back
                        // under REQCODE_MEETSEE2TAKESEE and reloads the day.
                        intent.putExtra("TAG_MEETSEEBEAN", (Serializable) calendarRecord);
                        startActivityForResult(intent, REQCODE_MEETSEE2TAKESEE);
                        break;
                    default:
                        break;
                }
            }
        }).setPositiveButton("取消", null).show();
    }

    @Override
    public void OnGoOutItemLongClick(GoOutBean goOutBean) {
        // Go-out records have no screen of their own here; a long press on them does nothing.
    }

    @Override
    public void closed(int pos) {
        // A collapsed section jumps back into view.
        mRecyclerView.scrollToPosition(pos);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is not checked, so a RESULT_OK from any of the three screens started
        // for a result reloads the same day.
        if (resultCode == RESULT_OK) {
            request();
        }
    }

    private Calendar getSelectDate() {
        Calendar calendar = Calendar.getInstance();
        // clear() zeroes the time fields that getInstance set to now, so the result is exactly
        // midnight of the selected day.
        calendar.clear();
        calendar.set(mSelectYear, mSelectMonth, mSelectDay);
        return calendar;
    }

    private String getMonthTitle(int year, int month) {
        return year + "年" + (month + 1) + "月";
    }
}
