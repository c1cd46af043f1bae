/*
 * Robolectric tests of the old-UI and new-UI property detail. `openDetail` waits for a listing in
 * a property list, taps its row and opens the detail, waiting until the house number shows.
 * `callFirstOwner` taps the owner row and picks the first owner in the list dialog. The tests
 * check the detail's fields and revealing the house number within a daily quota. They also check
 * the dial intent, either to the owner's real phone or to a virtual number that the server records
 * with operator and owner.
 */
package com.jalratix.housekeeper.property;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.jalratix.centalib.widget.MeListView;
import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.Screens;
import com.jalratix.housekeeper.product.agency.activity.v1.V1PropDetailActivity;
import com.jalratix.housekeeper.product.agency.activity.v1.V1PropListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.server.StandInServer;

/** The property detail, its house number and calling the owner. */
@RunWith(RobolectricTestRunner.class)
public class PropertyDetailTest {

    /** Taps the row of a listing in a property list and opens the detail it starts. */
    static V1PropDetailActivity openDetail(Activity list, String keyId) {
        MeListView rows = list.findViewById(R.id.mlv_prop);
        // The key id is awaited in the listed rows before its index is taken, so `indexOf` does
        // not return -1 for a list that is still loading.
        Screens.await(() -> PropertyListTest.listed(rows).contains(keyId));
        int row = PropertyListTest.listed(rows).indexOf(keyId);
        // The click passes the listing's row as position and id. The view argument is always the
        // first child, whatever the row.
        rows.performItemClick(rows.getChildAt(0), row, row);
        Intent intent = Screens.next();
        assertEquals(keyId, intent.getStringExtra("TAG_PROPERTY_KEYID"));
        V1PropDetailActivity detail = Screens.open(intent);
        TextView number = detail.findViewById(R.id.house_num);
        // The "房源编号：" prefix appearing means the detail's data has arrived.
        Screens.await(() -> number.getText().toString().startsWith("房源编号："));
        return detail;
    }

    /**
     * Reads the value cell inside the info row with the given id.
     */
    static String value(Activity detail, int row) {
        return ((TextView) detail.findViewById(row).findViewById(R.id.atv_houseinfo_item_value)).getText().toString();
    }

    /** The next activity a screen started, implicit ones (the dialer) included. */
    static Intent nextIntent() {
        // A one-element array lets the lambda store what it finds. Each poll takes the next
        // started activity, and the wait ends at the first non-null one.
        final Intent[] next = new Intent[1];
        Screens.await(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Taps the owner row of the detail and picks the first owner of the list the server sends. */
    static void callFirstOwner(V1PropDetailActivity detail, String title) {
        detail.findViewById(R.id.ll_houseinfo_contact_layout).performClick();
        // The wait ends only when the latest dialog is an `AlertDialog` with a list, that is, when
        // the owner list from the server has been shown.
        Screens.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ((AlertDialog) ShadowDialog.getLatestDialog()).getListView() != null);
        AlertDialog owners = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(title, ((TextView) owners.findViewById(android.support.v7.appcompat.R.id.alertTitle)).getText().toString());
        ListView names = owners.getListView();
        names.performItemClick(names.getChildAt(0), 0, 0);
    }

    @Test
    public void oldUiListRowOpensItsDetail() {
        V1PropDetailActivity detail = openDetail(PropertyListTest.openOldUiList("zhangsan", "secret020", 200), "PROP-GZ-001");
        assertEquals("房源编号：GZTH000101", ((TextView) detail.findViewById(R.id.house_num)).getText().toString());
        assertEquals("Pearl Garden Block 3 1201", ((TextView) detail.findViewById(R.id.atv_houseinfo_detail)).getText().toString());
        assertEquals("南", value(detail, R.id.houseinfo_line1_right));
        assertEquals("12", value(detail, R.id.houseinfo_line2_left));
        assertEquals("Zhang San", ((TextView) detail.findViewById(R.id.house_owner)).getText().toString());
    }

    /**
     * The first call offers one call left, which is used. On a second property the view count has
     * dropped from 4 to 3, and the call is refused by a toast because no calls remain for the day.
     */
    @Test
    public void ownerIsCalledOnTheRealPhoneWithinTheDailyQuota() {
        V1PropListActivity list = PropertyListTest.openOldUiList("zhangsan", "secret020", 200);
        V1PropDetailActivity detail = openDetail(list, "PROP-GZ-001");
        callFirstOwner(detail, "剩余查看次数：4");
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("剩余拨打次数：1，您确定要拨打吗？", ((TextView) confirm.findViewById(android.R.id.message)).getText().toString());
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent dial = nextIntent();
        assertEquals(Intent.ACTION_CALL, dial.getAction());
        assertEquals("tel:13800000001", dial.getDataString());

        // The first detail is finished so that the second is opened from the same list screen.
        detail.finish();
        V1PropDetailActivity other = openDetail(list, "PROP-GZ-004");
        callFirstOwner(other, "剩余查看次数：3");
        assertEquals("您今日拨打电话次数已用完！", ShadowToast.getTextOfLatestToast());
    }

    /**
     * The new-UI title hides the unit until it is revealed. After confirming the view, with 30
     * views left, the full title is shown and the reveal button is gone.
     */
    @Test
    public void newUiDetailRevealsTheHouseNumberWithinTheDailyQuota() {
        V1PropDetailActivity detail = openDetail(PropertyListTest.openNewUiEstateList(Screens.loginAs("lisi", "secret022"), "Heping"), "PROP-TJ-001");
        TextView title = detail.findViewById(R.id.atv_houseinfo_detail);
        assertEquals("Heping MansionTower 1", title.getText().toString());
        detail.findViewById(R.id.atv_houseinfo_getdetail).performClick();
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("您今天剩余查看次数：30，是否继续查看？", ((TextView) ask.findViewById(android.R.id.message)).getText().toString());
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.await(() -> title.getText().toString().equals("Heping Mansion Tower 1 1801"));
        assertEquals(View.GONE, detail.findViewById(R.id.atv_houseinfo_getdetail).getVisibility());
    }

    /**
     * In the new UI the dial goes to a virtual number, and the server keeps a call record with the
     * property, the operator "Li Si" and the owner.
     */
    @Test
    public void newUiOwnerIsCalledThroughTheVirtualNumber() {
        StandInServer server = Screens.server();
        V1PropDetailActivity detail = openDetail(PropertyListTest.openNewUiEstateList(Screens.loginAs("lisi", "secret022"), "Heping"), "PROP-TJ-001");
        callFirstOwner(detail, "剩余查看次数：4");
        Intent dial = nextIntent();
        assertEquals(Intent.ACTION_CALL, dial.getAction());
        assertEquals("tel:02066668888", dial.getDataString());
        boolean recorded = false;
        for (JsonElement e : server.data.getAsJsonArray("propertyCalls")) {
            JsonObject call = e.getAsJsonObject();
            // `|=` keeps the flag true once any stored call matches, whatever records come after
            // it.
            recorded |= call.get("PropertyKeyId").getAsString().equals("PROP-TJ-001") && call.get("Operator").getAsString().equals("Li Si")
                    && call.get("Owner").getAsString().equals("Wang Owner");
        }
        assertTrue(recorded);
    }
}
