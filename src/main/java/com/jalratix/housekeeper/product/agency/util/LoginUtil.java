/*
 * Handles sign-out and local data wiping. logout tears down the IM session and notifications when
 * an IM client exists, stops push, deletes the user info and opens the login screen. cleanUserData
 * resets stored URLs, several preference keys and six LitePal tables. logout does not call
 * cleanUserData itself.
 */
package com.jalratix.housekeeper.product.agency.util;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.JPushInterface;

import com.jalratix.centaim.CustomRongIM;
import com.jalratix.centalib.util.SprfUtil;
import com.jalratix.housekeeper.constant.ApiDomainUtil;
import com.jalratix.housekeeper.main.activity.LoginActivity;
import com.jalratix.housekeeper.sqlitemodel.AgencyMassage;
import com.jalratix.housekeeper.sqlitemodel.ChannelDepartmentHistory;
import com.jalratix.housekeeper.sqlitemodel.DepartmentHistory;
import com.jalratix.housekeeper.sqlitemodel.EmployeHistory;
import com.jalratix.housekeeper.sqlitemodel.PrivateChatList;
import com.jalratix.housekeeper.sqlitemodel.PropCondition;

import io.rong.imlib.RongIMClient;

import org.litepal.crud.DataSupport;

public class LoginUtil {
    /**
     * 登出
     *
     * @param context
     */
    public static void logout(Context context) {
        RongIMClient client = CustomRongIM.getClient();
        // The session preference and the notifications are cleared only inside this branch, so
        // with no IM client they remain.
        if (client != null) {
            client.clearConversations(RongIMClient.ConversationType.PRIVATE);
            client.disconnect(false);

            NotificationManager mNotifyMgr =
                    (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            mNotifyMgr.cancelAll();
            SprfUtil.setString(context, "HK_SESSION", "");
        }

        // 停掉极光推送
        JPushInterface.stopPush(context);
        // Runs whether or not an IM client existed, and the login screen is started last, after
        // the user info is gone.
        PermUserUtil.deleteUserInfo(context);
        context.startActivity(new Intent(context, LoginActivity.class));
    }

    /**
     * 清除用户数据
     */
    public static void cleanUserData(Context context) {
        ApiDomainUtil.getApiDomainUtil().cleanAllUrls(context);

        // Preference keys are overwritten rather than removed: strings with an empty string or
        // null, the message time with 0 and the message info with 0.
        SprfUtil.setString(context, "DAS_MSISDN", "");
        SprfUtil.setString(context, "SHENZHEN_MOBILE", "");


        // Deletes all rows of these tables, while the tables themselves stay.
        DataSupport.deleteAll(ChannelDepartmentHistory.class);
        DataSupport.deleteAll(EmployeHistory.class);
        DataSupport.deleteAll(DepartmentHistory.class);
        DataSupport.deleteAll(AgencyMassage.class);
        DataSupport.deleteAll(PrivateChatList.class);
        DataSupport.deleteAll(PropCondition.class);

        SprfUtil.setString(context, "PRIVATE_MESSAGE_CONTENT", "");
        SprfUtil.setLong(context, "PRIVATE_MESSAGE_TIME", 0l);
        SprfUtil.setInt(context, "PRIVATE_MESSAGE_INFO", 0);

        SprfUtil.setString(context, "SHENZHEN_MOBILE", "");
        SprfUtil.setString(context, "VIRTUAL_CALL_ARRAY", "");

        SprfUtil.setString(context, "HAS_LOGIN", null);

        SprfUtil.setString(context, "EMPLOYEE_PHOTO", null);
        String staffnum = SprfUtil.getString(context, "STAFF_NO", "");
    }


}
