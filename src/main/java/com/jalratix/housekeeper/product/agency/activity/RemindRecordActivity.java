/*
 * Shows the user's reminder records from the server, ten per page, filtered by employee,
 * department, remark and a date range set at construction. Pulling down resets to page 1 and
 * replaces the rows; pulling up asks for the next page and appends it. The inherited refreshType,
 * set by the refresh callback or by onActivityResult, tells load whether to replace or append.
 * Each return from the filter or add screen reloads page 1, and a filter result first replaces the
 * three filter values.
 */
package com.jalratix.housekeeper.product.agency.activity;

import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;

import com.jalratix.centalib.widget.MeListView;
import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.product.agency.adapter.RemindRecordAdapter;
import com.jalratix.housekeeper.product.agency.api.RemindRecordApi;
import com.jalratix.housekeeper.product.agency.base.AbsCalendarListActivity;
import com.jalratix.housekeeper.product.agency.bean.RemindRecordBO;
import com.jalratix.housekeeper.product.agency.bean.RemindRecordBean;
import com.jalratix.housekeeper.sqlitemodel.Identify;
import com.jalratix.housekeeper.utils.DateUtil;
import com.google.zxing.WriterException;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.DataSupport;

public class RemindRecordActivity extends AbsCalendarListActivity {

    /**
     * The adapter is built on this same list instance, so it is changed in place: cleared on a
     * downward refresh, appended to otherwise.
     */
    private ArrayList<RemindRecordBean> mRemindRecordBOs;


    private RemindRecordAdapter mRemindRecordAdapter;

    /**
     * Request codes used to tell a filter result apart from a return from the add screen.
     */
    public static final int REQCODE_REMINDFILTER = 125; //提醒记录 过滤
    public static final int REQCODE_ADDREMIND = 126; //提醒记录 添加

    //过滤项
    private String mEmployeeKeyId;
    private String mDeptKeyId;
    private String mRemark;

    private String mDataBegin;
    private String mDataEnd;
    /**
     * 1-based page number; upRefresh advances it and every reload resets it to 1.
     */
    private int mPageIndex;//分页


    /**
     * Filters start as empty strings until the filter screen returns values; the date range comes
     * from DateUtil once, when the activity is built.
     */
    public RemindRecordActivity() {
        mRemindRecordBOs = new ArrayList<>();
        mEmployeeKeyId = "";
        mDeptKeyId = "";
        mRemark = "";
        mDataBegin = DateUtil.Pre30ModDate();
        mDataEnd = DateUtil.CurrentModDate();
        mPageIndex = 1;
    }


    @Override
    protected void initView() {
        setToolbar(R.id.toolbar);
        setToolbar("提醒记录", true);
        super.initView();

        // The first request is sent only when a stored Identify row exists.
        Identify user = DataSupport.findFirst(Identify.class);
        if (user != null) {
            mMeListView.setRefresh(true);
            request();
        } else {
            toast("请重新登录");
        }

        mBtNoData.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Started without a request code, so coming back from here does not trigger the
                // reload in onActivityResult.
                Intent intent = new Intent(RemindRecordActivity.this, AddRemindRecordActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    protected MeListView.OnRefreshCallBack refreshCallback() {
        return new MeListView.OnRefreshCallBack() {
            @Override
            public void downRefresh() {
                // refreshType is read later in load to decide between replacing and appending
                // rows.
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
     * A new API object is built for each request from the current filters and page; its page size
     * of 10 must match the 10-row check in load.
     */
    public void request() {
        RemindRecordApi mRemindRecordApi = new RemindRecordApi(this, this);
        mRemindRecordApi.setDeptKeyId(mDeptKeyId);
        mRemindRecordApi.setEmployeeKeyId(mEmployeeKeyId);
        mRemindRecordApi.setMobileRequest(true);
        mRemindRecordApi.setPageIndex(mPageIndex);
        mRemindRecordApi.setAscending(true);
        mRemindRecordApi.setPageSize(10);
        mRemindRecordApi.setTimeFrom(mDataBegin);
        mRemindRecordApi.setTimeTo(mDataEnd);
        mRemindRecordApi.setRemark(mRemark);
        aRequest(mRemindRecordApi);
    }

    @Override
    protected void appendEvents() throws WriterException {

    }

    @Override
    public void response(Object result) {
        // Replies of any other type are ignored.
        if (result instanceof RemindRecordBO) {
            RemindRecordBO mCalendarrPublicBO = (RemindRecordBO) result;

            List<RemindRecordBean> temp = mCalendarrPublicBO.getRemindRecordBeen();
            load(temp);
        }
    }

    private void load(List<RemindRecordBean> tempList) {
        mMeListView.setRefresh(false);
        if (tempList != null && tempList.size() != 0) {
            mLlNoData.setVisibility(View.GONE);
            mMeListView.setVisibility(View.VISIBLE);
            // Fewer than 10 rows marks the last page; e.g. 7 rows turn off load-more, while
            // exactly 10 keep it on, and an empty next page then turns it off.
            if (tempList.size() < 10) {
                mMeListView.setCanRefreshMore(false);
            } else {
                mMeListView.setCanRefreshMore(true);
            }
            if (refreshType == MeListView.RefreshType.DOWN) {
                mMeListView.smoothScrollToPosition(0);
                mRemindRecordBOs.clear();
            }
            mRemindRecordBOs.addAll(tempList);

            if (mRemindRecordAdapter == null) {
                mRemindRecordAdapter = new RemindRecordAdapter(mRemindRecordBOs);
                mMeListView.setAdapter(mRemindRecordAdapter);
            } else {
                // The adapter already shares the list, so only a refresh of the view is needed.
                mMeListView.notifyDataSetChanged();
            }
        } else if (refreshType == MeListView.RefreshType.UP && !mRemindRecordBOs.isEmpty()) {
            mMeListView.setCanRefreshMore(false);
        } else {
            // Any other empty reply, including a downward refresh, shows the empty state with a
            // button to add a reminder.
            mMeListView.setVisibility(View.GONE);
            mLlNoData.setVisibility(View.VISIBLE);
            mBtNoData.setText("新增提醒");
            mTvNoData.setText("您还没有提醒记录,快新增一条吧~");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQCODE_REMINDFILTER: {
                    // A filter result replaces all three filters; a missing extra leaves that
                    // filter null.
                    mEmployeeKeyId = data.getStringExtra("TAG_SEARCH_ID");
                    mDeptKeyId = data.getStringExtra("TAG_SEARCH_DEPART_ID");
                    mRemark=data.getStringExtra("TAG_SEARCH_REMARK");
                }
                break;
            }
        }

        // Any return, including a cancel or a return from adding a record, reloads from the
        // first page.
        refreshType = MeListView.RefreshType.DOWN;
        mPageIndex = 1;
        mMeListView.setRefresh(true);
        request();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_go_out_record, menu);
        return true;
    }

    @Override
    @Instrumented
    public boolean onOptionsItemSelected(MenuItem item) {
        VdsAgent.onOptionsItemSelected(this, item);
        int id = item.getItemId();
        switch (id) {
            case R.id.filter:
                // The extra tells the shared calendar filter screen which record type it is
                // filtering.
                Intent searchIntent = new Intent(RemindRecordActivity.this, CalendarPublicFilterActivity.class).putExtra("CALENDER_FILTER_TYPE", "提醒");
                startActivityForResult(searchIntent, REQCODE_REMINDFILTER);
                break;
            case R.id.add:
                Intent addIntent = new Intent(RemindRecordActivity.this, AddRemindRecordActivity.class);
                startActivityForResult(addIntent, REQCODE_ADDREMIND);
                break;
        }
        // The base handling runs for every item, including filter and add, and its result is
        // reported to analytics and returned.
        boolean handled = super.onOptionsItemSelected(item);
        VdsAgent.handleClickResult(new Boolean(handled));
        return handled;
    }
}
