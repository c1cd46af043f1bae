/*
 * Stand-in for RongCloud IM (io.rong.imlib.RongIMClient, old nested-type API): an IM client that
 * keeps its conversations, messages and users on the device, in memory in this process. The IM
 * server cannot be reached, so sending completes locally and incoming messages are delivered with
 * receiveMessage(...). Only the members the project calls, plus that delivery hook and the user
 * directory (putUserInfo) the server would otherwise hold.
 */
package io.rong.imlib;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Client handed out by connect(). Each connect() makes a new client object, but the connection,
 * the stored messages and the users belong to the process, so every client sees the same data.
 * The receive listener belongs to the client it is set on.
 */
public final class RongIMClient {

    private static final Object LOCK = new Object();

    /**
     * Messages of each conversation, oldest first, keyed by key(type, targetId).
     */
    private static final Map<String, List<Message>> MESSAGES = new HashMap<>();

    /**
     * Entries of the conversation list, keyed by key(type, targetId). An entry is made by the first
     * message stored for it and lasts until removeConversation or clearConversations.
     */
    private static final Map<String, Conversation> CONVERSATIONS = new HashMap<>();

    /**
     * Users known on this device, by user id; the IM server would hold these.
     */
    private static final Map<String, UserInfo> USERS = new HashMap<>();

    /**
     * Ids start again from 1 in each process because nothing is persisted. RongCloud keeps
     * messages and their ids in its on-device database across restarts.
     */
    private static int lastMessageId;

    /**
     * Id of the connected user; null while no connection is up.
     */
    private static String currentUserId;

    private static ConnectionStatusListener connectionStatusListener;

    private volatile OnReceiveMessageListener onReceiveMessageListener;

    private RongIMClient() {
    }

    /**
     * Connects with a token and returns the client at once; the outcome is reported later on the
     * main thread, CONNECTING and CONNECTED to the status listener, then the callback. There is no
     * server to resolve the token, so the token itself is taken as the user's id on this device.
     * An empty token is refused with TOKEN_INCORRECT and the connection stays down.
     */
    public static RongIMClient connect(final String token, final ConnectCallback connectCallback) {
        RongIMClient client = new RongIMClient();
        post(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(token)) {
                    connectCallback.onError(ConnectCallback.ErrorCode.TOKEN_INCORRECT);
                    return;
                }
                notifyStatus(ConnectionStatusListener.ConnectionStatus.CONNECTING);
                synchronized (LOCK) {
                    currentUserId = token;
                }
                notifyStatus(ConnectionStatusListener.ConnectionStatus.CONNECTED);
                connectCallback.onSuccess(token);
            }
        });
        return client;
    }

    public static void setConnectionStatusListener(ConnectionStatusListener listener) {
        synchronized (LOCK) {
            connectionStatusListener = listener;
        }
    }

    /**
     * Adds or replaces a user in the directory that getUserInfo and getCurrentUserInfo read.
     */
    public static void putUserInfo(UserInfo userInfo) {
        synchronized (LOCK) {
            USERS.put(userInfo.getUserId(), userInfo);
        }
    }

    /**
     * Closes the connection; DISCONNECTED is reported to the status listener on the main thread.
     * There is no push service, so isReceivePush changes nothing.
     */
    public void disconnect(boolean isReceivePush) {
        synchronized (LOCK) {
            currentUserId = null;
        }
        post(new Runnable() {
            @Override
            public void run() {
                notifyStatus(ConnectionStatusListener.ConnectionStatus.DISCONNECTED);
            }
        });
    }

    /**
     * The connected user, from the directory when known there, otherwise with only the id set;
     * null while not connected.
     */
    public UserInfo getCurrentUserInfo() {
        synchronized (LOCK) {
            if (currentUserId == null) {
                return null;
            }
            UserInfo userInfo = USERS.get(currentUserId);
            return userInfo != null ? userInfo : new UserInfo(currentUserId, null, null);
        }
    }

    /**
     * Answers at once from the directory: onSuccess for a known user, onError(NOT_FOUND) else.
     */
    public void getUserInfo(String userId, GetUserInfoCallback callback) {
        UserInfo userInfo;
        synchronized (LOCK) {
            userInfo = USERS.get(userId);
        }
        if (userInfo != null) {
            callback.onSuccess(userInfo);
        } else {
            callback.onError(GetUserInfoCallback.ErrorCode.NOT_FOUND);
        }
    }

    /**
     * Stores the message as sent by the current user and tells the callback before returning.
     * While connected the message is SENT and onSuccess gets its id; while not connected it is
     * stored as FAILED and onError gets NOT_CONNECTED.
     */
    public Message sendMessage(ConversationType type, String targetId, MessageContent content,
                               SendMessageCallback callback) {
        Message message;
        boolean connected;
        synchronized (LOCK) {
            connected = currentUserId != null;
            long now = System.currentTimeMillis();
            message = store(type, targetId, content, MessageDirection.SEND,
                    connected ? SentStatus.SENT : SentStatus.FAILED, now, now);
        }
        if (callback != null) {
            if (connected) {
                callback.onSuccess(message.getMessageId());
            } else {
                callback.onError(message.getMessageId(), SendMessageCallback.ErrorCode.NOT_CONNECTED);
            }
        }
        return message;
    }

    /**
     * Delivers an incoming message from targetId, as the IM server would: it is stored as received
     * now (sentTime is the sender's send time), counted as unread, and handed to this client's
     * receive listener on the calling thread with 0 messages left.
     */
    public Message receiveMessage(ConversationType type, String targetId, MessageContent content,
                                  long sentTime) {
        Message message;
        synchronized (LOCK) {
            message = store(type, targetId, content, MessageDirection.RECEIVE, SentStatus.SENT,
                    sentTime, System.currentTimeMillis());
        }
        OnReceiveMessageListener listener = onReceiveMessageListener;
        if (listener != null) {
            listener.onReceived(message, 0);
        }
        return message;
    }

    public void setOnReceiveMessageListener(OnReceiveMessageListener listener) {
        this.onReceiveMessageListener = listener;
    }

    /**
     * Up to count of the newest messages of the conversation, newest first; empty when it has none.
     */
    public List<Message> getLatestMessages(ConversationType type, String targetId, int count) {
        return getHistoryMessages(type, targetId, -1, count);
    }

    /**
     * Up to count messages older than oldestMessageId, newest first; an oldestMessageId of -1
     * starts from the newest message. Empty when there are none.
     */
    public List<Message> getHistoryMessages(ConversationType type, String targetId,
                                            int oldestMessageId, int count) {
        List<Message> result = new ArrayList<>();
        synchronized (LOCK) {
            List<Message> list = MESSAGES.get(key(type, targetId));
            if (list == null) {
                return result;
            }
            for (int i = list.size() - 1; i >= 0 && result.size() < count; i--) {
                Message message = list.get(i);
                if (oldestMessageId < 0 || message.getMessageId() < oldestMessageId) {
                    result.add(message);
                }
            }
        }
        return result;
    }

    /**
     * A snapshot of the conversation's list entry, or null when it is not listed.
     */
    public Conversation getConversation(ConversationType type, String targetId) {
        synchronized (LOCK) {
            Conversation conversation = CONVERSATIONS.get(key(type, targetId));
            return conversation == null ? null : new Conversation(conversation);
        }
    }

    /**
     * Snapshots of all listed conversations, the one with the latest message first.
     */
    public List<Conversation> getConversationList() {
        List<Conversation> result = new ArrayList<>();
        synchronized (LOCK) {
            for (Conversation conversation : CONVERSATIONS.values()) {
                result.add(new Conversation(conversation));
            }
        }
        Collections.sort(result, new Comparator<Conversation>() {
            @Override
            public int compare(Conversation c1, Conversation c2) {
                if (c1.receivedTime != c2.receivedTime) {
                    return c1.receivedTime > c2.receivedTime ? -1 : 1;
                }
                return c2.latestMessageId - c1.latestMessageId;
            }
        });
        return result;
    }

    /**
     * Takes the conversation off the list; its messages stay until clearMessages.
     */
    public boolean removeConversation(ConversationType type, String targetId) {
        synchronized (LOCK) {
            return CONVERSATIONS.remove(key(type, targetId)) != null;
        }
    }

    /**
     * Deletes the conversation's messages; a listed conversation stays, with no latest message and
     * nothing unread.
     */
    public boolean clearMessages(ConversationType type, String targetId) {
        synchronized (LOCK) {
            String key = key(type, targetId);
            Conversation conversation = CONVERSATIONS.get(key);
            if (conversation != null) {
                conversation.latestMessage = null;
                conversation.unreadMessageCount = 0;
            }
            return MESSAGES.remove(key) != null;
        }
    }

    /**
     * Removes every conversation of the given types from the list, together with its messages.
     */
    public boolean clearConversations(ConversationType... conversationTypes) {
        boolean changed = false;
        synchronized (LOCK) {
            for (ConversationType type : conversationTypes) {
                String prefix = type.name() + "/";
                changed |= removeKeys(CONVERSATIONS, prefix);
                changed |= removeKeys(MESSAGES, prefix);
            }
        }
        return changed;
    }

    /**
     * Marks everything in the conversation read: its unread count goes to 0.
     */
    public boolean clearMessagesUnreadStatus(ConversationType type, String targetId) {
        synchronized (LOCK) {
            Conversation conversation = CONVERSATIONS.get(key(type, targetId));
            if (conversation == null) {
                return false;
            }
            conversation.unreadMessageCount = 0;
            return true;
        }
    }

    /**
     * Appends a message to its conversation and lists the conversation with it as latest. Called
     * with LOCK held.
     */
    private static Message store(ConversationType type, String targetId, MessageContent content,
                                 MessageDirection direction, SentStatus sentStatus, long sentTime,
                                 long receivedTime) {
        Message message = new Message(++lastMessageId, targetId, direction, content, sentTime,
                receivedTime, sentStatus);
        String key = key(type, targetId);
        List<Message> list = MESSAGES.get(key);
        if (list == null) {
            list = new ArrayList<>();
            MESSAGES.put(key, list);
        }
        list.add(message);

        Conversation conversation = CONVERSATIONS.get(key);
        if (conversation == null) {
            conversation = new Conversation(targetId);
            CONVERSATIONS.put(key, conversation);
        }
        conversation.latestMessage = content;
        conversation.latestMessageId = message.getMessageId();
        conversation.receivedTime = receivedTime;
        if (direction == MessageDirection.RECEIVE) {
            conversation.unreadMessageCount++;
        }
        return message;
    }

    private static boolean removeKeys(Map<String, ?> map, String prefix) {
        boolean removed = false;
        Iterator<String> iterator = map.keySet().iterator();
        while (iterator.hasNext()) {
            if (iterator.next().startsWith(prefix)) {
                iterator.remove();
                removed = true;
            }
        }
        return removed;
    }

    private static String key(ConversationType type, String targetId) {
        return type.name() + "/" + targetId;
    }

    private static void notifyStatus(ConnectionStatusListener.ConnectionStatus status) {
        ConnectionStatusListener listener;
        synchronized (LOCK) {
            listener = connectionStatusListener;
        }
        if (listener != null) {
            listener.onChanged(status);
        }
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    public enum ConversationType {
        PRIVATE, DISCUSSION, GROUP, CHATROOM, CUSTOMER_SERVICE, SYSTEM
    }

    public enum SentStatus {
        SENDING, FAILED, SENT
    }

    public enum MessageDirection {
        SEND, RECEIVE
    }

    /**
     * Content of a message; each kind names itself with an object name such as "RC:TxtMsg".
     */
    public abstract static class MessageContent {

        private final String objectName;

        protected MessageContent(String objectName) {
            this.objectName = objectName;
        }
    }

    /**
     * A stored message. Only its sent status changes after it is stored.
     */
    public static class Message {

        private final int messageId;
        private final String targetId;
        private final MessageDirection messageDirection;
        private final MessageContent content;
        private final long sentTime;
        private final long receivedTime;
        private volatile SentStatus sentStatus;

        Message(int messageId, String targetId, MessageDirection messageDirection,
                MessageContent content, long sentTime, long receivedTime, SentStatus sentStatus) {
            this.messageId = messageId;
            this.targetId = targetId;
            this.messageDirection = messageDirection;
            this.content = content;
            this.sentTime = sentTime;
            this.receivedTime = receivedTime;
            this.sentStatus = sentStatus;
        }

        public int getMessageId() {
            return messageId;
        }

        public String getTargetId() {
            return targetId;
        }

        public MessageDirection getMessageDirection() {
            return messageDirection;
        }

        public MessageContent getContent() {
            return content;
        }

        /**
         * The content's object name, e.g. "RC:TxtMsg" or "RC:ImgMsg".
         */
        public String getObjectName() {
            return content == null ? null : content.objectName;
        }

        public long getSentTime() {
            return sentTime;
        }

        public long getReceivedTime() {
            return receivedTime;
        }

        public SentStatus getSentStatus() {
            return sentStatus;
        }

        public void setSentStatus(SentStatus sentStatus) {
            this.sentStatus = sentStatus;
        }
    }

    /**
     * An entry of the conversation list: its latest message, that message's time and the number of
     * unread received messages.
     */
    public static class Conversation {

        private final String targetId;
        private MessageContent latestMessage;
        private int latestMessageId;
        private long receivedTime;
        private int unreadMessageCount;

        Conversation(String targetId) {
            this.targetId = targetId;
        }

        Conversation(Conversation other) {
            this.targetId = other.targetId;
            this.latestMessage = other.latestMessage;
            this.latestMessageId = other.latestMessageId;
            this.receivedTime = other.receivedTime;
            this.unreadMessageCount = other.unreadMessageCount;
        }

        public String getTargetId() {
            return targetId;
        }

        public MessageContent getLatestMessage() {
            return latestMessage;
        }

        public long getReceivedTime() {
            return receivedTime;
        }

        public int getUnreadMessageCount() {
            return unreadMessageCount;
        }
    }

    public static class UserInfo {

        private final String userId;
        private final String name;
        private final String portraitUri;

        public UserInfo(String userId, String name, String portraitUri) {
            this.userId = userId;
            this.name = name;
            this.portraitUri = portraitUri;
        }

        public String getUserId() {
            return userId;
        }

        public String getName() {
            return name;
        }

        public String getPortraitUri() {
            return portraitUri;
        }
    }

    public interface ConnectCallback {

        enum ErrorCode {
            TOKEN_INCORRECT
        }

        void onSuccess(String userId);

        void onError(ErrorCode errorCode);
    }

    public interface GetUserInfoCallback {

        enum ErrorCode {
            NOT_FOUND
        }

        void onSuccess(UserInfo userInfo);

        void onError(ErrorCode errorCode);
    }

    public interface SendMessageCallback {

        enum ErrorCode {
            NOT_CONNECTED
        }

        void onSuccess(int messageId);

        void onError(int messageId, ErrorCode errorCode);

        /**
         * This stub never calls it. RongCloud reports the upload progress of media messages
         * through it.
         */
        void onProgress(int messageId, int progress);
    }

    public interface OnReceiveMessageListener {

        /**
         * @param left number of messages still to be delivered after this one
         */
        void onReceived(Message message, int left);
    }

    public interface ConnectionStatusListener {

        enum ConnectionStatus {
            CONNECTED, CONNECTING, DISCONNECTED
        }

        void onChanged(ConnectionStatus connectionStatus);
    }
}
