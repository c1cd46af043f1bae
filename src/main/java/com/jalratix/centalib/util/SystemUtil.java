/*
 * Static helpers: the app's own package info, opening the dialer with a number, and a double-click
 * guard whose only state is the shared lastClickTime.
 */
package com.jalratix.centalib.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

public final class SystemUtil {

    /**
     * Returns null when the package manager is null or the app's own package name is not found;
     * flags 0 requests only the basic fields.
     */
    public static PackageInfo getPakageInfo(Context context) {
        final PackageManager packageManager = getPackageManager(context);
        if (packageManager == null) {
            return null;
        }
        try {
            return packageManager.getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static PackageManager getPackageManager(final Context context) {
        return context.getPackageManager();
    }

    /**
     * 打开拨号界面拨打电话
     * @param context an Activity {@link Context} object 活动组件的上下文对象
     * @param mobile a {@link String}, contain mobile phone's number 要拨打的电话号码字符串
     */
    public static void call_dial(final Context context, final String mobile) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mobile));
        context.startActivity(intent);
    }

    private static long lastClickTime;

    public static boolean isFastClick() {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        // Clicks within 300 ms of the last accepted click return true and leave lastClickTime
        // unchanged. For example, clicks at 1000, 1200 and 1400 give false, true, false.
        if (0 < timeD && timeD < 300) {
            return true;
        }
        lastClickTime = time;
        return false;
    }
}
