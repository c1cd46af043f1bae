/*
 * Tests the launch path, in which InitActivity checks the version, may show a splash page, and
 * then routes to the guide, login, gesture setup or unlock. The lastVersion preference decides
 * whether the guide appears. Versions added to the server's app.versions array decide whether an
 * update dialog is offered. Each test takes the server handle through Screens.server, edits its
 * JSON data to set up the case, then starts the app and follows started intents with Screens.next
 * and Screens.open.
 */
package com.jalratix.housekeeper.start;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.jalratix.centalib.service.AppUpdateService;
import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.Screens;
import com.jalratix.housekeeper.main.GuideActivity;
import com.jalratix.housekeeper.main.activity.InitActivity;
import com.jalratix.housekeeper.main.activity.LoginActivity;
import com.jalratix.housekeeper.product.agency.activity.SetGestureLockActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Base64;

import standin.server.StandInServer;

/** Launch (version check, splash page, account-lock check, routing), the guide and the update. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    /**
     * Used for preferences, for the package manager and for the shadow that records started
     * activities and services.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void launcherReachesLoginWhenNoOneIsLoggedIn() {
        Screens.server();
        // not a first start: the guide was seen for this version
        app.getSharedPreferences("lastVersion", Context.MODE_PRIVATE).edit().putString("lastVersion", "1.0").commit();
        // The launcher intent declared for the package must target InitActivity.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(InitActivity.class.getName(), launch.getComponent().getClassName());

        Screens.open(launch);
        assertEquals(LoginActivity.class.getName(), Screens.next().getComponent().getClassName());
    }

    @Test
    public void aNewVersionShowsTheGuideWhoseLastPageLeadsBackToTheLauncher() {
        Screens.server();
        // A stored version below the app's 1.0 counts as a new version; the guide stores 1.0 as
        // soon as it opens.
        app.getSharedPreferences("lastVersion", Context.MODE_PRIVATE).edit().putString("lastVersion", "0.9").commit();
        Screens.open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        GuideActivity guide = Screens.open(Screens.next());
        assertEquals("1.0", app.getSharedPreferences("lastVersion", Context.MODE_PRIVATE).getString("lastVersion", ""));

        ViewPager pages = guide.findViewById(R.id.vp_guide);
        View start = guide.findViewById(R.id.btn_guide_start);
        // The start button is hidden until the last page; setCurrentItem to count - 1 moves there.
        assertEquals(View.GONE, start.getVisibility());
        pages.setCurrentItem(pages.getAdapter().getCount() - 1);
        assertEquals(View.VISIBLE, start.getVisibility());
        start.performClick();
        // The start button leads back to the launcher, which this time routes to login because
        // lastVersion is now current.
        Screens.open(Screens.next());
        assertEquals(LoginActivity.class.getName(), Screens.next().getComponent().getClassName());
    }

    @Test
    public void theSplashPageTheServerNamesIsShownBeforeGoingOn() {
        StandInServer server = Screens.server();
        // Points app.splashUrl at a page under the server base; the test expects InitActivity to
        // load exactly that URL into its WebView.
        String splash = server.base + "/hk/splash.html";
        server.data.getAsJsonObject("app").addProperty("splashUrl", splash);
        InitActivity init = (InitActivity) Screens.launch();
        final WebView page = init.findViewById(R.id.wv_init);
        Screens.await(() -> splash.equals(shadowOf(page).getLastLoadedUrl()));

        // the version check waits for the page
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        // After six idle seconds of main-looper time nothing has been started, because the page
        // has not reported finishing yet.
        assertNull(shadowOf(app).peekNextStartedActivity());
        // Robolectric's WebView loads nothing, so onPageFinished is called by hand on the client
        // InitActivity set; this lets routing go on to login.
        shadowOf(page).getWebViewClient().onPageFinished(page, splash);
        assertEquals(View.VISIBLE, page.getVisibility());
        // The version label carries the app's version 1.0.
        assertEquals("版本：V1.0", ((TextView) init.findViewById(R.id.atv_init_version)).getText().toString());
        assertEquals(LoginActivity.class.getName(), Screens.next().getComponent().getClassName());
    }

    @Test
    public void anOptionalUpdateCanBePutOff() {
        // Force 0 makes the offer optional; the dialog shows the published version's UpdateContent
        // as its message.
        publish(Screens.server(), 0);
        Screens.launch();
        AlertDialog offer = updateDialog();
        assertEquals("Bug fixes", ((TextView) offer.findViewById(android.R.id.message)).getText().toString());
        // Putting the update off continues to login.
        offer.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertEquals(LoginActivity.class.getName(), Screens.next().getComponent().getClassName());
    }

    @Test
    public void aForcedUpdateDownloadsThePackageFromTheServer() throws Exception {
        StandInServer server = Screens.server();
        publish(server, 1);
        Screens.launch();
        AlertDialog forced = updateDialog();
        // A forced update hides the put-off button, leaving only the download.
        assertEquals(View.GONE, forced.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());
        forced.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        // The download service is started after the click, so the test polls; peek leaves the
        // intent queued for Screens.runNextService.
        Screens.await(() -> shadowOf(app).peekNextStartedService() != null);
        Intent download = shadowOf(app).peekNextStartedService();
        // The relative UpdateUrl "/files/zygj.apk" must be joined with the server base.
        assertEquals(server.base + "/files/zygj.apk", download.getStringExtra(AppUpdateService.EXTRA_APP_URL));
        Screens.runNextService();
        // The published package is kept as Base64 text in the server's files map; its decoded
        // bytes must equal the file written at EXTRA_APP_DEST.
        byte[] published = Base64.getDecoder().decode(server.data.getAsJsonObject("files").get("zygj.apk").getAsString());
        File apk = new File(download.getStringExtra(AppUpdateService.EXTRA_APP_DEST));
        assertArrayEquals(published, Files.readAllBytes(apk.toPath()));
        // then the package installer is asked to install it
        Intent install = shadowOf(app).getNextStartedActivity();
        // An ACTION_VIEW intent whose data path is the downloaded file.
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals(apk.getPath(), install.getData().getPath());
    }

    @Test
    public void aLoggedInUserWithoutGestureIsAskedForOneAndAnExpiredSessionLogsOut() {
        StandInServer server = Screens.server();
        Screens.launch();
        Screens.typeLogin("zhangsan", "secret020");
        // Running the next service completes the login; with no gesture set, the app asks for one.
        Screens.runNextService();
        assertEquals(SetGestureLockActivity.class.getName(), Screens.next().getComponent().getClassName());

        // the app is started again before a gesture was set
        Screens.launch();
        Intent gesture = Screens.next();
        assertEquals(SetGestureLockActivity.class.getName(), gesture.getComponent().getClassName());
        // On a start with a login but no gesture, the extra names MainActivity.
        assertEquals("MainActivity", gesture.getStringExtra("MainActivity"));

        // the server no longer knows the session: logged out
        server.data.getAsJsonArray("sessions").remove(0);
        // With the first session removed, the next start's session check fails, so InitActivity
        // routes to login and finishes.
        InitActivity init = (InitActivity) Screens.launch();
        assertEquals(LoginActivity.class.getName(), Screens.next().getComponent().getClassName());
        assertTrue(init.isFinishing());
    }

    /** Publishes version 2 (the app is version 1), forced or not. */
    private static void publish(StandInServer server, int force) {
        // ClientVer 2 is above the app's version, so the check finds an update; the relative
        // UpdateUrl is joined with the server base by the app.
        JsonObject v = new JsonObject();
        v.addProperty("Platform", "android");
        v.addProperty("ClientVer", 2);
        v.addProperty("Channel", "official");
        v.addProperty("ForceUpdate", force);
        v.addProperty("UpdateUrl", "/files/zygj.apk");
        v.addProperty("UpdateContent", "Bug fixes");
        server.data.getAsJsonObject("app").getAsJsonArray("versions").add(v);
    }

    private static AlertDialog updateDialog() {
        // The version reply arrives after launch, so the test waits until the latest dialog is an
        // AlertDialog that is showing.
        Screens.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }
}
