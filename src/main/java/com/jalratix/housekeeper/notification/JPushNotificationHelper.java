/*
 * Turns a JPush message bundle into a system notification. The JSON extras are parsed with Gson,
 * and substring tests on the raw text pick between new-estate pushes (LdReceiver) and typed
 * messages (ReceiverBean). Typed messages are split into official ones and agency ones by their
 * type number. Each branch picks a target activity and a per-type preference switch, and most
 * branches update per-type unread counters plus the latest text and time in SprfUtil. Agency
 * messages are also passed to every NotifycationListener in a static map shared by all helpers. A
 * notification is posted only when the chosen branch set enable; the PendingIntent depends on
 * whether one of this app's activities is on top of a running task.
 */
package com.jalratix.housekeeper.notification;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.TaskStackBuilder;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.jalratix.centalib.util.SprfUtil;
import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.main.MainActivity;
import com.jalratix.housekeeper.main.activity.OfficialMassageDetailActivity;
import com.jalratix.housekeeper.main.bean.OfficialMassageBean;
import com.jalratix.housekeeper.main.bean.ReceiverBean;
import com.jalratix.housekeeper.product.agency.activity.CalendarJourneyActivity;
import com.jalratix.housekeeper.product.agency.activity.OtherMassageActivity;
import com.jalratix.housekeeper.product.agency.activity.PrivateMessageListActivity;
import com.jalratix.housekeeper.product.agency.activity.ReportMassageActivity;
import com.jalratix.housekeeper.product.agency.activity.v1.V1MainActivity;
import com.jalratix.housekeeper.product.agency.constant.AgencyMessageType;
import com.jalratix.housekeeper.product.liandong.activity.ActDetailActivity;
import com.jalratix.housekeeper.product.liandong.activity.EstInfoDetailActivity;
import com.jalratix.housekeeper.product.liandong.activity.ReplyDetailActivity;
import com.jalratix.housekeeper.product.liandong.bean.LdReceiver;
import com.jalratix.housekeeper.sqlitemodel.AgencyMassage;
import com.jalratix.housekeeper.utils.CityCodeUtil;
import com.jalratix.housekeeper.utils.PrivateMessageUtil;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class JPushNotificationHelper {

    /**
     * Built once in the constructor and reused, so values set in one notify() call, such as
     * content info or the ticker set for type 240, stay for later calls on the same helper unless
     * overwritten.
     */
    private NotificationCompat.Builder mBuilder;
    private NotificationManager mNotifyMgr;
    private Context context;
    /**
     * Static and keyed by simple class name, so all helpers share it and only one listener is held
     * per name.
     */
    private static Map<String, NotifycationListener> notifycationListeners = new HashMap<>();
    private static final Gson gson = new Gson();

    public static Map<String, NotifycationListener> getNotifycationListeners() {
        return notifycationListeners;
    }

    /**
     * A second registration under the same simple name returns false and keeps the first listener;
     * classes in different packages with the same simple name share one key.
     */
    public static boolean addNotifycationListener(Class<?> clazz, NotifycationListener listener) {
        String key = clazz.getSimpleName();
        if (notifycationListeners.containsKey(key)) {
            return false;
        }
        notifycationListeners.put(key, listener);
        return true;
    }

    /**
     * Returns false when nothing is registered under the name.
     */
    public static boolean removeNotifycationListener(Class<?> clazz) {
        String key = clazz.getSimpleName();
        if (!notifycationListeners.containsKey(key)) {
            return false;
        }
        notifycationListeners.remove(key);
        return true;
    }

    public JPushNotificationHelper(Context context) {
        this.context = context;
        mNotifyMgr = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        mBuilder = new NotificationCompat.Builder(context);
        // DEFAULT_ALL applies the system's default sound, vibration and lights.
        mBuilder.setSmallIcon(R.mipmap.ic_launcher)
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher))
                .setDefaults(Notification.DEFAULT_ALL)
                        // 点击将自动清除
                .setAutoCancel(true)
                        // ongoing为false的Notification可以由用户滑动下拉菜单删除
                .setOngoing(false);
    }

    public void notify(Bundle bundle) {
        String extras = bundle.getString(JPushInterface.EXTRA_EXTRA);
        // Pushes without extras post nothing and change no counters.
        if (TextUtils.isEmpty(extras)) {
            return;
        }
        String title = bundle.getString(JPushInterface.EXTRA_TITLE);
        String message = bundle.getString(JPushInterface.EXTRA_MESSAGE);
        // Only branches that set this to true lead to a posted notification; otherwise only
        // counters and listeners are touched.
        boolean enable = false;
        // App name is the default title; only the typed-message branch replaces it, and only with
        // a non-empty push title.
        mBuilder.setContentTitle(context.getResources().getString(R.string.app_name));
        Intent resultIntent = new Intent();
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
        // The tests run on the raw JSON text, not on parsed keys: "act" or "estReply" anywhere, or
        // "infoId" with neither "CityCode" nor "type", selects the LdReceiver branch.
        if (extras.contains("act") || extras.contains("estReply") || (!extras.contains("CityCode") && !extras.contains("type") && extras.contains("infoId"))) {
            LdReceiver ldReceiver = gsonBean(extras, LdReceiver.class);
            mBuilder.setContentInfo("新盘");
            mBuilder.setContentText(message);
            // First positive field wins, in the order act, info, estReply; activities and info
            // share switch SWICTH_NEW_EST_INFO, which defaults to on. If none is positive, enable
            // stays false.
            if (ldReceiver.getAct() > 0) {//活动
                enable = SprfUtil.getBoolean(context, "SWICTH_NEW_EST_INFO", true);//开关
                resultIntent.setClass(context, ActDetailActivity.class);
                resultIntent.putExtra("ID_ACT", ldReceiver.getActId());
                stackBuilder.addParentStack(ActDetailActivity.class);
            } else if (ldReceiver.getInfo() > 0) {//资讯
                enable = SprfUtil.getBoolean(context, "SWICTH_NEW_EST_INFO", true);//开关
                resultIntent.setClass(context, EstInfoDetailActivity.class);
                resultIntent.putExtra("ID_INFO", ldReceiver.getInfoId());
                stackBuilder.addParentStack(EstInfoDetailActivity.class);
            } else if (ldReceiver.getEstReply() > 0) {//楼盘咨讯回复
                enable = SprfUtil.getBoolean(context, "SWICTH_NEW_EST_REPLY", true);//开关
                resultIntent.setClass(context, ReplyDetailActivity.class);
                resultIntent.putExtra("ID_REPLY", ldReceiver.getRootId());
                stackBuilder.addParentStack(ReplyDetailActivity.class);
            }
        } else {
            if (!TextUtils.isEmpty(title)) {
                mBuilder.setContentTitle(title);
            }
            mBuilder.setContentText(message);
            ReceiverBean bean = gsonBean(extras, ReceiverBean.class);

            // Types 100 and 0 are official messages; they are always shown, with no switch.
            if (bean.getType() == 100 || bean.getType() == 0) {
                enable = true;
                OfficialMassageBean beans = gsonBean(extras, OfficialMassageBean.class);
                mBuilder.setContentInfo("官方消息");
                resultIntent.setClass(context, OfficialMassageDetailActivity.class);
                resultIntent.putExtra("info-id", beans.getInfoId());
                stackBuilder.addParentStack(OfficialMassageDetailActivity.class);
                // Read-then-write counter, e.g. a stored 4 becomes 5; the latest text and time are
                // saved next to it.
                int official = SprfUtil.getInt(context, "OFFICIAL_MESSAGE_INFO", 0);
                SprfUtil.setInt(context, "OFFICIAL_MESSAGE_INFO", official + 1);
                beans.setMessageContent(message);
                SprfUtil.setString(context, "OFFICIAL_MESSAGE_CONTENT", beans.getMessageContent());
                SprfUtil.setLong(context, "OFFICIAL_MESSAGE_TIME", beans.getMessageTime());
            } else {
                AgencyMassage beans = gsonBean(extras, AgencyMassage.class);
                beans.setMessageContent(message);
                // A fresh intent aimed at OtherMassageActivity; private messages and types 205,
                // 260 and 240 change the target below. The parent chain added is always the one
                // declared for OtherMassageActivity.
                resultIntent = new Intent();
                resultIntent.setClass(context, OtherMassageActivity.class);
                stackBuilder.addParentStack(OtherMassageActivity.class);
                // For a type matching no case, enable stays false and nothing is posted, but
                // listeners below are still called.
                switch (beans.getType()) {
                    // Customer, house, deal, 204 and 205 follow one pattern: read the switch
                    // (default on), bump the counter, store text and time under the type's own
                    // keys, and set a massage-type extra.
                    case AgencyMessageType.MSG_CUSTOMER_TYPE:
                        mBuilder.setContentInfo("客源消息");
                        enable = SprfUtil.getBoolean(context, "SWICTH_AGENCY_CUSTOMER", true);
                        int customer = SprfUtil.getInt(context, "CUSTOMER_MESSAGE_INFO", 0);
                        SprfUtil.setInt(context, "CUSTOMER_MESSAGE_INFO", customer + 1);
                        beans.setMessageContent(message);
                        SprfUtil.setString(context, "CUSTOMER_MESSAGE_CONTENT", beans.getMessageContent());
                        SprfUtil.setLong(context, "CUSTOMER_MESSAGE_TIME", beans.getMessageTime());
                        resultIntent.putExtra("massage-type", "customer-type");
                        break;
                    case AgencyMessageType.MSG_HOUSE_TYPE:
                        mBuilder.setContentInfo("房源消息");
                        enable = SprfUtil.getBoolean(context, "SWICTH_AGENCY_EST", true);
                        int housing = SprfUtil.getInt(context, "HOUSING_MESSAGE_INFO", 0);
                        SprfUtil.setInt(context, "HOUSING_MESSAGE_INFO", housing + 1);
                        beans.setMessageContent(message);
                        SprfUtil.setString(context, "HOUSING_MESSAGE_CONTENT", beans.getMessageContent());
                        SprfUtil.setLong(context, "HOUSING_MESSAGE_TIME", beans.getMessageTime());
                        resultIntent.putExtra("massage-type", "prop-type");
                        break;
                    case AgencyMessageType.MSG_DEAL_TYPE:
                        mBuilder.setContentInfo("成交消息");
                        enable = SprfUtil.getBoolean(context, "SWICTH_AGENCY_CJ", true);
                        int deal = SprfUtil.getInt(context, "DELA_MESSAGE_INFO", 0);
                        SprfUtil.setInt(context, "DELA_MESSAGE_INFO", deal + 1);
                        beans.setMessageContent(message);
                        SprfUtil.setString(context, "DELA_MESSAGE_CONTENT", beans.getMessageContent());
                        SprfUtil.setLong(context, "DELA_MESSAGE_TIME", beans.getMessageTime());
                        resultIntent.putExtra("massage-type", "deal-type");
                        break;
                    case AgencyMessageType.MSG_PRIVATE_TYPE:
                        mBuilder.setContentInfo("私信");
                        enable = SprfUtil.getBoolean(context, "SWICTH_AGENCY_PRIVATE", true);
                        // Private messages open PrivateMessageListActivity without a massage-type
                        // extra and are also saved through PrivateMessageUtil.
                        resultIntent.setClass(context, PrivateMessageListActivity.class);
                        int privateLetter = SprfUtil.getInt(context, "PRIVATE_MESSAGE_INFO", 0);
                        SprfUtil.setInt(context, "PRIVATE_MESSAGE_INFO", privateLetter + 1);
                        beans.setMessageContent(message);
                        SprfUtil.setString(context, "PRIVATE_MESSAGE_CONTENT", beans.getMessageContent());
                        SprfUtil.setLong(context, "PRIVATE_MESSAGE_TIME", beans.getMessageTime());
                        PrivateMessageUtil.savePrivateMessage(beans);
                        break;
                    case 204:
                        mBuilder.setContentInfo("交易消息");
                        enable = SprfUtil.getBoolean(context, "SWITCH_APLUS_JY", true);
                        int transaction = SprfUtil.getInt(context, "TRANSACTION_MESSAGE_INFO", 0);
                        SprfUtil.setInt(context, "TRANSACTION_MESSAGE_INFO", transaction + 1);
                        beans.setMessageContent(message);
                        SprfUtil.setString(context, "TRANSACTION_MESSAGE_CONTENT", beans.getMessageContent());
                        SprfUtil.setLong(context, "TRANSACTION_MESSAGE_TIME", beans.getMessageTime());
                        resultIntent.putExtra("massage-type", "transaction-type");
                        break;
                    case 205:
                        mBuilder.setContentInfo("报备消息");
                        enable = SprfUtil.getBoolean(context, "SWITCH_APLUS_PREPARATION", true);
                        int preparation = SprfUtil.getInt(context, "PREPARATION_MESSAGE_INFO", 0);
                        SprfUtil.setInt(context, "PREPARATION_MESSAGE_INFO", preparation + 1);
                        beans.setMessageContent(message);
                        SprfUtil.setString(context, "PREPARATION_MESSAGE_CONTENT", beans.getMessageContent());
                        SprfUtil.setLong(context, "PREPARATION_MESSAGE_TIME", beans.getMessageTime());
                        resultIntent.putExtra("massage-type", "ProjectReportNotify");
                        // Type 205 overrides the default target with ReportMassageActivity.
                        resultIntent.setClass(context, ReportMassageActivity.class);
                        break;
                    case 260://钥匙转交
                        mBuilder.setContentInfo("钥匙转交");
                        enable = true;
                        //直接跳转到首页
                        if (CityCodeUtil.isLoadNewView(context)) {
                            resultIntent.setClass(context, MainActivity.class);
                        } else {
                            resultIntent.setClass(context, V1MainActivity.class);
                        }
                        mBuilder.setContentText(" 亲，您的钥匙已转交成功！");
                        beans.setMessageContent(message);
                        break;
                    case 240://约看消息
                        // Type 240 is always shown, with fixed text and ticker and no counter
                        // update.
                        enable = true;
                        mBuilder.setContentInfo("约看消息");
                        resultIntent.setClass(context, CalendarJourneyActivity.class);
                        mBuilder.setContentText("您有一条【约看】待办,需2小时后处理");
                        mBuilder.setTicker("您有一条【约看】待办,需2小时后处理");
                        resultIntent.putExtra("massage-type", "deal-type");
                        break;
                }
                // Listeners run synchronously in map order and receive the AgencyMassage; type 240
                // is skipped, and official messages never reach this loop.
                for (Map.Entry<String, NotifycationListener> entry : notifycationListeners.entrySet()) {
                    if(beans.getType() != 240){
                        entry.getValue().pushNotify(beans);
                    }
                }
            }
        }
        if (enable) {
            PendingIntent resultPendingIntent;
            // A random id in [0, Integer.MAX_VALUE) serves as both request code and notification
            // id, so each push normally gets its own entry instead of replacing an earlier one.
            int notifyId = new Random().nextInt(Integer.MAX_VALUE);
            // If an app activity is on top of a task, the target alone is launched; otherwise the
            // stack builder adds the parent chain first, so Back leads into the app.
            if (isRunningActivity(context)) {
                resultPendingIntent = PendingIntent.getActivity(context, notifyId, resultIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            } else {
                stackBuilder.addNextIntent(resultIntent);
                resultPendingIntent = stackBuilder.getPendingIntent(notifyId, PendingIntent.FLAG_UPDATE_CURRENT);
            }
            mBuilder.setContentIntent(resultPendingIntent);
            mBuilder.setWhen(System.currentTimeMillis());

            mNotifyMgr.notify(notifyId, mBuilder.build());
        }
    }

    private boolean isRunningActivity(Context context) {
        String packageName = context.getPackageName();
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // At most 100 tasks are checked; true if any task's top activity belongs to this package.
        List<ActivityManager.RunningTaskInfo> tasksInfo = activityManager.getRunningTasks(100);
        for (ActivityManager.RunningTaskInfo info : tasksInfo) {
            if (packageName.equals(info.topActivity.getPackageName())) {
                return true;
            }
        }
        return false;
    }

    private <T> T gsonBean(String json, Class<T> clazz) {
        // Gson throws JsonSyntaxException on malformed JSON; notify() does not catch it.
        return gson.fromJson(json, clazz);
    }

    /**
     * Registered through addNotifycationListener; notify() passes it each agency message except
     * type 240.
     */
    public interface NotifycationListener {

        void pushNotify(Object massage);

    }

}
