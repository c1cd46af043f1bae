/*
 * Drives the new-estate detail screen end to end under Robolectric. Each test logs in, reaches the
 * estate through the home search with openEstate, then clicks into one sub-page after another and
 * checks what it shows or what the server now holds. Screens pass control through started intents:
 * each click must come before the matching Screens.next(), so the order of clicks and opens has to
 * match the order in which screens start. Small helpers read view text, wait for list rows, tap
 * rows, fire toolbar menu items and find records in the server's newEstates data by a key field,
 * so tests that change data can read it back afterwards.
 */
package com.jalratix.housekeeper.estate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.view.inputmethod.EditorInfo;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.Screens;
import com.jalratix.housekeeper.main.activity.SearchActivity;
import com.jalratix.housekeeper.product.liandong.activity.ActDetailActivity;
import com.jalratix.housekeeper.product.liandong.activity.ActListOfEstActivity;
import com.jalratix.housekeeper.product.liandong.activity.EstBasicInfoActivity;
import com.jalratix.housekeeper.product.liandong.activity.EstContractActivity;
import com.jalratix.housekeeper.product.liandong.activity.EstInfoDetailActivity;
import com.jalratix.housekeeper.product.liandong.activity.EstStaffListActivity;
import com.jalratix.housekeeper.product.liandong.activity.InfoListOfEstActivity;
import com.jalratix.housekeeper.product.liandong.activity.EstImgListActivity;
import com.jalratix.housekeeper.product.liandong.activity.NewEstDetailActivity;
import com.jalratix.housekeeper.product.liandong.activity.NewEstProductActivity;
import com.jalratix.housekeeper.product.liandong.activity.ReplyDetailActivity;
import com.jalratix.housekeeper.product.liandong.activity.ReplyListOfEstActivity;
import com.jalratix.housekeeper.product.liandong.activity.RepotActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import standin.server.StandInServer;

/** A new estate's detail and its pages, found with the main screen's search. */
@RunWith(RobolectricTestRunner.class)
public class NewEstateTest {

    /** From the main screen's search icon: searches new estates by name and opens the first hit. */
    static NewEstDetailActivity openEstate(Activity main, String name) {
        // The search screen is started by the home search icon, and the click has to happen before
        // Screens.next() so that there is a started intent to open.
        main.findViewById(R.id.iv_home_search).performClick();
        SearchActivity search = Screens.open(Screens.next());
        ((Spinner) search.findViewById(R.id.asp_spinner)).setSelection(1);
        TextView box = (TextView) search.findViewById(R.id.atv_search);
        box.setText(name);
        // The query is sent by firing the keyboard's search action on the box, as pressing the
        // search key would; there is no button click.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        ListView hits = (ListView) search.findViewById(R.id.lv_search);
        // Results arrive asynchronously, so the test polls until the adapter has at least one row
        // before it reads row 0.
        Screens.await(() -> hits.getAdapter().getCount() > 0);
        // performItemClick needs a real row view, so one is built from the adapter for position 0,
        // and both position and id are passed as 0.
        hits.performItemClick(hits.getAdapter().getView(0, null, hits), 0, 0);
        NewEstDetailActivity detail = Screens.open(Screens.next());
        // The detail screen fills in the name only after its load. A prefix match accepts a
        // displayed title that goes on past the searched name, so "Pearl River" matches a longer
        // title.
        Screens.await(() -> ((TextView) detail.findViewById(R.id.atv_est_name)).getText().toString().startsWith(name));
        return detail;
    }

    /**
     * Reads a view's current text. It throws ClassCastException if the id is not a TextView, and
     * NullPointerException if the activity has no view with that id.
     */
    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void estateDetailAndItsPages() {
        Activity main = Screens.loginAs("zhangsan", "secret020");
        NewEstDetailActivity detail = openEstate(main, "Pearl River");
        // There is no wait before these checks: the test relies on these fields being filled by
        // the same load that set the name openEstate waited for.
        assertEquals("1.5%", text(detail, R.id.atv_commission));
        assertEquals("Metro", text(detail, R.id.atv_tag_left));
        assertEquals("Pay 20k, save 50k", text(detail, R.id.atv_cash));

        // Every sub-page is started from the detail screen. The test never finishes a sub-page; it
        // simply clicks the next icon on the detail screen.
        detail.findViewById(R.id.atv_basic_icon).performClick();
        EstBasicInfoActivity basic = Screens.open(Screens.next());
        // The basic info is a single text block, so individual lines are checked with contains
        // rather than with equality.
        assertTrue(text(basic, R.id.atv_info).contains("开  发  商：Pearl Developments"));
        assertTrue(text(basic, R.id.atv_info).contains("楼盘总价：300~800万元"));
        assertEquals("Metro line 5", text(basic, R.id.atv_trafic));

        detail.findViewById(R.id.atv_hetong_icon).performClick();
        EstContractActivity contract = Screens.open(Screens.next());
        assertEquals("Exclusive（Guangzhou branch）", text(contract, R.id.atv_agency));
        assertTrue(text(contract, R.id.atv_info).contains("代理期限：2025.01.01-2027.12.31"));

        detail.findViewById(R.id.atv_product_icon).performClick();
        NewEstProductActivity products = Screens.open(Screens.next());
        ViewPager units = (ViewPager) products.findViewById(R.id.pager);
        // The product pager gets its adapter only after a load, so the poll checks for null before
        // it compares the count with the two expected units.
        Screens.await(() -> units.getAdapter() != null && units.getAdapter().getCount() == 2);

        detail.findViewById(R.id.fl_blank).performClick();
        // The fl_blank area opens the image browser, and its pager is expected to settle at three
        // pages.
        EstImgListActivity images = Screens.open(Screens.next());
        ViewPager pages = (ViewPager) images.findViewById(R.id.vp_img_browse);
        Screens.await(() -> pages.getAdapter() != null && pages.getAdapter().getCount() == 3);
    }
    /** Rows of a list screen's list, once it has at least n. */
    static ListView rows(Activity activity, int listId, int n) {
        ListView list = (ListView) activity.findViewById(listId);
        // Null is checked first so the poll keeps waiting while no adapter is set. Footer views,
        // such as a load-more row, are counted by the adapter, so they are subtracted: 3 items
        // with 1 footer gives 2, which passes for n = 2.
        Screens.await(() -> list.getAdapter() != null && list.getAdapter().getCount() - list.getFooterViewsCount() >= n);
        return list;
    }

    static void tap(ListView list, int row) {
        // Builds the row's view from the adapter and passes the row index as both the position and
        // the id.
        list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
    }

    @Test
    public void newsAndActivitiesOfTheEstateWithOneLikeEach() {
        // The server handle is taken before the flow starts so that its data can be read after the
        // likes.
        StandInServer server = Screens.server();
        NewEstDetailActivity detail = openEstate(Screens.loginAs("zhangsan", "secret020"), "Pearl River");

        detail.findViewById(R.id.atv_info_icon).performClick();
        InfoListOfEstActivity news = Screens.open(Screens.next());
        // The poll waits until both news rows are present, then the first one is opened.
        tap(rows(news, R.id.mlv_me_list, 2), 0);
        EstInfoDetailActivity info = Screens.open(Screens.next());
        Screens.await(() -> "Show flat opens this weekend".equals(text(info, R.id.atv_info_title)));
        // A first like raises the count to 3. A second like is refused with a toast, and the count
        // stays at 3.
        info.findViewById(R.id.ll_zan).performClick();
        Screens.await(() -> "3".equals(text(info, R.id.atv_zan)));
        info.findViewById(R.id.ll_zan).performClick();
        Screens.await(() -> "您已经赞过了".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("3", text(info, R.id.atv_zan));
        // The server record is found by its InfoId through ld. Its nested InfoData holds the same
        // count the screen shows, which confirms the refused like was not stored.
        assertEquals(3, ld(server, "infos", "InfoId", "N1001").getAsJsonObject("InfoData").get("AttitudesCnt").getAsInt());

        // The more-activities link sits in a block that becomes visible only once activities have
        // loaded, so the test waits for it before clicking.
        Screens.await(() -> detail.findViewById(R.id.newEstActProvider).getVisibility() == View.VISIBLE);
        detail.findViewById(R.id.atv_more_act).performClick();
        ActListOfEstActivity acts = Screens.open(Screens.next());
        tap(rows(acts, R.id.mlv_me_list, 1), 0);
        // The intent is kept instead of being opened at once, so its ID_ACT extra can be checked
        // before the activity starts.
        Intent actIntent = Screens.next();
        assertEquals("A1001", actIntent.getStringExtra("ID_ACT"));
        ActDetailActivity act = Screens.open(actIntent);
        Screens.await(() -> "Weekend open day".equals(text(act, R.id.atv_actTitle)));
        assertEquals("Parking space voucher", text(act, R.id.atv_OtherAward));
    }

    @Test
    public void chatWithOneOfTheEstatesSalesStaff() {
        NewEstDetailActivity detail = openEstate(Screens.loginAs("zhangsan", "secret020"), "Pearl River");
        // The staff link's text carries the number of contacts, so waiting for it also means the
        // staff data has arrived.
        Screens.await(() -> "查看全部2位联系人".equals(text(detail, R.id.atv_more_staff)));
        detail.findViewById(R.id.atv_more_staff).performClick();
        EstStaffListActivity staff = Screens.open(Screens.next());
        tap(rows(staff, R.id.mlv_me_list, 2), 0);
        // Tapping a staff row pops a choice dialog. Entry 1 starts a chat whose intent carries the
        // staff member's TARGET_ID.
        ListView choices = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        tap(choices, 1);
        assertEquals("s_020_gz0101", Screens.next().getStringExtra("TARGET_ID"));
    }

    /**
     * Fires a toolbar menu item by handing the item found in the toolbar's menu to
     * onOptionsItemSelected, as a tap on it would. An id that is not in the menu yields a null
     * item.
     */
    static void menu(Activity activity, int itemId) {
        Toolbar toolbar = (Toolbar) activity.findViewById(R.id.toolbar);
        activity.onOptionsItemSelected(toolbar.getMenu().findItem(itemId));
    }

    @Test
    public void commentOnTheEstateButNotWithAnEmptyText() {
        StandInServer server = Screens.server();
        NewEstDetailActivity detail = openEstate(Screens.loginAs("zhangsan", "secret020"), "Pearl River");
        // "(1)" is the reply count on the detail screen: there is one existing comment before the
        // test adds another.
        Screens.await(() -> "(1)".equals(text(detail, R.id.atv_reply_cnt)));
        detail.findViewById(R.id.atv_reply_comment).performClick();
        ReplyListOfEstActivity comments = Screens.open(Screens.next());
        rows(comments, R.id.mlv_me_list, 1);

        // The add item starts the writing screen. Its intent is kept so that a result can be
        // delivered against it later.
        menu(comments, R.id.action_add_est_reply);
        Intent write = Screens.next();
        RepotActivity repot = Screens.open(write);
        // Sending while the box is empty only shows a toast and leaves the screen open.
        menu(repot, R.id.action_add);
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        ((EditText) repot.findViewById(R.id.content)).setText("Sample flats are well finished");
        menu(repot, R.id.action_add);
        // After a non-empty send, the screen finishes, and its result code is RESULT_OK.
        Screens.await(repot::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(repot).getResultCode());
        // The new reply is found by its text. It carries the logged-in user's staff number GZ0001
        // and reply type 22.
        JsonObject added = ld(server, "replies", "ReplyContent", "Sample flats are well finished");
        assertEquals("GZ0001", added.get("StaffNo").getAsString());
        assertEquals(22, added.get("ReplyType").getAsInt());

        // The writing screen's result is handed to the list screen under the kept intent. That
        // makes the list reload, so it can reach 2 rows.
        shadowOf(comments).receiveResult(write, Activity.RESULT_OK, null);
        ListView list = rows(comments, R.id.mlv_me_list, 2);
        // Row 1 is the newly added comment's position in the reloaded list, and its thread is
        // expected to hold 2 items.
        tap(list, 1);
        ReplyDetailActivity thread = Screens.open(Screens.next());
        RecyclerView replies = (RecyclerView) thread.findViewById(R.id.rv_reply_detail);
        Screens.await(() -> replies.getAdapter().getItemCount() == 2);
    }

    /**
     * Scans newEstates.<list> in order and returns the first object whose key field, read as a
     * string, equals id. The object returned is the server's own, not a copy. It returns null when
     * nothing matches, and it throws if an element lacks the key field.
     */
    static JsonObject ld(StandInServer server, String list, String key, String id) {
        for (JsonElement e : server.data.getAsJsonObject("newEstates").getAsJsonArray(list)) {
            if (id.equals(e.getAsJsonObject().get(key).getAsString())) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }
}
