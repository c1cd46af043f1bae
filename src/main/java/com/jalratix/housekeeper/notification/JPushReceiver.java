package com.jalratix.housekeeper.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receives the custom messages that JPush delivers to this app and hands each one to
 * JPushNotificationHelper, which shows it as a notification that opens the push type's screen.
 */
public class JPushReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        new JPushNotificationHelper(context).notify(intent.getExtras());
    }
}
