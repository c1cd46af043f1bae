package com.jalratix.housekeeper.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jalratix.centalib.util.SprfUtil;
import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.Screens;
import com.jalratix.housekeeper.constant.ApiDomainUtil;
import com.jalratix.housekeeper.main.activity.MoreAppActivity;
import com.jalratix.housekeeper.main.activity.MoreAppEditActivity;
import com.jalratix.housekeeper.main.activity.WebViewActivity;
import com.jalratix.housekeeper.main.adapter.HomeAdapter;
import com.jalratix.housekeeper.main.bean.AndroidApp;
import com.jalratix.housekeeper.main.bean.ShareBean;
import com.jalratix.housekeeper.main.bean.UrlConfig;
import com.jalratix.housekeeper.product.agency.activity.InformationShareWebViewActivity;
import com.jalratix.housekeeper.product.agency.activity.PropListActivity;
import com.jalratix.housekeeper.product.agency.activity.PropSearch2XActivity;
import com.jalratix.housekeeper.product.agency.activity.TransactionProgressWebViewActivity;
import com.jalratix.housekeeper.product.agency.activity.v1.V1PropListActivity;
import com.jalratix.housekeeper.product.agency.util.AgencySysParamUtil;
import com.jalratix.housekeeper.utils.MoreAppHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import standin.server.StandInServer;

/** The two homes, all apps and the home grid edit, the work tab, web modules and app launch. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /** The old-UI home loads the city's H5 portal; its jump: links open the screens they name. */
    @Test
    public void oldUiH5HomeLoadsPortalAndRoutesJumps() throws Exception {
        // The server is kept so that its system parameters can be changed later, before the
        // refresh.
        StandInServer server = Screens.server();
        // The city code 020 login gets the old UI, whose home is a WebView rather than a list of
        // rows.
        FragmentActivity main = (FragmentActivity) Screens.loginAs("zhangsan", "secret020");
        View home = main.getSupportFragmentManager().findFragmentById(R.id.frag_home).getView();
        WebView web = home.findViewById(R.id.wv_public_webview);
        String portal = ApiDomainUtil.getApiDomainUtil().getHKH5HomeDomain(main);
        assertTrue(portal.endsWith("/h5/home.html"));
        // Only a prefix is compared: the URL carries the city code, the session saved under
        // HK_SESSION in shared preferences, and then a DomainName value that the test does not pin
        // down.
        assertTrue(shadowOf(web).getLastLoadedUrl().startsWith(portal + "?citycode=020&HKSession="
                + SprfUtil.getString(main, "HK_SESSION", "") + "&DomainName="));
        assertEquals(View.VISIBLE, home.findViewById(R.id.iv_home_scanning).getVisibility());

        // The page's client is called directly with crafted links, so routing is tested without
        // the portal page ever running.
        WebViewClient page = shadowOf(web).getWebViewClient();
        // Jump type 2 with Function 200 must be intercepted (true) and must open
        // V1PropListActivity with TAG_PROP_TYPE 1; a missing extra would read as the default 0.
        assertTrue(page.shouldOverrideUrlLoading(web, jump(2, "{\"Function\":200}", "房源", "")));
        Intent list = Screens.next();
        assertEquals(V1PropListActivity.class.getName(), list.getComponent().getClassName());
        assertEquals(1, list.getIntExtra("TAG_PROP_TYPE", 0));

        // A function number the app has no screen for must not open anything; an update toast is
        // shown instead.
        page.shouldOverrideUrlLoading(web, jump(2, "{\"Function\":77}", "旧功能", ""));
        assertEquals("请更新最新版本！", ShadowToast.getTextOfLatestToast());

        // pulling the page down fetches the home configuration and newer system parameters again
        JsonObject params = server.data.getAsJsonObject("sysParam");
        // A newer UpdateTime makes the refresh see that the parameters changed, so it fetches
        // them, including the type 8 parameter added below.
        params.addProperty("UpdateTime", "2026-02-01 00:00:00");
        params.getAsJsonArray("SysParam").add(JsonParser.parseString("{\"ParameterName\":\"朝向\",\"ParameterType\":8,\"ParameterStatus\":1,"
                + "\"Items\":[{\"ItemValue\":\"801\",\"ItemText\":\"南北通透\",\"ItemCode\":\"1\",\"ItemStatus\":1,\"FlagDefault\":true,\"Seq\":1}]}"));
        SwipeRefreshLayout pull = home.findViewById(R.id.swipe_container);
        // SwipeRefreshLayout has no getter for its listener, so reflection reads the private
        // mListener and calls onRefresh, as a pull gesture would.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(pull)).onRefresh();
        // The stored update time reaching the server's new value shows that the parameters were
        // fetched again, not read from cache.
        Screens.await(() -> "2026-02-01 00:00:00".equals(AgencySysParamUtil.getSysParam().getSysParamNewUpdTime()));
        assertEquals("南北通透", AgencySysParamUtil.getSysParamByTypeId(main, 8).getItems().get(0).getItemText());
        // Fetching the home configuration again must leave the portal domain unchanged.
        Screens.await(() -> ApiDomainUtil.getApiDomainUtil().getHKH5HomeDomain(main).equals(portal));
    }

    /** The new-UI home shows the city's app grid, the rank, the 72-hour listings and the search bar. */
    @Test
    public void newUiHomeShowsGridRankNewListingsAndSearchBar() {
        // The other login gets the new UI, whose home is a RecyclerView of rows with different
        // kinds.
        FragmentActivity main = (FragmentActivity) Screens.loginAs("lisi", "secret022");
        RecyclerView rows = main.getSupportFragmentManager().findFragmentById(R.id.frag_home).getView().findViewById(R.id.recycler_view);
        // Row 1 holds the app grid. Its cells arrive asynchronously, and titles returns an empty
        // list until they are bound.
        Screens.await(() -> titles(inner(rows, 1)).size() == 7);
        assertEquals("[签到, 房源, 跟进记录, 交易进度, 行业资讯, 我的店铺, 更多]", titles(inner(rows, 1)).toString());

        // Row 5 is the rank card and row 6 holds a nested list; both load separately, so the test
        // waits for the name and for three items.
        Screens.await(() -> "Li Si".equals(text(row(rows, 5), R.id.employee_name)) && inner(rows, 6).getAdapter().getItemCount() == 3);
        assertEquals("2", text(row(rows, 5), R.id.rank_no));
        assertEquals("90000.0元", text(row(rows, 5), R.id.performance));
        assertEquals("距离上一名业绩还有30000.0差距", text(row(rows, 5), R.id.achievement_diff));
        assertEquals(75, ((ProgressBar) row(rows, 5).findViewById(R.id.msg_text_type)).getProgress());

        // Row 2's marquee shows HomeAdapter.EMPTY_TIPS until the 72-hour listings arrive; text
        // with id 0 reads its first line.
        Screens.await(() -> !text(row(rows, 2), 0).equals(HomeAdapter.EMPTY_TIPS));
        assertEquals("Heping MansionTower 1", text(row(rows, 2), 0));
        row(rows, 2).findViewById(R.id.new_house_ad_more).performClick();
        Intent newListings = Screens.next();
        assertEquals(PropListActivity.class.getName(), newListings.getComponent().getClassName());
        // The extra's key and its value are both the ISNEWPROIN72 constant.
        assertEquals(HomeAdapter.ISNEWPROIN72, newListings.getStringExtra(HomeAdapter.ISNEWPROIN72));

        // Row 0 is the search bar; the search screen is told it was started from the home page.
        row(rows, 0).findViewById(R.id.home_search_view).performClick();
        Intent search = Screens.next();
        assertEquals(PropSearch2XActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("homepage", search.getStringExtra("action_tag"));
        // the search by listing number: the first tap on the clear icon clears the number
        PropSearch2XActivity byNumber = Screens.open(search);
        TextView number = byNumber.findViewById(R.id.home_no_search_edit);
        // The number is set first so that the tap acts on a filled field; afterwards the field
        // must be empty.
        number.setText("TJ-1");
        byNumber.findViewById(R.id.home_no_search_mic).performClick();
        assertEquals("", number.getText().toString());
    }

    /** "更多" opens all apps; editing the grid drops one app, adds another and keeps the result. */
    @Test
    public void allAppsAndEditingTheHomeGrid() {
        FragmentActivity main = (FragmentActivity) Screens.loginAs("lisi", "secret022");
        RecyclerView rows = main.getSupportFragmentManager().findFragmentById(R.id.frag_home).getView().findViewById(R.id.recycler_view);
        Screens.await(() -> titles(inner(rows, 1)).size() == 7);
        // Cell 6 is the last grid cell; tap also runs the main looper.
        tap(cell(inner(rows, 1), 6));
        MoreAppActivity more = Screens.open(Screens.next());
        RecyclerView all = more.findViewById(R.id.more_app_all);
        // All apps lists eight entries, with the sign-in app after the five older ones rather than
        // first as on the home grid.
        Screens.await(() -> all.getAdapter().getItemCount() == 8);
        assertEquals("[房源, 跟进记录, 交易进度, 行业资讯, 我的店铺, 签到, 借出钥匙, 摇一摇]", titles(all).toString());

        more.findViewById(R.id.more_app_edit).performClick();
        MoreAppEditActivity edit = Screens.open(Screens.next());
        RecyclerView mine = edit.findViewById(R.id.mychannels_list);
        RecyclerView offered = edit.findViewById(R.id.recommendchannels_list);
        cell(mine, 0).performClick();                       // 签到 is new: it stays
        assertEquals(edit.getString(R.string.toast_more_app_delete), ShadowToast.getTextOfLatestToast());
        cell(mine, 2).performClick();                       // 跟进记录 goes
        cell(offered, 6).performClick();                    // 借出钥匙 comes
        // Finishing the edit saves the grid and closes both the edit screen and the all-apps
        // screen.
        edit.findViewById(R.id.more_app_edit_finish).performClick();
        assertTrue(edit.isFinishing());
        assertTrue(more.isFinishing());
        List<String> kept = new ArrayList<>();
        // The saved home apps keep their old order with the removed one taken out, and the added
        // app comes last.
        for (com.jalratix.housekeeper.sqlitemodel.AppConfigRelation a : MoreAppHelper.getHomeApp(main)) {
            kept.add(a.getTitle());
        }
        assertEquals("[签到, 房源, 交易进度, 行业资讯, 我的店铺, 借出钥匙]", kept.toString());
    }

    /** Tianjin's work tab lists the four module groups; Guangzhou's work tab has none. */
    @Test
    public void workTabListsModulesInTianjinOnly() {
        // The server is kept to read the visit log that opening a module writes.
        StandInServer server = Screens.server();
        FragmentActivity tj = (FragmentActivity) Screens.loginAs("lisi", "secret022");
        // This view switches the main screen to the work tab, whose fragment is frag_work.
        tj.findViewById(R.id.rl_main_work).performClick();
        View work = tj.getSupportFragmentManager().findFragmentById(R.id.frag_work).getView();
        RecyclerView groups = work.findViewById(R.id.rcy_view);
        // The adapter is null and the nested grids are unbound until the modules load, so every
        // part is checked for null before counting; group 2 is not checked.
        Screens.await(() -> groups.getAdapter() != null && inner(groups, 3) != null && titles(inner(groups, 3)).size() == 1
                && titles(inner(groups, 0)).size() == 2);
        assertEquals("[签到, 交易进度]", titles(inner(groups, 0)).toString());
        assertEquals("[房价查询]", titles(inner(groups, 1)).toString());
        assertEquals("[我的量化]", titles(inner(groups, 3)).toString());
        // The first module of group 1 is a web page, opened in WebViewActivity with its URL in
        // WEB_URL.
        tap(cell(inner(groups, 1), 0));
        Intent page = Screens.next();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertTrue(page.getStringExtra("WEB_URL").endsWith("/web/price.html"));
        // The visit is logged asynchronously; the first entry carries the logged-in user's number
        // TJ0001, which is also the userNo sent to web pages.
        Screens.await(() -> server.data.has("transactionLogs"));
        assertEquals("TJ0001", server.data.getAsJsonArray("transactionLogs").get(0).getAsJsonObject().get("UserKeyId").getAsString());
    }

    /**
     * The Guangzhou work tab has no modules: the empty view shows and the list is gone. Five
     * three-finger taps open a hidden information page.
     */
    @Test
    public void workTabOfGuangzhouShowsNoModules() {
        FragmentActivity gz = (FragmentActivity) Screens.loginAs("zhangsan", "secret020");
        gz.findViewById(R.id.rl_main_work).performClick();
        View work = gz.getSupportFragmentManager().findFragmentById(R.id.frag_work).getView();
        assertEquals(View.VISIBLE, work.findViewById(R.id.rl_none).getVisibility());
        assertEquals(View.GONE, work.findViewById(R.id.rcy_view).getVisibility());

        // the hidden information page: five three-finger taps on the work tab
        for (int i = 0; i < 5; i++) {
            threeFingers(gz);
        }
        // An intent is taken only after all five gestures; fewer must not open the page.
        Intent info = Screens.next();
        assertEquals(InformationShareWebViewActivity.class.getName(), info.getComponent().getClassName());
        assertTrue(info.getStringExtra("INFORMATION_SHARE_URL").endsWith("/web/information.html"));
    }

    /** A deal-progress tile opens its page and logs the visit; the web page's bridge sets the title. */
    @Test
    public void webModulesLoadTheirPagesAndAnswerTheBridge() throws Exception {
        FragmentActivity main = (FragmentActivity) Screens.loginAs("lisi", "secret022");
        RecyclerView rows = main.getSupportFragmentManager().findFragmentById(R.id.frag_home).getView().findViewById(R.id.recycler_view);
        Screens.await(() -> titles(inner(rows, 1)).size() == 7);
        // Cell 3 is the deal-progress tile, which opens its own web activity.
        tap(cell(inner(rows, 1), 3));
        TransactionProgressWebViewActivity progress = Screens.open(Screens.next());
        // This activity's WebView is the first child of the wb_transaction container, not a view
        // with its own id.
        WebView page = (WebView) ((ViewGroup) progress.findViewById(R.id.wb_transaction)).getChildAt(0);
        assertTrue(shadowOf(page).getLastLoadedUrl().endsWith("/web/progress.html"));

        // the news tile's page hands its share content to the share screen through the JS bridge
        tap(cell(inner(rows, 1), 4));
        InformationShareWebViewActivity news = Screens.open(Screens.next());
        WebView newsPage = news.findViewById(R.id.wv_information_share);
        assertTrue(shadowOf(newsPage).getLastLoadedUrl().endsWith("/web/news.html"));
        // The share menu item asks the page for its share content by evaluating getAplusShare.
        shadowOf(news).clickMenuItem(R.id.sale_detail_share);
        assertEquals("javascript:getAplusShare()", shadowOf(newsPage).getLastEvaluatedJavascript());
        // The callback gets a JSON string literal whose quotes are escaped, as evaluateJavascript
        // returns strings. The app has to unwrap it before it can read shareTitle and shareUrl.
        shadowOf(newsPage).getLastEvaluatedJavascriptCallback().onReceiveValue(
                "\"{\\\"shareTitle\\\":\\\"Heping open day\\\",\\\"shareUrl\\\":\\\"http://127.0.0.1/web/news.html?articleId=A7\\\"}\"");
        Intent share = Screens.next();
        assertEquals("Heping open day", ((ShareBean) share.getSerializableExtra("SHARE_PARAM")).getTitle_weixin());
        // The articleId parameter of the share URL, A7, is saved under ARTICLE_ID.
        assertEquals("A7", SprfUtil.getString(main, "ARTICLE_ID", ""));

        // WebViewActivity is started directly with a WEB_URL, which it loads unchanged.
        WebViewActivity web = Screens.open(new Intent(main, WebViewActivity.class).putExtra("WEB_URL", "http://127.0.0.1/web/event.html"));
        WebView view = web.findViewById(R.id.wv_public_webview);
        assertEquals("http://127.0.0.1/web/event.html", shadowOf(view).getLastLoadedUrl());
        WebViewClient client = shadowOf(view).getWebViewClient();
        // Bridge messages are the cyrotor: scheme followed by URL-encoded JSON with an action and
        // its data.
        client.shouldOverrideUrlLoading(view, "cyrotor:" + URLEncoder.encode("{\"action\":\"setTitle\",\"data\":\"周末开放日\"}", "UTF-8"));
        assertEquals("周末开放日", ((TextView) web.findViewById(R.id.tv_toolbar_title)).getText().toString());
        // getToken is answered by loading a javascript:windowReady call with a JSON object that
        // includes the user's number.
        client.shouldOverrideUrlLoading(view, "cyrotor:" + URLEncoder.encode("{\"action\":\"getToken\"}", "UTF-8"));
        assertTrue(shadowOf(view).getLastLoadedUrl().startsWith("javascript:windowReady({"));
        assertTrue(shadowOf(view).getLastLoadedUrl().contains("\"userNo\":\"TJ0001\""));
    }

    /** A tile naming another app offers its download when the app is not installed. */
    @Test
    public void anotherAppIsOfferedForDownloadWhenMissing() throws Exception {
        // The old-UI home's WebView is used because jump type 3 links come from the portal page.
        FragmentActivity main = (FragmentActivity) Screens.loginAs("zhangsan", "secret020");
        WebView web = main.getSupportFragmentManager().findFragmentById(R.id.frag_home).getView().findViewById(R.id.wv_public_webview);
        AndroidApp app = new AndroidApp();
        // No package of this name is installed in the test environment, so the app offers a
        // download.
        app.setAndroidParam("com.example.keybox");
        app.setAndroidUrl("https://download.example/keybox.apk");
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, jump(3, new Gson().toJson(app), "钥匙箱", ""));
        android.support.v7.app.AlertDialog offer = (android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog();
        // The dialog's positive button starts a view intent with the download URL; it names no
        // component, so nextIntent is used to take it.
        offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent download = nextIntent();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals("https://download.example/keybox.apk", download.getDataString());
    }

    /** The next intent a screen starts, also one that names no component. */
    static Intent nextIntent() {
        // A one-element array lets the lambda keep the intent, since a lambda cannot assign a
        // local variable. getNextStartedActivity removes the intent it returns, so each call takes
        // one.
        Intent[] next = new Intent[1];
        Screens.await(() -> (next[0] = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    /** A jump: link of the H5 portal, as the page writes it. */
    static String jump(int type, String content, String title, String description) throws Exception {
        // The config is turned into JSON with Gson and URL-encoded after jump:, the form the
        // page's client decodes.
        UrlConfig c = new UrlConfig();
        c.setJumpType(type);
        c.setJumpContent(content);
        c.setTitle(title);
        c.setDescription(description);
        return "jump:" + URLEncoder.encode(new Gson().toJson(c), "UTF-8");
    }

    /** The item view of a list row, laid out. */
    static View row(RecyclerView list, int position) {
        // Scrolling to the position and laying out the window bind its holder. The result is null
        // when no holder is bound, for example past the item count.
        list.scrollToPosition(position);
        ShellTest.layOut(list.getRootView());
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    /** The list nested in a row. */
    static RecyclerView inner(RecyclerView list, int position) {
        View row = row(list, position);
        // The nested grid uses the same view id, recycler_view, as the outer list.
        return row == null ? null : (RecyclerView) row.findViewById(R.id.recycler_view);
    }

    /**
     * A grid cell is found the same way as a list row.
     */
    static View cell(RecyclerView grid, int position) {
        return row(grid, position);
    }

    /**
     * Taps an app cell. Its ButterKnife click listener blocks all clicks until a posted runnable
     * lets them through again, so the main looper is run before the test goes on.
     */
    static void tap(View cell) {
        cell.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The titles of a grid's cells. */
    static List<String> titles(RecyclerView grid) {
        List<String> titles = new ArrayList<>();
        // A missing grid or adapter gives an empty list, so await conditions keep waiting instead
        // of throwing.
        if (grid == null || grid.getAdapter() == null) {
            return titles;
        }
        for (int i = 0; i < grid.getAdapter().getItemCount(); i++) {
            View cell = row(grid, i);
            // An unbound cell adds null, so a comparison of the titles fails rather than a shorter
            // list matching.
            titles.add(cell == null ? null : ((TextView) cell.findViewById(R.id.home_categor)).getText().toString());
        }
        return titles;
    }

    /** The text of a view of a row (or of its first notice line when id is 0). */
    static String text(View row, int id) {
        // A missing row gives an empty string, so await conditions can compare it before the row
        // is bound.
        if (row == null) {
            return "";
        }
        if (id == 0) {
            // Id 0 names no view, so it selects the first child of the marquee instead.
            ViewGroup notices = row.findViewById(R.id.MarqueeView);
            return ((TextView) notices.getChildAt(0)).getText().toString();
        }
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Sends one event: a third finger goes down while two are already down. No earlier ACTION_DOWN
     * is sent.
     */
    private static void threeFingers(FragmentActivity main) {
        long t = SystemClock.uptimeMillis();
        MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[3];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[3];
        for (int i = 0; i < 3; i++) {
            props[i] = new MotionEvent.PointerProperties();
            props[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            // The three pointers share a row at y 200, 40 pixels apart: x is 50, 90 and 130.
            coords[i].x = 50 + 40 * i;
            coords[i].y = 200;
        }
        // The pointer index 2 is shifted into the action bits, marking pointer 2 as the one going
        // down, with a count of 3. The remaining arguments are meta and button state 0, precision
        // 1, and device, edge flags, source and flags 0.
        main.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_POINTER_DOWN | (2 << MotionEvent.ACTION_POINTER_INDEX_SHIFT),
                3, props, coords, 0, 0, 1, 1, 0, 0, 0, 0));
    }
}
