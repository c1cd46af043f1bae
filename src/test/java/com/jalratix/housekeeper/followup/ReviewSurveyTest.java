package com.jalratix.housekeeper.followup;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.GridView;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.Screens;
import com.jalratix.housekeeper.product.agency.activity.ProspectingPhotoActivity;
import com.jalratix.housekeeper.product.agency.activity.ReviewProspectingActivity;
import com.jalratix.housekeeper.product.agency.bean.ReviewProspectingListModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.server.StandInServer;

/** Job 41: the surveys waiting for audit, one survey's photos, passing and refusing it. */
@RunWith(RobolectricTestRunner.class)
public class ReviewSurveyTest {

    @Test
    public void aWaitingSurveyPassedLeavesTheWaitingList() {
        StandInServer server = Screens.server();
        Activity main = Screens.loginAs("zhangsan", "secret020");
        ReviewProspectingActivity review = Screens.open(Work.tile(main, 261, "实勘审核"));
        ListView list = (ListView) review.findViewById(R.id.mlv_reviewprospecting);
        Screens.await(() -> rows(list) == 1);
        assertEquals("RS-GZ-001", ((ReviewProspectingListModel) list.getItemAtPosition(0)).getKeyId());

        ProspectingPhotoActivity photos = openSurvey(review, list);
        photos.findViewById(R.id.abtn_prospecting_pass).performClick();
        Work.confirmDialog();
        Screens.await(photos::isFinishing);
        assertEquals("操作成功!", ShadowToast.getTextOfLatestToast());
        JsonObject survey = PropertyWork.find(server, "realSurveys", "RS-GZ-001");
        assertEquals(1, survey.get("AuditStatus").getAsInt());
        assertEquals("Zhang San", survey.get("AuditPersonName").getAsString());
    }

    @Test
    public void aRefusedSurveyIsRefusedOnTheServer() {
        StandInServer server = Screens.server();
        Activity main = Screens.loginAs("zhangsan", "secret020");
        ReviewProspectingActivity review = Screens.open(Work.tile(main, 261, "实勘审核"));
        ListView list = (ListView) review.findViewById(R.id.mlv_reviewprospecting);
        Screens.await(() -> rows(list) == 1);
        ProspectingPhotoActivity photos = openSurvey(review, list);
        photos.findViewById(R.id.abtn_prospecting_refuse).performClick();
        Work.confirmDialog();
        Screens.await(photos::isFinishing);
        assertEquals(-1, PropertyWork.find(server, "realSurveys", "RS-GZ-001").get("AuditStatus").getAsInt());
    }

    private static ProspectingPhotoActivity openSurvey(ReviewProspectingActivity review, ListView list) {
        shadowOf(list).performItemClick(0);
        Intent opened = Screens.next();
        assertEquals("PROP-GZ-001", opened.getStringExtra("TAG_PROPERTY_KEYID"));
        ProspectingPhotoActivity photos = Screens.open(opened);
        GridView grid = (GridView) photos.findViewById(R.id.gv_prospecting_photo);
        Screens.await(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 2);
        return photos;
    }

    private static int rows(ListView list) {
        return list.getAdapter() == null ? -1 : list.getAdapter().getCount() - list.getFooterViewsCount();
    }
}
