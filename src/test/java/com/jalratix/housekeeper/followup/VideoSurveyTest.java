/*
 * Robolectric tests that add a video to a property's real survey and follow its background upload.
 * `openSurveys` opens the survey list and runs the upload service that the screen started. It
 * waits until the service's upload token request has finished and the two surveys are listed.
 * `addVideo` writes the bytes to a file and feeds it back to the screen as the gallery's result. A
 * registered shadow sends broadcasts through a parcel. The tests then check the survey model, the
 * server's record and the stored video, or the paused entry in the upload list.
 */
package com.jalratix.housekeeper.followup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcel;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.jalratix.centalib.request.MyVolley;
import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.Screens;
import com.jalratix.housekeeper.product.agency.activity.RealProspectingActivity;
import com.jalratix.housekeeper.product.agency.activity.VideoUploadListActivity;
import com.jalratix.housekeeper.product.agency.activity.v1.V1PropDetailActivity;
import com.jalratix.housekeeper.product.agency.bean.RealSurveyModel;
import com.jalratix.housekeeper.product.agency.bean.Video;
import com.jalratix.housekeeper.product.agency.service.VideoUploadService;
import com.jalratix.photoselector.bean.Image;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowContextImpl;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;
import java.util.concurrent.atomic.AtomicBoolean;

import standin.server.StandInServer;

/** A video added to a property's survey, uploaded in the background to Qiniu. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = VideoSurveyTest.ParcelledBroadcasts.class)
public class VideoSurveyTest {

    /**
     * A broadcast's extras go through a parcel, as across the system, so that receivers get the
     * list as it was sent (Robolectric hands them the sender's live objects).
     */
    @Implements(className = ShadowContextImpl.CLASS_NAME)
    public static class ParcelledBroadcasts extends ShadowContextImpl {
        @Implementation
        @Override
        protected void sendBroadcast(Intent intent) {
            // The intent is written to a parcel, and the read position is reset to 0 before a copy
            // is built from it, because reading from the write position would find nothing left.
            // The copy is given `Video`'s class loader so that its extras can be unparcelled by
            // receivers.
            Parcel parcel = Parcel.obtain();
            intent.writeToParcel(parcel, 0);
            parcel.setDataPosition(0);
            Intent copy = Intent.CREATOR.createFromParcel(parcel);
            parcel.recycle();
            copy.setExtrasClassLoader(Video.class.getClassLoader());
            super.sendBroadcast(copy);
        }
    }

    /**
     * A non-empty video is uploaded. The same `RealSurveyModel` instance held by the list turns
     * `isVideo` true, the server marks the survey as having a video, and the stored file can be
     * fetched back with its original text.
     */
    @Test
    public void aVideoAddedToASurveyIsUploadedAndRecorded() throws Exception {
        StandInServer server = Screens.server();
        RealProspectingActivity surveys = openSurveys();
        RealSurveyModel first = addVideo(surveys, "a small video".getBytes("UTF-8"));
        // the row of the survey shows the video uploaded once the server has taken it in
        Screens.await(first::isVideo);
        JsonObject survey = PropertyWork.find(server, "realSurveys", "RS-GZ-001");
        assertTrue(survey.get("IsVideo").getAsBoolean());
        // the video joins the survey's photos, served from where the upload stored it
        JsonArray photos = survey.getAsJsonArray("Photos");
        JsonObject video = photos.get(photos.size() - 1).getAsJsonObject();
        assertTrue(video.get("IsVideo").getAsBoolean());
        // `ImgPath` holds a "{base}" placeholder, which is replaced with the server base to get a
        // fetchable address.
        URL address = new URL(video.get("ImgPath").getAsString().replace("{base}", server.base));
        try (InputStream in = address.openStream()) {
            assertEquals("a small video", new Scanner(in, "UTF-8").nextLine());
        }
    }

    /**
     * An empty file is refused by the upload, so the upload list shows one row marked "暂停".
     * Neither the list's model nor the server's survey is marked as having a video.
     */
    @Test
    public void anEmptyVideoIsNotUploadedAndWaitsPausedInTheUploadList() throws Exception {
        StandInServer server = Screens.server();
        RealProspectingActivity surveys = openSurveys();
        // the upload refuses a file of no bytes; the video stays in the service's list, paused
        RealSurveyModel first = addVideo(surveys, new byte[0]);
        // the toolbar's 传输列表 opens the upload list
        shadowOf(surveys).clickMenuItem(R.id.menu_transfer_list);
        VideoUploadListActivity uploads = Screens.open(Screens.next());
        RecyclerView rows = (RecyclerView) uploads.findViewById(R.id.rv_upload);
        Screens.await(() -> rows.getChildCount() == 1
                && "暂停".equals(((TextView) rows.getChildAt(0).findViewById(R.id.atv_upload_speed)).getText().toString()));
        assertEquals(false, first.isVideo());
        JsonObject survey = PropertyWork.find(server, "realSurveys", "RS-GZ-001");
        assertEquals(false, survey.get("IsVideo").getAsBoolean());
    }

    /**
     * The surveys of PROP-GZ-001 from its detail's 实勘 entry, with the upload service the screen
     * starts running, once the list has come.
     */
    private static RealProspectingActivity openSurveys() {
        V1PropDetailActivity detail = Work.propertyDetail(Screens.loginAs("zhangsan", "secret020"));
        detail.findViewById(R.id.atv_houseinfo_real_prospecting).performClick();
        RealProspectingActivity surveys = Screens.open(Screens.next());
        // the service fetches its upload token as it starts; the upload needs it answered
        AtomicBoolean token = new AtomicBoolean();
        // `compareAndSet(false, …)` only writes while the flag is false, so once the finished
        // certificate request is seen, the flag stays true for later events.
        RequestQueue.RequestEventListener tokenCame = (request, event) -> token.compareAndSet(false,
                event == RequestQueue.RequestEvent.REQUEST_FINISHED && request.getUrl().contains("qiniu-up-certificate"));
        // The listener is added before the service is started so that the token request cannot
        // finish unseen.
        MyVolley.getRequestQueue().addRequestEventListener(tokenCame);
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        // The service intent that the screen started is taken from the application shadow and run
        // by hand, with flags 0 and start id 1.
        Robolectric.buildService(VideoUploadService.class, service).create().startCommand(0, 1);
        ListView list = (ListView) surveys.findViewById(R.id.real_massage_meListView);
        Screens.await(() -> token.get() && list.getAdapter() != null && list.getAdapter().getCount() - list.getFooterViewsCount() == 2);
        // The listener is removed once it has served, so it does not stay on the shared request
        // queue.
        MyVolley.getRequestQueue().removeRequestEventListener(tokenCame);
        return surveys;
    }

    /** Long-presses the newest survey and picks a video file of the bytes, as the gallery hands it back. */
    private static RealSurveyModel addVideo(RealProspectingActivity surveys, byte[] bytes) throws Exception {
        ListView list = (ListView) surveys.findViewById(R.id.real_massage_meListView);
        RealSurveyModel first = (RealSurveyModel) list.getItemAtPosition(0);
        // The survey at position 0 must be RS-GZ-001, the record the tests read back from the
        // server.
        assertEquals("RS-GZ-001", first.getKeyId());
        list.getOnItemLongClickListener().onItemLongClick(list, null, 0, 0);
        // Long-pressing the row and confirming the dialog starts the video picker, whose intent is
        // taken next.
        Work.confirmDialog();
        Intent picker = Screens.next();
        File video = new File(surveys.getCacheDir(), "survey.mp4");
        try (FileOutputStream out = new FileOutputStream(video)) {
            out.write(bytes);
        }
        // The result carries an `Image` of the file under the "SELECT_PATH" extra, with its path,
        // name, modification time and length taken from the written file.
        Intent picked = new Intent().putExtra("com.jalratix.photoselector.SELECT_PATH",
                new Image(video.getPath(), video.getName(), video.lastModified(), 3000, video.length()));
        shadowOf(surveys).receiveResult(picker, Activity.RESULT_OK, picked);
        assertEquals("请在传输列表中查看视频上传进度", ShadowToast.getTextOfLatestToast());
        return first;
    }
}
