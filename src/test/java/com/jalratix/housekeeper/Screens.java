package com.jalratix.housekeeper;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.IntentService;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.provider.ContactsContract;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.jalratix.centaim.CustomRongIM;
import com.jalratix.centaim.service.RongImService;
import com.android.volley.RequestQueue;
import com.jalratix.centalib.request.MyVolley;
import com.jalratix.housekeeper.main.activity.LoginActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.time.Duration;
import java.util.concurrent.Callable;

import standin.device.ContactsProvider;
import standin.server.StandInServer;

/** Test helper: runs screens against the stand-in server and follows the screens they start. */
public final class Screens {

    private Screens() {
    }

    /** The request queue of the test before; replies it still gets must not reach that test's screens. */
    private static RequestQueue lastQueue;

    /** The stand-in server, and the device's contacts provider, which Robolectric lacks. */
    public static StandInServer server() {
        if (lastQueue != null && lastQueue != MyVolley.getRequestQueue()) {
            lastQueue.cancelAll(request -> true);
            lastQueue.stop();
        }
        lastQueue = MyVolley.getRequestQueue();
        if (RuntimeEnvironment.getApplication().getContentResolver().acquireContentProviderClient(ContactsContract.AUTHORITY) == null) {
            Robolectric.setupContentProvider(ContactsProvider.class, ContactsContract.AUTHORITY);
        }
        try {
            return StandInServer.start();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Lets the main looper, its delayed posts and the network threads run until done() holds. */
    public static void await(Callable<Boolean> done) {
        long end = System.currentTimeMillis() + 20000;
        try {
            while (!done.call()) {
                if (System.currentTimeMillis() > end) {
                    fail("timed out waiting");
                }
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Waits for the next activity that a screen starts, and prints it. */
    public static Intent next() {
        final Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        System.out.println("screen: " + next[0].getComponent().getShortClassName());
        return next[0];
    }

    /** Runs the next IntentService a screen started, as the system would. */
    @SuppressWarnings("unchecked")
    public static void runNextService() {
        final Intent[] service = new Intent[1];
        await(() -> (service[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null);
        try {
            Class<? extends IntentService> type = (Class<? extends IntentService>) Class.forName(service[0].getComponent().getClassName());
            Robolectric.buildIntentService(type, service[0]).create().handleIntent();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Opens the launcher screen of a later start (the guide already seen). */
    public static Activity launch() {
        Context app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("lastVersion", Context.MODE_PRIVATE).edit().putString("lastVersion", "1.0").commit();
        return open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    /** Types an account and password into the login screen and taps the login button. */
    public static LoginActivity typeLogin(String account, String password) {
        LoginActivity login = open(next());
        ((TextView) login.findViewById(R.id.atv_account)).setText(account);
        ((TextView) login.findViewById(R.id.atv_pwd)).setText(password);
        login.findViewById(R.id.atv_login).performClick();
        return login;
    }

    /** Draws a pattern on a 3 x 3 gesture grid (points 1 to 9, row by row). */
    public static void draw(View grid, int... points) {
        float cell = Math.min(grid.getWidth(), grid.getHeight()) / 3f;
        float left = (grid.getWidth() - 3 * cell) / 2f;
        float top = (grid.getHeight() - 3 * cell) / 2f;
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < points.length; i++) {
            float x = left + cell * ((points[i] - 1) % 3) + cell / 2f;
            float y = top + cell * ((points[i] - 1) / 3) + cell / 2f;
            MotionEvent e = MotionEvent.obtain(t, t, i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, x, y, 0);
            grid.dispatchTouchEvent(e);
            if (i == points.length - 1) {
                grid.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, y, 0));
            }
        }
    }

    /**
     * From the launcher through the login of a one-department user and the gesture set-up
     * (pattern 1-2-3-6) to the main screen of the user's city.
     */
    public static Activity loginAs(String account, String password) {
        server();
        launch();
        typeLogin(account, password);
        runNextService();
        Activity lock = open(next());
        View grid = lock.findViewById(R.id.setlock_gestureLockViewGroup);
        draw(grid, 1, 2, 3, 6);
        draw(grid, 1, 2, 3, 6);
        Activity main = open(next());
        runChatLogin();
        return main;
    }

    /**
     * Runs, as the system would, the chat login that a main screen starts (InitIntentService's
     * RC_LOGIN, which fetches the chat token) and the chat service that the token starts, until
     * the chat client is connected.
     */
    public static void runChatLogin() {
        runNextService();
        final Intent[] service = new Intent[1];
        await(() -> (service[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null);
        RongImService chat = Robolectric.buildService(RongImService.class, service[0]).create().startCommand(0, 1).get();
        // screens that bind the chat service get the running one
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), RongImService.class), chat.onBind(service[0]));
        await(() -> CustomRongIM.getClient() != null && CustomRongIM.getClient().getCurrentUserInfo() != null);
    }

    /**
     * Taps a function tile of the old UI's H5 home (V1MainActivity): the page hands its web view
     * a jump: link with the tile's function code, as the H5 site does.
     */
    public static void tapH5Tile(Activity v1Main, int function) {
        WebView web = (WebView) v1Main.findViewById(R.id.wv_public_webview);
        String tile = "{\"Title\":\"tile\",\"Description\":\"\",\"JumpType\":0,\"JumpContent\":\"{\\\"Function\\\":" + function + "}\"}";
        try {
            shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "jump:" + URLEncoder.encode(tile, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            throw new AssertionError(e);
        }
    }

    /** Starts the activity that an intent names, as the system would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T open(Intent intent) {
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
            return c.get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }
}
