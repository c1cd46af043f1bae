/*
 * Tests of the photo upload reached from the property detail's "more" menu. Pictures are written
 * to the cache folder and registered in the media store, picked in the photo selector, given
 * categories on the classify screen, and then committed. The helpers have to run in the order
 * openUpload, pickPhotos, giveIndoorCategory, because each one starts from the upload screen left
 * by the one before. Results are read from the server's realSurveys array and images map, and
 * refused commits are checked through their toasts.
 */
package com.jalratix.housekeeper.followup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.Screens;
import com.jalratix.housekeeper.product.agency.activity.ImgSelectClassifyActivity;
import com.jalratix.housekeeper.product.agency.activity.UploadImageActivity;
import com.jalratix.housekeeper.product.agency.activity.v1.V1PropDetailActivity;
import com.jalratix.housekeeper.product.agency.bean.UploadImage;
import com.jalratix.photoselector.PhotoSelectorActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import standin.device.MediaStoreProvider;
import standin.server.StandInServer;

/** Property photos picked on the device, given their categories and uploaded as a survey. */
@RunWith(RobolectricTestRunner.class)
public class UploadPhotosTest {

    @Test
    public void photosWithTheirCategoriesAreStoredAsASurveyWaitingForAudit() throws Exception {
        // The server handle is read after the commit to find the new survey.
        StandInServer server = Screens.server();
        UploadImageActivity upload = openUpload();
        // Three photos is exactly the indoor minimum that the refusal test runs into with one
        // photo.
        pickPhotos(upload, 3);
        // Guangzhou wants at least three indoor photos, and the decoration
        giveIndoorCategory(upload);
        // Item 1 of the decoration grid is the one that appears on the server as
        // DecorationSituationKeyId 3802.
        upload.findViewById(R.id.atv_upload_image_decoration_situation).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        shadowOf((GridView) dialog.findViewById(R.id.gv_decoration_situation)).performItemClick(1);
        dialog.findViewById(R.id.atc_decoration_situation_confirm).performClick();

        shadowOf(upload).clickMenuItem(R.id.commit);
        // The upload screen closing is the sign that the commit succeeded; the success toast is
        // checked after it.
        Screens.await(upload::isFinishing);
        assertEquals(upload.getString(R.string.upload_succeed), ShadowToast.getTextOfLatestToast());
        JsonObject survey;
        // The newest survey is read while holding the server object's monitor, so the read is
        // ordered with any code that locks the same object.
        synchronized (server) {
            JsonArray surveys = server.data.getAsJsonArray("realSurveys");
            // The survey this commit added is the last element of the array.
            survey = surveys.get(surveys.size() - 1).getAsJsonObject();
        }
        assertEquals("PROP-GZ-001", survey.get("PropertyKeyId").getAsString());
        assertEquals("GZ0001", survey.get("RealSurveyPersonKeyId").getAsString());
        // A new survey starts with AuditStatus 0, waiting for audit.
        assertEquals(0, survey.get("AuditStatus").getAsInt());
        assertEquals("3802", survey.get("DecorationSituationKeyId").getAsString());
        assertEquals(3, survey.getAsJsonArray("Photos").size());
        // The third photo, at index 2, carries type 201, which is the indoor category given to
        // every photo.
        JsonObject photo = survey.getAsJsonArray("Photos").get(2).getAsJsonObject();
        assertEquals("201", photo.get("PhotoTypeKeyId").getAsString());
        // ImgPath is server.base + "/img/" + key, so removing that prefix leaves the key under
        // which the image is stored in the images map.
        String stored = photo.get("ImgPath").getAsString().substring((server.base + "/img/").length());
        assertTrue(server.data.getAsJsonObject("images").has(stored));
    }

    @Test
    public void photosWithoutACategoryOrTooFewIndoorOnesAreNotUploaded() throws Exception {
        StandInServer server = Screens.server();
        // The survey count before the attempt, so the end can show that nothing was added.
        int surveys = server.data.getAsJsonArray("realSurveys").size();
        UploadImageActivity upload = openUpload();
        pickPhotos(upload, 1);
        // The one photo has no category yet, so the commit is refused before any upload.
        shadowOf(upload).clickMenuItem(R.id.commit);
        assertEquals("图片需要选择类型后才能上传", ShadowToast.getTextOfLatestToast());
        // the Guangzhou minimum of indoor photos comes with the city's upload limits
        giveIndoorCategory(upload);
        // Now categorised, the single indoor photo is below the minimum of three, and the commit
        // is refused again.
        shadowOf(upload).clickMenuItem(R.id.commit);
        assertEquals("室内照最少上传3张！", ShadowToast.getTextOfLatestToast());
        // After both refusals the screen stays open and realSurveys keeps its earlier size.
        assertFalse(upload.isFinishing());
        assertEquals(surveys, server.data.getAsJsonArray("realSurveys").size());
    }

    @Test
    public void aPhotoTakenWhileThePickerWasRebuiltIsAdded() {
        UploadImageActivity upload = openUpload();
        // No pictures are inserted here, so item 0 of the picker grid is the camera tile.
        Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
        GridView grid = (GridView) upload.findViewById(R.id.gv_upload_image);
        // Item 0 of the upload grid opens the photo selector, as it does in pickPhotos.
        shadowOf(grid).performItemClick(0);
        Intent pick = Screens.next();
        ActivityController<PhotoSelectorActivity> picker = Robolectric.buildActivity(PhotoSelectorActivity.class, pick).setup();
        // Clicking the camera tile starts the camera, and its intent is kept so a result can be
        // delivered for it.
        shadowOf((GridView) picker.get().findViewById(R.id.gv_photo_selector)).performItemClick(0);
        Intent camera = shadowOf(picker.get()).getNextStartedActivity();
        // the system drops the picker while the camera is open, and rebuilds it for the result
        Bundle state = new Bundle();
        // The picker's state is saved before it is destroyed; the rebuilt picker only has this
        // bundle to know which file it handed to the camera.
        picker.pause().stop().saveInstanceState(state).destroy();
        // The rebuilt picker is built from the same pick intent and restored from the saved state.
        PhotoSelectorActivity rebuilt = Robolectric.buildActivity(PhotoSelectorActivity.class, pick).setup(state).get();
        // The result comes back with null data, so the rebuilt picker has to find the photo
        // through its restored state.
        shadowOf(rebuilt).receiveResult(camera, Activity.RESULT_OK, null);
        Work.back(upload, pick, rebuilt);
        // the file that the camera was given, as the device's media scanner keeps it
        Cursor photo = upload.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null, null);
        // The media store must hold a row for the camera's file; its DATA path is compared with
        // the path of the upload grid's first photo.
        assertTrue(photo.moveToFirst());
        assertEquals(photo.getString(0), ((UploadImage) grid.getAdapter().getItem(0)).getSelect_image());
        photo.close();
    }

    /** From the log-in through the old-UI detail's "more" menu to the upload screen, its limits loaded. */
    private static UploadImageActivity openUpload() {
        // Work.propertyDetail opens the old-UI detail after the login.
        V1PropDetailActivity detail = Work.propertyDetail(Screens.loginAs("zhangsan", "secret020"));
        shadowOf(detail).clickMenuItem(R.id.house_menu_more);
        // The "more" menu is a popup window, taken as the latest popup the application shadow
        // recorded.
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        menu.getContentView().findViewById(R.id.action_upload).performClick();
        UploadImageActivity upload = Screens.open(Screens.next());
        GridView grid = (GridView) upload.findViewById(R.id.gv_upload_image);
        Screens.await(() -> grid.getAdapter() != null);
        return upload;
    }

    /** Puts pictures on the device and picks them all in the photo selector the upload screen opens. */
    private static void pickPhotos(UploadImageActivity upload, int count) throws Exception {
        // The media store provider is registered before any inserts so the picker can query it.
        Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
        for (int i = 0; i < count; i++) {
            File file = new File(upload.getCacheDir(), "room" + i + ".jpg");
            try (FileOutputStream out = new FileOutputStream(file)) {
                // Each picture is a 1200 by 900 JPEG at quality 90, written under the cache folder
                // as room0.jpg, room1.jpg and so on.
                Bitmap.createBitmap(1200, 900, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            ContentValues picture = new ContentValues();
            picture.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());
            // DATE_ADDED is in seconds, plus i, so each picture gets a later added time than the
            // one before.
            picture.put(MediaStore.Images.Media.DATE_ADDED, System.currentTimeMillis() / 1000 + i);
            upload.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, picture);
        }
        GridView grid = (GridView) upload.findViewById(R.id.gv_upload_image);
        shadowOf(grid).performItemClick(0);
        Intent pick = Screens.next();
        PhotoSelectorActivity picker = Screens.open(pick);
        GridView pictures = (GridView) picker.findViewById(R.id.gv_photo_selector);
        // the camera tile first, then the pictures
        Screens.await(() -> pictures.getAdapter().getCount() == count + 1);
        // Positions 1 through count pick every picture and skip the camera tile.
        for (int i = 1; i <= count; i++) {
            shadowOf(pictures).performItemClick(i);
        }
        // The select menu item ends the picking; Work.back then hands the selector's result to the
        // upload screen.
        shadowOf(picker).clickMenuItem(R.id.action_photo_select);
        Work.back(upload, pick, picker);
        // Idling the main looper lets the upload screen finish handling the result before the
        // caller reads its grid.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the category screen from the first photo and gives every photo the first indoor category. */
    private static void giveIndoorCategory(UploadImageActivity upload) {
        shadowOf((GridView) upload.findViewById(R.id.gv_upload_image)).performItemClick(0);
        Intent classify = Screens.next();
        ImgSelectClassifyActivity types = Screens.open(classify);
        ListView list = (ListView) types.findViewById(R.id.lv_classify);
        // rows: the community title and its three types, then the indoor title and "室内图1"
        assertEquals("室内图1", ((TextView) list.getAdapter().getView(5, null, list)).getText().toString());
        // The classify screen takes the photos one at a time: each pass picks row 5 for the
        // current photo and presses next, and the screen finishes after the last photo, so the
        // loop works for any number of photos.
        while (!types.isFinishing()) {
            shadowOf(list).performItemClick(5);
            types.findViewById(R.id.tv_classify_next).performClick();
        }
        Work.back(upload, classify, types);
    }
}
