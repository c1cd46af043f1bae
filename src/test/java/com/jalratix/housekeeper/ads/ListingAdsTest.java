/*
 * Drives the listing-ads screens end to end under Robolectric. Each test logs in through Screens,
 * taps tile 300 of the H5 home, and walks from the ads menu into the "for sale" list or the
 * shelves screen. It then acts by clicks, menu calls and confirmation dialogs. Assertions check
 * both the screens and the server's JSON, read back through post(), so a change must reach the
 * server and not only the UI. Every check that depends on a network reply first waits in
 * Screens.await, which runs the main looper until the reply has been handled.
 */
package com.jalratix.housekeeper.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.jalratix.centalib.provider.NetWorkProvider;
import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.Screens;
import com.jalratix.housekeeper.product.ads.activity.HousingAlbumActivity;
import com.jalratix.housekeeper.product.ads.activity.SaleDetailActivity;
import com.jalratix.housekeeper.product.ads.activity.SaleManagerActivity;
import com.jalratix.housekeeper.product.ads.activity.SaleManagerSellActivity;
import com.jalratix.housekeeper.product.ads.activity.SaleManagerShelvesActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import standin.server.StandInServer;

/** Listing ads, from the H5 home's ads tile (300) of an agent with the Advert right. */
@RunWith(RobolectricTestRunner.class)
public class ListingAdsTest {

    /** The running stand-in server (its data is the live data once the test has started). */
    private StandInServer server;

    /**
     * Scans ads.posts in the server's live data for the post whose AdvertKeyid equals the given
     * id, and returns that JSON object. Tests call it after an action to see what the server
     * actually stored.
     */
    private JsonObject post(String advertKeyId) {
        for (JsonElement e : server.data.getAsJsonObject("ads").getAsJsonArray("posts")) {
            if (e.getAsJsonObject().get("AdvertKeyid").getAsString().equals(advertKeyId)) {
                return e.getAsJsonObject();
            }
        }
        // Reached only when no post has that id.
        return null;
    }

    /** Tile 300 → ads menu → "for sale" list of the agent's online posts. */
    private SaleManagerSellActivity openSellList() {
        // Kept in the field because post() reads server.data. It must be set before any post()
        // call in a test.
        server = Screens.server();
        Activity main = Screens.loginAs("zhangsan", "secret020");
        Screens.tapH5Tile(main, 300);
        SaleManagerActivity menu = Screens.open(Screens.next());
        menu.findViewById(R.id.ll_sale_manager_sell).performClick();
        final SaleManagerSellActivity sell = Screens.open(Screens.next());
        // The list gets its adapter only once the list reply has been handled. Returning earlier
        // would let count() read 0.
        Screens.await(() -> ((ListView) sell.findViewById(R.id.mMeListView)).getAdapter() != null);
        return sell;
    }

    @Test
    public void aPostsDetailItsAlbumAndTakingItOffline() {
        SaleManagerSellActivity sell = openSellList();
        ListView list = (ListView) sell.findViewById(R.id.mMeListView);
        // The agent has two online posts. Row 0 is AD1001, as the extra on the next intent
        // confirms.
        assertEquals(2, count(list));
        tap(list, 0);

        Intent detailIntent = Screens.next();
        assertEquals("AD1001", detailIntent.getStringExtra(SaleManagerSellActivity.ADV_ID));
        SaleDetailActivity detail = Screens.open(detailIntent);
        // The title is filled only after the detail request returns, so the test waits on the text
        // instead of reading it at once.
        Screens.await(() -> "South-facing three rooms by the metro".contentEquals(
                ((TextView) detail.findViewById(R.id.sale_detail_title)).getText()));
        // The payment line joins the price with its unit exactly as shown, so the string is
        // compared whole.
        assertEquals("30000.00元/平米", ((TextView) detail.findViewById(R.id.tv_sale_detail_payment)).getText().toString());

        ViewPager photos = (ViewPager) detail.findViewById(R.id.vp_sale_detail);
        // Two photos in the detail pager. Tapping the first opens the album with the same two.
        assertEquals(2, photos.getAdapter().getCount());
        photos.getChildAt(0).performClick();
        HousingAlbumActivity album = Screens.open(Screens.next());
        assertEquals(2, ((ViewPager) album.findViewById(R.id.vp_housing_album_centent)).getAdapter().getCount());
        // An album opened from a post's detail hides the delete button.
        assertEquals(View.GONE, album.findViewById(R.id.ib_housing_album_delete).getVisibility());

        // Taking the post offline asks first. The dialog's positive button sends the request, and
        // the server's copy of AD1001 then has IsOnline false.
        detail.findViewById(R.id.ll_sale_detail_shelves).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.await(() -> "下架成功".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(post("AD1001").get("IsOnline").getAsBoolean());
    }

    @Test
    public void refreshTheSelectedPostsButNotAnEmptySelection() {
        SaleManagerSellActivity sell = openSellList();
        Toolbar toolbar = (Toolbar) sell.findViewById(R.id.sale_manager_toolbar);
        // The menu handler is called directly with the toolbar's item to enter refresh-selection
        // mode. Confirming with nothing selected only toasts, and the toast is checked without
        // waiting.
        sell.onOptionsItemSelected(toolbar.getMenu().findItem(R.id.sale_manager_refresh));
        sell.findViewById(R.id.ib_sale_manager_confirm).performClick();
        assertEquals("请选择您需要刷新的房源", ShadowToast.getTextOfLatestToast());

        tap((ListView) sell.findViewById(R.id.mMeListView), 1);
        // Read after the row is selected but before confirming, so the comparison sees only the
        // refresh request's change to UpdateTime.
        long before = post("AD1002").get("UpdateTime").getAsLong();
        sell.findViewById(R.id.ib_sale_manager_confirm).performClick();
        Screens.await(() -> "房源刷新完毕".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(post("AD1002").get("UpdateTime").getAsLong() > before);
        // AD1001 was not selected, so its UpdateTime must still equal its seeded value.
        assertEquals(1735689600000L, post("AD1001").get("UpdateTime").getAsLong());
    }

    @Test
    public void putOfflinePostsOnlineWhileTheQuotaLasts() {
        // Logs in and opens the shelves screen directly instead of through openSellList.
        server = Screens.server();
        Activity main = Screens.loginAs("zhangsan", "secret020");
        Screens.tapH5Tile(main, 300);
        SaleManagerActivity menu = Screens.open(Screens.next());
        menu.findViewById(R.id.ll_sale_manager_shelves).performClick();
        SaleManagerShelvesActivity shelves = Screens.open(Screens.next());
        ListView[] tabs = new ListView[2];
        // The shelves screen holds two fragments: index 0 is the sale tab and index 1 the rent
        // tab. Their views are looked up again on each pass because they may not exist until the
        // fragments are created. The wait ends when each tab lists one post and the remaining
        // quota reads 1.
        Screens.await(() -> {
            tabs[0] = (ListView) shelves.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.mlv_shelves);
            tabs[1] = (ListView) shelves.getSupportFragmentManager().getFragments().get(1).getView().findViewById(R.id.mlv_shelves);
            return count(tabs[0]) == 1 && count(tabs[1]) == 1
                    && "剩余可上架数量：1".contentEquals(((TextView) shelves.findViewById(R.id.tv_shelves_surplus)).getText());
        });

        // Putting the sale post online goes through a confirmation dialog, and its positive button
        // sends the request.
        tap(tabs[0], 0);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // the offline list, loaded again, may toast that it is empty right after
        Screens.await(() -> ShadowToast.showedToast("上架成功"));
        // AD1003 was the one offline sale post. It is now online on the server.
        assertTrue(post("AD1003").get("IsOnline").getAsBoolean());

        // the sale tab passed the used-up quota on to the rent tab, which refuses
        tap(tabs[1], 0);
        // With the quota now 0, the rent tab refuses at once, with no dialog and no request. That
        // is why the toast is read without waiting and AD2002 stays offline.
        assertEquals("剩余可上架数量不足", ShadowToast.getTextOfLatestToast());
        assertFalse(post("AD2002").get("IsOnline").getAsBoolean());

        // offline, the shelves open with the "network unavailable" banner
        NetWorkProvider.netWorkEnable = false;
        try {
            menu.findViewById(R.id.ll_sale_manager_shelves).performClick();
            // The banner is taken to be the last child added to the activity's content frame.
            ViewGroup content = Screens.open(Screens.next()).findViewById(android.R.id.content);
            assertEquals("网络不可用", ((TextView) content.getChildAt(content.getChildCount() - 1)).getText().toString());
        } finally {
            NetWorkProvider.netWorkEnable = true;
        }
    }

    /**
     * The adapter's count includes header and footer rows, so both are subtracted to count posts
     * only. A list with no adapter yet counts as 0, which lets await loops poll it safely.
     */
    private static int count(ListView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    /**
     * Shifts the row index past the headers and builds that row's view from the adapter. It then
     * fires the item click the way ListView would, passing the position as the id as well.
     */
    private static void tap(ListView list, int row) {
        int position = list.getHeaderViewsCount() + row;
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }
}
