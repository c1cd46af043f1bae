/*
 * Tests the survey audit flow under Robolectric from Zhang San's login: the audit list, one
 * survey's photos, passing or refusing it, filtering by department and reading an audit record.
 * auditList and openSurvey bring up the list and the photo screen and wait until their adapters
 * hold the expected rows. rows counts list items without footers, and status switches the list's
 * audit status through its pop-up. Tests that check the back end take the server from
 * Screens.server() before logging in and read the survey back with PropertyWork.find.
 */
package com.jalratix.housekeeper.followup;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.Screens;
import com.jalratix.housekeeper.product.agency.activity.ApprovingRecordActivity;
import com.jalratix.housekeeper.product.agency.activity.ProspectingPhotoActivity;
import com.jalratix.housekeeper.product.agency.activity.RemindActivity;
import com.jalratix.housekeeper.product.agency.activity.ReviewProspectingActivity;
import com.jalratix.housekeeper.product.agency.activity.ReviewProspectingFilterActivity;
import com.jalratix.housekeeper.product.agency.bean.ReviewProspectingListModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.server.StandInServer;

/** The surveys waiting for audit, one survey's photos, passing and refusing it, filtering, audit records. */
@RunWith(RobolectricTestRunner.class)
public class ReviewSurveyTest {

    /**
     * The one waiting survey is RS-GZ-001; passing it must set AuditStatus 1 on the server and
     * record the auditor's name.
     */
    @Test
    public void aWaitingSurveyPassedLeavesTheWaitingList() {
        StandInServer server = Screens.server();
        ReviewProspectingActivity review = auditList();
        ListView list = (ListView) review.findViewById(R.id.mlv_reviewprospecting);
        assertEquals("RS-GZ-001", ((ReviewProspectingListModel) list.getItemAtPosition(0)).getKeyId());

        ProspectingPhotoActivity photos = openSurvey(review, list);
        photos.findViewById(R.id.abtn_prospecting_pass).performClick();
        // The pass button asks for confirmation, and the screen finishes only after the confirmed
        // call has run.
        Work.confirmDialog();
        Screens.await(photos::isFinishing);
        assertEquals("操作成功!", ShadowToast.getTextOfLatestToast());
        // The record is read from the server's realSurveys set, not from the app's list, so the
        // check covers what was sent.
        JsonObject survey = PropertyWork.find(server, "realSurveys", "RS-GZ-001");
        assertEquals(1, survey.get("AuditStatus").getAsInt());
        assertEquals("Zhang San", survey.get("AuditPersonName").getAsString());
    }

    /**
     * Refusing follows the same steps as passing but must store AuditStatus -1.
     */
    @Test
    public void aRefusedSurveyIsRefusedOnTheServer() {
        StandInServer server = Screens.server();
        ReviewProspectingActivity review = auditList();
        ListView list = (ListView) review.findViewById(R.id.mlv_reviewprospecting);
        ProspectingPhotoActivity photos = openSurvey(review, list);
        photos.findViewById(R.id.abtn_prospecting_refuse).performClick();
        Work.confirmDialog();
        Screens.await(photos::isFinishing);
        assertEquals(-1, PropertyWork.find(server, "realSurveys", "RS-GZ-001").get("AuditStatus").getAsInt());
    }

    @Test
    public void aDepartmentChosenInTheFilterNarrowsTheList() {
        Screens.server();
        ReviewProspectingActivity review = auditList();
        ListView list = (ListView) review.findViewById(R.id.mlv_reviewprospecting);
        // The list starts on waiting surveys, and switching to passed shows both passed surveys
        // before any filter is applied.
        status(review, R.id.atv_approved);
        Screens.await(() -> rows(list) == 2);

        shadowOf(review).clickMenuItem(R.id.menu_filter);
        Intent filtering = Screens.next();
        ReviewProspectingFilterActivity filter = Screens.open(filtering);
        // The department row starts a picker, where typing Yuexiu in the search box narrows the
        // found list to a single store.
        filter.findViewById(R.id.ll_prospectingfilter_depart).performClick();
        Intent picking = Screens.next();
        RemindActivity departments = Screens.open(picking);
        ((TextView) departments.findViewById(R.id.aet_remin_search)).setText("Yuexiu");
        ListView found = (ListView) departments.findViewById(R.id.lv_remind_list);
        Screens.await(() -> rows(found) == 1);
        shadowOf(found).performItemClick(0);
        // Work.back hands the picker's result to the filter screen using the intent that started
        // the picker, after which the filter shows the chosen store's name.
        Work.back(filter, picking, departments);
        assertEquals("Yuexiu store", ((TextView) filter.findViewById(R.id.tv_prospectingfilter_depart)).getText().toString());
        shadowOf(filter).clickMenuItem(R.id.menu_confirm);
        // Confirming the filter and returning its result makes the audit list reload with the
        // department applied.
        Work.back(review, filtering, filter);

        // Of the two passed surveys only the one Wang Wu made for the Yuexiu store is left.
        Screens.await(() -> rows(list) == 1);
        assertEquals("RS-GZ-003", ((ReviewProspectingListModel) list.getItemAtPosition(0)).getKeyId());
    }

    @Test
    public void aSurveyRefusedFromTheListShowsWhoRefusedItInItsRecord() {
        StandInServer server = Screens.server();
        ReviewProspectingActivity review = auditList();
        ListView list = (ListView) review.findViewById(R.id.mlv_reviewprospecting);
        // The long-click listener is called directly for row 0, with no row view passed.
        list.getOnItemLongClickListener().onItemLongClick(list, null, 0, 0);
        // Refusing from the action dialog still asks for confirmation; afterwards the waiting list
        // must be empty.
        Work.chooseInDialog("拒绝");
        Work.confirmDialog();
        Screens.await(() -> rows(list) == 0);
        assertEquals(-1, PropertyWork.find(server, "realSurveys", "RS-GZ-001").get("AuditStatus").getAsInt());

        // the refused list holds it, and its record names who refused it
        status(review, R.id.atv_reject);
        Screens.await(() -> rows(list) == 1);
        // The status button's text follows the status picked in the pop-up.
        assertEquals("已拒绝", ((TextView) review.findViewById(R.id.atv_reviewprospecting_status)).getText().toString());
        // The same row's action dialog also offers the audit record, which opens a screen with the
        // status and the person who refused.
        list.getOnItemLongClickListener().onItemLongClick(list, null, 0, 0);
        Work.chooseInDialog("审核记录");
        ApprovingRecordActivity record = Screens.open(Screens.next());
        assertEquals("已拒绝", ((TextView) record.findViewById(R.id.atv_approvingrecord_status)).getText().toString());
        assertEquals("Zhang San", ((TextView) record.findViewById(R.id.atv_approvingrecord_person)).getText().toString());
    }

    /** Zhang San's survey audit list, once its one waiting survey has come. */
    private static ReviewProspectingActivity auditList() {
        Activity main = Screens.loginAs("zhangsan", "secret020");
        ReviewProspectingActivity review = Screens.open(Work.tile(main, 261, "实勘审核"));
        ListView list = (ListView) review.findViewById(R.id.mlv_reviewprospecting);
        // Exactly one waiting row must be there, since the tests read row 0 as RS-GZ-001.
        Screens.await(() -> rows(list) == 1);
        return review;
    }

    /** Picks an audit status in the list's status pop-up. */
    private static void status(ReviewProspectingActivity review, int choice) {
        // The click shows the status pop-up, which is fetched as the application's latest pop-up
        // window; the chosen entry is then clicked in its content view.
        review.findViewById(R.id.atv_reviewprospecting_status).performClick();
        PopupWindow statuses = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        statuses.getContentView().findViewById(choice).performClick();
    }

    /**
     * Taps row 0, checks that the intent names property PROP-GZ-001, opens the photo screen and
     * waits for its two photos.
     */
    private static ProspectingPhotoActivity openSurvey(ReviewProspectingActivity review, ListView list) {
        shadowOf(list).performItemClick(0);
        Intent opened = Screens.next();
        assertEquals("PROP-GZ-001", opened.getStringExtra("TAG_PROPERTY_KEYID"));
        ProspectingPhotoActivity photos = Screens.open(opened);
        GridView grid = (GridView) photos.findViewById(R.id.gv_prospecting_photo);
        Screens.await(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 2);
        return photos;
    }

    /**
     * Returns -1 while no adapter is set, so a wait for 0 rows cannot pass before the list has
     * loaded; footer views are left out of the count.
     */
    private static int rows(ListView list) {
        return list.getAdapter() == null ? -1 : list.getAdapter().getCount() - list.getFooterViewsCount();
    }
}
