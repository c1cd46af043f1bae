/*
 * Robolectric tests that walk the trust-audit screens from the main screen and check the results
 * both in the lists and in the records of the server object from Screens.server(). Each test logs
 * in, opens the audit list, and waits for its one pending row. It then passes or refuses that
 * trust on the details screen, or narrows the list through the filter and estate-search screens.
 * The helper open() clicks the first row and checks which registration it carries, and rows()
 * counts loaded rows. Because loads are asynchronous, each step that reads a list or the server
 * waits with Screens.await first.
 */
package com.jalratix.housekeeper.followup;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.Screens;
import com.jalratix.housekeeper.product.agency.activity.ConsignationDetailsActivity;
import com.jalratix.housekeeper.product.agency.activity.ConsignationFilterActivity;
import com.jalratix.housekeeper.product.agency.activity.ConsignationHistotyActivity;
import com.jalratix.housekeeper.product.agency.activity.ConsignationRecordActivity;
import com.jalratix.housekeeper.product.agency.activity.ProspectingSearchHouseActivity;
import com.jalratix.housekeeper.product.agency.bean.ConsignationRecordBean;
import com.jalratix.housekeeper.product.agency.bean.PropPromptModel;
import com.jalratix.housekeeper.sqlitemodel.ProspectingFilterBlocks;
import com.jalratix.housekeeper.sqlitemodel.ProspectingFilterHouses;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.crud.DataSupport;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Date;

import standin.server.StandInServer;

/** The trust registrations waiting for audit, passing one, its audit record, refusing one, filtering. */
@RunWith(RobolectricTestRunner.class)
public class TrustAuditTest {

    @Test
    public void aPassedTrustMovesToThePassedListWithItsAuditRecord() {
        // The handle is only read after the audit, to check the stored trust through
        // PropertyWork.find.
        StandInServer server = Screens.server();
        Activity main = Screens.loginAs("zhangsan", "secret020");
        ConsignationRecordActivity records = Screens.open(Work.tile(main, 310, "委托审核"));
        ListView list = (ListView) records.findViewById(R.id.lv_records);
        // rows() returns -1 until the list has an adapter, so this wait covers both a list that is
        // not yet loaded and one that is loaded with a different count.
        Screens.await(() -> rows(list) == 1);
        // open() also asserts that the tapped row is RT-GZ-001, so the server lookups below refer
        // to that same registration.
        Intent started = open(list);
        ConsignationDetailsActivity details = Screens.open(started);
        ListView attachments = (ListView) details.findViewById(R.id.lv_consignation);
        // Pressing pass before both attachments are listed could act on a details screen that has
        // not finished loading.
        Screens.await(() -> attachments.getAdapter() != null && attachments.getAdapter().getCount() == 2);

        // Guangzhou asks whether the documents are complete: "是".
        details.findViewById(R.id.btn_pass).performClick();
        Work.confirmDialog();
        // The details screen finishing is the sign that the pass went through; the server record
        // is only read after it.
        Screens.await(details::isFinishing);
        JsonObject trust = PropertyWork.find(server, "registerTrusts", "RT-GZ-001");
        // Status values as these tests use them: 0 while pending (the refusal test reads 0 before
        // refusing), 1 once passed, 2 once refused.
        assertEquals(1, trust.get("RegTrustsAuditStatus").getAsInt());
        assertEquals(true, trust.get("IsCredentials").getAsBoolean());
        // Handing the finished details back to the list, with the intent that started it, makes
        // the list reload; the passed trust leaves it, so the count goes from 1 to 0.
        Work.back(records, started, details);
        Screens.await(() -> rows(list) == 0);

        // After the switch, the passed list holds two rows, with the trust that was just passed at
        // position 0.
        records.findViewById(R.id.btn_passed).performClick();
        Screens.await(() -> rows(list) == 2);
        assertEquals("RT-GZ-001", ((ConsignationRecordBean) list.getItemAtPosition(0)).getKeyId());
        // The listener is called directly with a null view and position 0, which is the row
        // checked just above.
        list.getOnItemLongClickListener().onItemLongClick(list, null, 0, 0);
        Work.chooseInDialog("审核记录");
        ConsignationHistotyActivity history = Screens.open(Screens.next());
        // The audit record names the user who logged in at the start and passed the trust.
        assertEquals("Zhang San", ((TextView) history.findViewById(R.id.atv_approvingrecord_person)).getText().toString());
    }

    @Test
    public void aRefusalNeedsAReason() {
        StandInServer server = Screens.server();
        Activity main = Screens.loginAs("zhangsan", "secret020");
        ConsignationRecordActivity records = Screens.open(Work.tile(main, 310, "委托审核"));
        ListView list = (ListView) records.findViewById(R.id.lv_records);
        Screens.await(() -> rows(list) == 1);
        ConsignationDetailsActivity details = Screens.open(open(list));

        details.findViewById(R.id.btn_reject).performClick();
        // Confirming with no reason entered only shows the toast; the server status is still 0, so
        // no refusal was stored.
        Work.confirmDialog();
        assertEquals("请输入拒绝理由", ShadowToast.getTextOfLatestToast());
        assertEquals(0, PropertyWork.find(server, "registerTrusts", "RT-GZ-001").get("RegTrustsAuditStatus").getAsInt());

        // The second press opens the reason dialog again, and this time the reason is typed into
        // its field before confirming.
        details.findViewById(R.id.btn_reject).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.et_rejectreson)).setText("委托书未签字");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.await(details::isFinishing);
        JsonObject trust = PropertyWork.find(server, "registerTrusts", "RT-GZ-001");
        // A refusal sets status 2 and stores the typed reason under Reject.
        assertEquals(2, trust.get("RegTrustsAuditStatus").getAsInt());
        assertEquals("委托书未签字", trust.get("Reject").getAsString());
    }

    @Test
    public void anEstateChosenInTheFilterNarrowsTheList() {
        Activity main = Screens.loginAs("zhangsan", "secret020");
        ConsignationRecordActivity records = Screens.open(Work.tile(main, 310, "委托审核"));
        ListView list = (ListView) records.findViewById(R.id.lv_records);
        Screens.await(() -> rows(list) == 1);
        // The same id on the list screen changes which set is shown; afterwards the list holds the
        // two refused registrations that the final assertion narrows down.
        records.findViewById(R.id.btn_reject).performClick();
        Screens.await(() -> rows(list) == 2);

        shadowOf(records).clickMenuItem(R.id.menu_filter);
        // The filter's intent is kept so the filter screen can be handed back to the list with
        // Work.back.
        Intent filtering = Screens.next();
        ConsignationFilterActivity filter = Screens.open(filtering);
        filter.findViewById(R.id.ll_housename).performClick();
        Intent searching = Screens.next();
        // A full estate history of ten, the first two with a saved block each.
        for (int i = 0; i < 10; i++) {
            ProspectingFilterHouses house = new ProspectingFilterHouses();
            house.setItemValue("EST-OLD-" + i);
            house.setItemText("Estate " + i);
            house.setSaveDate(new Date());
            house.save();
        }
        for (int i = 0; i < 2; i++) {
            ProspectingFilterBlocks block = new ProspectingFilterBlocks();
            block.setItemValue("BLD-OLD-" + i);
            block.setItemText("Block " + i);
            block.setHouseName("Estate " + i);
            block.setSaveDate(new Date());
            block.save();
        }
        // The history rows are saved before the search screen is created, so it finds a full
        // history when it loads.
        ProspectingSearchHouseActivity estates = Screens.open(searching);
        ((TextView) estates.findViewById(R.id.atv_proplist_search)).setText("Riverside");
        ListView hints = (ListView) estates.findViewById(R.id.lv_search_history);
        // The hint list shows history rows first; the wait ends only when row 0 is the server's
        // suggestion for the typed text, and footers are not counted.
        Screens.await(() -> hints.getCount() > hints.getFooterViewsCount() && "Riverside Court".equals(
                ((PropPromptModel) hints.getItemAtPosition(0)).getItemText()));
        shadowOf(hints).performItemClick(0);
        // The oldest estate leaves the history with its block; the next one keeps its block.
        assertEquals(0, DataSupport.where("HouseName = ?", "Estate 0").find(ProspectingFilterBlocks.class).size());
        assertEquals(1, DataSupport.where("HouseName = ?", "Estate 1").find(ProspectingFilterBlocks.class).size());
        // Back on the filter screen, the chosen estate is shown in its name field.
        Work.back(filter, searching, estates);
        assertEquals("Riverside Court", ((TextView) filter.findViewById(R.id.tv_housename)).getText().toString());
        // Confirming returns the filter to the list, which reloads with the estate applied.
        shadowOf(filter).clickMenuItem(R.id.menu_confirm);
        Work.back(records, filtering, filter);

        // Of the two refused registrations, only the one of a Riverside Court flat is left.
        Screens.await(() -> rows(list) == 1);
        assertEquals("RT-GZ-004", ((ConsignationRecordBean) list.getItemAtPosition(0)).getKeyId());
    }

    /** Clicks the first row and returns the details screen it starts, given the row's record. */
    private static Intent open(ListView list) {
        // The click's work is posted to the main looper, so the looper is idled before the started
        // intent is read.
        shadowOf(list).performItemClick(0);
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = Screens.next();
        // The row's bean is passed to the details screen under TAG_BEAN.
        assertEquals("RT-GZ-001", ((ConsignationRecordBean) started.getSerializableExtra("TAG_BEAN")).getKeyId());
        return started;
    }

    /**
     * -1 when there is no adapter yet, so "not loaded" never equals a real count such as 0; footer
     * views such as a loading row are subtracted.
     */
    private static int rows(ListView list) {
        return list.getAdapter() == null ? -1 : list.getAdapter().getCount() - list.getFooterViewsCount();
    }
}
