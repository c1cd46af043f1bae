/*
 * Shows a paged list of appointment-viewing records for the signed-in user's permitted scope,
 * filtered by employee, department and a date range. request() builds a CalendarJourneyRecordModel
 * from the current filter fields and page index and sends it through aRequest. response() passes
 * the returned MeetSeeBean's record list to load(), which either shows an empty-state panel or
 * fills the shared source list behind the adapter. A pull-down reloads page 1 and replaces the
 * rows, while a pull-up asks for the next page and appends. A successful result from the filter,
 * add or convert screens resets to page 1 and reloads two seconds later. After an add or convert,
 * shouldRefresh makes back and home report RESULT_OK to the caller.
 */
package com.jalratix.housekeeper.product.agency.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;

import com.baidu.mobstat.StatService;
import com.jalratix.centalib.widget.MeListView;
import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.product.agency.activity.v1.V1PropDetailActivity;
import com.jalratix.housekeeper.product.agency.adapter.MeetSeeAdapter;
import com.jalratix.housekeeper.product.agency.api.MeetSeeRecordApi;
import com.jalratix.housekeeper.product.agency.base.AbsCalendarListActivity;
import com.jalratix.housekeeper.product.agency.bean.CalendarJourneyRecordModel;
import com.jalratix.housekeeper.product.agency.bean.CalendarRecord;
import com.jalratix.housekeeper.product.agency.bean.EmployeeBean;
import com.jalratix.housekeeper.product.agency.bean.MeetSeeBean;
import com.jalratix.housekeeper.product.agency.util.PermUserUtil;
import com.jalratix.housekeeper.product.agency.util.StringUtil;
import com.jalratix.housekeeper.utils.CityCodeUtil;
import com.jalratix.housekeeper.utils.DateUtil;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 工作轨迹-约看记录
 */

public class MeetSeeActivity extends AbsCalendarListActivity {

    private MeetSeeAdapter meetSeeAdapter;
    /**
     * Backing list shared with the adapter. load() changes it in place and then only notifies the
     * list view, so the adapter must keep wrapping this same instance.
     */
    private List<CalendarRecord> source = new ArrayList<>();
    /**
     * Index of the last long-pressed row, stored so the dialog's click listener can read it later.
     */
    private int position;
    /**
     * Date bounds sent with every request. The filter screen replaces them only when it returns at
     * least one non-empty time.
     */
    private String data_begin = DateUtil.Pre30ModDate();
    private String data_end = DateUtil.CurrentModDate();
    /**
     * Page number starting at 1, used with the fixed page size of 10 set in request().
     */
    private int pageindex = 1;

    /**
     * Both start empty and are replaced by the employee and department names of the EmployeeBean
     * returned by the filter screen.
     */
    private String person_name = "";
    private String depart_name = "";

    /**
     * Sent back to the filter screen as TAG_EMPLOYEE so it opens with the last selection.
     */
    private EmployeeBean employeeBean = new EmployeeBean();


    /**
     * Request codes that onActivityResult uses to tell which child screen returned.
     */
    public static final int REQCODE_MEETSEEFILTER = 122;
    public static final int REQCODE_MEETSEE2TakeSee = 123;
    public static final int REQCODE_ADDMEETSEE = 124;

    /**
     * Set after a record is added or converted; back and home then report RESULT_OK.
     */
    private boolean shouldRefresh = false;
    /**
     * True from a filter result until the next MeetSeeBean response. load() uses it to choose the
     * "no results for this search" empty message.
     */
    private boolean isFiltrateResult = false;

    @Override
    protected void initView() {
        setToolbar(R.id.toolbar);
        setToolbar("约看记录", true);
        super.initView();
        // First load uses the default date range, page 1 and no employee or department.
        request();
    }

    @Override
    protected void appendEvents() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK is handled, so a cancelled child screen causes no reload.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQCODE_ADDMEETSEE:
                    shouldRefresh = true;
                    break;
                case REQCODE_MEETSEEFILTER:
                    isFiltrateResult = true;
                    StatService.onEvent(this, "A record_screen success_Click", getString(R.string.a_record_screen_success_click));
                    // The filter screen must return an EmployeeBean under TAG_EMPLOYEE; its
                    // employee and department names feed the next request.
                    employeeBean = (EmployeeBean) data.getSerializableExtra("TAG_EMPLOYEE");
                    person_name = employeeBean.getEmployee();
                    depart_name = employeeBean.getDepartment();
                    // Both dates are overwritten as soon as either extra is non-empty. If only one
                    // is returned, the other takes whatever its extra holds, which may be null or
                    // empty.
                    if (!TextUtils.isEmpty(data.getStringExtra("TAG_SEARCH_BEGINTIME")) || !TextUtils.isEmpty(data.getStringExtra("TAG_SEARCH_ENDTIME"))) {
                        data_begin = data.getStringExtra("TAG_SEARCH_BEGINTIME");
                        data_end = data.getStringExtra("TAG_SEARCH_ENDTIME");
                    }
                    break;
                case REQCODE_MEETSEE2TakeSee:
                    shouldRefresh = true;
                    break;
            }
            // Every handled result resets to page 1 in DOWN mode, so load() clears the list before
            // adding the new rows.
            pageindex = 1;
            refreshType = MeListView.RefreshType.DOWN;
            // The reload is posted to a Handler bound to the current thread's looper and runs
            // after 2000 ms.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    request();
                }
            }, 2 * 1000);

        }
    }

    @Override
    public void response(Object obj) {
        // The loading dialog is dismissed before the type check, so responses that are not
        // MeetSeeBean also close it.
        cancelLoadingDialog();
        if (obj instanceof MeetSeeBean) {
            MeetSeeBean tempBean = (MeetSeeBean) obj;
            load(tempBean.getTakingSees());
            // Cleared after load(), so only the first response after a filter can show the
            // filter-specific empty message.
            isFiltrateResult = false;
        }
    }

    private void load(List<CalendarRecord> tempList) {
        mMeListView.setRefresh(false);
        // The empty state appears only for an empty page 1 or pull-down. An empty pull-up page
        // falls to the else branch: the list stays visible, nothing is appended and further
        // pull-up is disabled.
        if ((tempList == null || tempList.size() == 0) && MeListView.RefreshType.UP != refreshType) {//返回结果为空且不是上拉的时候
            //筛选出的结果为空，无数据
            if (isFiltrateResult == true) {//筛选出的结果为空
                mMeListView.setVisibility(View.GONE);
                mLlNoData.setVisibility(View.VISIBLE);
                mBtNoData.setVisibility(View.GONE);
                img_icon.setVisibility(View.GONE);
                mTvNoData.setText("当前搜索条件下没有结果，换个试试~");
            } else {
                mMeListView.setVisibility(View.GONE);
                mLlNoData.setVisibility(View.VISIBLE);
                img_icon.setVisibility(View.VISIBLE);
                mBtNoData.setText("新增约看");
                mTvNoData.setText("您还没有约看记录,快新增一条吧~");
            }
        } else {
            mLlNoData.setVisibility(View.GONE);
            mMeListView.setVisibility(View.VISIBLE);

            // A page shorter than the page size of 10 is treated as the last page. For example, 7
            // rows disables pull-up. Exactly 10 rows keeps it enabled even if the next page turns
            // out empty.
            if (tempList == null || tempList.size() < 10) {//小于十条不能再下拉
                mMeListView.setCanRefreshMore(false);
            } else {
                mMeListView.setCanRefreshMore(true);
            }
            // DOWN replaces the rows: scroll to the top and clear before appending. UP keeps the
            // existing rows and appends after them.
            if (refreshType == MeListView.RefreshType.DOWN) {
                /** scroll to top*/
                mMeListView.smoothScrollToPosition(0);
                source.clear();
            }
            if (tempList != null) {
                source.addAll(tempList);
            }

            // The adapter is created on the first non-empty result, wrapping source. Later loads
            // only notify, because source is the same list object.
            if (meetSeeAdapter == null) {
                meetSeeAdapter = new MeetSeeAdapter(MeetSeeActivity.this, source);
                mMeListView.setAdapter(meetSeeAdapter);
            } else {
                mMeListView.notifyDataSetChanged();
            }
        }
    }

    /**
     * Each call shows the loading dialog and builds a new API object, so the field values at call
     * time decide the query.
     */
    public void request() {
        loadingDialog();
        MeetSeeRecordApi meetSeeRecordApi = new MeetSeeRecordApi(this, MeetSeeActivity.this);
        CalendarJourneyRecordModel model = new CalendarJourneyRecordModel();
        model.setEmployeeName(person_name);
        model.setDepartmentName(depart_name);
        // The scope is recomputed from permissions on every request.
        model.setScopeType(getScopeType());
        model.setDateTimeStart(data_begin);
        model.setDateTimeEnd(data_end);
        model.setInquiryFollowSearchType("0");
        model.setPageIndex(pageindex);
        model.setPageSize(10);
        model.setSortField(true);
        model.setAscending(true);
        model.setIsMobileRequest(true);
        meetSeeRecordApi.setModel(model);
        aRequest(meetSeeRecordApi);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_go_out_record, menu);
        if (changeToolbar) {
            // Under changeToolbar the filter and add items get custom action views. Clicks on such
            // views do not reach onOptionsItemSelected, so these listeners repeat the add and
            // filter actions handled there.
            View filterv = menu.findItem(R.id.filter).setActionView(R.layout.action_filter_view).getActionView();
            filterv.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    StatService.onEvent(MeetSeeActivity.this, "A record_screen_Click", getString(R.string.a_record_screen_click));
                    // The current dates and employee are passed so the filter screen starts from
                    // the active filter.
                    startActivityForResult(new Intent(MeetSeeActivity.this, CalendarPublicFilterActivity.class)
                            .putExtra("CALENDER_FILTER_TYPE", "约看")
                            .putExtra("TAG_SEARCH_BEGINTIME", data_begin)
                            .putExtra("TAG_SEARCH_ENDTIME", data_end)
                            .putExtra("TAG_EMPLOYEE", employeeBean), REQCODE_MEETSEEFILTER);
                }
            });
            View addv = menu.findItem(R.id.add).setActionView(R.layout.action_add_view).getActionView();
            addv.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    StatService.onEvent(MeetSeeActivity.this, "A record_added_Click", getString(R.string.a_record_added_click));
                    startActivityForResult(new Intent(MeetSeeActivity.this, AddMeetSeeActivity.class), REQCODE_ADDMEETSEE);
                }
            });
        }
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * 根据权限返回查询范围：4自己;3部门;1全部;0无权限
     */
    private int getScopeType() {
        // Rights are checked narrowest first, so a user holding both MySelf and All gets 4 (self),
        // not 1.
        if (PermUserUtil.hasRight("Customer.Inquiry.Search-MySelf")) {
            //自己
            return 4;
        }
        if (PermUserUtil.hasRight("Customer.Inquiry.Search-MyDepartment")) {
            //部门
            return 3;
        }

        if (PermUserUtil.hasRight("Customer.Inquiry.Search-All")) {
            //全部
            return 1;
        }
        // 0 is returned when none of the three rights is held, and it is still sent in the
        // request.
        return 0;
    }

    @Override
    @Instrumented
    public boolean onOptionsItemSelected(MenuItem item) {
        VdsAgent.onOptionsItemSelected(this,item);
        int id = item.getItemId();

        switch (id) {
            case android.R.id.home:
                // Home only sets RESULT_OK here; handling then continues to
                // super.onOptionsItemSelected below.
                if (shouldRefresh) {
                    setResult(RESULT_OK);
                }
                break;
            case R.id.add:
                StatService.onEvent(MeetSeeActivity.this, "A record_added_Click", getString(R.string.a_record_added_click));
                startActivityForResult(new Intent(MeetSeeActivity.this, AddMeetSeeActivity.class), REQCODE_ADDMEETSEE);
                break;
            case R.id.filter:
                StatService.onEvent(MeetSeeActivity.this, "A record_screen_Click", getString(R.string.a_record_screen_click));
                startActivityForResult(new Intent(MeetSeeActivity.this, CalendarPublicFilterActivity.class)
                        .putExtra("CALENDER_FILTER_TYPE", "约看")
                        .putExtra("TAG_SEARCH_BEGINTIME", data_begin)
                        .putExtra("TAG_SEARCH_ENDTIME", data_end)
                        .putExtra("TAG_EMPLOYEE", employeeBean), REQCODE_MEETSEEFILTER);
                break;
            default:
                break;
        }

        // super is called for every item, including ones already handled above, and its result is
        // returned.
        boolean handled = super.onOptionsItemSelected(item);
        VdsAgent.handleClickResult(new Boolean(handled));
        return handled;
    }

    @Override
    protected MeListView.OnRefreshCallBack refreshCallback() {
        return new MeListView.OnRefreshCallBack() {
            @Override
            public void downRefresh() {
                // Pull-down goes back to page 1 and replaces the rows.
                refreshType = MeListView.RefreshType.DOWN;
                pageindex = 1;
                request();
            }

            @Override
            public void upRefresh() {
                refreshType = MeListView.RefreshType.UP;
                // The page number is incremented before the request. For example, after two
                // pull-ups from a fresh load, page 3 is requested.
                pageindex++;
                request();
            }
        };
    }

    @Override
    protected AdapterView.OnItemClickListener itemClickListener() {
        // No short-click action; rows respond only to a long press.
        return null;
    }

    @Override
    protected AdapterView.OnItemLongClickListener itemLongClickListenner() {
        return new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                itemLongClick(position);
                // Returns false, so the long click is not reported as consumed.
                return false;
            }
        };
    }

    private void itemLongClick(int pos) {
        position = pos;
        // "转带看" is offered only when the row's TakeSeeKeyId is null or empty. The dialog therefore
        // has one or two items, and which == 1 can only occur when that item is present.
        String isTake = ((CalendarRecord) meetSeeAdapter.getSource().get(position)).getTakeSeeKeyId();
        ArrayList<String> arr = new ArrayList<>();
        arr.add("房源详情");
        if (StringUtil.isNullOrEmpty(isTake)) {
            arr.add("转带看");
        }

        new AlertDialog.Builder(this).setItems(arr.toArray(new
                String[arr.size()]), new DialogInterface.OnClickListener() {
            // Held as a field of the listener so both switch branches can assign and use it.
            Intent intent;

            @Override
            @Instrumented
            public void onClick(DialogInterface dialog, int which) {
                VdsAgent.onClick(this,dialog, which);
                switch (which) {
                    case 0:
                        if (CityCodeUtil.isLoadNewView(MeetSeeActivity.this)) {
                            intent = new Intent(MeetSeeActivity.this, V1PropDetailActivity.class);
                        } else {
                            intent = new Intent(MeetSeeActivity.this, V1PropDetailActivity.class);
                        }
                        intent.putExtra("TAG_PROPERTY_KEYID", ((CalendarRecord) meetSeeAdapter.getSource().get(position)).getPropertyKeyId());
                        intent.putExtra("TAG_SHANRE_TITLE", ((CalendarRecord) meetSeeAdapter.getSource().get(position)).getEstateName());
                        intent.putExtra("TAG_PROPERTY_TITLE", ((CalendarRecord) meetSeeAdapter.getSource().get(position)).getEstateName() + ((CalendarRecord) meetSeeAdapter.getSource().get(position)).getBuildingName());
                        String propType = ((CalendarRecord) meetSeeAdapter.getSource().get(position)).getTrustType();
                        // Maps the trust type string to a code: sell → 1, rent → 2, sell-and-rent
                        // → 3, and 0 when it matches none of them.
                        int type = 0;
                        if (propType.equals(MeetSeeActivity.this.getString(R.string.sale_manager_sell))) {//出售
                            type = 1;
                        } else if (propType.equals(MeetSeeActivity.this.getString(R.string.sale_manager_rent))) {//出租
                            type = 2;
                        } else if (propType.equals(MeetSeeActivity.this.getString(R.string.sale_manager_sell_rent))) {//出售和出租
                            type = 3;
                        }
                        intent.putExtra("TAG_PROPERTY_TYPE", type);
                        startActivity(intent);
                        StatService.onEvent(MeetSeeActivity.this, "A record_details_Click", getString(R.string.a_record_details_click));
                        break;
                    case 1:
                        intent = new Intent(MeetSeeActivity.this, MeetSeeToTakeSeeAcivity.class);
                        // The whole record is passed as Serializable. Its result returns under
                        // REQCODE_MEETSEE2TakeSee, which sets shouldRefresh and reloads.
                        intent.putExtra("TAG_MEETSEEBEAN", (Serializable) meetSeeAdapter.getSource().get(position));
                        startActivityForResult(intent, REQCODE_MEETSEE2TakeSee);
                        StatService.onEvent(MeetSeeActivity.this, "A record_turn to look_Click", getString(R.string.a_record_turn_to_look_click));
                        break;
                }
            }
        }).setPositiveButton("取消", null).show();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // With shouldRefresh set, back closes the screen with RESULT_OK.
        if (keyCode == KeyEvent.KEYCODE_BACK && shouldRefresh) {
            setResult(RESULT_OK);
            finish();
            return true;
        }
        // Without shouldRefresh, or for other keys, default key handling applies.
        return super.onKeyDown(keyCode, event);
    }
}
