/*
 * Shows the user's conversations on two tabs, one ConversationFragment for customers and one for
 * colleagues. The first load waits until both fragments report they are ready. An AsyncTask then
 * reads conversations from the shared RongIMClient into conversationList, splits them by target id
 * prefix, and hands each half to its fragment. A bound RongImService forwards incoming messages to
 * a listener that refreshes only the sender's conversation, and coming back to the activity
 * reloads the whole list.
 */
package com.jalratix.centaim;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.IBinder;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;

import com.jalratix.centaim.fragment.ConversationFragment;
import com.jalratix.centaim.service.RongImService;
import com.jalratix.centalib.base.BaseActivity;
import com.jalratix.centalib.base.BaseFragment;
import com.jalratix.centalib.util.TabPagerAdapterUtil;
import com.jalratix.centalib.widget.PagerSlidingTabStrip;

import io.rong.imlib.RongIMClient;

import java.util.ArrayList;
import java.util.List;

public class ConversationActivity extends BaseActivity {

    private ViewPager vp_conversation;
    private PagerSlidingTabStrip pagerSlidingTabStrip;
    private List<BaseFragment> fragmentList;
    private TabPagerAdapterUtil tabPagerAdapterUtil;
    private RongIMClient rongIMClient;
    /**
     * Both flags must be true before the first load, because onPostExecute pushes data into both
     * fragments at once.
     */
    private boolean preparedConsumer, preparedStaff;//两个Fragment是否已经创建完成

    private ConversationFragment consumerFragment, staffFragment;
    /**
     * Full list shared by every ConversationTask and changed on its background thread;
     * consumerList and staffList are always rebuilt from it by transList.
     */
    private List<RongIMClient.Conversation> conversationList = new ArrayList<>();
    private List<RongIMClient.Conversation> consumerList = new ArrayList<>();
    private List<RongIMClient.Conversation> staffList = new ArrayList<>();

    private RongImService rongImService;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_conversation;
    }

    @Override
    protected void initView() {
        setToolbar(R.id.toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        pagerSlidingTabStrip = (PagerSlidingTabStrip) findViewById(R.id.tabs);
        // The int sum wraps: 0x4d000000 + 0xFFFFFFFF gives 0x4CFFFFFF, a semi-transparent white.
        pagerSlidingTabStrip.setTabTextColor(0x4d000000 + Color.WHITE);
        vp_conversation = (ViewPager) findViewById(R.id.vp_conversation);

        // Title order must match the order of fragmentList below: customer tab first, colleague
        // tab second.
        String[] titles = {"客户", "同事"};

        fragmentList = new ArrayList<>();
        consumerFragment = new ConversationFragment();
        staffFragment = new ConversationFragment();

        // Whichever fragment reports ready second starts the first load; the empty target id
        // forces a full reload.
        consumerFragment.setFragmentPrepared(new BaseFragment.FragmentPrepared() {
            @Override
            public void fragmentPrepared() {
                preparedConsumer = true;
                if (preparedStaff) {
                    getConversation("");
                }
            }
        });

        staffFragment.setFragmentPrepared(new BaseFragment.FragmentPrepared() {
            @Override
            public void fragmentPrepared() {
                preparedStaff = true;
                if (preparedConsumer) {
                    getConversation("");
                }
            }
        });

        fragmentList.add(consumerFragment);
        fragmentList.add(staffFragment);

        tabPagerAdapterUtil = new TabPagerAdapterUtil(getSupportFragmentManager(), titles, fragmentList);
        vp_conversation.setAdapter(tabPagerAdapterUtil);
        pagerSlidingTabStrip.setViewPager(vp_conversation);
        // Uses the client that was stored earlier through CustomRongIM.setRongIMClient.
        rongIMClient = CustomRongIM.getClient();
        Intent i = new Intent(this, RongImService.class);
        // Binding completes asynchronously, so the message listener is attached in
        // onServiceConnected, not here.
        bindService(i, connection, Context.BIND_AUTO_CREATE);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Full reload each time the activity returns to the foreground.
        getConversation("");
        // rongImService is null until onServiceConnected has run, which attaches the listener
        // itself.
        if (rongImService != null) {
            rongImService.setReceiveMessageListener(onReceiveMessageListener);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching the listener before unbinding stops the service from calling into this
        // destroyed activity.
        if (rongImService != null) {
            rongImService.setReceiveMessageListener(null);
        }
        unbindService(connection);
    }

    /**
     * Each call starts a new task; an empty id means a full reload and a non-empty id a
     * single-conversation update.
     */
    private void getConversation(String targetId) {
        new ConversationTask().execute(targetId);
    }

    /**
     * 将列表分为顾客和同事
     */
    private void transList() {
        // Both lists are rebuilt from scratch. A target id starting with "s" goes to the staff
        // list; any other id goes to the customer list.
        consumerList.clear();
        staffList.clear();
        for (RongIMClient.Conversation c : conversationList) {
            String targetId = c.getTargetId();
            if (targetId.startsWith("s")) {
                staffList.add(c);
            } else {
                consumerList.add(c);
            }
        }
    }

    /**
     * Runs for each received message and refreshes only the conversation with that message's
     * target id.
     */
    RongIMClient.OnReceiveMessageListener onReceiveMessageListener = new RongIMClient.OnReceiveMessageListener() {
        @Override
        public void onReceived(RongIMClient.Message message, int i) {
            String targetId = message.getTargetId();
            //刷新列表
            getConversation(targetId);
        }
    };


    ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            rongImService = ((RongImService.RongImBinder) iBinder).getService();
            rongImService.setReceiveMessageListener(onReceiveMessageListener);
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {

        }
    };

    /**
     * Returns the position of the updated conversation, or -1 after a full reload; onPostExecute
     * does not use the value.
     */
    class ConversationTask extends AsyncTask<String, Void, Integer> {

        @Override
        protected Integer doInBackground(String... strings) {
            String targetId = strings[0];
            //刷新指定targetId的会话，否则刷新整个列表
            if (!TextUtils.isEmpty(targetId) && conversationList.size() != 0) {
                // The loop does not stop at the first match, so if an id appears twice, at
                // positions 1 and 3, the index ends as 3.
                int index = -1;
                RongIMClient.Conversation conversation = rongIMClient.getConversation(RongIMClient.ConversationType.PRIVATE, targetId);
                for (int i = 0; i < conversationList.size(); i++) {
                    if (targetId.equals(conversationList.get(i).getTargetId())) {
                        index = i;
                    }
                }
                if (index == -1) {
                    //列表中没有该会话时刷新整个列表
                    conversationList.clear();
                    conversationList.addAll(rongIMClient.getConversationList());
                    transList();
                    return -1;
                }
                // Replacing in place keeps the conversation at its old position; one at index 2
                // stays at index 2 after a new message.
                conversationList.remove(index);
                conversationList.add(index, conversation);
                transList();
                return index;
            } else {
                conversationList.clear();
                conversationList.addAll(rongIMClient.getConversationList());
                transList();
                return -1;
            }
        }

        @Override
        protected void onPostExecute(Integer integer) {
            super.onPostExecute(integer);
            // Each fragment gets the same list instances every time, and later tasks clear and
            // refill them.
            consumerFragment.load(consumerList);
            staffFragment.load(staffList);
        }
    }
}
