package com.jalratix.housekeeper.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Instrumentation;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

import com.jalratix.centalib.util.SprfUtil;
import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.Screens;
import com.jalratix.housekeeper.main.activity.SettingActivity;
import com.jalratix.housekeeper.product.agency.activity.LockSettingsActivity;
import com.jalratix.housekeeper.product.agency.activity.SetGestureLockActivity;
import com.jalratix.housekeeper.product.agency.activity.SettingLockTimeActivity;
import com.jalratix.housekeeper.product.agency.activity.UnLockingActivity;
import com.jalratix.housekeeper.product.agency.activity.v1.V1MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import standin.server.StandInServer;

/** Set the gesture lock; unlock, password, lock-out; lock settings and auto-lock. */
@RunWith(RobolectricTestRunner.class)
public class LockTest {

    @Test
    public void aGestureMustBeDrawnTwiceAlike() {
        // This test logs in through the form rather than loginAs, so it starts the server itself
        // first.
        Screens.server();
        Screens.launch();
        Screens.typeLogin("zhangsan", "secret020");
        Screens.runNextService();
        SetGestureLockActivity set = Screens.open(Screens.next());
        View grid = set.findViewById(R.id.setlock_gestureLockViewGroup);
        TextView hint = set.findViewById(R.id.tv_setlock_hint);
        assertEquals("设置手势密码", ((TextView) set.findViewById(R.id.tv_set_gesture_lock_title)).getText().toString());
        assertEquals("请绘制解锁图案", hint.getText().toString());
        assertEquals(View.GONE, set.findViewById(R.id.tv_lock_reset).getVisibility());

        // A three-point pattern is rejected with a hint asking for more points. A four-point
        // pattern is accepted as the first draw, but a different four-point second draw is
        // refused. The reset link then starts over.
        Screens.draw(grid, 1, 2, 3);
        assertEquals("请连接四个以上的点", hint.getText().toString());
        Screens.draw(grid, 1, 2, 3, 6);
        Screens.draw(grid, 1, 4, 7, 8);
        assertEquals("与上次绘制不一致,请重新绘制", hint.getText().toString());
        set.findViewById(R.id.tv_lock_reset).performClick();
        Screens.draw(grid, 1, 5, 9, 6);
        // Two equal draws store the pattern as comma-joined point numbers, "1,5,9,6", in
        // LOCK_PASSWORD and open V1MainActivity.
        Screens.draw(grid, 1, 5, 9, 6);
        assertEquals(V1MainActivity.class.getName(), Screens.next().getComponent().getClassName());
        assertEquals("1,5,9,6", SprfUtil.getString(set, "LOCK_PASSWORD", ""));
    }

    @Test
    public void theRightGestureUnlocksTheNextStart() {
        Screens.loginAs("zhangsan", "secret020");
        Screens.launch();
        Intent lock = Screens.next();
        assertEquals(UnLockingActivity.class.getName(), lock.getComponent().getClassName());
        // The default is true, so this passes only if the extra is present and explicitly false.
        assertFalse(lock.getBooleanExtra("NotShowDialog", true));
        UnLockingActivity unlock = Screens.open(lock);
        assertEquals("人脸识别登录", ((TextView) unlock.findViewById(R.id.tv_login_status)).getText().toString());
        // In these tests the pattern 1,2,3,6 unlocks the account that loginAs sets up, and 1,4,7,8
        // serves as the wrong one.
        Screens.draw(unlock.findViewById(R.id.id_gestureLockViewGroup), 1, 2, 3, 6);
        assertEquals(V1MainActivity.class.getName(), Screens.next().getComponent().getClassName());
    }

    @Test
    public void fiveWrongGesturesAskForThePasswordWhichLogsInAgain() {
        Activity main = Screens.loginAs("zhangsan", "secret020");
        // The session saved before the lock is compared after the password is entered. A different
        // value shows that the password dialog performed a fresh login.
        String session = SprfUtil.getString(main, "HK_SESSION", "");
        UnLockingActivity unlock = wrongGestures();
        AlertDialog password = (AlertDialog) ShadowDialog.getLatestDialog();
        ((TextView) password.findViewById(R.id.aet_lock_password)).setText("secret020");
        password.findViewById(R.id.tv_alert_ok).performClick();
        Screens.await(unlock::isFinishing);
        assertNotEquals(session, SprfUtil.getString(main, "HK_SESSION", ""));
        assertEquals(V1MainActivity.class.getName(), Screens.next().getComponent().getClassName());
    }

    @Test
    public void faceLoginFallsBackToTheLockWhichKeepsItsTriesAndOpensTheMainScreen() {
        Screens.loginAs("zhangsan", "secret020");
        Screens.launch();
        UnLockingActivity unlock = Screens.open(Screens.next());
        // One wrong draw is spent before switching to face login. After coming back, the next
        // wrong draw reports 3 tries left: 5 − 1 − 1 = 3. So the try counter survived the trip.
        Screens.draw(unlock.findViewById(R.id.id_gestureLockViewGroup), 1, 4, 7, 8);
        unlock.findViewById(R.id.tv_login_status).performClick();
        Screens.open(Screens.next());
        // the licence is refused: back to the lock, with the tries left
        UnLockingActivity again = Screens.open(Screens.next());
        View grid = again.findViewById(R.id.id_gestureLockViewGroup);
        Screens.draw(grid, 1, 4, 7, 8);
        assertEquals("密码错误,你还可以再输入3次", ((TextView) again.findViewById(R.id.tv_lock_hint)).getText().toString());
        Screens.draw(grid, 1, 2, 3, 6);
        assertEquals(V1MainActivity.class.getName(), Screens.next().getComponent().getClassName());
    }

    @Test
    public void fiveWrongPasswordsLockOutForAnHour() {
        StandInServer server = Screens.server();
        Screens.loginAs("zhangsan", "secret020");
        UnLockingActivity unlock = wrongGestures();
        AlertDialog password = (AlertDialog) ShadowDialog.getLatestDialog();
        TextView wait = password.findViewById(R.id.tv_falsetrytime_hint);
        // Five wrong passwords are entered, with left running from 4 down to 0. The first four
        // show the remaining count. The fifth leaves no count text to compare, so the test waits
        // for PASSWORD_TRYTIMES to read 0, where the default of 5 means the value has not been
        // stored yet.
        for (int left = 4; left >= 0; left--) {
            ((TextView) password.findViewById(R.id.aet_lock_password)).setText("guess" + left);
            password.findViewById(R.id.tv_alert_ok).performClick();
            String expected = left > 0 ? "登录密码错误,你还可以输入" + left + "次" : null;
            Screens.await(() -> expected != null ? expected.equals(wait.getText().toString()) : SprfUtil.getInt(unlock, "PASSWORD_TRYTIMES", 5) == 0);
        }
        // the right password is not even sent now; the hour counts down
        int sessions = server.data.getAsJsonArray("sessions").size();
        ((TextView) password.findViewById(R.id.aet_lock_password)).setText("secret020");
        password.findViewById(R.id.tv_alert_ok).performClick();
        // Advancing the looper by two seconds lets the countdown tick. The pattern accepts 60:00
        // or any 59:ss, with or without a repeated suffix.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(sessions, server.data.getAsJsonArray("sessions").size());
        assertTrue(wait.getText().toString().matches("为了保护您的帐号安全,请于(60:00|59:\\d\\d)分钟之后(分钟之后)?重试"));

        // a new start asks for the password at once, with the time left
        Screens.launch();
        Screens.open(Screens.next());
        TextView again = ShadowDialog.getLatestDialog().findViewById(R.id.tv_falsetrytime_hint);
        assertTrue(again.getText().toString(), again.getText().toString().matches("为了保护您的帐号安全,请于(59|60)(:\\d\\d)?分钟之后重试"));

        // two seconds before the hour is up: when the countdown ends, the password logs in again
        SprfUtil.setLong(unlock, "PASSWORD_TYRTIME_MORETHANFIVE", System.currentTimeMillis() - 3598000);
        Screens.launch();
        Screens.open(Screens.next());
        Dialog last = ShadowDialog.getLatestDialog();
        Screens.await(() -> last.findViewById(R.id.tv_falsetrytime_hint).getVisibility() == View.GONE);
        ((TextView) last.findViewById(R.id.aet_lock_password)).setText("secret020");
        last.findViewById(R.id.tv_alert_ok).performClick();
        assertEquals(V1MainActivity.class.getName(), Screens.next().getComponent().getClassName());
    }

    @Test
    public void theChosenLockDelayLocksTheAppWhenItComesBackLater() {
        Activity main = Screens.loginAs("zhangsan", "secret020");
        main.findViewById(R.id.rl_main_mine).performClick();
        main.findViewById(R.id.rl_my_set_up).performClick();
        SettingActivity settings = Screens.open(Screens.next());
        settings.findViewById(R.id.rl_lock_manage).performClick();
        LockSettingsActivity lockSettings = Screens.open(Screens.next());
        lockSettings.findViewById(R.id.rl_locksetting_locktime).performClick();
        Intent pick = Screens.next();
        SettingLockTimeActivity picker = Screens.open(pick);
        ListView times = picker.findViewById(R.id.lv_locktime);
        // The item is clicked at position 2 with no view. The label checked below shows that this
        // choice is the three-minute delay.
        times.performItemClick(null, 2, 2);
        picker.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // The picker's result is handed to the settings screen by hand, using the picker's own
        // result code and intent, after the back key has finished it.
        shadowOf(lockSettings).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertEquals("3分钟", ((TextView) lockSettings.findViewById(R.id.tv_locksetting_time)).getText().toString());

        // Being away for two minutes stays under the three-minute delay, so no screen starts. Each
        // awayFor measures its own absence, so the next three-minute absence reaches the delay and
        // starts the lock screen.
        awayFor(lockSettings, Duration.ofMinutes(2));
        assertNull(shadowOf(main.getApplication()).peekNextStartedActivity());
        awayFor(lockSettings, Duration.ofMinutes(3));
        Intent lock = Screens.next();
        assertEquals(UnLockingActivity.class.getName(), lock.getComponent().getClassName());
        // The lock opened on return carries "PktApplication" under UNLOCKINGACTIVITY_TAG.
        assertEquals("PktApplication", lock.getStringExtra(UnLockingActivity.UNLOCKINGACTIVITY_TAG));

        // "forget" and the password log in again, then ask for a new gesture
        UnLockingActivity unlock = Screens.open(lock);
        // "Forget" opens the same password dialog. A successful login there finishes the lock and
        // starts SetGestureLockActivity for a new gesture.
        unlock.findViewById(R.id.tv_lock_forget).performClick();
        AlertDialog password = (AlertDialog) ShadowDialog.getLatestDialog();
        ((TextView) password.findViewById(R.id.aet_lock_password)).setText("secret020");
        password.findViewById(R.id.tv_alert_ok).performClick();
        Screens.await(unlock::isFinishing);
        assertEquals(SetGestureLockActivity.class.getName(), Screens.next().getComponent().getClassName());
    }

    /** A new start of the app, with five wrong gestures on the lock screen. */
    private static UnLockingActivity wrongGestures() {
        Screens.launch();
        UnLockingActivity unlock = Screens.open(Screens.next());
        View grid = unlock.findViewById(R.id.id_gestureLockViewGroup);
        TextView hint = unlock.findViewById(R.id.tv_lock_hint);
        // Four wrong draws show 4, 3, 2 and 1 tries left. The fifth replaces the hint and shows
        // the password dialog with its OK button.
        for (int left = 4; left > 0; left--) {
            Screens.draw(grid, 1, 4, 7, 8);
            assertEquals("密码错误,你还可以再输入" + left + "次", hint.getText().toString());
        }
        Screens.draw(grid, 1, 4, 7, 8);
        assertEquals("请输入密码", hint.getText().toString());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.tv_alert_ok) != null);
        return unlock;
    }

    /** Every screen of the app leaves the foreground; after the given time the front one comes back. */
    private static void awayFor(Activity front, Duration away) {
        Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
        // Screens are paused first and then stopped, following the lifecycle order, so every
        // screen is stopped before the clock moves.
        for (Activity a : ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED)) {
            instrumentation.callActivityOnPause(a);
        }
        for (Stage stage : new Stage[]{Stage.PAUSED, Stage.STARTED}) {
            for (Activity a : ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(stage)) {
                instrumentation.callActivityOnStop(a);
            }
        }
        // idleFor advances the main looper's clock by the whole absence and runs what falls due,
        // with no real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(away);
        // Only the front screen is restarted, started and resumed. The others stay stopped, as if
        // the app had come back with that screen on top.
        instrumentation.callActivityOnRestart(front);
        instrumentation.callActivityOnStart(front);
        instrumentation.callActivityOnResume(front);
    }
}
