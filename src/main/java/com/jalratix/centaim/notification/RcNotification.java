/*
 * Posts a status-bar notification for incoming RC chat messages. start picks the text and builds a
 * PendingIntent that opens ChatActivity for the sender. The intent opens the chat directly when
 * this app's package tops a running task; otherwise it goes through a back stack with
 * ConversationActivity beneath. start then asks the client for the sender's user info and posts
 * from that callback. showNotification reuses one shared builder, so it is synchronized. The
 * notification id comes from the sender via RcUserIdUtil, so a later message from the same sender
 * replaces that sender's earlier notification.
 */
package com.jalratix.centaim.notification;

import android.app.ActivityManager;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.TaskStackBuilder;
import android.support.v4.app.NotificationCompat;

import com.jalratix.centaim.ChatActivity;
import com.jalratix.centaim.ConversationActivity;
import com.jalratix.centaim.CustomRongIM;
import com.jalratix.centaim.R;
import com.jalratix.centaim.util.RcUserIdUtil;

import io.rong.imlib.RongIMClient;

import java.util.List;

public class RcNotification {
    private RongIMClient rongIMClient;
    private NotificationManager notificationManager;
    private NotificationCompat.Builder mBuilder;
    private Context context;

    public RcNotification(Context context) {
        this.context = context;
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        mBuilder = new NotificationCompat.Builder(context);
        // These shared settings are applied once: default sound, vibration and lights, dismissal
        // on tap, and not ongoing. The Notification returned by build() here is discarded; only
        // the builder's state is kept.
        mBuilder.setDefaults(android.app.Notification.DEFAULT_ALL).
                setAutoCancel(true).
                setSmallIcon(R.drawable.rc_ic_notice).
                setOngoing(false).
                build();
        rongIMClient = CustomRongIM.getClient();
    }

    /**
     * 根据消息创建通知栏
     *
     * @param message       收到的消息
     * @param numOfMessages 消息数量
     */
    public void start(final RongIMClient.Message message, int numOfMessages) {
        // A null message posts nothing.
        if (message == null)
            return;
        //消息文字内容
        String txt;

        // Image messages get fixed text that ignores the count. Any other object name embeds the
        // count, so numOfMessages 3 gives text containing "3".
        if ("RC:ImgMsg".equals(message.getObjectName())) {
            txt = "发来一张图片";
        } else {
            txt = "发来" + numOfMessages + "条消息";
        }

        Intent resultIntent = new Intent(context, ChatActivity.class);
        resultIntent.putExtra("TARGET_ID", message.getTargetId());
        // Back from the chat leads to ConversationActivity, because it is added to the stack
        // before the chat intent. addParentStack also adds any parents that the manifest declares
        // for each activity.
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
        stackBuilder.addParentStack(ConversationActivity.class);
        stackBuilder.addParentStack(ChatActivity.class);
        stackBuilder.addNextIntent(new Intent(context, ConversationActivity.class));
        stackBuilder.addNextIntent(resultIntent);

        PendingIntent resultPendingIntent;
        //应用在前台时直接打开聊天页面
        if (isRunningActivity(context)) {
            // The request code comes from the target, so each sender keeps its own PendingIntent.
            resultPendingIntent = PendingIntent.getActivity(
                    context,
                    RcUserIdUtil.getNotificationId(message.getTargetId()),
                    resultIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT
            );
        } else {
            resultPendingIntent = stackBuilder.getPendingIntent(
                    RcUserIdUtil.getNotificationId(message.getTargetId()),
                    PendingIntent.FLAG_UPDATE_CURRENT
            );
        }


        // Final copies let the anonymous callback capture these values.
        final String text = txt;
        final PendingIntent contentIntent = resultPendingIntent;
        final int count = numOfMessages;
        // Title comes from an async lookup, so the notification is posted from the callback with
        // every field set together; on error it is posted without a title.
        rongIMClient.getUserInfo(message.getTargetId(), new RongIMClient.GetUserInfoCallback() {
            @Override
            public void onSuccess(RongIMClient.UserInfo userInfo) {
                //通知栏标题
                showNotification(message, userInfo.getName(), text, contentIntent, count);
            }

            @Override
            public void onError(RongIMClient.GetUserInfoCallback.ErrorCode errorCode) {
                // The error path posts with a null title, so the notification still appears but
                // without a name.
                showNotification(message, null, text, contentIntent, count);
            }
        });

    }

    private synchronized void showNotification(RongIMClient.Message message, String title, String txt,
                                               PendingIntent contentIntent, int numOfMessages) {
        mBuilder.setContentTitle(title);
        mBuilder.setContentIntent(contentIntent);
        // The timestamp is taken when the post happens, after the user-info lookup, not when the
        // message arrived.
        mBuilder.setWhen(System.currentTimeMillis());
        //内容
        mBuilder.setContentText(txt);
        //消息数量
        mBuilder.setNumber(numOfMessages);
        notificationManager.notify(RcUserIdUtil.getNotificationId(message.getTargetId()), mBuilder.build());
    }

    //应用是否在任务栈顶
    private boolean isRunningActivity(Context context) {
        // Scans up to 100 running tasks and returns true if any of them has a top activity from
        // this package, not only the foreground task.
        String packageName = context.getPackageName();
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> tasksInfo = activityManager.getRunningTasks(100);
        for (ActivityManager.RunningTaskInfo runningTaskInfo : tasksInfo) {
            if (packageName.equals(runningTaskInfo.topActivity.getPackageName()))
                return true;
        }

        return false;
    }
}
