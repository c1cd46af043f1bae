/*
 * Shows a one-to-one private message conversation with a single contact and lets the user send new
 * messages into it. Intent extras give the contact name, contact id and conversation key. History
 * is fetched page by page through MessageDetailApi and appended to the shared list. A new message
 * is put at the front of the list, saved locally with a sending status, and posted through
 * PrivateMessageSendApi. Both request kinds come back through response(), which tells them apart
 * by result type, and a push from the same contact clears the list and reloads from page one.
 */
package com.jalratix.housekeeper.product.agency.activity;

import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import com.android.volley.VolleyError;
import com.bumptech.glide.DrawableRequestBuilder;
import com.jalratix.centalib.provider.GlideProvider;
import com.jalratix.centalib.util.SprfUtil;
import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.notification.JPushNotificationHelper;
import com.jalratix.housekeeper.product.agency.adapter.LetterAdapter;
import com.jalratix.housekeeper.product.agency.api.MessageDetailApi;
import com.jalratix.housekeeper.product.agency.api.PrivateMessageSendApi;
import com.jalratix.housekeeper.product.agency.base.AgencyActivity;
import com.jalratix.housekeeper.product.agency.bean.MessageDetailBean;
import com.jalratix.housekeeper.product.agency.bean.MessageDetailModel;
import com.jalratix.housekeeper.product.agency.bean.PriMessageSendBean;
import com.jalratix.housekeeper.sqlitemodel.AgencyMassage;
import com.jalratix.housekeeper.sqlitemodel.DomainUser;
import com.jalratix.housekeeper.utils.PrivateMessageUtil;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.DataSupport;

/**
 * 个人站内信页面
 */

public class PersonalLetterActivity extends AgencyActivity implements View.OnClickListener, JPushNotificationHelper.NotifycationListener {
    private RecyclerView chat_conversation;   //消息显示
    private DrawableRequestBuilder<String> drawableRequestBuilder;
    private LetterAdapter letterAdapter;
    /**
     * Single backing list shared with LetterAdapter; index 0 holds the newest entry, because sent
     * messages are inserted at 0 and fetched pages are appended at the end.
     */
    private List<AgencyMassage> list = new ArrayList<>();
    private Button btn_send;
    private AppCompatEditText input;
    private DomainUser domainUser;
    /**
     * Time of the message whose send result arrived last; together with userId it selects the
     * local database row whose status is updated.
     */
    private long sendTime = 0;  //发送消息时间
    /**
     * Kept so the send result marks this exact entry, wherever it sits in the list by the time the
     * result arrives.
     */
    private AgencyMassage sendingMassage;  //最近发送的消息

    public static final String NAME = "name";
    public static final String MESSAGE_ID = "message_id";
    public static final String USERID = "userid";
    public static final String USERDEPT = "userdept";

    private String userId;
    private String userName;
    private String messageId;
    /**
     * Gate for paging: it is cleared when a next-page request starts and set again only when a
     * detail page arrives, so continued scrolling cannot fire several page requests at once.
     */
    private boolean isLoadingMore = true;
    /**
     * One-based page number sent with each detail request; loadPage raises it and a push resets it
     * to 1.
     */
    private int Index = 1;
    private MessageDetailApi messageDetailApi;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_personal_letter;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registering here and removing in onPause, keyed by this class, means pushes reach
        // pushNotify only while this screen is in the foreground.
        JPushNotificationHelper.addNotifycationListener(getClass(), this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        JPushNotificationHelper.removeNotifycationListener(getClass());
    }

    @Override
    protected void initView() {
        userName = getIntent().getStringExtra(NAME);
        userId = getIntent().getStringExtra(USERID);
        messageId = getIntent().getStringExtra(MESSAGE_ID);
        setToolbar(R.id.toolbar);
        setToolbar(userName, true);
        chat_conversation = (RecyclerView) findViewById(R.id.chat_conversation);
        letterAdapter = new LetterAdapter(this, drawableRequestBuilder, list);
        chat_conversation.setAdapter(letterAdapter);
        btn_send = (Button) findViewById(R.id.btn_send);
        input = (AppCompatEditText) findViewById(R.id.input);
        //User对象
        domainUser = DataSupport.findFirst(DomainUser.class);

    }

    @Override
    protected void appendEvents() {
        //获取聊天详情
        getMessage();
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // Reverse layout puts adapter position 0, the newest message, at the bottom of the screen,
        // matching the list order.
        layoutManager.setReverseLayout(true);
        chat_conversation.setLayoutManager(layoutManager);
        //recyclerView滑动监听
        chat_conversation.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                int totalItemCount = layoutManager.getItemCount();
                // Loads the next page once the last visible position is within four of the end,
                // e.g. 10 items with position 6 visible gives 6 >= 6; dy > 0 limits this to one
                // scroll direction, and isLoadingMore blocks repeats until the page arrives.
                if (lastVisibleItem >= (totalItemCount - 4) && dy > 0 && isLoadingMore) {
                    loadPage();
                    isLoadingMore = false;
                }
            }
        });
        // The Glide request builder only exists from this point, so the adapter is rebuilt with it
        // and set again.
        drawableRequestBuilder = GlideProvider.init(this);
        letterAdapter = new LetterAdapter(this, drawableRequestBuilder, list);
        chat_conversation.setAdapter(letterAdapter);
        //发送消息
        btn_send.setOnClickListener(this);

    }

    /**
     * 获取聊天详情
     */
    private void getMessage() {
        // A new request object is built on every call and the field keeps the latest one; it
        // always asks for 10 messages of the page held in Index.
        messageDetailApi = new MessageDetailApi(this, this);
        messageDetailApi.setMessageKeyId(messageId);
        messageDetailApi.setSortField("");
        messageDetailApi.setAscending(true);
        messageDetailApi.setPageIndex(Index);
        messageDetailApi.setPageSize(10);
        aRequest(messageDetailApi);
    }

    /**
     * 网络请求加载下一页数据
     */
    private void loadPage() {
        // Index is raised before the request, so from page 1 the next call fetches page 2.
        Index++;
        getMessage();
    }


    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        if (v.getId() == R.id.btn_send) {
            sendMessage();
        }
    }

    /**
     * 发送消息
     */
    private void sendMessage() {
        // The text is trimmed first, so input made only of spaces is rejected as empty.
        String msg = input.getText().toString().trim();
        if (TextUtils.isEmpty(msg)) {
            toast("请正确输入消息正文");
            return;
        }
        input.setText("");
        AgencyMassage agencyMassage = new AgencyMassage();
        agencyMassage.setType(230);  //私信消息类型
        agencyMassage.setSenderid(userId);  //私信联系对象
        agencyMassage.setSenderdept("");
        agencyMassage.setSenderName(userName); //发送方名字
        agencyMassage.setSenderPic(domainUser.getStaffImgUrl());//我的头像
        agencyMassage.setMessageContent(msg);//消息文本
        agencyMassage.setReceive(false);  //已发送
        // Status codes used on this screen: 1 sending, 0 sent, 2 failed; response() or
        // responseError() later replaces the 1.
        agencyMassage.setSendStatus(1);  //正在发送中
        agencyMassage.getMessageTime();
        PrivateMessageUtil.savePrivateMessage(agencyMassage);   //保存本地数据库
        // Inserted at 0 so it shows at the bottom as the newest message.
        list.add(0, agencyMassage);
        sendingMassage = agencyMassage;
        letterAdapter.notifyDataSetChanged();  //把消息显示出来
        sendMessageToServer(msg);//将消息发送至服务器
        //行为记录
        SprfUtil.setString(this, "PRIVATE_MESSAGE_CONTENT", msg);  //最新的一条数据
        // The latest text and its time are kept in shared preferences under fixed keys,
        // overwriting the previous values.
        SprfUtil.setLong(this, "PRIVATE_MESSAGE_TIME", agencyMassage.getMessageTime());
    }

    /**
     * 发送消息至服务器
     */
    private void sendMessageToServer(String msg) {
        //请求的参数
        PrivateMessageSendApi privateMessageSendApi = new PrivateMessageSendApi(this, this);
        //私信联系对象(收件人)
        privateMessageSendApi.setContactsKeyId(userId);
        //内容
        privateMessageSendApi.setContent(msg);
        // The result comes back in response() as a PriMessageSendBean, or in responseError() if
        // the request fails.
        aRequest(privateMessageSendApi);


    }


    @Override
    public void response(Object object) {
        // Responses that fail checkResponseData are not handled here.
        if (checkResponseData(object)) {
            if (object instanceof MessageDetailBean) {
                //成功结束加载下一组数据
                isLoadingMore = true;
                MessageDetailBean meassageDetailBean = (MessageDetailBean) object;
                List<MessageDetailModel> resultLists = meassageDetailBean.getResult();
                // Server times must match this pattern; a time that fails to parse is only
                // printed, and that message keeps the time it already had.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss");
                for (int i = 0; i < resultLists.size(); i++) {
                    AgencyMassage agencyMassage = new AgencyMassage();
                    agencyMassage.setSenderid(resultLists.get(i).getSenderKeyId()); //发送方ID
                    agencyMassage.setSenderName(resultLists.get(i).getSenderName()); //发送方姓名
                    agencyMassage.setSenderPic(resultLists.get(i).getSecondMessagerPhotoPath());
                    // Only type 2 is explicitly marked as not received; other types keep the
                    // AgencyMassage default.
                    if (resultLists.get(i).getMessageType() == 2) {
                        agencyMassage.setReceive(false);
                    }
                    agencyMassage.setMessageContent(resultLists.get(i).getMsgContent()); //消息内容
                    try {
                        agencyMassage.setMessageTime(simpleDateFormat.parse(resultLists.get(i).getMsgTime()).getTime());
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    // Appended after existing entries, so each later page lands further from
                    // position 0.
                    list.add(agencyMassage);
                }
                letterAdapter.notifyDataSetChanged();
            }
            if (object instanceof PriMessageSendBean) {
                PriMessageSendBean sendBean = (PriMessageSendBean) object;
                int sendStatus;
                // Both branches record the sent message's time and set its status; only the code
                // written, 0 or 2, differs.
                if (sendBean.getFlag()) {
                    sendStatus = 0; //消息发送成功
                    // The message just sent is tracked directly, so a push reload that cleared
                    // and refilled the list before the result arrived does not change which entry
                    // is marked.
                    sendTime = sendingMassage.getMessageTime();
                    sendingMassage.setSendStatus(sendStatus);
                } else {
                    sendStatus = 2; //消息发送失败
                    sendTime = sendingMassage.getMessageTime();
                    sendingMassage.setSendStatus(sendStatus);
                }
                letterAdapter.notifyDataSetChanged();
                //更新本地数据库中私信发送状态
                PrivateMessageUtil.updatePrivateMsgSendStatusByUserId(userId, sendTime, sendStatus);
            }
        }
    }


    @Override
    public void responseError(VolleyError error) {
        super.responseError(error);
        // Marks whatever sits at position 0, normally the message sent last, as failed; the guard
        // avoids an index error when the list is empty.
        if (!list.isEmpty() && list.get(0) != null) {
            list.get(0).setSendStatus(2);    //消息发送失败
        }
        letterAdapter.notifyDataSetChanged();
    }

    /**
     * 极光推送过来的消息
     */
    @Override
    public void pushNotify(Object obj) {
        AgencyMassage agencyMassage = (AgencyMassage) obj;
        String id = agencyMassage.getSenderid();
        // Pushes from other contacts are ignored.
        if (userId.equals(id)) { //别人发送的私信
            // Clearing first and resetting Index to 1 makes the reload replace the shown history
            // instead of adding a second copy of it.
            list.clear();
            //重新加载数据
            Index = 1;
            getMessage();
        }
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
        // Back re-sends the latest detail request and then finishes with RESULT_OK; the list
        // screen, which opens this one for a result, reloads its first page on return.
        if (keyCode == event.KEYCODE_BACK){
            aRequest(messageDetailApi);
            setResult(RESULT_OK);
            finish();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }


}
