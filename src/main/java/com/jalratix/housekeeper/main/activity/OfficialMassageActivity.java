/*
 * Shows a paged list of official messages and opens the detail screen for the one tapped. A
 * pull-down (downRefresh, reset or a push notification) reloads from index 0, and a pull-up asks
 * for the next page starting at the current list size. Both kinds of request end in response.
 * refreshType records which kind of request is in flight, so that response knows whether to
 * replace the list or append to it.
 */
package com.jalratix.housekeeper.main.activity;

import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;

import com.jalratix.centalib.widget.MeListView;
import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.base.HkBaseActivity;
import com.jalratix.housekeeper.main.adapter.OfficialMassageAdapter;
import com.jalratix.housekeeper.main.api.InfoListApi;
import com.jalratix.housekeeper.main.bean.Info;
import com.jalratix.housekeeper.main.bean.InfoListBean;
import com.jalratix.housekeeper.notification.JPushNotificationHelper;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

/**
 * Receives list refresh callbacks from MeListView and push callbacks from JPushNotificationHelper;
 * network results arrive through the response override.
 */
public class OfficialMassageActivity extends HkBaseActivity implements MeListView.OnRefreshCallBack ,
        JPushNotificationHelper.NotifycationListener{
    private OfficialMassageAdapter officialMassageAdapter;
    /**
     * Starts as DOWN, so the first load from initView replaces the list rather than appending to
     * it.
     */
    private MeListView.RefreshType refreshType = MeListView.RefreshType.DOWN;
    public final static String INFO_ID = "info-id";
    private MeListView official_massage_meListView;
    /**
     * Holds every loaded Info in display order; the adapter is built on it and item clicks index
     * into it by position.
     */
    private List<Info> list = new ArrayList<>();

    public final static String OFFICIAL_MASSAGE ="official_massage";
    private InfoListApi infoListApi;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_official_massage;
    }

    @Override
    protected void initView() {
        infoListApi = new InfoListApi(this,this);
        setToolbar(R.id.toolbar);
        setToolbar("官方消息",true);
        official_massage_meListView = (MeListView) findViewById(R.id.official_massage_meListView);
        official_massage_meListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @Instrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                VdsAgent.onItemClick(this, parent, view, position, id);
                Intent intent = new Intent();
                intent.setClass(OfficialMassageActivity.this,OfficialMassageDetailActivity.class);
                // The detail screen reads this id with getIntExtra under the same INFO_ID key.
                intent.putExtra(INFO_ID,list.get(position).getInfoId());
                startActivity(intent);
            }
        });
        official_massage_meListView.setOnRefreshCallBack(this);
        // The refresh indicator is shown before the first load; reset or response turns it off
        // again.
        official_massage_meListView.setRefresh(true);
        reset();
    }

    @Override
    @Instrumented
    public boolean onOptionsItemSelected(MenuItem item) {
        VdsAgent.onOptionsItemSelected(this, item);
        if (item.getItemId() == android.R.id.home) {
            Intent intent = new Intent();
            // The action string lets the calling screen recognise this result when the user leaves
            // through the home button.
            intent.setAction(OFFICIAL_MASSAGE);
            setResult(RESULT_OK,intent);
            finish();
            VdsAgent.handleClickResult(new Boolean(true));
            return true;
        }
        boolean handled = super.onOptionsItemSelected(item);
        VdsAgent.handleClickResult(new Boolean(handled));
        return handled;
    }

    private void reset(){
        refreshType = MeListView.RefreshType.DOWN;
        infoListApi.setStartIndex(0);
        // With no network no request is sent, so the indicator is cleared here because response
        // will not be called.
        if (checkNetWork()){
            request();
        }else{
            official_massage_meListView.setRefresh(false);
        }
    }


    private void request(){
        request(infoListApi);
    }

    @Override
    public void response(Object result) {
        official_massage_meListView.setRefresh(false);
        if (result instanceof InfoListBean){
            InfoListBean infoListBean = (InfoListBean) result;
            List<Info> infoList = infoListBean.getInfoList();
            // A null list is handled as an empty page; only a pull-down shows the no-messages
            // toast, because a pull-up returning nothing just means the end was reached.
            if (infoList  == null){
                infoList = new ArrayList<>();
                switch (refreshType){
                    case DOWN:
                        toast("没有消息");
                        break;

                }
            }
            // A page shorter than 10 items is taken as the last one; for example, 7 results turn
            // off load-more, while exactly 10 keep it on.
            if (infoList.size()<10){
                official_massage_meListView.setCanRefreshMore(false);
            }else{
                official_massage_meListView.setCanRefreshMore(true);
            }
            // A pull-down scrolls to the top and clears the old entries before the new ones are
            // added, so the list is replaced rather than duplicated.
            if (refreshType== MeListView.RefreshType.DOWN){
                official_massage_meListView.smoothScrollToPosition(0);
                list.clear();
            }
            list.addAll(infoList);
            // The adapter is created only on the first result; later results notify the list view
            // instead.
            if (officialMassageAdapter  == null){
                officialMassageAdapter = new OfficialMassageAdapter(list);
                official_massage_meListView.setAdapter(officialMassageAdapter);
            }else{
                official_massage_meListView.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void downRefresh() {
        reset();
    }

    @Override
    public void upRefresh() {
        refreshType = MeListView.RefreshType.UP;
        // The offset is the number of items already held; with 20 loaded, the next page is
        // requested from index 20.
        infoListApi.setStartIndex(list.size());
        request();
    }

    @Override
    public void pushNotify(Object result) {
        // A push notification reloads from the first page.
        downRefresh();
    }
}
