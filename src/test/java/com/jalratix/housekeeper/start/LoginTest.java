/*
 * Robolectric tests of the login screen, run through the Screens helper: each drives a login and
 * checks where it lands, what SprfUtil stored, which dialog or toast appeared, and what the help
 * link opens. Tests that type the login themselves call Screens.server() and Screens.launch()
 * first. Replies shown as a dialog or toast are awaited with Screens.await before asserting.
 */
package com.jalratix.housekeeper.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.webkit.WebView;
import android.widget.ListView;

import com.jalratix.centalib.util.SprfUtil;
import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.Screens;
import com.jalratix.housekeeper.main.MainActivity;
import com.jalratix.housekeeper.main.activity.LoginActivity;
import com.jalratix.housekeeper.main.activity.WebViewActivity;
import com.jalratix.housekeeper.product.agency.activity.SetGestureLockActivity;
import com.jalratix.housekeeper.product.agency.activity.v1.V1MainActivity;
import com.jalratix.housekeeper.product.agency.util.PermUserUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.HttpURLConnection;
import java.net.URL;

/** Log in, department picker, refused logins, and the login help page. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Test
    public void oldUiCityLandsOnV1Main() {
        Activity main = Screens.loginAs("zhangsan", "secret020");
        assertEquals(V1MainActivity.class, main.getClass());
        // Reading with "" as the default means a missing key fails the comparison rather than
        // throwing.
        assertEquals("020", SprfUtil.getString(main, "CITY_CODE", ""));
        assertEquals("1,2,3,6", SprfUtil.getString(main, "LOCK_PASSWORD", ""));
    }

    @Test
    public void tianjinLandsOnNewUiMain() {
        Activity main = Screens.loginAs("lisi", "secret022");
        assertEquals(MainActivity.class, main.getClass());
        // Only checks that a session was stored, not its value.
        assertTrue(SprfUtil.getString(main, "HK_SESSION", "").length() > 0);
    }

    @Test
    public void aUserOfTwoDepartmentsPicksOne() {
        Screens.server();
        Screens.launch();
        LoginActivity login = Screens.typeLogin("wangwu", "secret020");
        // Robolectric records started services without running them, so this login's service is
        // run by hand before the department dialog can be awaited.
        Screens.runNextService();
        Screens.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        ListView departments = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        assertEquals(2, departments.getAdapter().getCount());
        assertEquals("Yuexiu store", departments.getAdapter().getItem(1).toString());
        // Position 1 is "Yuexiu store", so the stored index below is 1 and the identity's
        // department is GZ-D02.
        departments.performItemClick(null, 1, 1);

        // Choosing a department leads to the gesture-lock setup screen, not straight to a main
        // activity.
        assertEquals(SetGestureLockActivity.class.getName(), Screens.next().getComponent().getClassName());
        assertEquals(1, SprfUtil.getInt(login, "SELECT_DEPARTMENT_INDEX", -1));
        assertEquals("GZ-D02", PermUserUtil.getIdentify().getDepartId());
    }

    @Test
    public void aCityThatIsNotOpenIsRefused() {
        Screens.server();
        Screens.launch();
        LoginActivity login = Screens.typeLogin("zhaoliu", "secret0851");
        Screens.await(() -> login.getString(R.string.city_not_open_mobileA).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", SprfUtil.getString(login, "HK_SESSION", ""));
        // No service was queued, so the refusal came before the service step the department test
        // runs.
        assertNull(shadowOf(login.getApplication()).peekNextStartedService());
    }

    @Test
    public void aWrongPasswordShowsTheServersMessage() {
        Screens.server();
        Screens.launch();
        LoginActivity login = Screens.typeLogin("zhangsan", "secret022");
        Screens.await(() -> "Wrong domain account or password".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", SprfUtil.getString(login, "HK_SESSION", ""));
    }

    @Test
    public void anEmptyAccountIsRefusedWithoutAsking() {
        Screens.server();
        Screens.launch();
        LoginActivity login = Screens.typeLogin("   ", "secret020");
        // No await here: an all-space account counts as empty, and the toast is already present
        // once typeLogin returns.
        assertEquals(login.getString(R.string.please_enter_the_domain_account), ShadowToast.getTextOfLatestToast());
        // no "logging in" dialog: nothing was sent
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void theHelpLinkOpensTheHelpPage() throws Exception {
        Screens.server();
        Screens.launch();
        // After launch, the next started activity is the login screen; opening its intent gives a
        // LoginActivity to click on.
        LoginActivity login = Screens.open(Screens.next());
        login.findViewById(R.id.atv_help).performClick();
        Intent help = Screens.next();
        String url = login.getString(R.string.help_url);
        assertEquals(url, help.getStringExtra("WEB_URL"));
        // The same URL must reach both the intent extra and the WebView's last loaded URL.
        WebViewActivity page = Screens.open(help);
        assertEquals(url, shadowOf((WebView) page.findViewById(R.id.wv_public_webview)).getLastLoadedUrl());
        // the web view's page is served as HTML
        HttpURLConnection served = (HttpURLConnection) new URL(url).openConnection();
        assertEquals(200, served.getResponseCode());
        // startsWith lets a charset suffix such as "text/html; charset=utf-8" pass.
        assertTrue(served.getContentType().startsWith("text/html"));
    }
}
