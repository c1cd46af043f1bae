/*
 * Downloads a file from a URL to a local path, reports progress in a notification, and opens the
 * package installer when the download succeeds. Each intent from AppUpdateProvider is handled on
 * the IntentService worker thread. The service reads the extras, creates the notification builder,
 * deletes any old file at the destination, and streams the body in 8 KB chunks. progress, success
 * and failed all reuse the builder and notification id held in the fields, so nintNotification
 * must run before any of them.
 */
package com.jalratix.centalib.service;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;

import com.jalratix.centalib.R;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

public class AppUpdateService extends IntentService {

    public static final String EXTRA_NOTIFICATION_ID = "com.jalratix.centalib.update.extra.EXTRA_NOTIFICATION_ID";
    public static final String EXTRA_APP_DEST = "com.jalratix.centalib.update.extra.EXTRA_APP_DEST";
    public static final String EXTRA_APP_URL = "com.jalratix.centalib.update.extra.EXTRA_APP_URL";
    public static final String EXTRA_NOTIFICATION_ICON = "com.jalratix.centalib.update.extra.EXTRA_NOTIFICATION_ICON";
    public static final String EXTRA_APP_NAME = "com.jalratix.centalib.update.extra.EXTRA_APP_NAME";

    private NotificationManager mNotificationManager;
    private NotificationCompat.Builder mBuilder;
    private int notificationId;
    private String appDest;

    public AppUpdateService() {
        super("AppUpdateService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent != null) {
            Bundle extras = intent.getExtras();
            // The same id is used for every update, so each one replaces the single notification.
            notificationId = extras.getInt(EXTRA_NOTIFICATION_ID);
            appDest = extras.getString(EXTRA_APP_DEST);
            int iconId = extras.getInt(EXTRA_NOTIFICATION_ICON);
            String appName = extras.getString(EXTRA_APP_NAME);
            nintNotification(iconId, appName);

            File file = new File(appDest);
            // A file left from an earlier run is removed before the new download is written.
            if (file.exists()) {
                file.delete();
            }

            String appUrl = extras.getString(EXTRA_APP_URL);
            InputStream input = null;
            OutputStream output = null;
            try {
                URL url = new URL(appUrl);
                URLConnection connection = url.openConnection();
                connection.connect();
                int lengthOfFile = connection.getContentLength();

                input = new BufferedInputStream(connection.getInputStream());
                output = new FileOutputStream(appDest);

                byte data[] = new byte[8192];
                // bytes written when progress was last published
                long total = 0;
                long current = 0;
                int count;

                while ((count = input.read(data)) != -1) {
                    current += count;
                    output.write(data, 0, count);
                    output.flush();

                    // publishing the progress once it grew by more than 1%
                    if (current * 100 > 101 * total) {
                        total = current;
                        // On the first read total is 0, so any data publishes. With total at
                        // 100000, the next publish comes once current passes 101000. The percent
                        // is the integer share of the reported length; for example, 524288 of
                        // 1048576 gives 50.
                        progress((int) (100 * total / (long) lengthOfFile));
                    }
                }
                // Any exception from the URL, the connection or the streams goes to failed
                // instead.
                success();
            } catch (Exception e) {
                e.printStackTrace();
                failed();
            } finally {
                try {
                    // Both streams are closed whether the download succeeded or failed; errors
                    // while closing are only logged.
                    if (output != null)
                        output.close();
                    if (input != null)
                        input.close();
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }
        }
    }

    private void nintNotification(int iconId, String appName) {
        mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Ongoing and not auto-cancelling keep the notification in place while the download runs.
        mBuilder = new NotificationCompat.Builder(this)
                .setSmallIcon(iconId)
                .setContentTitle(appName)
                .setOngoing(true)
                .setAutoCancel(false);
    }

    private void progress(int progress) {
        // The bar's maximum is 100, so the value is a percentage, also shown as text such as
        // "50%".
        mBuilder.setContentText(getString(R.string.app_update_progress))
                .setProgress(100, progress, false)
                .setContentIntent(PendingIntent.getActivity(this, 0, new Intent(), PendingIntent.FLAG_UPDATE_CURRENT))
                .setContentInfo(new StringBuilder(String.valueOf(progress)).append("%").toString());
        mNotificationManager.notify(notificationId, mBuilder.build());
    }

    private void success() {
        // A zero maximum removes the bar; the notification becomes dismissible and plays the
        // default sound, and the installer is started right after.
        mBuilder.setProgress(0, 0, false)
                .setContentText(getString(R.string.app_update_commplete))
                .setContentInfo("")
                .setAutoCancel(true)
                .setOngoing(false)
                .setDefaults(Notification.DEFAULT_SOUND)
                .setContentIntent(PendingIntent.getActivity(this, 0, new Intent(), PendingIntent.FLAG_UPDATE_CURRENT));
        mNotificationManager.notify(notificationId, mBuilder.build());
        startActivity(getInstallIntent());
    }

    private void failed() {
        mBuilder.setProgress(0, 0, false)
                .setContentText(getString(R.string.app_update_failed))
                .setContentInfo("")
                .setContentIntent(PendingIntent.getActivity(this, 0, new Intent(), PendingIntent.FLAG_UPDATE_CURRENT))
                .setAutoCancel(true)
                .setOngoing(false);
        mNotificationManager.notify(notificationId, mBuilder.build());
    }

    private Intent getInstallIntent() {
        Intent intent = null;
        try {
            File apkFile = new File(appDest);
            intent = new Intent();
            // A Service context needs FLAG_ACTIVITY_NEW_TASK to start an activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setAction(Intent.ACTION_VIEW);
            // The package-archive MIME type lets the system offer its installer for the downloaded
            // file.
            intent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
        } catch (Exception e3) {
            e3.printStackTrace();
            // On any exception an empty Intent is returned in place of the install intent.
            intent = new Intent();
        }
        return intent;
    }
}
