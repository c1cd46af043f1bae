/*
 * A paged list of report records, loaded ten per page through RecordPreparationApi and narrowed by
 * criteria from PreparationFilterActivity. Visibility scopes are set from permission checks before
 * the first load. The filter's result is copied onto the API object, which keeps the criteria for
 * every later page request. Pull-down reloads from page 1 and pull-up asks for the next page, and
 * response hands each page to the adapter. The public key constants serve as both intent extra
 * names and the MySprfUtil keys the filter screen saves.
 */
package com.jalratix.housekeeper.product.agency.activity.v2;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.DividerItemDecoration;
import android.view.View;
import android.widget.TextView;

import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.iml.RefreshCallback;
import com.jalratix.housekeeper.iml.SwipeItemCallback;
import com.jalratix.housekeeper.product.agency.adapter.RecordPreparationAdapter;
import com.jalratix.housekeeper.product.agency.api.v2.RecordPreparationApi;
import com.jalratix.housekeeper.product.agency.base.AgencyActivity;
import com.jalratix.housekeeper.product.agency.bean.v2.ProjectReports;
import com.jalratix.housekeeper.product.agency.bean.v2.RecordPreparationResultBean;
import com.jalratix.housekeeper.product.agency.util.PermUserUtil;
import com.jalratix.housekeeper.utils.MySprfUtil;
import com.jalratix.housekeeper.widget.SwipeRecyclerView;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.List;

/**
 * 报备记录
 */
public class RecordPreparationActivity extends AgencyActivity implements View.OnClickListener {
    /**
     * This value is the request code for opening the filter screen, and also the result code that
     * screen sends back with setResult(100, ...).
     */
    public static final int REQUESTCODE = 100;
    public static String INQUIEYKEYID = "INQUIEYKEYID";//客户
    public static String CUSTOMERNAME = "CUSTOMERNAME";//客户
    /**
     * The filter screen never sets the two customer phone keys or the acceptance department and
     * mobile keys, so getExtra receives null for them.
     */
    public static String CUSTOMEMOBILE = "CUSTOMEMOBILE";//客户
    public static String CUSTOMERTEL = "CUSTOMERTEL";//客户
    public static String PROJECTKEYID = "PROJECTKEYID";//项目
    public static String PROJECTNAME = "PROJECTNAME";//项目
    public static String ACCEPTANCEKEYID = "ACCEPTANCEKEYID";//交楼人
    public static String ACCEPTANCEDEPTKEYID = "ACCEPTANCEDEPTKEYID";//交楼人部门
    public static String ACCEPTANCENAME = "ACCEPTANCENAME";//交楼人姓名
    public static String ACCEPTANCEMOBILE = "ACCEPTANCEMOBILE";//交楼人电话
    public static String CREATETIMEFROM = "CREATETIMEFROM";//报备时间开始
    public static String CREATETIMETO = "CREATETIMETO";//报备时间结束
    public static String AGENTNAME = "AGENTNAME";//代理人name
    public static String AGENTKEYID = "AGENTKEYID";//代理人keyid
    private RecordPreparationApi recordPreparationApi;
    private SwipeRecyclerView swipeRecyclerView;
    private RecordPreparationAdapter adapter;
    /**
     * The current page, starting at 1. downRefresh resets it, and upRefresh advances it before
     * each request.
     */
    private int mPageIndex = 1;
    private TextView mFilter;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_record_preparation;
    }

    @Override
    protected void initView() {
        // The API object is created first because the permission scopes and page size below are
        // set on it.
        recordPreparationApi = new RecordPreparationApi(this, this);
        swipeRecyclerView = (SwipeRecyclerView) findViewById(R.id.rv);
        mFilter = (TextView) findViewById(R.id.filter);
        myPermissionCheck();
        recordPreparationApi.setPageSize(10);
        adapter = new RecordPreparationAdapter(this, getSwipeItemCallback());
        swipeRecyclerView.setRefreshCallback(getRefreshCallback());
        swipeRecyclerView.add(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        swipeRecyclerView.setAdapter(adapter);
        // The first load carries no filter criteria, only the scopes and the page size.
        swipeRecyclerView.startDownRefresh();
    }

    /**
     * Copies every filter extra onto the API. Absent keys yield null and replace any earlier value
     * for that criterion. AGENTKEYID becomes the creator key id, while AGENTNAME is not read.
     */
    private void getExtra(Intent data) {
        recordPreparationApi.setInquiryKeyId(data.getStringExtra(INQUIEYKEYID));
        recordPreparationApi.setCustomerName(data.getStringExtra(CUSTOMERNAME));
        recordPreparationApi.setCustomerMobile(data.getStringExtra(CUSTOMEMOBILE));
        recordPreparationApi.setCustomerTel(data.getStringExtra(CUSTOMERTEL));
        recordPreparationApi.setProjectKeyId(data.getStringExtra(PROJECTKEYID));
        recordPreparationApi.setProjectName(data.getStringExtra(PROJECTNAME));
        recordPreparationApi.setAcceptanceKeyId(data.getStringExtra(ACCEPTANCEKEYID));
        recordPreparationApi.setAcceptanceDeptKeyId(data.getStringExtra(ACCEPTANCEDEPTKEYID));
        recordPreparationApi.setAcceptanceName(data.getStringExtra(ACCEPTANCENAME));
        recordPreparationApi.setAcceptanceMobile(data.getStringExtra(ACCEPTANCEMOBILE));
        recordPreparationApi.setCreateTimeFrom(data.getStringExtra(CREATETIMEFROM));
        recordPreparationApi.setCreateTimeTo(data.getStringExtra(CREATETIMETO));
        recordPreparationApi.setCreateUserKeyId(data.getStringExtra(AGENTKEYID));
    }

    private void myPermissionCheck() {
        // The checks run in a fixed order, and each later match overwrites the earlier one. A user
        // with several rights therefore gets No (0) over MySelf (4) over MyDepartment (3) over All
        // (1), decided separately for the creator and acceptance scopes. Holding none leaves the
        // API's scope values as they were.
        if (PermUserUtil.hasRight("Customer.ProjectReportCreator.Search-All")) {
            recordPreparationApi.setCreateScopeType(1);
        }
        if (PermUserUtil.hasRight("Customer.ProjectReportCreator.Search-MyDepartment")) {
            recordPreparationApi.setCreateScopeType(3);
        }
        if (PermUserUtil.hasRight("Customer.ProjectReportCreator.Search-MySelf")) {
            recordPreparationApi.setCreateScopeType(4);
        }
        if (PermUserUtil.hasRight("Customer.ProjectReportCreator.Search-No")) {
            recordPreparationApi.setCreateScopeType(0);
        }
        if (PermUserUtil.hasRight("Customer.ProjectReportAcceptance.Search-All")) {
            recordPreparationApi.setAcceptanceScopeType(1);
        }
        if (PermUserUtil.hasRight("Customer.ProjectReportAcceptance.Search-MyDepartment")) {
            recordPreparationApi.setAcceptanceScopeType(3);
        }
        if (PermUserUtil.hasRight("Customer.ProjectReportAcceptance.Search-MySelf")) {
            recordPreparationApi.setAcceptanceScopeType(4);
        }
        if (PermUserUtil.hasRight("Customer.ProjectReportAcceptance.Search-No")) {
            recordPreparationApi.setAcceptanceScopeType(0);
        }
    }

    @Override
    protected void appendEvents() {
        setToolbar(R.id.toolbar);
        setToolbar("报备记录", true);
        mFilter.setOnClickListener(this);
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        // Every click on a registered view opens the filter screen; only the filter view is
        // registered.
        Intent intent = new Intent(this, PreparationFilterActivity.class);
        startActivityForResult(intent, REQUESTCODE);
    }

    @NonNull
    private RefreshCallback getRefreshCallback() {
        return new RefreshCallback() {
            @Override
            public void downRefresh() {
                // Pull-down always starts again from the first page, keeping the current criteria.
                mPageIndex = 1;
                recordPreparationApi.setPageIndex(mPageIndex);
                aRequest(recordPreparationApi);

            }

            @Override
            public void refreshComplete() {
                super.refreshComplete();
            }

            @Override
            public void upRefresh(int lastItem) {
                // The page number is increased before sending, so the first pull-up after a reload
                // asks for page 2.
                recordPreparationApi.setPageIndex(++mPageIndex);
                aRequest(recordPreparationApi);
            }
        };
    }

    @NonNull
    private SwipeItemCallback<ProjectReports> getSwipeItemCallback() {
        return new SwipeItemCallback<ProjectReports>() {
            @Override
            public void callback(View itemView, int which, ProjectReports record) {

            }
        };
    }

    @Override
    public void response(Object response) {
        // Only RecordPreparationResultBean results are handled; other response objects are
        // ignored.
        if (response instanceof RecordPreparationResultBean) {
            RecordPreparationResultBean bean = (RecordPreparationResultBean) response;
            List<ProjectReports> projectReports = bean.getProjectReports();
            // An empty page calls load(null, 0) and then still reaches the load call below with
            // false.
            if (projectReports.size() == 0) {
                adapter.load(null, 0);
            }
            // The flag is true only when at least 10 records arrived, matching the page size set
            // in initView.
            if (projectReports.size() >= 10) {
                adapter.load(projectReports, true);
            } else {
                adapter.load(projectReports, false);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // This applies only when the filter screen returned 100. Backing out of that screen
        // returns RESULT_CANCELED, so the current criteria stay.
        if (resultCode == REQUESTCODE && requestCode == REQUESTCODE) {
            getExtra(data);
            // The refresh restarts from page 1 with the new criteria.
            swipeRecyclerView.startDownRefresh();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the ten keys the filter screen saves, so the next list visit opens the filter
        // with the default range and empty fields.
        MySprfUtil.remove(CREATETIMEFROM);
        MySprfUtil.remove(CREATETIMETO);
        MySprfUtil.remove(AGENTNAME);
        MySprfUtil.remove(AGENTKEYID);
        MySprfUtil.remove(PROJECTNAME);
        MySprfUtil.remove(PROJECTKEYID);
        MySprfUtil.remove(CUSTOMERNAME);
        MySprfUtil.remove(INQUIEYKEYID);
        MySprfUtil.remove(ACCEPTANCENAME);
        MySprfUtil.remove(ACCEPTANCEKEYID);
    }
}
