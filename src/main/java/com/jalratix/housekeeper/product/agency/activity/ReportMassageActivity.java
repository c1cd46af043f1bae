/*
 * Shows a paged list of report messages for the current user's number and opens a detail screen
 * when one is tapped. initView sets up ReportMessageApi and the adapter, then starts a pull-down
 * refresh. The RefreshCallback methods set the page index and send the request, and response hands
 * each returned page to ReportMassageAdapter. Both refresh directions share the page counter
 * mPageIndex, so each request uses the page that the last callback set.
 */
package com.jalratix.housekeeper.product.agency.activity;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.View;

import com.jalratix.centalib.widget.MeListView;
import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.iml.RefreshCallback;
import com.jalratix.housekeeper.iml.SwipeItemCallback;
import com.jalratix.housekeeper.product.agency.activity.v2.ReportMessageDetailActivity;
import com.jalratix.housekeeper.product.agency.adapter.ReportMassageAdapter;
import com.jalratix.housekeeper.product.agency.api.ReportMessageApi;
import com.jalratix.housekeeper.product.agency.base.AgencyActivity;
import com.jalratix.housekeeper.product.agency.bean.v2.ReportMessageBean;
import com.jalratix.housekeeper.product.agency.bean.v2.ReportResult;
import com.jalratix.housekeeper.product.agency.util.PermUserUtil;
import com.jalratix.housekeeper.widget.SwipeRecyclerView;

import java.util.List;

public class ReportMassageActivity extends AgencyActivity {

    private SwipeRecyclerView reportListView;
    private ReportMassageAdapter adapter;
    private ReportMessageApi api;

    private MeListView.RefreshType refreshType = MeListView.RefreshType.DOWN;
    /**
     * Page to request next; pull-down resets it to 1 and pull-up pre-increments it.
     */
    private int mPageIndex = 1;
    /** 查找结果 */
    private List<ReportResult> reportResultList;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_report_massage;
    }

    @Override
    protected void initView() {
        setToolbar(R.id.toolbar);
        setToolbar("报备消息", true);
        reportListView = (SwipeRecyclerView) findViewById(R.id.list_report);

        // The user number becomes the receiver key, so only messages addressed to this user are
        // requested.
        String userNo = PermUserUtil.getIdentify().getUserNo();
        api = new ReportMessageApi(this, this);
        adapter = new ReportMassageAdapter(this,getSwipeItemCallback());
        api.setReceiverKeyId(userNo);
        // The page size must match the threshold of 10 in response, which decides whether more
        // pages may follow.
        api.setPageSize(10);
        reportListView.setRefreshCallback(getRefreshCallback());
        reportListView.setAdapter(adapter);
        /**
         * 刚进入报备消息，自动刷新加载第一页
         */
        reportListView.startDownRefresh();
    }

    @Override
    protected void appendEvents() {

    }

    /**
     * 接收请求后返回的数据
     * @param result 从接口后台获得的数据
     */
    @Override
    public void response(Object result) {
        super.response(result);
        cancelLoadingDialog();
        if (result instanceof ReportMessageBean) {
            ReportMessageBean bean = (ReportMessageBean) result;
            reportResultList = bean.getReportResultList();
            // An empty page clears the adapter before the size check below runs.
            if(reportResultList.size() == 0){
                adapter.load(null, 0);
            }
            // A full page means more data may exist, so true lets the list offer further loading.
            // For example, 10 results pass true, while 7 pass false and mark the end of the list.
            if (reportResultList.size() >= 10){
                adapter.load(reportResultList,true);
            }else
                adapter.load(reportResultList, false);
        }
    }

    @NonNull
    private RefreshCallback getRefreshCallback() {
        return new RefreshCallback() {
            @Override
            public void downRefresh() {
                // Pull-down always restarts at the first page.
                mPageIndex = 1;
                api.setPageIndex(mPageIndex);
                aRequest(api);
            }

            @Override
            public void upRefresh(int totalItemCount) {
                // Pre-increment: after page 1 has loaded, a pull-up requests page 2.
                api.setPageIndex(++mPageIndex);
                aRequest(api);
            }

            @Override
            public void refreshComplete() {
                super.refreshComplete();
            }

        };
    }

    /**
     * 监听报备消息，点击后进入报备消息详情界面
     *
     * @return 列表项点击回调
     */
    public SwipeItemCallback<ReportResult> getSwipeItemCallback() {
        return new SwipeItemCallback<ReportResult>() {
            @Override
            public void callback(View v, int position, ReportResult item) {
                String keyid = item.getSourceObjectKeyId();
                // Passes the item's source object key id to the detail screen as the
                // "SourceObjectKeyId" extra.
                startActivity(new Intent(ReportMassageActivity.this, ReportMessageDetailActivity.class).putExtra("SourceObjectKeyId",keyid));

            }
        };
    }

}
