package com.jalratix.centalib.provider;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Holds the app-wide network state that screens read instead of querying connectivity each time.
 * As a receiver of {@link ConnectivityManager#CONNECTIVITY_ACTION} it refreshes the state on every
 * connectivity change: netWorkEnable tells whether a network is connected, netWorkType is "wifi",
 * "mobile" or "" (none). wifiSwicth is the user's "load images on Wi-Fi only" setting.
 */
public class NetWorkProvider extends BroadcastReceiver {

    /**
     * Taken as connected until the first connectivity broadcast says otherwise.
     */
    public static boolean netWorkEnable = true;

    /**
     * Stays empty until the first broadcast, even though netWorkEnable starts true.
     */
    public static String netWorkType = "";

    /**
     * Off by default, so images load on any network until setWifiSwicth(true) is called.
     */
    public static boolean wifiSwicth = false;

    public static void setWifiSwicth(boolean wifiSwicth) {
        NetWorkProvider.wifiSwicth = wifiSwicth;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager connectivityManager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // This is null when no network is active, and that case is handled like a disconnected
        // network.
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        if (networkInfo != null && networkInfo.isConnected()) {
            netWorkEnable = true;
            // Every connected type other than Wi-Fi, ethernet included, is reported as "mobile".
            netWorkType = networkInfo.getType() == ConnectivityManager.TYPE_WIFI ? "wifi" : "mobile";
        } else {
            netWorkEnable = false;
            netWorkType = "";
        }
    }
}
