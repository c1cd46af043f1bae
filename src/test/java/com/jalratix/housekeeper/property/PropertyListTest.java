/*
 * Robolectric tests that log in, open a property list and check which listing key ids it shows
 * after paging, filters, saved conditions and searches. The old-UI V1PropListActivity is reached
 * from a tile on the main screen, and the new-UI PropListActivity from the home search. Each step
 * clicks views, then uses Screens.next to take the intent just started and Screens.open to build
 * that activity. Rows load asynchronously, so every check on them goes through Screens.await. A
 * child screen's result reaches the list only when the test hands it back with returnResult, so
 * the intent from Screens.next must be kept until then.
 */
package com.jalratix.housekeeper.property;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.jalratix.centalib.widget.MeListView;
import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.Screens;
import com.jalratix.housekeeper.product.agency.activity.PropConditionActivity;
import com.jalratix.housekeeper.product.agency.activity.PropFilterActivity;
import com.jalratix.housekeeper.product.agency.activity.PropListActivity;
import com.jalratix.housekeeper.product.agency.activity.PropSearch2XActivity;
import com.jalratix.housekeeper.product.agency.activity.PropSearchActivity;
import com.jalratix.housekeeper.product.agency.activity.v1.V1PropListActivity;
import com.jalratix.housekeeper.product.agency.bean.PropertyModel;
import com.jalratix.housekeeper.sqlitemodel.PropCondition;
import com.jalratix.housekeeper.widget.TagFlowLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.crud.DataSupport;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import standin.server.StandInServer;

/** Property lists, their filters, sorting, paging, saved conditions and searches. */
@RunWith(RobolectricTestRunner.class)
public class PropertyListTest {

    /** The listings a property list shows, in order. */
    static List<String> listed(ListView list) {
        // Only PropertyModel items are collected, so any other adapter items are skipped.
        List<String> keys = new ArrayList<>();
        // Checking the adapter for null on each pass makes the result an empty list before the
        // list has an adapter, so await predicates can poll from the start.
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            Object item = list.getAdapter().getItem(i);
            if (item instanceof PropertyModel) {
                keys.add(((PropertyModel) item).getKeyId());
            }
        }
        return keys;
    }

    /** Hands the result a finished screen set back to the screen that started it. */
    static void returnResult(Activity caller, Intent started, Activity callee) {
        // Delivers the code and data the callee set with setResult to the caller's
        // onActivityResult, matched to the intent that started the callee, so the callee must have
        // set its result first.
        shadowOf(caller).receiveResult(started, shadowOf(callee).getResultCode(), shadowOf(callee).getResultIntent());
    }

    /** Taps an item of the drop-down list that a filter button opened. */
    static void pickFromDropDown(int listId, int position) {
        // Only the most recently shown popup is read, so the matching filter button must have been
        // clicked just before.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView options = popup.getContentView().findViewById(listId);
        // No row view is passed, and the position doubles as the item id.
        options.performItemClick(null, position, position);
    }

    /** Scrolls a list to its last row, as a swipe would, and lays it out again. */
    static void scrollToEnd(ListView rows) {
        // Scrolls one list height per row, which is always enough to reach the last row; as the
        // first paging test shows, reaching the end makes the list load its next page.
        for (int i = 0; i < rows.getCount(); i++) {
            rows.scrollListBy(rows.getHeight());
        }
    }

    /**
     * Logs in, taps the main screen's tile with the given function number and opens the list
     * activity that tap started.
     */
    static V1PropListActivity openOldUiList(String account, String password, int function) {
        Activity main = Screens.loginAs(account, password);
        Screens.tapH5Tile(main, function);
        return Screens.open(Screens.next());
    }

    @Test
    public void oldUiListPagesThroughTheCitysSaleListingsNewestFirst() {
        V1PropListActivity list = openOldUiList("zhangsan", "secret020", 200);
        MeListView rows = list.findViewById(R.id.mlv_prop);
        // The first page holds ten rows, in the order the server returns them.
        Screens.await(() -> listed(rows).size() >= 10);
        assertEquals(Arrays.asList("PROP-GZ-001", "PROP-GZ-004", "PROP-GZ-007", "PROP-GZ-008", "PROP-GZ-009",
                "PROP-GZ-010", "PROP-GZ-011", "PROP-GZ-003", "PROP-GZ-012", "PROP-GZ-006"), listed(rows));
        // Reaching the end appends the next page, so the eleventh listing follows the first ten
        // instead of replacing them.
        scrollToEnd(rows);
        Screens.await(() -> listed(rows).size() == 11);
        assertEquals("PROP-GZ-013", listed(rows).get(10));
    }

    @Test
    public void dropDownsChangeTradeTypePriceAndTag() {
        V1PropListActivity list = openOldUiList("zhangsan", "secret020", 200);
        MeListView rows = list.findViewById(R.id.mlv_prop);
        Screens.await(() -> listed(rows).size() >= 10);

        list.findViewById(R.id.btn_tradeType).performClick();
        pickFromDropDown(R.id.lv_trade_type, 1);
        // Picking index 1 of the trade types leaves five listings.
        Screens.await(() -> listed(rows).size() == 5);
        assertEquals(Arrays.asList("PROP-GZ-007", "PROP-GZ-002", "PROP-GZ-003", "PROP-GZ-012", "PROP-GZ-005"), listed(rows));

        list.findViewById(R.id.btn_tradeType).performClick();
        // Index 0 restores the unfiltered trade type, so the price filter that follows applies to
        // all listings rather than to the five.
        pickFromDropDown(R.id.lv_trade_type, 0);
        list.findViewById(R.id.btn_price).performClick();
        // The price popup holds two lists: the first picks a range group, the second a range
        // within it, and that range then becomes the button's text.
        pickFromDropDown(R.id.lv_price_interval, 1);
        pickFromDropDown(R.id.lv_trade_price, 6);
        Screens.await(() -> listed(rows).size() == 2);
        assertEquals(Arrays.asList("PROP-GZ-001", "PROP-GZ-012"), listed(rows));
        assertEquals("300-350万元", ((TextView) list.findViewById(R.id.btn_price)).getText().toString());

        list.findViewById(R.id.btn_sort).performClick();
        // The sort option at index 3 is expected to leave one row.
        pickFromDropDown(R.id.lv_sort, 3);
        Screens.await(() -> listed(rows).size() == 1);
        assertEquals("PROP-GZ-001", listed(rows).get(0));
    }

    @Test
    public void filterScreenNarrowsTheListAndAFilterMatchingNothingEmptiesIt() {
        V1PropListActivity list = openOldUiList("zhangsan", "secret020", 200);
        MeListView rows = list.findViewById(R.id.mlv_prop);
        Screens.await(() -> listed(rows).size() >= 10);

        shadowOf(list).clickMenuItem(R.id.menu_filter);
        // The intent is kept because returnResult needs it once the filter screen has set its
        // result.
        Intent started = Screens.next();
        PropFilterActivity filter = Screens.open(started);
        TagFlowLayout roomTypes = filter.findViewById(R.id.gv_morefilter_room_type);
        // Room type tags arrive from the server, so the test waits for all three before tapping
        // the third.
        Screens.await(() -> roomTypes.getChildCount() == 3);
        roomTypes.getChildAt(2).performClick();
        shadowOf(filter).clickMenuItem(R.id.menu_confirm);
        // Without this call the list would never learn of the confirmed filter.
        returnResult(list, started, filter);
        Screens.await(() -> listed(rows).size() == 7);
        assertEquals(Arrays.asList("PROP-GZ-001", "PROP-GZ-004", "PROP-GZ-007", "PROP-GZ-008", "PROP-GZ-011",
                "PROP-GZ-012", "PROP-GZ-013"), listed(rows));

        shadowOf(list).clickMenuItem(R.id.menu_filter);
        started = Screens.next();
        PropFilterActivity again = Screens.open(started);
        // A fresh filter screen must finish loading its tags before the area fields are filled.
        Screens.await(() -> ((TagFlowLayout) again.findViewById(R.id.gv_morefilter_room_type)).getChildCount() == 3);
        ((TextView) again.findViewById(R.id.aet_morefilter_building_square_from)).setText("500");
        ((TextView) again.findViewById(R.id.aet_morefilter_building_square_to)).setText("600");
        shadowOf(again).clickMenuItem(R.id.menu_confirm);
        returnResult(list, started, again);
        // The list had rows before this filter, so an empty list here means the reload matched
        // nothing.
        Screens.await(() -> listed(rows).isEmpty());
    }

    @Test
    public void savedDefaultConditionIsAppliedWhenTheListOpensAgain() {
        // Logs in directly rather than through openOldUiList because the main screen is needed
        // again to reopen the list.
        Activity main = Screens.loginAs("zhangsan", "secret020");
        Screens.tapH5Tile(main, 200);
        V1PropListActivity list = Screens.open(Screens.next());
        MeListView rows = list.findViewById(R.id.mlv_prop);
        Screens.await(() -> listed(rows).size() >= 10);
        list.findViewById(R.id.btn_tradeType).performClick();
        pickFromDropDown(R.id.lv_trade_type, 1);
        Screens.await(() -> listed(rows).size() == 5);

        // Saving opens a dialog taking an alias and a default switch; the condition is stored as a
        // PropCondition row in the local LitePal database.
        list.findViewById(R.id.atv_save_condition).performClick();
        Dialog save = ShadowDialog.getLatestDialog();
        ((TextView) save.findViewById(R.id.aet_condition_alias)).setText("Rentals");
        ((CompoundButton) save.findViewById(R.id.asc_condition_default)).setChecked(true);
        save.findViewById(R.id.btn_alert_ok).performClick();
        assertEquals("保存成功！", ShadowToast.getTextOfLatestToast());
        assertEquals("Rentals", DataSupport.findFirst(PropCondition.class).getAlias());

        // A second list opened from the same tile applies the default condition itself, so it
        // shows the same five rows as the filtered first list.
        Screens.tapH5Tile(main, 200);
        V1PropListActivity reopened = Screens.open(Screens.next());
        MeListView again = reopened.findViewById(R.id.mlv_prop);
        Screens.await(() -> listed(again).size() == 5);
        assertEquals(listed(rows), listed(again));
        // The condition label carries a prefix marking the default.
        assertEquals("默认：Rentals", ((TextView) reopened.findViewById(R.id.atv_prop_condition)).getText().toString());

        // the saved conditions: this one stops being the default
        reopened.findViewById(R.id.atv_prop_condition).performClick();
        Intent started = Screens.next();
        PropConditionActivity conditions = Screens.open(started);
        ListView saved = conditions.findViewById(R.id.lv_prop_condition);
        assertEquals("Rentals", ((PropCondition) saved.getAdapter().getItem(0)).getAlias());
        // Tapping a saved row opens a choice dialog, and its item at index 1 is the one that
        // clears the default.
        saved.performItemClick(null, 0, 0);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        returnResult(reopened, started, conditions);
        // The label changes once the result is handed back.
        assertEquals("暂无默认搜索", ((TextView) reopened.findViewById(R.id.atv_prop_condition)).getText().toString());
        // The stored row is updated as well as the label.
        assertFalse(DataSupport.findFirst(PropCondition.class).isDefault());
    }

    @Test
    public void estateSearchWithAHouseNumberListsThatFlat() {
        V1PropListActivity list = openOldUiList("zhangsan", "secret020", 200);
        MeListView rows = list.findViewById(R.id.mlv_prop);
        Screens.await(() -> listed(rows).size() >= 10);

        // The list's search box opens PropSearchActivity.
        list.findViewById(R.id.atv_proplist_search).performClick();
        Intent started = Screens.next();
        PropSearchActivity search = Screens.open(started);
        EditText name = search.findViewById(R.id.atv_proplist_search);
        name.setText("Baiyun");
        ListView prompts = search.findViewById(R.id.lv_search_history);
        // Typing the name brings up two matching prompts; picking the first fills the name field
        // with the full estate name.
        Screens.await(() -> prompts.getAdapter() != null && prompts.getAdapter().getCount() == 2);
        prompts.performItemClick(null, 0, 0);
        assertEquals("Baiyun Heights", name.getText().toString());
        EditText houseNo = search.findViewById(R.id.atv_proplist_house_num);
        houseNo.setText("0301");
        // The search action on the house number field ends the search screen with its result.
        houseNo.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        returnResult(list, started, search);

        Screens.await(() -> listed(rows).size() == 1);
        assertEquals("PROP-GZ-006", listed(rows).get(0));
        // The list's search box then shows the estate and house number joined by " , ".
        assertEquals("Baiyun Heights , 0301", ((TextView) list.findViewById(R.id.atv_proplist_search)).getText().toString());
    }

    /** Opens the new UI's search from the search bar of its home page. */
    static PropSearch2XActivity openNewUiSearch(Activity main) {
        // The search bar sits in the first item of the home page's RecyclerView, so the test waits
        // until that item is laid out.
        RecyclerView home = main.findViewById(R.id.recycler_view);
        Screens.await(() -> home.findViewHolderForAdapterPosition(0) != null);
        home.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.home_search_view).performClick();
        return Screens.open(Screens.next());
    }

    /** From the new UI's home search to the list of the first estate whose name starts so. */
    static PropListActivity openNewUiEstateList(Activity main, String estate) {
        PropSearch2XActivity search = openNewUiSearch(main);
        EditText name = search.findViewById(R.id.home_search_edit);
        name.setText(estate);
        ListView prompts = search.findViewById(R.id.lv_search_history);
        // Prompts load asynchronously, and the first one that matches the typed prefix is taken.
        Screens.await(() -> prompts.getAdapter() != null && prompts.getAdapter().getCount() > 0);
        prompts.performItemClick(null, 0, 0);
        // The search action here starts PropListActivity directly, with no result passed back.
        name.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        return Screens.open(Screens.next());
    }

    @Test
    public void newUiEstateSearchFromTheHomeListsThatEstate() {
        PropListActivity list = openNewUiEstateList(Screens.loginAs("lisi", "secret022"), "Heping");
        MeListView rows = list.findViewById(R.id.mlv_prop);
        Screens.await(() -> listed(rows).size() == 2);
        assertEquals(Arrays.asList("PROP-TJ-001", "PROP-TJ-002"), listed(rows));
        assertEquals("Heping Mansion", ((TextView) list.findViewById(R.id.atv_proplist_search)).getText().toString());
    }

    @Test
    public void newUiMoreFiltersNarrowTheList() {
        PropListActivity list = openNewUiEstateList(Screens.loginAs("lisi", "secret022"), "Heping");
        MeListView rows = list.findViewById(R.id.mlv_prop);
        Screens.await(() -> listed(rows).size() == 2);
        // In the new UI the extra filters sit in a popup on the list itself, so no result has to
        // be returned.
        list.findViewById(R.id.btn_more).performClick();
        View more = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        TagFlowLayout roomTypes = more.findViewById(R.id.gv_morefilter_room_type);
        Screens.await(() -> roomTypes.getChildCount() == 3);
        roomTypes.getChildAt(2).performClick();
        more.findViewById(R.id.house_list_pop_commit).performClick();
        Screens.await(() -> listed(rows).size() == 1);
        assertEquals("PROP-TJ-001", listed(rows).get(0));
    }

    @Test
    public void newUiPropertyNumberSearchListsThatListing() {
        PropSearch2XActivity search = openNewUiSearch(Screens.loginAs("lisi", "secret022"));
        ((ViewPager) search.findViewById(R.id.search_viewpager)).setCurrentItem(1);
        EditText number = search.findViewById(R.id.home_no_search_edit);
        number.setText("TJNK000103");
        number.onEditorAction(EditorInfo.IME_ACTION_SEARCH);

        PropListActivity list = Screens.open(Screens.next());
        MeListView rows = list.findViewById(R.id.mlv_prop);
        Screens.await(() -> listed(rows).size() == 1);
        assertEquals("PROP-TJ-003", listed(rows).get(0));
    }

    /**
     * True when the server's favoriteProperties array holds a row matching both staff number and
     * key id. Tests check stored state this way rather than what the UI shows.
     */
    static boolean favourite(StandInServer server, String staffNo, String keyId) {
        // Every row must have both fields, or getAsString fails on the missing value.
        for (JsonElement e : server.data.getAsJsonArray("favoriteProperties")) {
            JsonObject f = e.getAsJsonObject();
            if (f.get("StaffNo").getAsString().equals(staffNo) && f.get("PropertyKeyId").getAsString().equals(keyId)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void mySharesAndFavouritesListTheUsersListingsAndALongPressDropsAFavourite() {
        StandInServer server = Screens.server();
        Activity main = Screens.loginAs("zhangsan", "secret020");
        Screens.tapH5Tile(main, 240);
        V1PropListActivity shares = Screens.open(Screens.next());
        MeListView shared = shares.findViewById(R.id.mlv_prop);
        // The tile with function 240 opens V1PropListActivity showing six listings.
        Screens.await(() -> listed(shared).size() == 6);
        assertEquals(Arrays.asList("PROP-GZ-001", "PROP-GZ-004", "PROP-GZ-009", "PROP-GZ-003", "PROP-GZ-012", "PROP-GZ-006"), listed(shared));

        Screens.tapH5Tile(main, 400);
        // Another tile opens the same activity class with a single favourite.
        V1PropListActivity favourites = Screens.open(Screens.next());
        MeListView rows = favourites.findViewById(R.id.mlv_prop);
        Screens.await(() -> listed(rows).size() == 1);
        assertEquals("PROP-GZ-007", listed(rows).get(0));
        // The long-click listener is called directly on the first row, and the dialog's positive
        // button confirms the removal.
        rows.getOnItemLongClickListener().onItemLongClick(rows, rows.getChildAt(0), 0, 0);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Removal completes asynchronously, so the test waits for the toast before checking the
        // emptied list and the server.
        Screens.await(() -> "取消收藏成功!".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(listed(rows).isEmpty());
        assertFalse(favourite(server, "GZ0001", "PROP-GZ-007"));
        favourites.findViewById(R.id.img_proplist_title_clear).performClick();
        // The clear icon in the title starts PropSearchActivity with its speech flag set.
        assertTrue(Screens.next().getBooleanExtra(PropSearchActivity.ISSPEECH, false));
    }

    @Test
    public void newUiStarOnARowAddsItToMyCollection() {
        StandInServer server = Screens.server();
        Activity main = Screens.loginAs("lisi", "secret022");
        PropListActivity list = openNewUiEstateList(main, "Heping");
        MeListView rows = list.findViewById(R.id.mlv_prop);
        Screens.await(() -> listed(rows).size() == 2);
        // getView builds a fresh view for row 0, and a click on its star sends the favourite to
        // the server, which is then polled.
        rows.getAdapter().getView(0, null, rows).findViewById(R.id.house_list_collect).performClick();
        Screens.await(() -> favourite(server, "TJ0001", "PROP-TJ-001"));

        // The collection is reached through the main screen's mine tab.
        main.findViewById(R.id.rl_main_mine).performClick();
        main.findViewById(R.id.rl_my_collection).performClick();
        PropListActivity collection = Screens.open(Screens.next());
        MeListView collected = collection.findViewById(R.id.mlv_prop);
        // The collection lists both Heping listings, including the one just starred.
        Screens.await(() -> listed(collected).size() == 2);
        assertEquals(Arrays.asList("PROP-TJ-001", "PROP-TJ-002"), listed(collected));
    }
}
