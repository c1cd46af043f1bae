/*
 * Robolectric tests of the v2 real-survey screen for the Nanjing agent "qianshi". `openSurvey`
 * walks from the log-in through the property list and the detail's "more" menu to the survey
 * screen. `pickIndoorPhoto` skips the real picker by handing its result straight back to the
 * screen. `save` taps the save button and confirms. `surveyOf` looks up the survey that the server
 * stored for a property, so each test can check what was uploaded or that nothing was.
 */
package com.jalratix.housekeeper.followup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.jalratix.centalib.widget.MeListView;
import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.Screens;
import com.jalratix.housekeeper.product.agency.activity.v1.V1PropDetailActivity;
import com.jalratix.housekeeper.product.agency.activity.v2.V2RealSurveyActivity;
import com.jalratix.housekeeper.product.agency.activity.v2.V2SelectImageTagActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import standin.server.StandInServer;

/** A Nanjing agent uploads a real survey on the v2 screen, each photo tagged, for audit. */
@RunWith(RobolectricTestRunner.class)
public class V2SurveyTest {

    /**
     * One indoor photo is tagged with tag 1 and made the cover. Together with decoration 1 and a
     * note, this uploads a survey with status 0, photo type 202 and `IsDefault` true, and the
     * image is held by the server.
     */
    @Test
    public void taggedPhotoGoesToTheImageServerAndTheSurveyWaitsForAudit() {
        StandInServer server = Screens.server();
        V2RealSurveyActivity survey = openSurvey();
        pickIndoorPhoto(survey);
        RecyclerView photos = survey.findViewById(R.id.indoor).findViewById(R.id.rv);
        // Idling lets the RecyclerView lay out its rows. Until it has,
        // `findViewHolderForAdapterPosition` returns null.
        shadowOf(Looper.getMainLooper()).idle();
        photos.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item).performClick();
        Intent tagging = Screens.next();
        V2SelectImageTagActivity tags = Screens.open(tagging);
        RecyclerView tagList = tags.findViewById(R.id.rv_image_tag);
        shadowOf(Looper.getMainLooper()).idle();
        // Tag position 1 is the one the server records as photo type "202".
        tagList.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.checkbox).performClick();
        // The cover menu marks the photo as the default, which is checked later through
        // `IsDefault`.
        shadowOf(tags).clickMenuItem(R.id.menu_image_tag_cover);
        shadowOf(tags).clickMenuItem(R.id.menu_image_tag_finish);
        Work.back(survey, tagging, tags);

        survey.findViewById(R.id.decorate).findViewById(R.id.select).performClick();
        // The decoration choice opens a bottom-sheet dialog. Its list is the first child of the
        // sheet's first child, and item 1 is saved as decoration 3802.
        ViewGroup sheet = ShadowDialog.getLatestDialog().findViewById(android.support.design.R.id.design_bottom_sheet);
        ((ListView) ((ViewGroup) sheet.getChildAt(0)).getChildAt(0)).performItemClick(null, 1, 1);
        ((EditText) survey.findViewById(R.id.real_surve).findViewById(R.id.edit)).setText("South-facing, bright rooms");
        save(survey);
        Screens.await(survey::isFinishing);
        assertEquals("上传成功！", ShadowToast.getTextOfLatestToast());

        JsonObject stored = surveyOf(server, "PROP-NJ-001");
        assertEquals(0, stored.get("AuditStatus").getAsInt());
        // The person name comes from the logged-in agent "qianshi".
        assertEquals("Qian Shi", stored.get("RealSurveyPersonName").getAsString());
        assertEquals("3802", stored.get("DecorationSituationKeyId").getAsString());
        JsonObject photo = stored.getAsJsonArray("Photos").get(0).getAsJsonObject();
        assertEquals("202", photo.get("PhotoTypeKeyId").getAsString());
        assertTrue(photo.get("IsDefault").getAsBoolean());
        String uploaded = photo.get("ImgPath").getAsString().substring((server.base + "/img/").length());
        assertTrue(server.data.getAsJsonObject("images").has(uploaded));
    }

    /**
     * Saving an untagged photo shows the refusal as a dialog message, not a toast. The screen
     * stays open and the server keeps no survey for PROP-NJ-001.
     */
    @Test
    public void aPhotoWithoutATypeIsNotUploaded() {
        StandInServer server = Screens.server();
        V2RealSurveyActivity survey = openSurvey();
        pickIndoorPhoto(survey);
        save(survey);
        TextView tip = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals("图片需选择类型后才能上传!", tip.getText().toString());
        assertFalse(survey.isFinishing());
        assertNull(surveyOf(server, "PROP-NJ-001"));
    }

    /** From the Nanjing agent's log-in through the property list and the detail's menu to the upload screen. */
    private static V2RealSurveyActivity openSurvey() {
        Activity main = Screens.loginAs("qianshi", "secret025");
        Screens.tapH5Tile(main, 200);
        MeListView rows = Screens.open(Screens.next()).findViewById(R.id.mlv_prop);
        // The list is awaited until it holds a data row beyond its footers. The first row is then
        // clicked by position 0.
        Screens.await(() -> rows.getAdapter() != null && rows.getAdapter().getCount() > rows.getFooterViewsCount());
        rows.performItemClick(rows.getChildAt(0), 0, 0);
        V1PropDetailActivity detail = Screens.open(Screens.next());
        TextView number = detail.findViewById(R.id.house_num);
        // The exact house number is awaited to show that the detail of the first listed property,
        // NJXJ000101, has loaded.
        Screens.await(() -> number.getText().toString().equals("房源编号：NJXJ000101"));
        shadowOf(detail).clickMenuItem(R.id.house_menu_more);
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        menu.getContentView().findViewById(R.id.action_upload).performClick();
        Intent started = Screens.next();
        // The upload screen receives the property by the "TAG_PROPERTY_KEYID" extra.
        assertEquals("PROP-NJ-001", started.getStringExtra("TAG_PROPERTY_KEYID"));
        return Screens.open(started);
    }

    /** Taps the add button of the indoor photos and hands back the photo the picker returns. */
    private static void pickIndoorPhoto(V2RealSurveyActivity survey) {
        survey.findViewById(R.id.indoor).findViewById(R.id.ic_add).performClick();
        Intent picker = Screens.next();
        ArrayList<String> paths = new ArrayList<>();
        paths.add("/storage/emulated/0/DCIM/Camera/IMG_0001.jpg");
        // The picker activity never runs. Its result is delivered to the survey with the action
        // and list extra the screen reads, carrying one path.
        shadowOf(survey).receiveResult(picker, Activity.RESULT_OK, new Intent("PhotoSelectorActivity.LIST")
                .putStringArrayListExtra("com.jalratix.photoselector.SELECT_LIST", paths));
    }

    /** Taps save (the right button of a new survey) and confirms. */
    private static void save(V2RealSurveyActivity survey) {
        // The save button is found as `right` inside the `bottom` bar, then confirmed in the
        // dialog that follows.
        survey.findViewById(R.id.bottom).findViewById(R.id.right).performClick();
        Work.confirmDialog();
    }

    /**
     * Scans the stored surveys under the server's lock and returns the first one whose
     * `PropertyKeyId` matches. It returns null when none matches.
     */
    private static JsonObject surveyOf(StandInServer server, String propertyKeyId) {
        synchronized (server) {
            for (JsonElement e : server.data.getAsJsonArray("realSurveys")) {
                if (propertyKeyId.equals(e.getAsJsonObject().get("PropertyKeyId").getAsString())) {
                    return e.getAsJsonObject();
                }
            }
        }
        return null;
    }
}
