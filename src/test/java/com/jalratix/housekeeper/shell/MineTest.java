/*
 * Robolectric tests for the Mine tab and the screens it opens: the profile, the message switches,
 * settings, feedback, the reported phone number, the personal centre and the shop pages with a
 * share reward. Each test logs in and selects the tab through `mine`, or opens a screen directly
 * from an intent. It follows the started intents with `Screens.next`, waits on asynchronous
 * replies with `Screens.await`, and then checks shared preferences through SprfUtil and what the
 * server object kept in `data`. Text and push helpers come from MessagesTest, and the home-grid
 * helpers come from HomeTest.
 */
package com.jalratix.housekeeper.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.jalratix.centalib.provider.NetWorkProvider;
import com.jalratix.centalib.util.SprfUtil;
import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.Screens;
import com.jalratix.housekeeper.main.activity.ImageSettingActivity;
import com.jalratix.housekeeper.main.activity.MsgSettingActivity;
import com.jalratix.housekeeper.main.activity.MyInfoActivity;
import com.jalratix.housekeeper.main.activity.SettingActivity;
import com.jalratix.housekeeper.main.activity.ShareActivity;
import com.jalratix.housekeeper.main.activity.SuggestActivity;
import com.jalratix.housekeeper.main.activity.WebViewActivity;
import com.jalratix.housekeeper.main.bean.ShareBean;
import com.jalratix.housekeeper.notification.JPushNotificationHelper;
import com.jalratix.housekeeper.product.agency.activity.MyShopWebViewActivity;
import com.jalratix.housekeeper.product.agency.activity.PersonalWebViewActivity;
import com.jalratix.housekeeper.wxapi.WXEntryActivity;
import com.tencent.mm.sdk.modelbase.BaseResp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.URLDecoder;

import standin.server.StandInServer;

/** My profile, message switches, settings, the personal-centre and my-shop pages. */
@RunWith(RobolectricTestRunner.class)
public class MineTest {

    /**
     * The push listeners are cleared before each test, as in MessagesTest, so the pushes in
     * `messageSwitches` reach only screens from this test.
     */
    @Before
    public void freshProcess() {
        JPushNotificationHelper.getNotifycationListeners().clear();
    }

    /** The name row opens my profile from the server, with the WeChat QR code on tap. */
    @Test
    public void myProfile() {
        FragmentActivity main = mine("zhangsan", "secret020");
        View tab = main.getSupportFragmentManager().findFragmentById(R.id.frag_mine).getView();
        // The name comes from the server, so the test waits for it before reading the department.
        Screens.await(() -> "Zhang San".equals(MessagesTest.text(tab, R.id.atv_my_name)));
        assertEquals("Tianhe store", MessagesTest.text(tab, R.id.atv_department));
        tab.findViewById(R.id.rl_my_name).performClick();
        MyInfoActivity info = Screens.open(Screens.next());
        View screen = info.getWindow().getDecorView();
        // The profile fields arrive together, so once the name is non-empty the account, role,
        // phone and WeChat fields can be read directly.
        Screens.await(() -> MessagesTest.text(screen, R.id.atv_info_name).length() > 0);
        assertEquals("GZ0001", MessagesTest.text(screen, R.id.atv_info_account));
        assertEquals("Agent", MessagesTest.text(screen, R.id.atv_info_role));
        assertEquals("13900000001", MessagesTest.text(screen, R.id.atv_info_telephone));
        assertEquals("zhangsan_home", MessagesTest.text(screen, R.id.atv_wei_xin));
        info.findViewById(R.id.rl_myinfo_weixin).performClick();
        // The QR code is shown in a popup window, which the application shadow reports as the
        // latest one.
        PopupWindow qr = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(qr.isShowing());
    }

    /** A message switch turned off keeps that kind of push from showing a notification. */
    @Test
    public void messageSwitches() {
        FragmentActivity main = mine("zhangsan", "secret020");
        main.getSupportFragmentManager().findFragmentById(R.id.frag_mine).getView().findViewById(R.id.rl_my_news).performClick();
        MsgSettingActivity switches = Screens.open(Screens.next());
        SwitchCompat houses = switches.findViewById(R.id.sc_setting_agency_est);
        // The housing switch starts on, and one click must store false under SWICTH_AGENCY_EST.
        // The default of true means only an explicitly written false passes.
        assertTrue(houses.isChecked());
        houses.performClick();
        assertFalse(SprfUtil.getBoolean(main, "SWICTH_AGENCY_EST", true));

        NotificationManager nm = (NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE);
        // `push` returns only once a new notification is shown, so this proves the customer kind
        // still notifies while the housing kind is off.
        MessagesTest.push(200, "{\"type\":200}", "Mr Huang was assigned to you");      // customers: still on
        int shown = shadowOf(nm).getAllNotifications().size();
        // The housing push is broadcast by hand because, with its switch off, no notification is
        // expected and `push` would wait for one forever.
        Context app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(new Intent("cn.jpush.android.intent.MESSAGE_RECEIVED").addCategory(app.getPackageName()).setPackage(app.getPackageName())
                .putExtra(cn.jpush.android.api.JPushInterface.EXTRA_EXTRA, "{\"type\":210}")
                .putExtra(cn.jpush.android.api.JPushInterface.EXTRA_MESSAGE, "Riverside Court rent changed"));
        // Waiting on the housing counter proves the push was handled; only then does the unchanged
        // notification count mean it was suppressed.
        Screens.await(() -> SprfUtil.getInt(main, "HOUSING_MESSAGE_INFO", 0) == 1);
        assertEquals(shown, shadowOf(nm).getAllNotifications().size());
    }

    /** Settings: cache size and clearing, images on Wi-Fi only, help, update, share, clear chats. */
    @Test
    public void settingsCacheImagesHelpUpdateShareChats() {
        FragmentActivity main = mine("lisi", "secret022");
        main.getSupportFragmentManager().findFragmentById(R.id.frag_mine).getView().findViewById(R.id.rl_my_set_up).performClick();
        SettingActivity settings = Screens.open(Screens.next());
        TextView cache = settings.findViewById(R.id.atv_setting_cache);
        // The cache size is computed asynchronously, so the label must be filled before it is
        // cleared.
        Screens.await(() -> cache.getText().length() > 0);
        settings.findViewById(R.id.rl_setting_cache).performClick();
        ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.await(() -> "清除完毕".equals(ShadowToast.getTextOfLatestToast()));
        // After clearing, the label shows a size of zero in the app's "Byte(s)" format.
        assertEquals("0Byte(s)", cache.getText().toString());

        settings.findViewById(R.id.rl_setting_img).performClick();
        ImageSettingActivity images = Screens.open(Screens.next());
        ((SwitchCompat) images.findViewById(R.id.sc_setting_img)).performClick();
        // One click must both persist SWICTH_WIFI and set the static `NetWorkProvider.wifiSwicth`
        // flag that the code reads.
        assertTrue(SprfUtil.getBoolean(main, "SWICTH_WIFI", false));
        assertTrue(NetWorkProvider.wifiSwicth);
        ((SwitchCompat) images.findViewById(R.id.sc_setting_img)).performClick();

        // The help row passes the help_url string resource to the web screen under WEB_URL.
        settings.findViewById(R.id.rl_help).performClick();
        Intent help = Screens.next();
        assertEquals(WebViewActivity.class.getName(), help.getComponent().getClassName());
        assertEquals(settings.getString(R.string.help_url), help.getStringExtra("WEB_URL"));

        settings.findViewById(R.id.rl_version).performClick();
        // The version check's toast is asserted without waiting, so it must be shown during the
        // click.
        assertEquals("已经是最新版本", ShadowToast.getTextOfLatestToast());

        settings.findViewById(R.id.rl_setting_share).performClick();
        // Sharing sends the app_share string as plain text through an ACTION_SEND intent.
        Intent share = HomeTest.nextIntent();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(settings.getString(R.string.app_share), share.getStringExtra(Intent.EXTRA_TEXT));

        // The private-chat counter and preview are seeded so the clearing below has something to
        // reset.
        SprfUtil.setInt(main, "PRIVATE_MESSAGE_INFO", 2);
        SprfUtil.setString(main, "PRIVATE_MESSAGE_CONTENT", "See you at ten.");
        settings.findViewById(R.id.rl_setting_chatcache).performClick();
        ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs the clearing queued by the dialog button. The -1 and null
        // defaults then prove that 0 and the empty string were actually written.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(0, SprfUtil.getInt(main, "PRIVATE_MESSAGE_INFO", -1));
        assertEquals("", SprfUtil.getString(main, "PRIVATE_MESSAGE_CONTENT", null));
    }

    /** Feedback is sent and kept on the server; an empty one is refused before sending. */
    @Test
    public void feedback() {
        StandInServer server = Screens.server();
        FragmentActivity main = mine("zhangsan", "secret020");
        SettingActivity settings = Screens.open(new Intent(main, SettingActivity.class));
        settings.findViewById(R.id.rl_setting_suggestion).performClick();
        SuggestActivity suggest = Screens.open(Screens.next());
        // Submitting empty feedback only shows the toast; nothing is sent, so index 0 below is the
        // real feedback.
        suggest.findViewById(R.id.btn_suggest_submit).performClick();
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        ((EditText) suggest.findViewById(R.id.et_suggest_content)).setText("Please add a map to the key list");
        suggest.findViewById(R.id.btn_suggest_submit).performClick();
        // The screen finishes once the server accepts the feedback, and the thanks toast is read
        // after that.
        Screens.await(suggest::isFinishing);
        assertEquals("感谢您的反馈", ShadowToast.getTextOfLatestToast());
        JsonObject kept = server.data.getAsJsonArray("feedbacks").get(0).getAsJsonObject();
        // The server keeps the sender's staff number GZ0001 along with the text.
        assertEquals("GZ0001", kept.get("StaffNo").getAsString());
        assertEquals("Please add a map to the key list", kept.get("Content").getAsString());
    }

    /** The reported phone number is changed at the number service; a malformed one is refused. */
    @Test
    public void phoneNumber() {
        StandInServer server = Screens.server();
        FragmentActivity main = mine("zhangsan", "secret020");
        // the shell's own number reply first, then an empty cache, so the label waits for the settings' reply
        Screens.await(() -> !SprfUtil.getString(main, "DAS_MSISDN", "").isEmpty());
        // The number is emptied so the settings screen has no cached value to show and must fetch
        // it.
        SprfUtil.setString(main, "DAS_MSISDN", "");
        SettingActivity settings = Screens.open(new Intent(main, SettingActivity.class));
        TextView phone = settings.findViewById(R.id.atv_setting_phone);
        // The label is the fixed prefix followed by the number the server reports.
        Screens.await(() -> "报备手机号：13900000001".equals(phone.getText().toString()));
        settings.findViewById(R.id.rl_setting_phone).performClick();
        View form = ShadowDialog.getLatestDialog().findViewById(R.id.aet_update_phone).getRootView();
        ((EditText) form.findViewById(R.id.aet_update_phone)).setText("1391111");
        form.findViewById(R.id.btn_alert_ok).performClick();
        assertEquals("请正确输入手机号码", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.aet_update_phone)).setText("13911112222");
        form.findViewById(R.id.btn_alert_ok).performClick();
        Screens.await(() -> "报备手机号：13911112222".equals(phone.getText().toString()));
        // An accepted number is written both to DAS_MSISDN and to the server's first
        // virtualNumbers entry, and the label shows it.
        assertEquals("13911112222", SprfUtil.getString(main, "DAS_MSISDN", ""));
        assertEquals("13911112222", server.data.getAsJsonArray("virtualNumbers").get(0).getAsJsonObject().get("msisdn").getAsString());
    }

    /** The personal centre opens its signed page; Guangzhou's my-shop row opens the shop, which shares it. */
    @Test
    public void personalCentreAndMyShop() throws Exception {
        FragmentActivity main = mine("zhangsan", "secret020");
        View tab = main.getSupportFragmentManager().findFragmentById(R.id.frag_mine).getView();
        tab.findViewById(R.id.rl_my_personal_center).performClick();
        Intent centre = Screens.next();
        assertEquals(PersonalWebViewActivity.class.getName(), centre.getComponent().getClassName());
        String url = centre.getStringExtra("WEB_URL");
        // The page address carries its parameters as URL-encoded JSON in urlParams; decoding it as
        // UTF-8 exposes userNo GZ0001.
        assertTrue(url.contains("/web/personal.html?urlParams="));
        assertTrue(URLDecoder.decode(url, "UTF-8").contains("\"userNo\":\"GZ0001\""));
        PersonalWebViewActivity page = Screens.open(centre);
        // personal_webview is a container whose first child is the WebView, which must load
        // exactly the URL from the intent.
        assertEquals(url, shadowOf((WebView) ((ViewGroup) page.findViewById(R.id.personal_webview)).getChildAt(0)).getLastLoadedUrl());

        // The Guangzhou account has the my-shop row; the Tianjin test below checks that it is
        // hidden.
        assertEquals(View.VISIBLE, tab.findViewById(R.id.rl_my_shop).getVisibility());
        tab.findViewById(R.id.rl_my_shop).performClick();
        Intent shop = Screens.next();
        // The shop URL ends with the staff number, and the same URL is passed on to the share
        // screen.
        assertTrue(shop.getStringExtra("MY_SHOP_SHARE_URL").endsWith("/web/shop/GZ0001"));
        MyShopWebViewActivity shopPage = Screens.open(shop);
        // The shadow fires the share menu item as if it had been chosen from the action bar.
        shadowOf(shopPage).clickMenuItem(R.id.sale_detail_share);
        Intent sharing = Screens.next();
        assertEquals(ShareActivity.class.getName(), sharing.getComponent().getClassName());
        // The share screen receives a serialized ShareBean whose page URL must equal the shop URL.
        assertEquals(shop.getStringExtra("MY_SHOP_SHARE_URL"), ((ShareBean) sharing.getSerializableExtra("SHARE_PARAM")).getPageUrl());
    }

    /** Tianjin has no my-shop row; its home grid's shop tile opens the shop page, whose share earns a reward. */
    @Test
    public void tianjinShopFromHomeTileSharedForAReward() {
        StandInServer server = Screens.server();
        FragmentActivity main = (FragmentActivity) Screens.loginAs("lisi", "secret022");
        assertEquals(View.GONE, main.getSupportFragmentManager().findFragmentById(R.id.frag_mine).getView().findViewById(R.id.rl_my_shop).getVisibility());
        RecyclerView rows = main.getSupportFragmentManager().findFragmentById(R.id.frag_home).getView().findViewById(R.id.recycler_view);
        // The home list's second item holds the grid, which is ready once its seven titles are
        // shown; cell 5 is the shop tile.
        Screens.await(() -> HomeTest.titles(HomeTest.inner(rows, 1)).size() == 7);
        HomeTest.tap(HomeTest.cell(HomeTest.inner(rows, 1), 5));
        Intent shop = Screens.next();
        assertEquals(MyShopWebViewActivity.class.getName(), shop.getComponent().getClassName());
        assertTrue(shop.getStringExtra("MY_SHOP_SHARE_URL").endsWith("/web/shop/TJ0001"));
        shadowOf((MyShopWebViewActivity) Screens.open(shop)).clickMenuItem(R.id.sale_detail_share);
        ShareActivity sheet = Screens.open(Screens.next());
        sheet.findViewById(R.id.tv_share_sheet_friend).performClick();
        // WXEntryActivity is opened directly with error code 0, as it would be on WeChat's
        // successful reply, and this leads to the toast and the reward.
        Screens.open(new Intent(RuntimeEnvironment.getApplication(), WXEntryActivity.class).putExtra(BaseResp.EXTRA_ERR_CODE, 0));
        Screens.await(() -> "分享成功".equals(ShadowToast.getTextOfLatestToast()));
        // The reward is stored on the server with the staff number and the item MyStoreShare.
        JsonObject score = server.data.getAsJsonArray("shareScores").get(0).getAsJsonObject();
        assertEquals("TJ0001", score.get("StaffNo").getAsString());
        assertEquals("MyStoreShare", score.get("Item").getAsString());
    }

    /** Logs in and selects the Mine tab. */
    private static FragmentActivity mine(String account, String password) {
        // Selecting the tab creates the frag_mine view that the tests then read.
        FragmentActivity main = (FragmentActivity) Screens.loginAs(account, password);
        main.findViewById(R.id.rl_main_mine).performClick();
        return main;
    }
}
