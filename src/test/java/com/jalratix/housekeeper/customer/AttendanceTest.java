/*
 * Robolectric tests that drive the attendance screens end to end: each test logs in through
 * Screens, opens a screen from a home tile, and then polls with Screens.await until the
 * asynchronous replies have reached the views before it acts or asserts. The two store punch-in
 * tests put a fixed position into the system properties named by LocationClient, and
 * forgetLocation clears them after every test. A screen reached by a click or a menu item is taken
 * from Screens.next and opened with Screens.open.
 */
package com.jalratix.housekeeper.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;

import com.baidu.location.LocationClient;
import com.baidu.mapapi.map.MapView;
import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.Screens;
import com.jalratix.housekeeper.product.agency.activity.RecordManagerActivity;
import com.jalratix.housekeeper.product.agency.activity.RecordPersonalActivity;
import com.jalratix.housekeeper.product.agency.activity.SignInActivity;
import com.jalratix.housekeeper.product.agency.activity.SignInListBjActivity;
import com.jalratix.housekeeper.product.agency.activity.SignInMapBJActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Checking in on the map, the attendance records, and the Beijing store punch-in. */
@RunWith(RobolectricTestRunner.class)
public class AttendanceTest {

    /**
     * Runs after every test, whether it passed or failed. System properties are process-wide, so a
     * position set by a store test would otherwise still be set for every later test in the same
     * JVM.
     */
    @After
    public void forgetLocation() {
        System.clearProperty(LocationClient.PROPERTY_LATITUDE);
        System.clearProperty(LocationClient.PROPERTY_LONGITUDE);
    }

    /** Tile 282 checks in at the device's location; my records then list today's check-in. */
    @Test
    public void checkInIsListedInMyRecords() {
        SignInActivity signIn = Screens.open(Tiles.tile(Screens.loginAs("zhangsan", "secret020"), 282));
        RecyclerView today = (RecyclerView) signIn.findViewById(R.id.recyclerView);
        // today's records have come once the screen swaps in the adapter built on their reply
        // (or had come already while the screen opened)
        RecyclerView.Adapter<?> before = today.getAdapter();
        // A three-second deadline bounds the wait. If the adapter was already replaced while the
        // screen opened, the captured reference never changes, and the wait then ends on the clock
        // instead.
        long until = System.currentTimeMillis() + 3000;
        Screens.await(() -> today.getAdapter() != before || System.currentTimeMillis() > until);
        // With no check-in made yet today, the no-check-in hint is visible.
        assertEquals(View.VISIBLE, signIn.findViewById(R.id.tv_no_sign).getVisibility());
        // the location fix has arrived once its address is shown on the map
        MapView map = (MapView) signIn.findViewById(R.id.mapView);
        // The check-in click comes only after the map's info window appears, which is the sign,
        // noted above, that the location fix has arrived.
        Screens.await(() -> map.getMap().getInfoWindow() != null);
        signIn.findViewById(R.id.fl_sign).performClick();
        // A single adapter item means the new check-in has joined today's list.
        Screens.await(() -> today.getAdapter().getItemCount() == 1);

        // The manager test reaches RecordManagerActivity through this same menu item, so which
        // records screen opens depends on who logged in.
        shadowOf(signIn).clickMenuItem(R.id.menu_record);
        RecordPersonalActivity records = Screens.open(Screens.next());
        Tiles.awaitRows((ListView) records.findViewById(R.id.mlv_record_personal), 1);
    }

    /** A manager's records list the check-ins of the department. */
    @Test
    public void managerRecordsListTheDepartment() {
        Activity main = Screens.loginAs("sunba", "secret022");
        SignInActivity signIn = Screens.open(Tiles.workTile(main, "签到"));
        shadowOf(signIn).clickMenuItem(R.id.menu_record);
        RecordManagerActivity records = Screens.open(Screens.next());
        ListView list = (ListView) records.findViewById(R.id.mlv_record_manager);
        Tiles.awaitRows(list, 1);
        assertEquals(true, Tiles.shows(records, "Li Si"));
    }

    /** In Beijing, the attendance list's first entry punches in at the store the agent stands at. */
    @Test
    public void beijingPunchInAtTheStore() {
        // The position is given as decimal-degree strings. The refused test below uses a different
        // pair to stand away from the store.
        System.setProperty(LocationClient.PROPERTY_LATITUDE, "39.9215");
        System.setProperty(LocationClient.PROPERTY_LONGITUDE, "116.4812");
        SignInListBjActivity entries = Screens.open(Tiles.tile(Screens.loginAs("sunqi", "secret010"), 140));
        ListView list = (ListView) entries.findViewById(R.id.lv);
        Tiles.awaitRows(list, 2);
        Tiles.tapRow(list, 0);
        SignInMapBJActivity map = Screens.open(Screens.next());
        View punch = map.findViewById(R.id.img_bt);
        // Polls until the punch button is enabled. The refused test shows that the button stays
        // disabled when the position is away from the store.
        Screens.await(punch::isEnabled);
        punch.performClick();
        Screens.await(() -> "打卡成功".equals(ShadowToast.getTextOfLatestToast()));
        // After a successful punch the button is disabled again, so a second punch can't be
        // clicked.
        assertFalse(punch.isEnabled());
    }

    /** Away from the store the punch-in stays off. */
    @Test
    public void beijingPunchInRefusedAwayFromTheStore() {
        System.setProperty(LocationClient.PROPERTY_LATITUDE, "39.9900");
        System.setProperty(LocationClient.PROPERTY_LONGITUDE, "116.3000");
        SignInListBjActivity entries = Screens.open(Tiles.tile(Screens.loginAs("sunqi", "secret010"), 140));
        ListView list = (ListView) entries.findViewById(R.id.lv);
        Tiles.awaitRows(list, 2);
        Tiles.tapRow(list, 0);
        SignInMapBJActivity map = Screens.open(Screens.next());
        // Waits until the location tip reads the sign_in_un_cover string. Only after that is the
        // disabled button a result of the position, and not of a reply that is still pending.
        Screens.await(() -> map.getString(R.string.sign_in_un_cover).equals(CustomersTest.textOf(map, R.id.atv_loc_tip)));
        assertFalse(map.findViewById(R.id.img_bt).isEnabled());
    }
}
