/*
 * Lists entrust messages in a MeListView and opens EntrustInfoActivity for the one tapped.
 * initView builds ten identical EntrustMessage items and hands them to EntrustMessageAdapter.
 * appendEvents wires the refresh and item-click callbacks and turns the refresh indicator on, and
 * request() turns it straight back off. A JPush notification listener is added in onResume and
 * removed in onPause, so it is registered only while the activity is in the foreground. The filter
 * menu items only show a toast with the filter name.
 */
package com.jalratix.housekeeper.product.agency.activity;

import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;

import com.jalratix.centalib.widget.MeListView;
import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.notification.JPushNotificationHelper;
import com.jalratix.housekeeper.product.agency.adapter.EntrustMessageAdapter;
import com.jalratix.housekeeper.product.agency.base.AgencyActivity;
import com.jalratix.housekeeper.sqlitemodel.EntrustMessage;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

public class EntrustMessageActivity extends AgencyActivity implements MeListView.OnRefreshCallBack, AdapterView.OnItemClickListener, JPushNotificationHelper.NotifycationListener {
    private MeListView entrust_massage_melistview;
    private EntrustMessageAdapter entrustMessageAdapter;
    //　启动entrustinfoactivity
    private final static int entrust_info_code = 150;

    @Override
    protected void onResume() {
        super.onResume();
        // The listener is keyed by getClass(), and onPause removes it with the same key; the two
        // calls must stay paired, or the helper keeps a reference to a paused activity.
        JPushNotificationHelper.addNotifycationListener(getClass(), this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        JPushNotificationHelper.removeNotifycationListener(getClass());
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_entrust_message;
    }

    @Override
    protected void initView() {
        setToolbar(R.id.toolbar);
        setToolbar("官网委托消息", true);
        entrust_massage_melistview = (MeListView) findViewById(R.id.entrust_massage_melistview);

        List<EntrustMessage> entrustMsgList = new ArrayList<EntrustMessage>();
        // Every item gets type code 1, so every tap opens the detail screen with the owner contact
        // label.
        for (int i = 0; i < 10; i++) {
            EntrustMessage entrustMessage = new EntrustMessage();
            entrustMessage.setEntrustType("委托卖房");
            entrustMessage.setMsgContent("快把房子给卖了");
            entrustMessage.setMsgDate("2015-10-22");
            entrustMessage.setEntrustTypeCode(1);
            entrustMsgList.add(entrustMessage);
        }

        entrustMessageAdapter = new EntrustMessageAdapter(entrustMsgList);
        entrust_massage_melistview.setAdapter(entrustMessageAdapter);
    }

    @Override
    protected void appendEvents() {
        entrust_massage_melistview.setOnRefreshCallBack(this);
        // The indicator is shown before request() runs; request() clears it at once because it
        // does not load anything yet.
        entrust_massage_melistview.setRefresh(true);
        entrust_massage_melistview.setOnItemClickListener(this);

        request();
    }

    private void request() {
        entrust_massage_melistview.setRefresh(false);
    }

    @Override
    public void response(Object obj) {
        super.response(obj);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_entrust_message, menu);
        return true;
    }

    @Override
    @Instrumented
    public boolean onOptionsItemSelected(MenuItem item) {
        VdsAgent.onOptionsItemSelected(this, item);

        // The result from super is ignored; this method always returns true, so every item,
        // including unmatched ones, counts as handled.
        super.onOptionsItemSelected(item);

        switch (item.getItemId()) {
            case R.id.action_entrust_all:
                toast("全部");
                break;
            case R.id.action_entrust_sale:
                toast("卖房委托");
                break;
            case R.id.action_entrust_buy:
                toast("买房委托");
                break;
            default:
                break;
        }

        // Reports true to GrowingIO so the tracked result matches the value returned below.
        VdsAgent.handleClickResult(new Boolean(true));
        return true;
    }

    @Override
    public void downRefresh() {
        // A pull-down only hides the indicator; the list contents are not reloaded.
        entrust_massage_melistview.setRefresh(false);
    }

    @Override
    public void upRefresh() {

    }

    @Override
    @Instrumented
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        VdsAgent.onItemClick(this, adapterView, view, i, l);
        Intent intent = new Intent(EntrustMessageActivity.this, EntrustInfoActivity.class);
        // The tapped row's type code is passed on, so EntrustInfoActivity can choose its contact
        // label; position i is used directly as the index into the adapter's data.
        intent.putExtra(EntrustInfoActivity.ENTRSUT_TYPE, entrustMessageAdapter.getDataSource().get(i).getEntrustTypeCode());
        startActivityForResult(intent, entrust_info_code);
    }

    @Override
    public void pushNotify(Object obj) {

    }
}
