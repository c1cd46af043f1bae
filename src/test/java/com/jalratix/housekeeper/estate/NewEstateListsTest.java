/*
 * Exercises the new-estate lists: news and activities, the estate list with its filter and search,
 * the user's comments, favourites, and the reply-image upload service. Each screen is started with
 * a bare intent after the log-in, and a list is polled until the expected count of rows has
 * loaded. tab reads the list of one pager page by position, and count leaves out footer rows and
 * treats a list with no adapter as empty. The shared helpers rows, tap, openEstate and ld come
 * from NewEstateTest, and the server is read at the end to confirm what reached it.
 */
package com.jalratix.housekeeper.estate;

import static com.jalratix.housekeeper.estate.NewEstateTest.ld;
import static com.jalratix.housekeeper.estate.NewEstateTest.openEstate;
import static com.jalratix.housekeeper.estate.NewEstateTest.rows;
import static com.jalratix.housekeeper.estate.NewEstateTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.Screens;
import com.jalratix.housekeeper.main.activity.CollectActivity;
import com.jalratix.housekeeper.product.liandong.activity.EstListActivity;
import com.jalratix.housekeeper.product.liandong.activity.InfomationActivity;
import com.jalratix.housekeeper.product.liandong.activity.MyReplyActivity;
import com.jalratix.housekeeper.product.liandong.activity.NewEstDetailActivity;
import com.jalratix.housekeeper.product.liandong.activity.NewEstFilterActivity;
import com.jalratix.housekeeper.product.liandong.activity.SearchNewEstActivity;
import com.jalratix.housekeeper.product.liandong.bean.Estate;
import com.jalratix.housekeeper.product.liandong.service.ReplyImgService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import standin.server.StandInServer;

/**
 * On the new-estate lists: news and activities, the estate list with its filter and
 * search, my comments, and favourites. The app starts these screens only from its legacy
 * home modules (AbsModuleFragmnet.moduleSelect 100, 110, 121, 400), which no shell hosts, so each
 * is started here after the log-in as that module would start it.
 */
@RunWith(RobolectricTestRunner.class)
public class NewEstateListsTest {

    /**
     * Starts the screen with only its class and no extras.
     */
    private static <T extends Activity> T module(Class<T> screen) {
        return Screens.open(new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    private static ListView tab(android.support.v4.app.FragmentActivity host, int index) {
        // The index is into the fragment manager's list, used here as the tab position; a page not
        // yet created makes this get throw.
        Fragment page = host.getSupportFragmentManager().getFragments().get(index);
        return (ListView) page.getView().findViewById(R.id.mlv_me_list);
    }

    private static int count(ListView list) {
        // A missing adapter counts as zero, so the count can be polled in an await before the list
        // is filled.
        return list.getAdapter() == null ? 0 : list.getAdapter().getCount() - list.getFooterViewsCount();
    }

    @Test
    public void newsAndActivitiesOfAllEstates() {
        Screens.loginAs("zhangsan", "secret020");
        InfomationActivity infomation = module(InfomationActivity.class);
        ((ViewPager) infomation.findViewById(R.id.vp_infomation)).setCurrentItem(1);
        // the withdrawn news item is not listed
        Screens.await(() -> count(tab(infomation, 0)) == 3 && count(tab(infomation, 1)) == 2);
        // Row 2 of the news tab is the item with id N1003, as the next assert checks.
        tap(tab(infomation, 0), 2);
        assertEquals("N1003", Screens.next().getStringExtra("ID_INFO"));
        tap(tab(infomation, 1), 0);
        assertEquals("A1001", Screens.next().getStringExtra("ID_ACT"));
    }

    @Test
    public void estatesOfTheAgentsCityFilteredByRoomsAndPriceAndSearchedByName() {
        Screens.loginAs("zhangsan", "secret020");
        EstListActivity estates = module(EstListActivity.class);
        // rows waits until three estates are listed before returning the list.
        ListView list = rows(estates, R.id.mlv_me_list, 3);
        assertEquals(3, count(list));
        int pearl = 0;
        // The list order is not fixed by the test, so E1001 is found by id; the loop has no bound
        // and relies on that estate being listed.
        while (!"E1001".equals(((Estate) list.getAdapter().getItem(pearl)).getEstId())) {
            pearl++;
        }
        // getView builds the row with no recycled view, so its text can be read without the list
        // laying it out.
        TextView distance = (TextView) list.getAdapter().getView(pearl, null, list).findViewById(R.id.atv_item_estlist_distance);
        // seeded 0.18 degrees north of the device's Guangzhou fix (lpt_y latitude, lpt_x longitude)
        assertEquals("20.0km", distance.getText().toString());

        estates.findViewById(R.id.atv_est_filter).performClick();
        Intent filterIntent = Screens.next();
        NewEstFilterActivity filter = Screens.open(filterIntent);
        // Picks the four-room option, then opens the dialog for the lower price bound.
        filter.findViewById(R.id.fl_room_four).performClick();
        filter.findViewById(R.id.atv_price_left).performClick();
        // Row 6 of the price dialog gives the lower bound checked on the next line.
        tap(((AlertDialog) ShadowDialog.getLatestDialog()).getListView(), 6);
        assertEquals("300万", ((TextView) filter.findViewById(R.id.atv_price_left)).getText().toString());
        filter.findViewById(R.id.abtn_commit).performClick();
        // The filter's result is handed to the estate list as the answer to the intent it started,
        // which makes the list reload with the filter.
        shadowOf(estates).receiveResult(filterIntent, Activity.RESULT_OK, shadowOf(filter).getResultIntent());
        Screens.await(() -> count(list) == 1);

        Toolbar toolbar = (Toolbar) estates.findViewById(R.id.toolbar);
        // Passing the toolbar's own menu item runs the same handler a tap would run.
        estates.onOptionsItemSelected(toolbar.getMenu().findItem(R.id.action_est_search));
        Intent searchIntent = Screens.next();
        SearchNewEstActivity search = Screens.open(searchIntent);
        MenuItem item = ((Toolbar) search.findViewById(R.id.toolbar)).getMenu().findItem(R.id.action_search);
        ((SearchView) item.getActionView()).setQuery("Tower", true);
        ListView hits = (ListView) search.findViewById(R.id.lv_search);
        Screens.await(() -> hits.getAdapter().getCount() == 1);
        tap(hits, 0);
        // The search returns its pick as a result, and the estate list then starts the detail of
        // that estate.
        shadowOf(estates).receiveResult(searchIntent, Activity.RESULT_OK, shadowOf(search).getResultIntent());
        Intent detail = Screens.next();
        assertEquals(NewEstDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("E1003", detail.getStringExtra("ID_EST"));
    }

    @Test
    public void myCommentsAndMyReplies() {
        Screens.loginAs("zhangsan", "secret020");
        MyReplyActivity mine = module(MyReplyActivity.class);
        ListView list = rows(mine, R.id.mlv_me_list, 1);
        assertEquals(1, count(list));
        tap(list, 0);
        assertEquals("C2", Screens.next().getStringExtra("ID_REPLY"));
        // zhang san has replied to no comment yet
        ((Spinner) mine.findViewById(R.id.asp_reply)).setSelection(1);
        Screens.await(() -> count(list) == 0);
    }

    @Test
    public void keepANewEstateAmongTheFavourites() {
        StandInServer server = Screens.server();
        Activity main = Screens.loginAs("zhangsan", "secret020");
        NewEstDetailActivity detail = openEstate(main, "Pearl River");
        Toolbar toolbar = (Toolbar) detail.findViewById(R.id.toolbar);
        // The favourite action is enabled only once the detail has loaded, so the tap waits for
        // that.
        Screens.await(() -> toolbar.getMenu().findItem(R.id.action_collect).isEnabled());
        detail.onOptionsItemSelected(toolbar.getMenu().findItem(R.id.action_collect));
        Screens.await(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        // ld looks up the follow stored on the server for this estate; a non-null record means the
        // favourite reached the server.
        assertNotNull(ld(server, "follows", "EstId", "E1001"));

        CollectActivity favourites = module(CollectActivity.class);
        ((ViewPager) favourites.findViewById(R.id.vp_infomation)).setCurrentItem(1);
        // Tab 1 holds the estate favourites; two are listed, and row 0 is the one just kept.
        Screens.await(() -> count(tab(favourites, 1)) == 2);
        tap(tab(favourites, 1), 0);
        assertEquals("E1001", Screens.next().getStringExtra("ID_EST"));
    }
    /**
     * Reply images: nothing in the app starts ReplyImgService (RepotActivity
     * picks no images), so it is started here with the extras it reads.
     */
    @Test
    public void replyImagesAreUploadedOneAfterTheOther() throws Exception {
        StandInServer server = Screens.server();
        Screens.loginAs("zhangsan", "secret020");
        Context app = RuntimeEnvironment.getApplication();
        List<Message> replies = new ArrayList<>();
        // Each message is copied with Message.obtain because the original is recycled once the
        // handler returns.
        Messenger messenger = new Messenger(new Handler(Looper.getMainLooper(), msg -> replies.add(Message.obtain(msg))));
        // Two real PNG files are written, because the service reads the images from these paths.
        ArrayList<String> photos = new ArrayList<>(Arrays.asList(photo(app, "a.png"), photo(app, "b.png")));
        app.startService(new Intent(app, ReplyImgService.class)
                .putStringArrayListExtra(ReplyImgService.EXTRA_PARAM1, photos).putExtra(ReplyImgService.EXTRA_PARAM2, messenger));
        // Screens.runNextService runs the service that startService queued.
        Screens.runNextService();
        Screens.await(() -> replies.size() == 2);
        // The first reply reports progress and carries the number of images, two.
        assertEquals(R.id.config_process, replies.get(0).what);
        assertEquals(2, replies.get(0).arg1);
        // The second reply reports success and carries the ids the server gave the images, in
        // upload order.
        assertEquals(R.id.config_success, replies.get(1).what);
        assertEquals(Arrays.asList("1", "2"), replies.get(1).obj);
        // The server stored both images, one per upload.
        assertEquals(2, server.data.getAsJsonObject("newEstates").getAsJsonArray("replyImages").size());
    }

    private static String photo(Context context, String name) throws IOException {
        File file = new File(context.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A 300 by 200 PNG is written so the file decodes as a real image; the method returns
            // its absolute path.
            Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getAbsolutePath();
    }
}
