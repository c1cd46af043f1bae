/*
 * Shows a paged list of viewing ("带看") records, ten per page, for the customer key passed in the
 * Intent, with filtering and adding done in child screens. Pull-down and pull-up callbacks set the
 * page index and refresh mode, then call request(), which sends the filters held in fields through
 * the base class's aRequest. The answer comes back in response() and goes to load(), which either
 * shows an empty state or merges the page into the one list the adapter shows. Filter and add
 * results return through onActivityResult, which resets to page one and reloads after a delay.
 * After an add, the screen reports RESULT_OK to its caller when closed.
 */
package com.jalratix.housekeeper.product.agency.activity;

import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;

import com.baidu.mobstat.StatService;
import com.jalratix.centalib.widget.MeListView;
import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.constant.ApiDomainUtil;
import com.jalratix.housekeeper.product.agency.adapter.Take2SeeRecordAdapter;
import com.jalratix.housekeeper.product.agency.api.Take2SeeRecordApi;
import com.jalratix.housekeeper.product.agency.base.AbsCalendarListActivity;
import com.jalratix.housekeeper.product.agency.bean.CalendarJourneyRecordModel;
import com.jalratix.housekeeper.product.agency.bean.CalendarRecord;
import com.jalratix.housekeeper.product.agency.bean.EmployeeBean;
import com.jalratix.housekeeper.product.agency.bean.Take2SeeBO;
import com.jalratix.housekeeper.product.agency.util.PermUserUtil;
import com.jalratix.housekeeper.product.agency.util.StringUtil;
import com.jalratix.housekeeper.sqlitemodel.Identify;
import com.jalratix.housekeeper.utils.DateUtil;
import com.google.zxing.WriterException;

import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.DataSupport;

public class Take2SeeRecordActivity extends AbsCalendarListActivity {

    /**
     * Request codes that tell onActivityResult whether a result came from the filter screen or the
     * add screen.
     */
    public static final int REQCODE_TAKE2SEEFILTER = 0x7a;
    public static final int REQCODE_ADDTAKE2SEE = 0x7b;

    private Identify mIdentify;

    private List<CalendarRecord> mCalendarRecords = new ArrayList<>();
    private Take2SeeRecordAdapter mTake2SeeRecordAdapter;

    /**
     * Filter state sent with every request; the filter screen replaces it, and it is passed back
     * to that screen so it opens with the current values.
     */
    private String mSeePropertyType = "";
    private String customerkeyid;

    /**
     * The default date range comes from DateUtil; it changes only when the filter screen returns a
     * non-empty begin or end time.
     */
    private String mDataBegin = DateUtil.Pre30ModDate();
    private String mDataEnd = DateUtil.CurrentModDate();

    /**
     * One-based page number: set to 1 on pull-down and after any OK child result, and raised by
     * one on pull-up.
     */
    private int mPageIndex = 1;

    /**
     * Starts empty, so the first request sends whatever department and employee an empty bean
     * returns, until the filter screen supplies one.
     */
    private EmployeeBean employeeBean = new EmployeeBean();
    /**
     * Set once an add succeeds; home or Back then returns RESULT_OK so the caller can reload.
     */
    private boolean shouldRefresh=false;
    /**
     * True from a filter result until the next response, and used only to pick which empty-state
     * message load() shows.
     */
    private boolean isFiltrateResult=false;
    private Take2SeeRecordAdapter.ItemClickListener mItemClickListener;
    private boolean isShowTimeFilter=true;

    @Override
    protected void initView() {
        setToolbar(R.id.toolbar);
        setToolbar("带看记录", true);

        super.initView();
        Intent intent=getIntent();
        customerkeyid=intent.getStringExtra("customerkeyid");
        isShowTimeFilter = intent.getBooleanExtra("isShowTimeFilter",true);
        // The first request is sent only when a stored Identify row exists; otherwise the user is
        // told to log in again and the list stays empty.
        if (DataSupport.findFirst(Identify.class)!=null){
            mIdentify = DataSupport.findFirst(Identify.class);
            mMeListView.setRefresh(true);
            request();
        }else {
            toast("请重新登录");
        }

        // In the empty state, the button opens the add screen with the same request code as the
        // menu's add item.
        mBtNoData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivityForResult(new Intent(Take2SeeRecordActivity.this, AddTake2SeeActivity.class), REQCODE_ADDTAKE2SEE);
            }
        });

        mItemClickListener = new Take2SeeRecordAdapter.ItemClickListener() {
            @Override
            public void imgClick(int itmePosition) {
                String attachmentPath = mCalendarRecords.get(itmePosition).getAttachmentPath();
                //如果是线上的图片 不要拼接 域名
                if (!StringUtil.isNullOrEmpty(attachmentPath) && !attachmentPath.startsWith("http")) {
                    // The record is rewritten in place, so a later tap sees a path starting with
                    // "http" and is not prefixed again.
                    mCalendarRecords.get(itmePosition).setAttachmentPath(ApiDomainUtil.getApiDomainUtil().getImageServerUrl(Take2SeeRecordActivity.this).split("/image/")[0] + attachmentPath);
                }
                startActivity(new Intent(Take2SeeRecordActivity.this, AgencyImgBrowseActivity.class).putExtra("PICPATH", mCalendarRecords.get(itmePosition).getAttachmentPath()));
            }
        };
    }

    @Override
    protected MeListView.OnRefreshCallBack refreshCallback() {
        return new MeListView.OnRefreshCallBack() {
            @Override
            public void downRefresh() {
                // refreshType lives in the base class; load() reads it to decide between replacing
                // and appending.
                refreshType = MeListView.RefreshType.DOWN;
                mPageIndex = 1;
                request();
            }

            @Override
            public void upRefresh() {
                refreshType = MeListView.RefreshType.UP;
                mPageIndex++;
                request();
            }
        };
    }

    @Override
    protected AdapterView.OnItemClickListener itemClickListener() {
        return null;
    }

    @Override
    protected AdapterView.OnItemLongClickListener itemLongClickListenner() {
        return null;
    }

    /**
     * Builds the query from the current filter fields and page, then sends it without waiting; the
     * answer comes back through response().
     */
    public void request() {
        Take2SeeRecordApi take2SeeRecordApi = new Take2SeeRecordApi(this, this);
        CalendarJourneyRecordModel calendarJourneyRecordModel = new CalendarJourneyRecordModel();
        calendarJourneyRecordModel.setInquiryKeyId(customerkeyid);
        calendarJourneyRecordModel.setDepartmentName(employeeBean.getDepartment());
        calendarJourneyRecordModel.setEmployeeName(employeeBean.getEmployee());
        calendarJourneyRecordModel.setScopeType(getScopeType());
        calendarJourneyRecordModel.setDateTimeStart(mDataBegin);
        calendarJourneyRecordModel.setDateTimeEnd(mDataEnd);
        calendarJourneyRecordModel.setSeePropertyType(mSeePropertyType);
        calendarJourneyRecordModel.setInquiryFollowSearchType("0");

        calendarJourneyRecordModel.setPageIndex(mPageIndex);
        // Page size 10 matches the "fewer than 10" check in load() that turns off load-more.
        calendarJourneyRecordModel.setPageSize(10);
        calendarJourneyRecordModel.setAscending(true);
        calendarJourneyRecordModel.setIsMobileRequest(true);
        take2SeeRecordApi.setModel(calendarJourneyRecordModel);
        aRequest(take2SeeRecordApi);
    }

    /**
     * Rights are checked in a fixed order and the first match wins, so a user holding both the
     * MySelf and All rights gets 4; a user with none of them gets 0.
     */
    private int getScopeType() {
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
    protected void appendEvents() throws WriterException {

    }

    @Override
    public void response(Object obj) {
        // Any other response type is ignored. The flag is cleared after loading, so a later empty
        // pull-down shows the default message, not the filter one.
        if (obj instanceof Take2SeeBO) {
            load(((Take2SeeBO) obj).getTakeSees());
            isFiltrateResult=false;
        }
    }

    /**
     * Applies one page to the shared list and the views. An empty or null page on pull-down shows
     * the empty state and returns early. On pull-up it falls through, keeps the list and turns off
     * load-more.
     */
    private void load(List<CalendarRecord> tempList) {
        mMeListView.setRefresh(false);

        // 用于添加，list列表的判空
        if (tempList == null || tempList.size() == 0) {
            if (MeListView.RefreshType.UP != refreshType) {
                // After a filter, the empty state hides the add button and icon and suggests other
                // filters. Otherwise it offers to add a record.
                if (isFiltrateResult){
                    mMeListView.setVisibility(View.GONE);
                    mLlNoData.setVisibility(View.VISIBLE);
                    mBtNoData.setVisibility(View.GONE);
                    img_icon.setVisibility(View.GONE);
                    mTvNoData.setText("当前搜索条件下没有结果，换个试试~");
                }
                else {
                    mMeListView.setVisibility(View.GONE);
                    mLlNoData.setVisibility(View.VISIBLE);
                    img_icon.setVisibility(View.VISIBLE);
                    mBtNoData.setText("新增带看");
                    mTvNoData.setText("您还没有带看记录,快新增一条吧~");
                }
                return;
            }

        }
        // 正常状态下
        mLlNoData.setVisibility(View.GONE);
        mMeListView.setVisibility(View.VISIBLE);

        // 不满一页时不再加载更多
        if (tempList == null || tempList.size() < 10) {
            mMeListView.setCanRefreshMore(false);
        } else {
            mMeListView.setCanRefreshMore(true);
        }
        // Pull-down replaces the list from the top. Pull-up leaves earlier pages in place and
        // appends.
        if (refreshType == MeListView.RefreshType.DOWN) {
            mMeListView.smoothScrollToPosition(0);
            mCalendarRecords.clear();
        }

        if (tempList != null) {
            mCalendarRecords.addAll(tempList);
        }
        // The adapter is built once over mCalendarRecords itself, so later pages only need a
        // change notification.
        if (mTake2SeeRecordAdapter == null) {
            mTake2SeeRecordAdapter = new Take2SeeRecordAdapter(mCalendarRecords, mItemClickListener);
            mMeListView.setAdapter(mTake2SeeRecordAdapter);
        } else {
            mMeListView.notifyDataSetChanged();
        }
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();
        switch (id) {
            case android.R.id.home:
                // Home reports RESULT_OK only after an add. The item is then passed on to the
                // superclass like every other item.
                if (shouldRefresh) {
                    setResult(RESULT_OK);
                }
                break;
            case R.id.filter:
                StatService.onEvent(this,"Look r_screen_Click",getString(R.string.look_r_screen_click));
                // Passes the current filters, including whether to show time filtering, so the
                // filter screen starts from them.
                startActivityForResult(new Intent(this, CalendarPublicFilterActivity.class)
                        .putExtra("CALENDER_FILTER_TYPE", "带看")
                        .putExtra("TAG_SEARCH_TYPE", mSeePropertyType)
                        .putExtra("TAG_SEARCH_BEGINTIME", mDataBegin)
                        .putExtra("TAG_EMPLOYEE", employeeBean)
                        .putExtra("isShowTimeFilter",isShowTimeFilter)
                        .putExtra("TAG_SEARCH_ENDTIME", mDataEnd), REQCODE_TAKE2SEEFILTER);
                break;
            case R.id.add:
                StatService.onEvent(this,"Look r_added_Click",getString(R.string.look_r_added_click));
                startActivityForResult(new Intent(this, AddTake2SeeActivity.class), REQCODE_ADDTAKE2SEE);
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            if (requestCode == this.REQCODE_TAKE2SEEFILTER) {// 把参数传入，然后去请求
                isFiltrateResult=true;
                StatService.onEvent(this,"Look r_screen success_Click",getString(R.string.look_r_screen_success_click));
                // The returned employee and type replace the old ones even when the returned
                // values are empty.
                employeeBean = (EmployeeBean) data.getSerializableExtra("TAG_EMPLOYEE");
                mSeePropertyType = data.getStringExtra("TAG_SEARCH_TYPE");

                // If at least one time is non-empty, both begin and end are taken, so the other
                // one can become empty.
                if (!TextUtils.isEmpty(data.getStringExtra("TAG_SEARCH_BEGINTIME")) || !TextUtils.isEmpty(data.getStringExtra("TAG_SEARCH_ENDTIME"))) {
                    mDataBegin = data.getStringExtra("TAG_SEARCH_BEGINTIME");
                    mDataEnd = data.getStringExtra("TAG_SEARCH_ENDTIME");
                }

            } else if (requestCode == this.REQCODE_ADDTAKE2SEE) {// 新增回来后，设置重新请求
                shouldRefresh=true;
            }
            // Both result kinds reload from page one in pull-down mode, so load() clears the old
            // list first.
            mPageIndex = 1;
            refreshType = MeListView.RefreshType.DOWN;
            mMeListView.setRefresh(true);
            // The reload runs 2000 ms later through a Handler made on the thread that receives the
            // activity result.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    request();
                }
            }, 2000);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // When shouldRefresh is set, Back closes the screen with RESULT_OK.
        if (keyCode == KeyEvent.KEYCODE_BACK && shouldRefresh) {
            setResult(RESULT_OK);
            finish();
            // Returning true consumes Back here. Without an add, Back goes to the default
            // handling.
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_go_out_record, menu);
        // When the base class sets changeToolbar, both items get custom action views. Taps on
        // those views go to their own listeners, not onOptionsItemSelected, so each listener
        // repeats the menu-item logic.
        if (changeToolbar){
            View filterv=menu.findItem(R.id.filter).setActionView(R.layout.action_filter_view).getActionView();
            View addv= menu.findItem(R.id.add).setActionView(R.layout.action_add_view).getActionView();
            filterv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    StatService.onEvent(Take2SeeRecordActivity.this,"Look r_screen_Click",getString(R.string.look_r_screen_click));
                    startActivityForResult(new Intent(Take2SeeRecordActivity.this,CalendarPublicFilterActivity.class)
                            .putExtra("CALENDER_FILTER_TYPE", "带看")
                            .putExtra("TAG_SEARCH_TYPE", mSeePropertyType)
                            .putExtra("TAG_SEARCH_BEGINTIME", mDataBegin)
                            .putExtra("TAG_EMPLOYEE", employeeBean)
                            .putExtra("isShowTimeFilter",isShowTimeFilter)
                            .putExtra("TAG_SEARCH_ENDTIME", mDataEnd),REQCODE_TAKE2SEEFILTER);
                }
            });
            addv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    StatService.onEvent(Take2SeeRecordActivity.this,"Look r_added_Click",getString(R.string.look_r_added_click));
                    startActivityForResult(new Intent(Take2SeeRecordActivity.this, AddTake2SeeActivity.class), REQCODE_ADDTAKE2SEE);
                }
            });
        }
        Intent intent = getIntent();
        String extra = intent.getStringExtra("extra");
        // The "extra" string is parsed as an integer: 0 hides the add item, 1 shows it, and any
        // other number leaves the item as the menu inflated it.
        int num = Integer.valueOf(extra);

        if (num == 0) {
            menu.findItem(R.id.add).setVisible(false);
        } else if (num == 1) {
            menu.findItem(R.id.add).setVisible(true);
        }
        return true;
    }
}
