/*
 * Covers adding follow-ups to a property from its follow-up list. Each test logs in, opens the
 * property detail through Work.propertyDetail, opens the list with openFollows, picks a follow-up
 * kind from the add menu's dialog and fills in the screen that opens. Each test first triggers the
 * screen's toast for a missing or refused field, then makes a valid commit that, once confirmed in
 * a dialog, finishes the screen. It then reads the newest entry in the server's propertyFollows,
 * or the property itself. Where the list is checked, Work.back returns the result so the list
 * reloads with the new entry first.
 */
package com.jalratix.housekeeper.followup;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.Screens;
import com.jalratix.housekeeper.product.agency.activity.AddFollowActivity;
import com.jalratix.housekeeper.product.agency.activity.AddNewOpeningActivity;
import com.jalratix.housekeeper.product.agency.activity.PropFollowDetailActivity;
import com.jalratix.housekeeper.product.agency.activity.v1.V1PropDetailActivity;
import com.jalratix.housekeeper.product.agency.bean.PropFollowModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.server.StandInServer;

/** A property's follow-ups, adding an information supplement, an opening and a transfer request. */
@RunWith(RobolectricTestRunner.class)
public class FollowUpTest {

    @Test
    public void supplementWithoutTextIsRefusedThenStoredAndListedFirst() {
        StandInServer server = Screens.server();
        V1PropDetailActivity detail = Work.propertyDetail(Screens.loginAs("zhangsan", "secret020"));
        PropFollowDetailActivity follows = openFollows(detail);
        ListView list = (ListView) follows.findViewById(R.id.lv_prop_follow_detail);
        // The property starts with 2 follow-ups, and openFollows has already waited for them to
        // load.
        assertEquals(2, rows(list));

        shadowOf(follows).clickMenuItem(R.id.menu_prop_follow_add);
        Work.chooseInDialog("信息补充");
        Intent started = Screens.next();
        AddFollowActivity add = Screens.open(started);
        // Committing with no content only shows a toast, and the screen stays open.
        shadowOf(add).clickMenuItem(R.id.menu_addfollow_commit);
        assertEquals("请输入跟进内容", ShadowToast.getTextOfLatestToast());

        ((EditText) add.findViewById(R.id.et_add_follow_content)).setText("Owner back from abroad in May");
        shadowOf(add).clickMenuItem(R.id.menu_addfollow_commit);
        // A valid commit asks for confirmation first, and only after that confirmation does the
        // screen finish.
        Work.confirmDialog();
        Screens.await(add::isFinishing);
        // The stored follow-up is the last element of propertyFollows. It has the kind chosen in
        // the dialog and the logged-in user's key GZ0001.
        JsonObject stored = last(server);
        assertEquals("信息补充", stored.get("FollowType").getAsString());
        assertEquals("GZ0001", stored.get("FollowerKeyId").getAsString());

        // Passing the add screen's result back makes the list reload. It now has 3 rows, with the
        // new entry at position 0.
        Work.back(follows, started, add);
        Screens.await(() -> rows(list) == 3);
        assertEquals("Owner back from abroad in May", ((PropFollowModel) list.getItemAtPosition(0)).getFollowContent());
    }

    @Test
    public void openingForRentMakesASaleListingSaleAndRent() {
        StandInServer server = Screens.server();
        V1PropDetailActivity detail = Work.propertyDetail(Screens.loginAs("zhangsan", "secret020"));
        PropFollowDetailActivity follows = openFollows(detail);
        shadowOf(follows).clickMenuItem(R.id.menu_prop_follow_add);
        Work.chooseInDialog("开盘");
        AddNewOpeningActivity opening = Screens.open(Screens.next());

        opening.findViewById(R.id.new_opening_owner).performClick();
        // The owner field opens a picker dialog, and the test waits until that dialog is showing
        // before it chooses an owner.
        Screens.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        Work.chooseInDialog("Chen Owner");
        Work.confirmDialog();
        ((EditText) opening.findViewById(R.id.et_new_opening_rent_price)).setText("4999.5");
        ((EditText) opening.findViewById(R.id.aet_new_opening_input)).setText("Owner also lets it from June");
        shadowOf(opening).clickMenuItem(R.id.menu_addfollow_commit);
        Work.confirmDialog();
        assertEquals("请输入租价", ShadowToast.getTextOfLatestToast());
        ((EditText) opening.findViewById(R.id.et_new_opening_rent_price)).setText("5000");
        shadowOf(opening).clickMenuItem(R.id.menu_addfollow_commit);
        Work.confirmDialog();
        Screens.await(opening::isFinishing);

        // After the opening, the sale listing has TrustType 3, the sale-and-rent state the test
        // name describes, and its rent price is stored as the string "5000".
        JsonObject property = PropertyWork.find(server, "properties", "PROP-GZ-001");
        assertEquals(3, property.get("TrustType").getAsInt());
        assertEquals("5000", property.get("RentPrice").getAsString());
        assertEquals("开盘", last(server).get("FollowType").getAsString());
    }

    @Test
    public void transferRequestNeedsATargetStatusThenIsStoredWithIt() {
        StandInServer server = Screens.server();
        V1PropDetailActivity detail = Work.propertyDetail(Screens.loginAs("zhangsan", "secret020"));
        PropFollowDetailActivity follows = openFollows(detail);
        ListView list = (ListView) follows.findViewById(R.id.lv_prop_follow_detail);
        shadowOf(follows).clickMenuItem(R.id.menu_prop_follow_add);
        Work.chooseInDialog("申请转盘");
        Intent started = Screens.next();
        AddFollowActivity add = Screens.open(started);
        // The current status is shown before anything is chosen. Committing without a target
        // status only shows a toast.
        assertEquals("当前状态：有效", ((TextView) add.findViewById(R.id.tv_add_follow_current_status)).getText().toString());
        shadowOf(add).clickMenuItem(R.id.menu_addfollow_commit);
        assertEquals("请选择转盘后状态", ShadowToast.getTextOfLatestToast());

        add.findViewById(R.id.tv_add_follow_target_status).performClick();
        Work.chooseInDialog("房源核实状态2");
        // After the target status is chosen, tapping quick input supplies the content, since no
        // text is typed before the commit succeeds.
        add.findViewById(R.id.tv_add_follow_quick_input).performClick();
        shadowOf(add).clickMenuItem(R.id.menu_addfollow_commit);
        Work.confirmDialog();
        Screens.await(add::isFinishing);
        JsonObject stored = last(server);
        assertEquals("申请转盘", stored.get("FollowType").getAsString());
        // The chosen status is stored by its key id, 7502. The listed content names both the old
        // status and the new one.
        assertEquals("7502", stored.get("TargetPropertyStatusKeyId").getAsString());

        Work.back(follows, started, add);
        Screens.await(() -> rows(list) == 3);
        assertEquals("申请房源状态由有效转为房源核实状态2", ((PropFollowModel) list.getItemAtPosition(0)).getFollowContent());
    }

    private static PropFollowDetailActivity openFollows(V1PropDetailActivity detail) {
        // The follow-up entry on the detail screen opens the list. Waiting for at least one row
        // means the first load has finished.
        detail.findViewById(R.id.rl_housefollow_item).performClick();
        PropFollowDetailActivity follows = Screens.open(Screens.next());
        ListView list = (ListView) follows.findViewById(R.id.lv_prop_follow_detail);
        Screens.await(() -> rows(list) > 0);
        return follows;
    }

    private static JsonObject last(StandInServer server) {
        // Holds the server's monitor while reading. all.get(all.size() - 1) is the most recently
        // appended follow-up, and an empty array throws an index exception.
        synchronized (server) {
            com.google.gson.JsonArray all = server.data.getAsJsonArray("propertyFollows");
            return all.get(all.size() - 1).getAsJsonObject();
        }
    }

    private static int rows(ListView list) {
        // Same row count as the record test: -1 until an adapter is set, with footer rows
        // excluded.
        return list.getAdapter() == null ? -1 : list.getAdapter().getCount() - list.getFooterViewsCount();
    }
}
