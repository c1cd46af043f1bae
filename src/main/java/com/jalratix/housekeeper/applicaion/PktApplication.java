package com.jalratix.housekeeper.applicaion;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;

import com.jalratix.centaim.util.RcConfig;
import com.jalratix.centalib.provider.NetWorkProvider;
import com.jalratix.centalib.request.MyVolley;
import com.jalratix.centalib.util.SprfUtil;
import com.jalratix.centalib.util.SystemUtil;
import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.product.agency.activity.UnLockingActivity;

import org.litepal.LitePalApplication;

import java.util.UUID;

/**
 * The application: opens the request queue, keeps the network state current, records the app's
 * version and device id for the request headers, keeps track of the activity in front, and locks
 * the app with the gesture lock when it comes back after staying in the background longer than
 * the chosen lock time. getContext() (from LitePalApplication) is the application context.
 */
public class PktApplication extends LitePalApplication {

    /**
     * Extra value UnLockingActivity gets when the lock was started from here.
     */
    private static final String LOCK_FROM = "PktApplication";

    /**
     * Lock time used until one is chosen in SettingLockTimeActivity: one minute, its first option.
     */
    private static final int DEFAULT_LOCK_TIME = 60 * 1000;

    /**
     * Set in onCreate, so getInstance returns null before then.
     */
    private static PktApplication instance;

    /**
     * Becomes null when that activity is destroyed.
     */
    private Activity crurrent_activity;

    public static PktApplication getInstance() {
        return instance;
    }

    /**
     * The activity last resumed.
     */
    public Activity getCrurrent_activity() {
        return crurrent_activity;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first, so everything started below can already use getInstance.
        instance = this;
        MyVolley.init(this);
        // The chat's key and secret on the Rong Cloud server, and its emoji.
        RcConfig.init(this, getString(R.string.rc_app_key), getString(R.string.rc_app_secret));
        // Keeps NetWorkProvider's network state current for every screen.
        registerReceiver(new NetWorkProvider(), new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        saveAppInfo();
        registerActivityLifecycleCallbacks(new ActivityTracker());
    }

    /**
     * Version code, version name and device id, read by the request headers and the update check.
     * The device id is made once and kept.
     */
    private void saveAppInfo() {
        PackageInfo info = SystemUtil.getPakageInfo(this);
        SprfUtil.setInt(this, "VERSION", info.versionCode);
        SprfUtil.setString(this, "VERSIONNAME", info.versionName);
        // Kept across starts. Only a missing or empty id gets a new random UUID.
        if (TextUtils.isEmpty(SprfUtil.getString(this, "UDID", ""))) {
            SprfUtil.setString(this, "UDID", UUID.randomUUID().toString());
        }
    }

    /**
     * Locked only for a logged-in user who has set a gesture, as at start-up (InitActivity).
     */
    private boolean shouldLock() {
        return !TextUtils.isEmpty(SprfUtil.getString(this, "HK_SESSION", ""))
                && !SprfUtil.getString(this, "LOCK_PASSWORD", "null").equals("null");
    }

    private class ActivityTracker implements Application.ActivityLifecycleCallbacks {

        /**
         * Activities started and not yet stopped; 0 while the app is in the background.
         */
        private int startedCount;

        /**
         * When the app last went to the background; -1 before that ever happened.
         */
        private long backgroundSince = -1;

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
            // Locks only on a return from the background that lasted at least LOCK_TIME
            // milliseconds. For example, with 60000, backgrounded at 100000 and back at 170000,
            // 70000 ≥ 60000 locks. elapsedRealtime keeps counting in sleep and ignores changes to
            // the wall clock.
            if (startedCount == 0 && backgroundSince != -1
                    && SystemClock.elapsedRealtime() - backgroundSince >= SprfUtil.getInt(PktApplication.this, "LOCK_TIME", DEFAULT_LOCK_TIME)
                    && !(activity instanceof UnLockingActivity) && shouldLock()) {
                // Started from the returning activity, so the lock screen opens above it.
                activity.startActivity(new Intent(activity, UnLockingActivity.class)
                        .putExtra(UnLockingActivity.UNLOCKINGACTIVITY_TAG, LOCK_FROM));
            }
            // Counted after the check, so the first activity back still sees 0.
            startedCount++;
        }

        @Override
        public void onActivityResumed(Activity activity) {
            crurrent_activity = activity;
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
            startedCount--;
            if (startedCount == 0) {
                // The next activity starts before the previous one stops, so moving between
                // screens never brings the count to 0.
                backgroundSince = SystemClock.elapsedRealtime();
            }
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            // Only the tracked activity is cleared, so an activity resumed later is not lost.
            if (crurrent_activity == activity) {
                crurrent_activity = null;
            }
        }
    }
}
