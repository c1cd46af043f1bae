/*
 * Lists the user's private conversations and opens a chosen one in PersonalLetterActivity. Pages
 * of 10 come from MyMessagesApi. refreshType records whether a pull-down (DOWN) or load-more (UP)
 * started the request, and load() either clears and refills the adapter list or appends to it. The
 * local chat list from PrivateMessageUtil is handed to the adapter alongside the server data. A
 * push, or returning from a chat, triggers a pull-down refresh back to page one.
 */
package com.jalratix.housekeeper.product.agency.activity;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;

import com.jalratix.centalib.util.SprfUtil;
import com.jalratix.centalib.widget.MeListView;
import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.notification.JPushNotificationHelper;
import com.jalratix.housekeeper.product.agency.adapter.PrivateMessageListAdapter;
import com.jalratix.housekeeper.product.agency.api.MyMessagesApi;
import com.jalratix.housekeeper.product.agency.base.AgencyActivity;
import com.jalratix.housekeeper.product.agency.bean.MyMessagesBean;
import com.jalratix.housekeeper.product.agency.bean.MyMessagesModel;
import com.jalratix.housekeeper.sqlitemodel.PrivateChatList;
import com.jalratix.housekeeper.utils.PrivateMessageUtil;
import com.google.gson.Gson;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.megvii.livenesslib.util.SharedUtil;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 个人私信页面
 */

public class PrivateMessageListActivity extends AgencyActivity implements AdapterView.OnItemClickListener, MeListView.OnRefreshCallBack, JPushNotificationHelper.NotifycationListener {
    private MeListView private_massage_melistview;  //加载私信数据
    private PrivateMessageListAdapter privateMessageListAdapter;
    private List<PrivateChatList> data;
    private MyMessagesApi myMessagesApi;
    /**
     * One-based page number shared by every request made through myMessagesApi.
     */
    private int PageIndex = 1;
    /**
     * Starts as DONE, so the first response neither clears nor scrolls; afterwards it keeps the
     * kind of the latest refresh.
     */
    private MeListView.RefreshType refreshType = MeListView.RefreshType.DONE;
    /**
     * Request code that lets onActivityResult recognise that a chat screen has closed.
     */
    private static final int CHAT_DETAIL_REQUEST = 15;
    /**
     * Contact ids opened from this screen during its lifetime, saved as a JSON array each time an
     * item is clicked.
     */
    private Set<String> mReadeds = new HashSet<>();

    @Override
    protected int setLayoutId() {
        return R.layout.activity_other_massage;
    }

    @Override
    protected void onResume() {
        super.onResume();
        JPushNotificationHelper.addNotifycationListener(getClass(), this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        JPushNotificationHelper.removeNotifycationListener(getClass());
    }


    @Override
    protected void initView() {
        setToolbar(R.id.toolbar);
        setToolbar("个人私信", true);
        private_massage_melistview = (MeListView) findViewById(R.id.other_massage_melistview);
        // One request object is reused; downRefresh and upRefresh only change its page index
        // before sending it again.
        myMessagesApi = new MyMessagesApi(this, this);
        myMessagesApi.setSecondMessagerName("");
        myMessagesApi.setPageIndex(PageIndex);
        myMessagesApi.setPageSize(10);
        myMessagesApi.setAscending(true);
        myMessagesApi.setIsMobileRequest(true);
        aRequest(myMessagesApi);
        //获取本地数据库数据
        data = PrivateMessageUtil.getPrivateChatList();
    }

    @Override
    protected void appendEvents() {
        private_massage_melistview.setOnRefreshCallBack(this);
        private_massage_melistview.setOnItemClickListener(this);
    }

    @Override
    public void response(Object object) {
        if (object instanceof MyMessagesBean) {
            MyMessagesBean myMessagesBean = (MyMessagesBean) object;
            load(myMessagesBean.getMessages(),refreshType);
        }
    }

    private void load(List<MyMessagesModel> list, MeListView.RefreshType type) {
        // The refresh indicator is stopped before the null check, so it also stops when a response
        // is dropped.
        private_massage_melistview.setRefresh(false);
        if (data == null) {
            return;
        }
        // "More" is enabled based on the size of the page just received.
        if (list.size() < 10) {
            // With a page size of 10, a page of 7 means the end was reached and load-more is
            // switched off; a full page of 10 keeps it on, even if the next page turns out empty.
            private_massage_melistview.setCanRefreshMore(false);
        } else {
            private_massage_melistview.setCanRefreshMore(true);
        }
        // A pull-down scrolls to the top and empties the current list, so page one replaces the
        // list instead of being added to it.
        if (type == MeListView.RefreshType.DOWN) {
            private_massage_melistview.smoothScrollToPosition(0);
            if (privateMessageListAdapter != null) {
                privateMessageListAdapter.getList().clear();
            }
        }
        if (privateMessageListAdapter != null) {
            privateMessageListAdapter.getList().addAll(list);
        }
        if (privateMessageListAdapter == null) {   //为空初始化
            // The first page becomes the adapter's list, and later pages are added to that same
            // list through getList().
            privateMessageListAdapter = new PrivateMessageListAdapter(list, data);
            private_massage_melistview.setAdapter(privateMessageListAdapter);
        } else {
            // Later pages are redrawn through the list view instead of being passed to the
            // adapter.
            private_massage_melistview.notifyDataSetChanged();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //从私信详情返回时刷新数据
        switch (requestCode) {
            // Refreshes on any result code, so both the toolbar home button and the back key in
            // the chat lead to a reload.
            case CHAT_DETAIL_REQUEST:
                downRefresh();
                break;
        }
    }

    @Override
    @Instrumented
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        VdsAgent.onItemClick(this, parent, view, position, id);
        int notReadCount = SprfUtil.getInt(this, "PRIVATE_MESSAGE_INFO", 0);
        int currentNotRead = ((MyMessagesModel) privateMessageListAdapter.getList().get(position)).getNotReadCount();
        if (notReadCount > 0) {
            notReadCount -= currentNotRead;
        }
        String secondMessageID = ((MyMessagesModel) privateMessageListAdapter.getList().get(position)).getSecondMessagerKeyId();
        // The set keeps each id once, so opening the same conversation again does not grow the
        // stored JSON.
        mReadeds.add(secondMessageID);
        Gson gson = new Gson();
        String readeds = gson.toJson(mReadeds);
        new SharedUtil(this).saveStringValue("MESSAGE_READEDS", readeds);
        ((MyMessagesModel) privateMessageListAdapter.getList().get(position)).setNotReadCount(0);
        privateMessageListAdapter.notifyDataSetChanged();
        //跳转到私信页面
        Intent intent = new Intent(PrivateMessageListActivity.this, PersonalLetterActivity.class);
        //name 作为私信聊天页面的title 也作为：跟对方对话时候的name
        intent.putExtra(PersonalLetterActivity.NAME, ((MyMessagesModel) privateMessageListAdapter.getList().get(position)).getSecondMessagerName());
        //对方对话时候用户的keyId
        intent.putExtra(PersonalLetterActivity.USERID, secondMessageID);
        //数据库主键
        intent.putExtra(PersonalLetterActivity.MESSAGE_ID, ((MyMessagesModel) privateMessageListAdapter.getList().get(position)).getKeyId());
        // Opened for a result so that returning reloads the list through onActivityResult.
        startActivityForResult(intent, CHAT_DETAIL_REQUEST);


    }

    @Override //下拉刷新
    public void downRefresh() {
        this.refreshType = MeListView.RefreshType.DOWN;
        // This resets PageIndex to 1, so a DOWN refresh clears the list and reloads the first page.
        PageIndex = 1;
        myMessagesApi.setPageIndex(PageIndex);
        aRequest(myMessagesApi);

    }

    @Override  //滑动刷新
    public void upRefresh() {
        this.refreshType = MeListView.RefreshType.UP;
        // PageIndex is incremented and passed to myMessagesApi to request the next page.
        PageIndex++;
        myMessagesApi.setPageIndex(PageIndex);
        aRequest(myMessagesApi);
    }

    @Override
    public void pushNotify(Object obj) {
        // A push from any sender reloads page one.
        downRefresh();

    }

    @Override
    @Instrumented
    public boolean onOptionsItemSelected(MenuItem item) {
        VdsAgent.onOptionsItemSelected(this, item);
        if (item.getItemId() == android.R.id.home) {
            setResult(RESULT_OK);
            finish();
            VdsAgent.handleClickResult(new Boolean(true));
            return true;
        }
        boolean handled = super.onOptionsItemSelected(item);
        VdsAgent.handleClickResult(new Boolean(handled));
        return handled;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes with RESULT_OK, the same as the toolbar home button.
        if (keyCode == event.KEYCODE_BACK){
            setResult(RESULT_OK);
            finish();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }
}
