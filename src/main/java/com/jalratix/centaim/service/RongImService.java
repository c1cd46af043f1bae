/*
 * Keeps a RongIMClient connection open inside a bound Android service and routes incoming
 * messages. On creation it registers a connection-status listener, connects with the token from
 * RcConfig, and creates the status-bar notifier. A DISCONNECTED status starts a new connect, and a
 * CONNECTED status reinstalls the receive listener. Bound callers reach the instance through
 * RongImBinder. While a caller's listener is set, messages go to that listener; otherwise the
 * service counts messages per sender and posts a notification. clearNotifition resets a sender's
 * count and removes its notification.
 */
package com.jalratix.centaim.service;

import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.SparseArray;

import com.jalratix.centaim.CustomRongIM;
import com.jalratix.centaim.notification.RcNotification;
import com.jalratix.centaim.util.RcConfig;
import com.jalratix.centaim.util.RcUserIdUtil;
import com.jalratix.centalib.util.SprfUtil;
import com.jalratix.centalib.util.WLog;

import io.rong.imlib.RongIMClient;

public class RongImService extends Service {

    /**
     * Returned from onBind to every binding client; its getService gives back this instance.
     */
    private RongImBinder rongImBinder = new RongImBinder();

    /**
     * Listener supplied by a bound screen. While it is null, incoming messages become
     * notifications instead of being forwarded.
     */
    private RongIMClient.OnReceiveMessageListener onReceiveMessageListener;
    private RcNotification rcNotification;

    /**
     * Number of messages received per notification id since the last clearNotifition. Keys come
     * from RcUserIdUtil.getNotificationId, so they equal the ids of the posted notifications.
     */
    private SparseArray<Integer> integerSparseArray = new SparseArray<>();

    @Override
    public void onCreate() {
        super.onCreate();
        // The status listener is registered before connecting so that status changes caused by
        // this connect attempt are seen.
        initListener();
        connect();
        //通知状态栏
        rcNotification = new RcNotification(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        WLog.p("RongImService onDestroy");
    }

    private void initListener() {
        RongIMClient.setConnectionStatusListener(new RongIMClient.ConnectionStatusListener() {
            @Override
            public void onChanged(ConnectionStatus connectionStatus) {
                switch (connectionStatus) {
                    case CONNECTED:
                        //连接成功
                        WLog.p(connectionStatus);
                        // Reinstalls the wrapper on the client after every (re)connection, keeping
                        // whatever listener is stored at that moment.
                        setReceiveMessageListener(onReceiveMessageListener);
                        break;
                    case CONNECTING:
                        //连接中
                        WLog.p(connectionStatus);
                        break;
                    case DISCONNECTED:
                        //断开连接
                        connect();
                        break;
                }
            }
        });


    }

    /**
     * Stores the listener, then installs a wrapper on the current client; passing null switches to
     * notification mode. If no client exists yet, the listener is only stored and is installed
     * later by onSuccess or by the CONNECTED status.
     */
    public void setReceiveMessageListener(RongIMClient.OnReceiveMessageListener onReceiveMessageListener) {
        this.onReceiveMessageListener = onReceiveMessageListener;
        if (CustomRongIM.getClient() == null) {
            return;
        }
        CustomRongIM.getClient().setOnReceiveMessageListener(new RongIMClient.OnReceiveMessageListener() {
            @Override
            public void onReceived(RongIMClient.Message message, int i) {
                WLog.p(message.getObjectName());

                // Reads the field when each message arrives, not the parameter captured when the
                // wrapper was built, so the wrapper always follows the latest stored listener.
                if (RongImService.this.onReceiveMessageListener == null) {
                    int notificationId = RcUserIdUtil.getNotificationId(message.getTargetId());
                    // Counts per sender. For the third message from one target with no clear in
                    // between, the count is 2 + 1 = 3, and that number is passed to
                    // rcNotification.start.
                    int messageCount = integerSparseArray.get(notificationId, 0) + 1;
                    WLog.p("message.getTargetId() :" + message.getTargetId() + "notificationId : " + notificationId);
                    integerSparseArray.put(notificationId, messageCount);
                    rcNotification.start(message, messageCount);
                    // Records in preferences, under the CHAT_START key, that a chat message has
                    // arrived while no screen was listening.
                    SprfUtil.setBoolean(RongImService.this, "CHAT_START", true);
                } else {
                    RongImService.this.onReceiveMessageListener.onReceived(message, i);
                }

            }
        });
    }


    private void connect() {

        try {
            // Stores the client returned by connect in CustomRongIM, where
            // setReceiveMessageListener looks it up.
            CustomRongIM.setRongIMClient(RongIMClient.connect(RcConfig.getRcToken(this), new RongIMClient.ConnectCallback() {
                @Override
                public void onSuccess(String userid) {
                    WLog.p("Im 连接成功 当前用户 ：" + userid);
                    // Installs the stored listener once the connection has succeeded.
                    setReceiveMessageListener(onReceiveMessageListener);
                }
                @Override
                public void onError(RongIMClient.ConnectCallback.ErrorCode errorCode) {
                    // Connection errors are only logged here.
                    WLog.p("Im 连接出错 错误码  :" + errorCode);
                }
            }));
        } catch (Exception e) {

            // A failure while starting to connect is printed and swallowed, so the service keeps
            // running without a new client.
            e.printStackTrace();
        }

    }

    /**
     * Ignores empty ids. It derives the id the same way onReceived does, so the next message from
     * this target counts from 1 again and the matching system notification is removed.
     */
    public void clearNotifition(String targetId) {

        if (TextUtils.isEmpty(targetId)) {
            return;
        }

        int notificationId = RcUserIdUtil.getNotificationId(targetId);
        integerSparseArray.put(notificationId, 0);
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        notificationManager.cancel(notificationId);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return rongImBinder;
    }


    /**
     * Lets a client bound through onBind call setReceiveMessageListener and clearNotifition
     * directly on the running service.
     */
    public class RongImBinder extends Binder {
        public RongImService getService() {
            return RongImService.this;
        }
    }
}
