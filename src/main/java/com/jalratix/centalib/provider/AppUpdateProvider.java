/*
 * Starts AppUpdateService with everything it needs to download an app package and report on it. It
 * passes the notification id and icon, the download URL, a destination file in an "apk" folder on
 * external storage, and this app's label as the notification title. The context given to the
 * constructor is used to build the intent, look up the package and start the service.
 */
package com.jalratix.centalib.provider;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.util.Log;

import com.jalratix.centalib.service.AppUpdateService;

import java.io.File;

public class AppUpdateProvider {

    private Context mContext;

    public AppUpdateProvider(Context context) {
        mContext = context;
    }

    public void start(int notificationID, int iconResID, String appFileName, String appUrl) {

        Intent intent = new Intent(mContext, AppUpdateService.class);

        intent.putExtra(AppUpdateService.EXTRA_NOTIFICATION_ID, notificationID);
        intent.putExtra(AppUpdateService.EXTRA_NOTIFICATION_ICON, iconResID);

        // For example, appFileName "app.apk" gives the path of the apk folder followed by
        // "/app.apk".
        intent.putExtra(AppUpdateService.EXTRA_APP_DEST, getExternalCacheDir() + "/" + appFileName);
        intent.putExtra(AppUpdateService.EXTRA_APP_URL, appUrl);
        intent.putExtra(AppUpdateService.EXTRA_APP_NAME, getApplicationName());

        mContext.startService(intent);
    }

    private String getExternalCacheDir() {
        File externalPreferDir = new File(Environment.getExternalStorageDirectory(), "apk");
        // mkdir also returns false when the folder already exists, and the path is returned either
        // way.
        if (!externalPreferDir.mkdir())
            Log.e("jalratix", "Unable to create external cache directory");

        return externalPreferDir.getAbsolutePath();
    }

    private String getApplicationName() {

        PackageManager packageManager = mContext.getPackageManager();

        try {
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(mContext.getPackageName(), 0);
            return packageManager.getApplicationLabel(applicationInfo).toString();
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // When the lookup fails, the service receives a null name and uses it as the
            // notification title.
            return null;
        }
    }

}
