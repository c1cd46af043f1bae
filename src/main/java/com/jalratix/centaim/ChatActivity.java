/*
 * Shows a one-to-one private chat with the user whose id arrives as the TARGET_ID extra, using the
 * RongIM client for history, sending and unread state, and a bound RongImService for incoming
 * messages and notifications. messageList holds messages newest first, and timeEnableList holds
 * one time flag at the same index for each message; ChatAdapter shares both lists. HistoryTask
 * appends older pages when the list is scrolled to its oldest item, and LastestTask puts the
 * newest message at the front after each send or receipt. Picked images are thumbnailed on a
 * background HandlerThread before they are sent.
 */
package com.jalratix.centaim;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ViewSwitcher;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.jalratix.centaim.adapter.ChatAdapter;
import com.jalratix.centaim.api.MessageRecordApi;
import com.jalratix.centaim.bean.Emoji;
import com.jalratix.centaim.service.RongImService;
import com.jalratix.centaim.util.ChatBitmapUtil;
import com.jalratix.centaim.util.RcEmoji;
import com.jalratix.centalib.base.BaseActivity;
import com.jalratix.centalib.base.ImgBrowseActivity;
import com.jalratix.centalib.provider.GlideProvider;
import com.jalratix.centalib.util.WLog;
import com.jalratix.photoselector.PhotoSelectorActivity;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import io.rong.imlib.RongIMClient;
import io.rong.message.ImageMessage;
import io.rong.message.TextMessage;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ChatActivity extends BaseActivity implements View.OnClickListener, Handler.Callback {

    /**
     * Request code that onActivityResult matches to recognise the photo selector's result.
     */
    private static final int SELECTPHOTO = 100;
    /**
     * Page size passed to getHistoryMessages by HistoryTask.
     */
    private static final int count = 20;

    private EditText input;
    private List<RongIMClient.Message> messageList = new ArrayList<>();
    private List<Emoji> emojiList = new ArrayList<>();
    /**
     * Parallel to messageList: index i holds the time flag for message i, so every insert into one
     * list must be matched in the other.
     */
    private List<Boolean> timeEnableList = new ArrayList<>();
    private ChatAdapter chatAdapter;
    private RecyclerView chat_conversation;

    /**
     * Starts at -1 for the first history load. The scroll listener sets it to the id of the oldest
     * shown message before each later page is loaded.
     */
    private int oldestMessageId = -1;
    /**
     * Gate that stops the scroll listener from starting a second HistoryTask while one is running.
     * It becomes true only after a page has been added.
     */
    private boolean loadhistoryEnable = false;

    private DrawableRequestBuilder<String> drawableRequestBuilder;
    private DrawableRequestBuilder<Uri> uriBuilder;

    private String targetId;

    private RongIMClient.UserInfo currentUserInfo;
    private RongIMClient.UserInfo targetUserInfo;

    private Handler mWorkHandler, mHandler;

    //发送消息的数据视图切换控件
    private ViewSwitcher vs_send_pic;
    private EmojiProvider emojiProvider;

    private RongIMClient rongIMClient;

    private MessageRecordApi messageRecordApi;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_chat;
    }

    @Override
    protected void initView() {
        setToolbar(R.id.toolbar);
        setDisplayHomeAsUpEnabled(true);

        // A single worker thread runs the image thumbnail and send work, so picked images are
        // processed one at a time in the order they were posted.
        HandlerThread mHandlerThread = new HandlerThread("SendMessage");
        mHandlerThread.start();
        mWorkHandler = new Handler(mHandlerThread.getLooper());
        mHandler = new Handler(this);

        chat_conversation = (RecyclerView) findViewById(R.id.chat_conversation);

        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // Reverse layout puts adapter position 0, the newest message, at the bottom, so higher
        // positions sit further up the screen and are older.
        layoutManager.setReverseLayout(true);
        chat_conversation.setItemAnimator(null);
        chat_conversation.setLayoutManager(layoutManager);
        input = (EditText) findViewById(R.id.input);
        vs_send_pic = (ViewSwitcher) findViewById(R.id.vs_send_pic);

        emojiProvider = (EmojiProvider) findViewById(R.id.emojiProvider);
        emojiList.addAll(RcEmoji.getEmojiList());

        emojiProvider.init(emojiList, new AdapterView.OnItemClickListener() {
            @Override
            @Instrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                VdsAgent.onItemClick(this, parent, view, position, id);
                Emoji emoji = emojiList.get(position);
                // Character.toChars turns the emoji code point into one char, or into two for a
                // surrogate pair, so emoji outside the basic plane are inserted whole.
                for (char ch : Character.toChars(emoji.getCode())) {
                    input.getText().append(ch);
                }
            }
        }, new EmojiProvider.EmojiDeleteListner() {
            @Override
            public void delete() {
                // 67 is the platform's KeyEvent.KEYCODE_DEL. Feeding a down and then an up event
                // to the EditText deletes like a hardware backspace, which also removes a whole
                // surrogate-pair emoji.
                int keyCode = 67;
                KeyEvent keyEventDown = new KeyEvent(KeyEvent.ACTION_DOWN,
                        keyCode);
                KeyEvent keyEventUp = new KeyEvent(KeyEvent.ACTION_UP,
                        keyCode);
                input.onKeyDown(keyCode,
                        keyEventDown);
                input.onKeyUp(keyCode, keyEventUp);
            }
        });

        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The switcher's Button is shown in place of the ImageButton and back again. An
                // empty input while the Button shows switches back to the ImageButton. In every
                // other case where the ImageButton is showing, it moves to the next child.
                if (input.getText().length() == 0
                        && vs_send_pic.getCurrentView() instanceof Button) {
                    vs_send_pic.showPrevious();

                } else if (vs_send_pic.getCurrentView() instanceof
                        ImageButton) {
                    vs_send_pic.showNext();
                }
            }
        });

        input.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    emojiProvider.show(false);
                }
                // Returning false leaves the touch to the EditText, so it still takes focus and
                // opens the keyboard after the emoji panel is hidden.
                return false;
            }
        });

        chat_conversation.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                if (dy != 0) {
                    hideSoftInPut(input);
                    emojiProvider.show(false);
                }

                // With reverse layout, the last visible position is the topmost and oldest message
                // on screen. When it equals total - 1, the user has reached the oldest loaded
                // message.
                int topPosition = layoutManager.findLastVisibleItemPosition();
                int total = chatAdapter.getItemCount();

                if (loadhistoryEnable && topPosition + 1 == total) {
                    // Cleared before the task starts so further scroll events do not queue
                    // duplicate loads. HistoryTask sets it back to true when its page has been
                    // added.
                    loadhistoryEnable = false;
                    oldestMessageId = messageList.get(topPosition).getMessageId();
                    getHistory();
                }
            }
        });

        drawableRequestBuilder = GlideProvider.init(this);

        uriBuilder = Glide.with(this)
                .fromUri()
                .centerCrop()
                .crossFade();

        targetId = getIntent().getStringExtra("TARGET_ID");
        rongIMClient = CustomRongIM.getClient();
        currentUserInfo = rongIMClient.getCurrentUserInfo();

        rongIMClient.getUserInfo(targetId, new RongIMClient.GetUserInfoCallback() {
            @Override
            public void onSuccess(RongIMClient.UserInfo userInfo) {
                setmToolbarTitle(userInfo.getName());
                targetUserInfo = userInfo;
            }

            @Override
            public void onError(ErrorCode errorCode) {

            }
        });

        // The adapter receives the same list objects, so later changes to messageList and
        // timeEnableList reach it through notify calls alone.
        chatAdapter = new ChatAdapter(this, targetUserInfo, currentUserInfo,
                drawableRequestBuilder,
                uriBuilder, messageList, timeEnableList);

        chatAdapter.setChatItemClcik(new ChatAdapter.ChatItemClcik() {
            @Override
            public void imgClick(String path) {
                ArrayList<String> temp = new ArrayList<>();
                temp.add(path);
                startActivity(new Intent(ChatActivity.this, ImgBrowseActivity.class)
                        .putStringArrayListExtra("ImgBrowseActivity.IMG_LIST", temp));
            }

            @Override
            public void headerClick(String targetId) {
                // Only target ids that contain "s" open the staff profile; other headers do
                // nothing.
                if (!TextUtils.isEmpty(targetId) && targetId.contains("s")) {
                    startActivity(new Intent(ChatActivity.this, StaffInfoActivity.class)
                            .putExtra("TARGET_ID", targetId));
                }
            }
        });

        chat_conversation.setAdapter(chatAdapter);

        rongIMClient.clearMessagesUnreadStatus(RongIMClient.ConversationType.PRIVATE, targetId);
        // First load: oldestMessageId is still -1 here.
        getHistory();

        Intent intent = new Intent(this, RongImService.class);
        bindService(intent, connection, BIND_AUTO_CREATE);

        messageRecordApi = new MessageRecordApi(this, this);
        messageRecordApi.setRcSender(currentUserInfo.getUserId());
        messageRecordApi.setRcReceiver(targetId);
        // Fixed to the text type; only sendTextMessage calls request with this API, so image sends
        // are not recorded through it.
        messageRecordApi.setMsgType("RC:TxtMsg");
    }

    @Override
    @Instrumented
    protected void onNewIntent(Intent intent) {
        VdsAgent.onNewIntent(this, intent);
        super.onNewIntent(intent);

        // Clears the old contact's name until the new contact's user info arrives.
        setmToolbarTitle("");

        targetId = intent.getStringExtra("TARGET_ID");
        messageRecordApi.setRcReceiver(targetId);
        rongIMClient.getUserInfo(targetId, new RongIMClient.GetUserInfoCallback() {
            @Override
            public void onSuccess(RongIMClient.UserInfo userInfo) {
                setmToolbarTitle(userInfo.getName());
                targetUserInfo = userInfo;
            }

            @Override
            public void onError(ErrorCode errorCode) {

            }
        });

        rongImService.clearNotifition(targetId);
        rongIMClient.clearMessagesUnreadStatus(RongIMClient.ConversationType.PRIVATE, targetId);

        // Resets paging and both parallel lists together before loading the new conversation, so
        // the flags stay aligned with the messages.
        oldestMessageId = -1;
        messageList.clear();
        timeEnableList.clear();
        chatAdapter.notifyDataSetChanged();
        getHistory();
    }

    private void getHistory() {
        // Unread status is cleared on every page load, not only when the screen opens.
        rongIMClient.clearMessagesUnreadStatus(RongIMClient.ConversationType.PRIVATE, targetId);
        new HistoryTask().execute();
    }


    private void sendTextMessage() {
        String content = input.getText().toString();

        // Empty input sends nothing and leaves the record API untouched.
        if (TextUtils.isEmpty(content)) {
            return;
        }

        input.setText("");
        sendMessage(new TextMessage(content));

        messageRecordApi.setMsgContent(content);
        request(messageRecordApi);
    }

    RongIMClient.SendMessageCallback sendMessageCallback = new RongIMClient.SendMessageCallback() {
        @Override
        public void onSuccess(final int messageId) {
            // Posting to the view runs the update on the UI thread, where the message lists are
            // changed.
            chat_conversation.post(new Runnable() {
                @Override
                public void run() {
                    SparseArray<Integer> poSparseArray = chatAdapter.getPoSparseArray();
                    // The adapter's SparseArray maps a message id to its list position. A default
                    // of -1 means the message is not in the list, and then nothing is updated.
                    int realPos = poSparseArray.get(messageId, -1);
                    if (realPos == -1) return;

                    messageList.get(realPos).setSentStatus(RongIMClient.SentStatus.SENT);
                    chatAdapter.notifyItemChanged(realPos);
                }
            });
        }

        @Override
        public void onError(int messageId, ErrorCode errorCode) {

        }

        @Override
        public void onProgress(int messageId, int progress) {

        }
    };

    private void sendMessage(RongIMClient.MessageContent messageContent) {
        rongIMClient.sendMessage(RongIMClient.ConversationType.PRIVATE,
                targetId, messageContent, sendMessageCallback);

        // Fetches the newest stored message so the message just sent shows at position 0.
        getLastMessage(1);
    }


    private void getLastMessage(int count) {
        new LastestTask().execute(count);
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        int id = v.getId();
        if (id == R.id.ibtn_emj) {
            hideSoftInPut(input);
            emojiProvider.show(true);
        } else if (id == R.id.btn_send) {
            sendTextMessage();
        } else if (id == R.id.ibtn_picture) {
            hideSoftInPut(input);
            emojiProvider.show(false);
            startActivityForResult(new Intent(this, PhotoSelectorActivity.class)
                    .putExtra("com.jalratix.photoselector.SELECT_MODE", 1)
                    .putExtra("com.jalratix.photoselector.MAX_COUNT", 1), SELECTPHOTO);
        }
    }

    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any result other than RESULT_OK for this request code, such as a cancel, is ignored.
        if (resultCode == RESULT_OK && requestCode == SELECTPHOTO) {

            // The action tells which form the result takes: a single path extra or a list extra.
            if ("PhotoSelectorActivity.PATH".equals(data.getAction())) {//返回的是path

                final String path = data.getStringExtra("com.jalratix.photoselector.SELECT_PATH");
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // The thumbnail is made on the worker thread so file and bitmap work stays
                        // off the UI thread.
                        mWorkHandler.post(new SendImageMessageRunnable(path));
                    }
                });
            } else {//返回是集合

                final ArrayList<String> photoList = data.getStringArrayListExtra("com.jalratix.photoselector.SELECT_LIST");

                for (final String path : photoList) {

                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            mWorkHandler.post(new SendImageMessageRunnable(path));
                        }
                    });
                }

            }
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // The listener is cleared before unbinding, so the service no longer holds a listener that
        // refers to this activity.
        rongImService.setReceiveMessageListener(null);
        unbindService(connection);
    }

    RongIMClient.OnReceiveMessageListener onReceiveMessageListener = new RongIMClient.OnReceiveMessageListener() {
        @Override
        public void onReceived(RongIMClient.Message message, int i) {
            // Each received message starts one LastestTask; the message passed in is not used
            // directly.
            getLastMessage(1);
        }
    };

    ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // Until this callback runs, rongImService is null.
            rongImService = ((RongImService.RongImBinder) service).getService();
            rongImService.setReceiveMessageListener(onReceiveMessageListener);
            // Clears the notification for the conversation open at the time of binding.
            rongImService.clearNotifition(targetId);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    };

    private RongImService rongImService;

    @Override
    public boolean handleMessage(Message msg) {

        WLog.p("msg............");

        // Casts msg.obj without a check, so every Message delivered to this callback must carry an
        // ImageMessage.
        ImageMessage imageMessage = (ImageMessage) msg.obj;
        sendMessage(imageMessage);

        return false;
    }

    private class SendImageMessageRunnable implements Runnable {

        private String path;

        public SendImageMessageRunnable(String path) {
            this.path = path;
        }

        @Override
        public void run() {
            // Writes a thumbnail of the picked file and returns its path. The same file URI is
            // used for both ImageMessage arguments.
            String thumFilePath = ChatBitmapUtil.thumAndSave(ChatActivity.this, path);
            Uri uri = Uri.fromFile(new File(thumFilePath));
            ImageMessage imageMessage = ImageMessage.obtain(uri, uri);
            sendMessage(imageMessage);
        }
    }

    /**
     * 本地加载和临时聊天
     */
    class LastestTask extends AsyncTask<Integer, Void, Void> {
        /**
         * Set in doInBackground and read in onPostExecute, which AsyncTask runs after it.
         */
        private List<RongIMClient.Message> temp;

        /**
         * Fetches the single newest message; onPostExecute puts it at index 0 of both lists. It is
         * used after sending and after a message is received.
         */
        @Override
        protected Void doInBackground(Integer... params) {

            temp = rongIMClient.getLatestMessages(RongIMClient.ConversationType.PRIVATE,
                    targetId,
                    1);
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            // A flag is true when the new message's time is more than 300000 ms (5 minutes) after
            // the current newest one. Sent messages use sent time and received ones use received
            // time. Example: 1400000 - 1000000 = 400000, which is over 300000, so true. An empty
            // list gives true.
            if (messageList.size() > 0) {
                RongIMClient.Message message1 = messageList.get(0);
                RongIMClient.Message message2 = temp.get(0);
                long time1;
                long time2;

                if (message1.getMessageDirection() == RongIMClient.MessageDirection.SEND) {
                    time1 = message1.getSentTime();
                } else {
                    time1 = message1.getReceivedTime();
                }

                if (message2.getMessageDirection() == RongIMClient.MessageDirection.SEND) {
                    time2 = message2.getSentTime();
                } else {
                    time2 = message2.getReceivedTime();
                }

                timeEnableList.add(0, time2 - time1 > 5 * 60 * 1000);
            } else {
                timeEnableList.add(0, true);
            }
            // The flag and the message both go in at index 0, which keeps the two lists aligned.
            messageList.addAll(0, temp);
            chatAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 加载历史记录
     */
    class HistoryTask extends AsyncTask<Void, Void, Void> {
        private List<RongIMClient.Message> temp;

        /**
         * Loads up to count older messages; onPostExecute appends them to the end of messageList. It adds exactly one flag
         * per message to timeEnableList, so both lists stay index-aligned for the adapter.
         */
        @Override
        protected Void doInBackground(Void... params) {

            temp = rongIMClient.getHistoryMessages(RongIMClient.ConversationType.PRIVATE, targetId, oldestMessageId, count);
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {

            // On the first page lastTime stays 0, so every gap is negative and only the count rule
            // can set a flag. On later pages it starts from the oldest message already shown, so
            // the first new message is compared with it.
            long lastTime = 0l;
            if (oldestMessageId > -1) {
                RongIMClient.Message message = messageList.get(messageList.size() - 1);
                if (message.getMessageDirection() == RongIMClient.MessageDirection.SEND) {
                    lastTime = message.getSentTime();
                } else {
                    lastTime = message.getReceivedTime();
                }
            }

            // Counts consecutive unflagged messages in this page. When it reaches 9, the next
            // message is flagged and the count resets. For example, ten messages a minute apart
            // give nine false flags and then a true one.
            int count = 0;
            for (RongIMClient.Message message : temp) {
                //处理顺序是时间大的消息先处理
                if (message.getMessageDirection() == RongIMClient.MessageDirection.SEND) {
                    // lastTime holds the newer neighbour's time, so the difference is the gap to
                    // the message below this one. A gap over 300000 ms, or the count rule, sets
                    // the flag.
                    if (lastTime - message.getSentTime() > 60 * 5 * 1000 || count == 9) {
                        count = 0;
                        timeEnableList.add(true);
                    } else {
                        count++;
                        timeEnableList.add(false);
                    }

                    lastTime = message.getSentTime();

                } else {
                    if (lastTime - message.getReceivedTime() > 60 * 5 * 1000 || count == 9) {
                        count = 0;
                        timeEnableList.add(true);
                    } else {
                        count++;
                        timeEnableList.add(false);
                    }

                    lastTime = message.getReceivedTime();
                }
            }

            // The last flag, which belongs to the oldest message, is forced to true. If the page
            // was empty, this rewrites the existing oldest message's flag.
            if (timeEnableList.size() > 0) {
                timeEnableList.remove(timeEnableList.size() - 1);
                timeEnableList.add(true);
            }

            messageList.addAll(temp);
            chatAdapter.notifyDataSetChanged();
            // Re-enabled only after the page is added, so the next scroll to the top can load
            // older messages.
            loadhistoryEnable = true;
        }
    }
}
