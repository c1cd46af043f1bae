/*
 * Robolectric tests of the agent calendar. Each logs in through Screens and opens the calendar
 * journey from a home tile, then enters the viewing, appointment or reminder records to add,
 * convert or filter entries by filling in child forms. A child screen is opened from the intent
 * that started it. When it finishes, Tiles.back is given the parent, that intent or request code,
 * and the child, and the parent's list is then awaited to change. pickProperty and
 * putPictureOnDevice are shared set-up steps for forms that need a property or a picture.
 */
package com.jalratix.housekeeper.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.Screens;
import com.jalratix.housekeeper.notification.JPushReceiver;
import com.jalratix.housekeeper.product.agency.activity.AddMeetSeeActivity;
import com.jalratix.housekeeper.product.agency.activity.AddRemindRecordActivity;
import com.jalratix.housekeeper.product.agency.activity.AddTake2SeeActivity;
import com.jalratix.housekeeper.product.agency.activity.CalendarJourneyActivity;
import com.jalratix.housekeeper.product.agency.activity.CalendarPublicFilterActivity;
import com.jalratix.housekeeper.product.agency.activity.HouseNumSearchActivity;
import com.jalratix.housekeeper.product.agency.activity.MeetSeeActivity;
import com.jalratix.housekeeper.product.agency.activity.MeetSeeToTakeSeeAcivity;
import com.jalratix.housekeeper.product.agency.activity.PropSearchActivity;
import com.jalratix.housekeeper.product.agency.activity.RemindRecordActivity;
import com.jalratix.housekeeper.product.agency.activity.SelectCustomerActivity;
import com.jalratix.housekeeper.product.agency.activity.Take2SeeRecordActivity;
import com.jalratix.housekeeper.product.agency.bean.CalendarRecord;
import com.jalratix.housekeeper.product.agency.bean.PropPromptModel;
import com.jalratix.photoselector.PhotoSelectorActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Calendar;
import java.util.List;

import cn.jpush.android.api.JPushInterface;
import standin.device.MediaStoreProvider;

/** The calendar, viewings, appointments turned into viewings, and reminders. */
@RunWith(RobolectricTestRunner.class)
public class CalendarTest {

    /** Tile 290 shows today's appointment and go-out; an appointment push opens the calendar too. */
    @Test
    public void calendarShowsTheDay() {
        // The first test needs the main screen itself to receive the push, so it does not use
        // journey().
        Activity main = Screens.loginAs("zhangsan", "secret020");
        // Tile 290 opens the calendar journey. The wait covers both of the day's entries, since
        // they arrive from the server.
        CalendarJourneyActivity journey = Screens.open(Tiles.tile(main, 290));
        Screens.await(() -> Tiles.shows(journey, "Chen Yi") && Tiles.shows(journey, "Key pick-up"));

        // The push is built as JPush delivers it: EXTRA_EXTRA carries JSON with type 240 and the
        // city code, and EXTRA_MESSAGE carries the text.
        Bundle push = new Bundle();
        push.putString(JPushInterface.EXTRA_EXTRA, "{\"type\":240,\"CityCode\":\"020\"}");
        push.putString(JPushInterface.EXTRA_MESSAGE, "约看");
        // onReceive is called directly on a new receiver, and the notification it posts is read
        // from the shadow NotificationManager.
        new JPushReceiver().onReceive(main, new Intent().putExtras(push));
        NotificationManager notifications = (NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> shown = shadowOf(notifications).getAllNotifications();
        // The newest notification's content PendingIntent may hold several intents. Only the last
        // one is asserted, as the screen the push opens.
        Intent[] opens = shadowOf(shown.get(shown.size() - 1).contentIntent).getSavedIntents();
        assertEquals(CalendarJourneyActivity.class.getName(), opens[opens.length - 1].getComponent().getClassName());
    }

    /** A viewing of a customer at a property, with a photo from the camera, is stored and listed. */
    @Test
    public void viewingWithPhotoIsAdded() throws Exception {
        // journey() logs in and waits until the calendar has loaded before the record links are
        // used.
        CalendarJourneyActivity journey = journey();
        journey.findViewById(R.id.tv_calendar_takesee_record).performClick();
        Take2SeeRecordActivity viewings = Screens.open(Screens.next());
        ListView seen = (ListView) viewings.findViewById(R.id.meListView);
        // The viewing list starts with one record from the server. The later check expects two.
        Tiles.awaitRows(seen, 1);
        // Adding goes through the options menu item, as a tap on the toolbar would.
        shadowOf(viewings).clickMenuItem(R.id.add);
        Intent addStarted = Screens.next();
        AddTake2SeeActivity add = Screens.open(addStarted);

        // The customer is looked up by mobile number through the keyboard's search action. Exactly
        // one match is awaited before row 0 is tapped.
        add.findViewById(R.id.rl_add_custom).performClick();
        Intent started = Screens.next();
        SelectCustomerActivity customers = Screens.open(started);
        TextView mobile = (TextView) customers.findViewById(R.id.aet_customer_search);
        mobile.setText("13800001002");
        mobile.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Tiles.awaitRows((ListView) customers.findViewById(R.id.lv_customers), 1);
        Tiles.tapRow((ListView) customers.findViewById(R.id.lv_customers), 0);
        // The pick is handed back to the form with the intent that started the customer screen.
        Tiles.back(add, started, customers);

        add.findViewById(R.id.rl_add_property).performClick();
        // The chosen unit also sets the viewing type, which then reads as the sale type.
        pickProperty(add, AddTake2SeeActivity.REQCODE_SELECTHOUSEACTIVITY_TAKESEE, "Block 3", "1201");
        assertEquals(add.getString(R.string.look_sale), CustomersTest.textOf(add, R.id.atv_type));

        ((TextView) add.findViewById(R.id.aet_feedback)).setText("Wants a lower price");
        // The picture must be in the media store before the picker opens, or the grid will not
        // list it.
        putPictureOnDevice(new File(add.getCacheDir(), "viewing-sheet.jpg"));
        add.findViewById(R.id.rl_update).performClick();
        Intent photoStarted = Screens.next();
        PhotoSelectorActivity photos = Screens.open(photoStarted);
        GridView pictures = (GridView) photos.findViewById(R.id.gv_photo_selector);
        // The grid fills asynchronously. Item 1 is the one clicked and confirmed through the
        // select menu item.
        Screens.await(() -> pictures.getAdapter().getCount() == 2);
        pictures.performItemClick(null, 1, 1);
        shadowOf(photos).clickMenuItem(R.id.action_photo_select);
        Tiles.back(add, photoStarted, photos);

        // Commit sends the form, and the screen finishes only after the server replies. So the
        // test waits on isFinishing before handing the result back.
        shadowOf(add).clickMenuItem(R.id.action_commit);
        Screens.await(add::isFinishing);
        Tiles.back(viewings, addStarted, add);
        // The footer row is left out of the count. The list grows from one record to two, with the
        // new one first.
        Screens.await(() -> seen.getAdapter().getCount() - seen.getFooterViewsCount() == 2);
        CalendarRecord added = (CalendarRecord) seen.getAdapter().getItem(0);
        assertEquals("Wants a lower price", added.getContent());
        assertEquals("Pearl Garden", added.getEstateName());
        // The stored attachment is the uploaded picture's server path, not the local cache file.
        assertTrue(added.getAttachmentPath().contains("/img/images/"));
        // Back closes the viewing list and hands the refresh on.
        viewings.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // Back on the list finishes it with RESULT_OK, so the calendar reloads.
        assertTrue(viewings.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(viewings).getResultCode());
    }

    /** An appointment turned into a viewing shows in the viewings, and the appointment no longer offers it. */
    @Test
    public void appointmentBecomesViewing() {
        // Starts from a logged-in calendar again, since each test logs in on its own.
        CalendarJourneyActivity journey = journey();
        journey.findViewById(R.id.tv_calendar_meetsee_record).performClick();
        MeetSeeActivity appointments = Screens.open(Screens.next());
        ListView list = (ListView) appointments.findViewById(R.id.meListView);
        Tiles.awaitRows(list, 1);
        // The long click is sent straight through the list's listener for row 0, and the
        // conversion option is then chosen from the dialog that opens.
        list.getOnItemLongClickListener().onItemLongClick(list, null, 0, 0);
        Tiles.choose("转带看");
        Intent started = Screens.next();
        MeetSeeToTakeSeeAcivity viewing = Screens.open(started);
        ((TextView) viewing.findViewById(R.id.et_customer_feedback)).setText("Liked the balcony");
        shadowOf(viewing).clickMenuItem(R.id.action_commit);
        Screens.await(viewing::isFinishing);
        Tiles.back(appointments, started, viewing);
        // Once the conversion is handed back, the reloaded appointment carries a non-empty
        // TakeSeeKeyId linking it to the new viewing.
        Screens.await(() -> ((CalendarRecord) list.getAdapter().getItem(0)).getTakeSeeKeyId().length() > 0);

        journey.findViewById(R.id.tv_calendar_takesee_record).performClick();
        Take2SeeRecordActivity viewings = Screens.open(Screens.next());
        ListView seen = (ListView) viewings.findViewById(R.id.meListView);
        // The viewings now hold the seeded record plus the converted one. The converted one is
        // first, with its feedback.
        Tiles.awaitRows(seen, 2);
        assertEquals("Liked the balcony", ((CalendarRecord) seen.getAdapter().getItem(0)).getContent());
    }

    /** An appointment booked for a customer and a property joins the appointment records. */
    @Test
    public void appointmentIsAdded() {
        // Uses journey() to log in and wait for the calendar to load.
        CalendarJourneyActivity journey = journey();
        journey.findViewById(R.id.tv_calendar_meetsee_record).performClick();
        MeetSeeActivity appointments = Screens.open(Screens.next());
        ListView list = (ListView) appointments.findViewById(R.id.meListView);
        Tiles.awaitRows(list, 1);
        shadowOf(appointments).clickMenuItem(R.id.add);
        Intent addStarted = Screens.next();
        // The add form is opened from its own starting intent, which is later used to hand its
        // result back.
        AddMeetSeeActivity add = Screens.open(addStarted);
        add.findViewById(R.id.rl_add_custom).performClick();
        Intent started = Screens.next();
        SelectCustomerActivity customers = Screens.open(started);
        TextView mobile = (TextView) customers.findViewById(R.id.aet_customer_search);
        mobile.setText("13800001002");
        mobile.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Tiles.awaitRows((ListView) customers.findViewById(R.id.lv_customers), 1);
        Tiles.tapRow((ListView) customers.findViewById(R.id.lv_customers), 0);
        Tiles.back(add, started, customers);
        ListView houses = (ListView) add.findViewById(R.id.lv_meetsee_house);
        // The select-property button is clicked on a row view freshly built from the adapter, so
        // no layout pass is needed.
        houses.getAdapter().getView(0, null, houses).findViewById(R.id.ll_select_house).performClick();
        // The request code tells the form which pick the property search answers.
        pickProperty(add, AddMeetSeeActivity.REQCODE_SELECTHOUSEACTIVITY_MEETSEE, "Block 1", "0502");
        ((TextView) add.findViewById(R.id.aet_meetsee_content)).setText("Second viewing with her husband");
        shadowOf(add).clickMenuItem(R.id.action_commit);
        Screens.await(add::isFinishing);
        Tiles.back(appointments, addStarted, add);
        // The appointment list grows from one record to two. The new one is first and carries the
        // chosen customer.
        Screens.await(() -> list.getAdapter().getCount() - list.getFooterViewsCount() == 2);
        assertEquals("Lin Er", ((CalendarRecord) list.getAdapter().getItem(0)).getCustomerName());
        // Back closes the appointment list and hands the refresh on.
        appointments.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(appointments.isFinishing());
        // As with viewings, Back finishes the appointment list with RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(appointments).getResultCode());
    }

    /** The shared calendar filter keeps the viewings of the chosen kind; there are no rent viewings. */
    @Test
    public void viewingsFilteredByKind() {
        // Starts from a loaded calendar so the viewing list is reachable.
        CalendarJourneyActivity journey = journey();
        journey.findViewById(R.id.tv_calendar_takesee_record).performClick();
        Take2SeeRecordActivity viewings = Screens.open(Screens.next());
        Tiles.awaitRows((ListView) viewings.findViewById(R.id.meListView), 1);
        shadowOf(viewings).clickMenuItem(R.id.filter);
        Intent started = Screens.next();
        CalendarPublicFilterActivity filter = Screens.open(started);
        // The filter picks a viewing kind in a choice dialog, and menu_confirm returns it to the
        // list.
        filter.findViewById(R.id.tv_calendar_filter_see_type).performClick();
        Tiles.choose("看租");
        shadowOf(filter).clickMenuItem(R.id.menu_confirm);
        Tiles.back(viewings, started, filter);
        // No viewing has the rent kind, so the list shows its empty-result text.
        Screens.await(() -> Tiles.shows(viewings, "当前搜索条件下没有结果"));
    }

    /** The ten reminders stay listed when the next page is empty; a reminder set for tomorrow is listed too. */
    @Test
    public void reminderIsAddedAndListed() {
        // Starts from a loaded calendar so the reminder list is reachable.
        CalendarJourneyActivity journey = journey();
        journey.findViewById(R.id.tv_calendar_remind_record).performClick();
        RemindRecordActivity reminders = Screens.open(Screens.next());
        ListView list = (ListView) reminders.findViewById(R.id.meListView);
        // The first page holds ten reminders.
        Tiles.awaitRows(list, 10);
        for (int i = 0; i < 10; i++) {
            // Scrolling a screen height at a time, ten times, reaches the end of the list and
            // starts the next page load.
            list.scrollListBy(list.getHeight());
        }
        // The next page comes back empty. Once the loading text is gone, the first ten must still
        // be listed.
        Screens.await(() -> !Tiles.shows(reminders, "加载"));
        assertTrue(Tiles.shows(reminders, "Zhang San"));
        shadowOf(reminders).clickMenuItem(R.id.add);
        Intent started = Screens.next();
        AddRemindRecordActivity add = Screens.open(started);
        add.findViewById(R.id.rl_remind_time).performClick();
        // Tomorrow is taken from today's date, so the reminder is always in the future.
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        Tiles.pickDate(tomorrow);
        ((TextView) add.findViewById(R.id.aet_remind_remark)).setText("Call Lin Er about the lease");
        shadowOf(add).clickMenuItem(R.id.action_commit);
        Screens.await(add::isFinishing);
        Tiles.back(reminders, started, add);
        // The new reminder appears once the list reloads after the form's result.
        Screens.await(() -> Tiles.shows(reminders, "Call Lin Er about the lease"));
    }

    /** In Tianjin (new UI): the three record screens open from the calendar with their toolbar and its items. */
    @Test
    public void recordScreensHaveTheirToolbarInTheNewUi() {
        // This user belongs to the new-UI city, whose calendar opens from the work tile labelled
        // with the calendar's name.
        CalendarJourneyActivity journey = Screens.open(Tiles.workTile(Screens.loginAs("lisi", "secret022"), "日历"));
        String[] titles = {"带看记录", "约看记录", "提醒记录"};
        int[] records = {R.id.tv_calendar_takesee_record, R.id.tv_calendar_meetsee_record, R.id.tv_calendar_remind_record};
        // Each record screen is opened in turn from the same calendar. Each must show its own
        // title and a visible filter item on its toolbar.
        for (int i = 0; i < records.length; i++) {
            journey.findViewById(records[i]).performClick();
            AppCompatActivity screen = Screens.open(Screens.next());
            Toolbar toolbar = (Toolbar) screen.findViewById(R.id.toolbar);
            assertEquals(titles[i], String.valueOf(toolbar.getTitle()));
            assertTrue(toolbar.getMenu().findItem(R.id.filter).isVisible());
        }
    }

    /** Picks a Pearl Garden unit through the estate, building and house-number searches a calendar form starts. */
    private static void pickProperty(Activity form, int requestCode, String building, String houseNo) {
        // The form has just started the estate search. Searching "Pearl" and picking the match
        // opens the building search.
        PropSearchActivity estates = Screens.open(Screens.next());
        Tiles.searchAndPick((TextView) estates.findViewById(R.id.atv_proplist_search), (ListView) estates.findViewById(R.id.lv_search_history), "Pearl");
        Intent buildingStarted = Screens.next();
        PropSearchActivity buildings = Screens.open(buildingStarted);
        ListView buildingList = (ListView) buildings.findViewById(R.id.lv_search_history);
        // Waits for at least two buildings, then taps each row whose text equals the building. If
        // no row matches, the next Screens.next() times out.
        Tiles.awaitRows(buildingList, 2);
        for (int i = 0; i < buildingList.getAdapter().getCount() - buildingList.getFooterViewsCount(); i++) {
            if (building.equals(((PropPromptModel) buildingList.getAdapter().getItem(i)).getItemText())) {
                Tiles.tapRow(buildingList, i);
            }
        }
        Intent houseStarted = Screens.next();
        HouseNumSearchActivity house = Screens.open(houseStarted);
        ((TextView) house.findViewById(R.id.et_housenum)).setText(houseNo);
        house.findViewById(R.id.btn_search).performClick();
        // The house details row shows only after the search reply, and clicking it picks the unit.
        Screens.await(() -> house.findViewById(R.id.ll_housedetail).getVisibility() == View.VISIBLE);
        house.findViewById(R.id.ll_housedetail).performClick();
        // Results go back in reverse order of opening: house to buildings, buildings to estates,
        // and estates to the form under its request code.
        Tiles.back(buildings, houseStarted, house);
        Tiles.back(estates, buildingStarted, buildings);
        Tiles.back(form, requestCode, estates);
    }

    /** Writes a picture and registers it in the device's media store, where the photo picker finds it. */
    private static void putPictureOnDevice(File file) throws Exception {
        // Installs the media store provider each time, so the content resolver below has somewhere
        // to insert.
        Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Writes a small real JPEG so the file can be decoded and has a non-zero length for
            // SIZE.
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        ContentValues picture = new ContentValues();
        picture.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());
        picture.put(MediaStore.Images.Media.DISPLAY_NAME, file.getName());
        // DATE_ADDED is in seconds, so the millisecond clock is divided by 1000.
        picture.put(MediaStore.Images.Media.DATE_ADDED, System.currentTimeMillis() / 1000);
        picture.put(MediaStore.Images.Media.SIZE, file.length());
        RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, picture);
    }

    /**
     * Logs in, opens the calendar from tile 290, and returns it only after the day's appointment
     * is shown, so the record links act on loaded data.
     */
    private static CalendarJourneyActivity journey() {
        CalendarJourneyActivity journey = Screens.open(Tiles.tile(Screens.loginAs("zhangsan", "secret020"), 290));
        Screens.await(() -> Tiles.shows(journey, "Chen Yi"));
        return journey;
    }
}
