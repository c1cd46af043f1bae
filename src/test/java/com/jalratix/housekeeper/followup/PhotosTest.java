/*
 * Drives the property photo screens under Robolectric, starting each case from a logged-in main
 * screen and following the intents its clicks start. Each step clicks a view, takes the started
 * intent from Screens.next(), opens it with Screens.open and waits with Screens.await until data
 * has loaded. Only then does it assert on extras, visibility, titles or loaded addresses. The
 * images helper brings up the property's photo grid with its four items, and cell waits until a
 * recycler view has laid out a position. The best-picture test installs a global RxJava io
 * scheduler hook and must reset it before leaving.
 */
package com.jalratix.housekeeper.followup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ListView;

import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.Screens;
import com.jalratix.housekeeper.product.agency.activity.AgencyBrowseListActivity;
import com.jalratix.housekeeper.product.agency.activity.AgencyImgBrowseActivity;
import com.jalratix.housekeeper.product.agency.activity.AgencyMediaBrowseActivity;
import com.jalratix.housekeeper.product.agency.activity.AgencyVideoActivity;
import com.jalratix.housekeeper.product.agency.activity.BestPictureActivity;
import com.jalratix.housekeeper.product.agency.activity.ImageDetailActivity;
import com.jalratix.housekeeper.product.agency.activity.ImageListActivity;
import com.jalratix.housekeeper.product.agency.activity.PanoramaWebViewActivity;
import com.jalratix.housekeeper.product.agency.activity.ProspectingPhotoActivity;
import com.jalratix.housekeeper.product.agency.activity.RealProspectingActivity;
import com.jalratix.housekeeper.product.agency.activity.ReviewProspectingActivity;
import com.jalratix.housekeeper.product.agency.activity.v1.V1PropDetailActivity;
import com.jalratix.housekeeper.product.agency.bean.ImagesItemBaseBean;
import com.jalratix.housekeeper.product.agency.util.MyJZVideoPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import cn.jzvd.JZMediaManager;
import cn.jzvd.JZVideoPlayer;

/** A property's photos, its best pictures, a survey's video, a panorama and a survey's photos full screen. */
@RunWith(RobolectricTestRunner.class)
public class PhotosTest {

    /**
     * A click on the second cell must start the full-screen viewer at index 1 with the whole list
     * passed along, so the type read at all.get(1) is the clicked photo's.
     */
    @Test
    public void photosOfPassedSurveysOpenFullScreen() {
        ImageListActivity images = images(Work.propertyDetail(Screens.loginAs("zhangsan", "secret020")));
        cell(images, R.id.rv_images, 1).performClick();
        Intent full = Screens.next();
        // The -1 default makes a missing extra fail the check instead of reading as a valid
        // position 0.
        assertEquals(1, full.getIntExtra("item_current_position", -1));
        ArrayList<ImagesItemBaseBean> all = full.getParcelableArrayListExtra("all_item");
        assertEquals("房型图", all.get(1).getPhotoType());
        // Opening the intent only shows that the viewer starts from those extras without throwing;
        // nothing on it is asserted.
        Screens.open(full);
    }

    /**
     * Two BestPictureActivity screens run in turn: the first picks best pictures, and the second,
     * started from it, picks the cover among them. Results travel back by hand, through Work.back
     * and callOnActivityResult.
     */
    @Test
    public void theBestPicturesAndCoverChosenAreMarkedInThePhotos() {
        ImageListActivity images = images(Work.propertyDetail(Screens.loginAs("zhangsan", "secret020")));
        images.findViewById(R.id.tv_toolbar_right).performClick();
        BestPictureActivity best = Screens.open(Screens.next());
        // The request code the photo list used to start the best-picture screen is kept here, so
        // the first screen's result can be delivered to the list later.
        int choosing = shadowOf(images).getNextStartedActivityForResult().requestCode;
        // The cover screen hands its choices to the api on an io thread; run that work in line.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        // the living-room photo becomes a best picture, then the cover among them
        cell(best, R.id.rv_image, 0).performClick();
        // Pressing next on the first screen starts the cover screen with the photos just chosen.
        best.findViewById(R.id.next).performClick();
        Intent covering = Screens.next();
        BestPictureActivity cover = Screens.open(covering);
        RecyclerView covers = (RecyclerView) cover.findViewById(R.id.rv_image);
        // The cover screen lists only the chosen best pictures, so one pick yields exactly one
        // item.
        Screens.await(() -> covers.getAdapter().getItemCount() == 1);
        cell(cover, R.id.rv_image, 0).performClick();
        cover.findViewById(R.id.next).performClick();
        // The cover screen finishes once the trampolined api call has run on this thread.
        Screens.await(cover::isFinishing);
        // The hook is process-wide, so it is reset at once; otherwise later tests would also run
        // their io work in line.
        RxJavaPlugins.reset();
        // Work.back takes the first screen, the intent that started the cover screen and the cover
        // screen itself, handing the cover's result back to the first screen.
        Work.back(best, covering, cover);
        // Both best-picture screens start from alike intents, so the first one's result goes back by its request code.
        assertTrue(best.isFinishing());
        // The finished screen's result code and intent are replayed into the photo list under the
        // kept request code, as if the system had delivered them.
        shadowOf(images).callOnActivityResult(choosing, shadowOf(best).getResultCode(), shadowOf(best).getResultIntent());

        // The list, fetched again, marks the photo as a best picture and the cover; the floor plan not.
        Screens.await(() -> cell(images, R.id.rv_images, 0).findViewById(R.id.iv_item_stop).getVisibility() == View.VISIBLE);
        // Cell 0 must show both the iv_item_stop and the iv_item_excellent mark, while cell 1
        // shows no iv_item_excellent.
        assertEquals(View.VISIBLE, cell(images, R.id.rv_images, 0).findViewById(R.id.iv_item_excellent).getVisibility());
        assertEquals(View.GONE, cell(images, R.id.rv_images, 1).findViewById(R.id.iv_item_excellent).getVisibility());
    }

    /**
     * Goes from the property detail through the survey list, the survey's media grid and the media
     * browser to the video player, checking at each step what is passed on.
     */
    @Test
    public void aSurveysVideoStartsPlayingFromItsAddress() {
        V1PropDetailActivity detail = Work.propertyDetail(Screens.loginAs("zhangsan", "secret020"));
        detail.findViewById(R.id.atv_houseinfo_real_prospecting).performClick();
        RealProspectingActivity surveys = Screens.open(Screens.next());
        ListView list = (ListView) surveys.findViewById(R.id.real_massage_meListView);
        // The count includes footer views, so they are subtracted before comparing with the two
        // surveys.
        Screens.await(() -> list.getAdapter() != null && list.getCount() - list.getFooterViewsCount() == 2);
        // the older, passed survey: two photos, a video and a panorama
        shadowOf(list).performItemClick(1);
        Intent opened = Screens.next();
        // Row 1 is the older survey, and its key is what the media grid is opened with.
        assertEquals("RS-GZ-002", opened.getStringExtra("KEY_ID"));
        AgencyBrowseListActivity media = Screens.open(opened);
        RecyclerView grid = (RecyclerView) media.findViewById(R.id.rv_browse_list);
        // The four items are two photos, the video and the panorama, and index 2 is the video.
        Screens.await(() -> grid.getAdapter().getItemCount() == 4);
        cell(media, R.id.rv_browse_list, 2).findViewById(R.id.iv_pic).performClick();

        AgencyMediaBrowseActivity browse = Screens.open(Screens.next());
        // The title reads position over count, so 3/4 confirms the browser opened at index 2.
        Screens.await(() -> "3/4".equals(String.valueOf(browse.getSupportActionBar().getTitle())));
        cell(browse, R.id.rv_content, 2).findViewById(R.id.btn_play).performClick();
        Intent playing = Screens.next();
        String url = playing.getStringExtra("VIDEO_URL");
        // Only the end of the address is checked, so the assertion holds for any host the address
        // starts with.
        assertTrue(url, url.endsWith("/img/survey/VID-GZ-001.mp4"));
        AgencyVideoActivity video = Screens.open(playing);
        MyJZVideoPlayer player = (MyJZVideoPlayer) video.findViewById(R.id.video_player);
        // Off Wi-Fi the player asks first; going on starts it.
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The player only has to reach the preparing state; by then the media manager's data
        // source must equal the intent's address.
        Screens.await(() -> player.currentState == JZVideoPlayer.CURRENT_STATE_PREPARING);
        assertEquals(url, JZMediaManager.getCurrentDataSource());
    }

    /**
     * Opens the audit screen from tile 261 and checks that a tap on the second photo of the one
     * waiting survey lands in the image browser at that photo.
     */
    @Test
    public void aSurveyPhotoInAuditOpensFullScreenWithItsType() {
        Activity main = Screens.loginAs("zhangsan", "secret020");
        ReviewProspectingActivity review = Screens.open(Work.tile(main, 261, "实勘审核"));
        ListView list = (ListView) review.findViewById(R.id.mlv_reviewprospecting);
        Screens.await(() -> list.getAdapter() != null && list.getCount() - list.getFooterViewsCount() == 1);
        shadowOf(list).performItemClick(0);
        ProspectingPhotoActivity photos = Screens.open(Screens.next());
        GridView grid = (GridView) photos.findViewById(R.id.gv_prospecting_photo);
        // The survey's grid has two photos, so item 1 is the last one.
        Screens.await(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 2);
        shadowOf(grid).performItemClick(1);

        AgencyImgBrowseActivity browse = Screens.open(Screens.next());
        // The title joins position over count with the photo's type, two spaces apart; index 1
        // shows as 2/2.
        assertEquals("2/2  社区图", String.valueOf(browse.getSupportActionBar().getTitle()));
        ViewPager pager = (ViewPager) browse.findViewById(R.id.vp_img_browse);
        assertEquals(1, pager.getCurrentItem());
        assertEquals(View.VISIBLE, pager.getVisibility());
    }

    /**
     * Cell 3 of the photo grid is the panorama, whose detail page offers an entry that opens a web
     * view.
     */
    @Test
    public void aPanoramaPhotoOpensItsPanoramaPage() {
        ImageListActivity images = images(Work.propertyDetail(Screens.loginAs("zhangsan", "secret020")));
        cell(images, R.id.rv_images, 3).performClick();
        ImageDetailActivity full = Screens.open(Screens.next());
        RecyclerView pages = (RecyclerView) full.findViewById(R.id.rv_image_detail);
        // Holder 0 is awaited so that the first page is bound before the entry's visibility is
        // read.
        Screens.await(() -> pages.findViewHolderForAdapterPosition(0) != null);
        // The pager adds the page it opens at first; only a panorama's page shows the entry.
        View entry = full.findViewById(R.id.btn_detail_panoramic);
        assertEquals(View.VISIBLE, entry.getVisibility());
        entry.performClick();

        PanoramaWebViewActivity panorama = Screens.open(Screens.next());
        // The web view's shadow records the last address given to it to load, so the check needs
        // no rendering.
        String url = shadowOf((WebView) panorama.findViewById(R.id.wv_panorama)).getLastLoadedUrl();
        assertTrue(url, url.endsWith("/web/panorama/IMG-GZ-005.html"));
    }

    /** The photo grid of the detail's "real images", once the passed survey's photos, video and panorama are in. */
    private static ImageListActivity images(V1PropDetailActivity detail) {
        // The real-images entry on the property detail starts the photo list.
        detail.findViewById(R.id.atv_houseinfo_real_image).performClick();
        ImageListActivity images = Screens.open(Screens.next());
        RecyclerView grid = (RecyclerView) images.findViewById(R.id.rv_images);
        // Only the passed survey's photos, video and panorama; the survey waiting for audit shows none.
        Screens.await(() -> grid.getAdapter().getItemCount() == 4);
        return images;
    }

    /** The cell at a position of a screen's recycler view, once laid out. */
    private static View cell(Activity screen, int list, int position) {
        RecyclerView rv = (RecyclerView) screen.findViewById(list);
        // The call returns null until the position has been laid out, so it is polled first; a
        // position that never gets laid out keeps the await waiting.
        Screens.await(() -> rv.findViewHolderForAdapterPosition(position) != null);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }
}
