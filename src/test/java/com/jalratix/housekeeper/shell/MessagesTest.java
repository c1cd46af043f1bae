package com.jalratix.housekeeper.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.jalratix.centalib.provider.NetWorkProvider;
import com.jalratix.centalib.util.SprfUtil;
import com.jalratix.centalib.widget.BadgeView;
import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.main.adapter.SwipeAdapter;
import com.jalratix.housekeeper.Screens;
import com.jalratix.housekeeper.main.activity.OfficialMassageActivity;
import com.jalratix.housekeeper.main.activity.OfficialMassageDetailActivity;
import com.jalratix.housekeeper.main.fragment.MassageFragment;
import com.jalratix.housekeeper.main.fragment.MessageFragment;
import com.jalratix.housekeeper.notification.JPushNotificationHelper;
import com.jalratix.housekeeper.notification.JPushReceiver;
import com.jalratix.housekeeper.product.agency.activity.ConsignationRecordActivity;
import com.jalratix.housekeeper.product.agency.activity.EntrustInfoActivity;
import com.jalratix.housekeeper.product.agency.activity.EntrustMessageActivity;
import com.jalratix.housekeeper.product.agency.activity.OtherMassageActivity;
import com.jalratix.housekeeper.product.agency.activity.PersonalLetterActivity;
import com.jalratix.housekeeper.product.agency.activity.PrivateMessageListActivity;
import com.jalratix.housekeeper.product.agency.activity.ReportMassageActivity;
import com.jalratix.housekeeper.product.agency.activity.v2.ReportMessageDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import cn.jpush.android.api.JPushInterface;
import standin.server.StandInServer;

/** The messages tab with its badges, official, other, private, entrust and report messages. */
@RunWith(RobolectricTestRunner.class)
public class MessagesTest {

    /** A new process: no screen of an earlier test listens for pushes any more. */
    @Before
    public void freshProcess() {
        // The listener list is static, so it outlives a single test. Without clearing it,
        // listeners registered by screens of an earlier test would still be there when a later
        // test pushes.
        JPushNotificationHelper.getNotifycationListeners().clear();
    }

    /** A push marks the tab and its row; the tab shows the newest of each kind; opening a row clears it. */
    @Test
    public void messagesTabShowsNewestAndBadges() {
        FragmentActivity main = (FragmentActivity) Screens.loginAs("zhangsan", "secret020");
        // A type 210 push carries only its type in the extras. The test then expects three
        // effects: the main-screen dot, the housing row badge, and later a HOUSING_MESSAGE_INFO
        // count that drops to 0 once the row is opened.
        push(210, "{\"type\":210}", "Riverside Court rent changed");
        assertEquals(View.VISIBLE, main.findViewById(R.id.img_news_point).getVisibility());
        main.findViewById(R.id.rl_main_news).performClick();
        // The hub fragment is looked up only after the tab click, and it is cast to
        // MassageFragment for this account.
        MassageFragment hub = (MassageFragment) main.getSupportFragmentManager().findFragmentById(R.id.frag_news);
        View tab = hub.getView();
        assertEquals(View.VISIBLE, badge(tab, R.id.fl_massage_housing).getVisibility());
        // The official, private and housing rows fill independently, so the test waits until all
        // three are non-empty. Asserting at once could catch a row that is still blank.
        Screens.await(() -> text(tab, R.id.tv_massage_official_centent).length() > 0 && text(tab, R.id.tv_massage_private_content).length() > 0
                && text(tab, R.id.tv_massage_housing_content).length() > 0);
        assertEquals("Commission rules change from April.", text(tab, R.id.tv_massage_official_centent));
        assertEquals("Owner Chen entrusted Pearl Garden Block 3 1201", text(tab, R.id.tv_massage_housing_content));
        assertEquals("Thanks, the client will come.", text(tab, R.id.tv_massage_private_content));

        // One click on the housing row hides its badge, resets the stored count and starts
        // OtherMassageActivity. It passes PROP_TYPE under MASSAGE_TYPE, the same key and value
        // that otherMessagesByCategory uses to open that category directly.
        tab.findViewById(R.id.ll_massage_housing).performClick();
        assertEquals(View.GONE, badge(tab, R.id.fl_massage_housing).getVisibility());
        assertEquals(0, SprfUtil.getInt(main, "HOUSING_MESSAGE_INFO", 0));
        Intent housing = Screens.next();
        assertEquals(OtherMassageActivity.class.getName(), housing.getComponent().getClassName());
        assertEquals(MassageFragment.PROP_TYPE, housing.getStringExtra(MassageFragment.MASSAGE_TYPE));
    }

    /** The new UI's messages tab is the same hub, filled for Tianjin. */
    @Test
    public void newUiMessagesTab() {
        FragmentActivity main = (FragmentActivity) Screens.loginAs("lisi", "secret022");
        main.findViewById(R.id.rl_main_news).performClick();
        // For this second account the same container holds a MessageFragment rather than a
        // MassageFragment, and the same row ids are read from it.
        View tab = ((MessageFragment) main.getSupportFragmentManager().findFragmentById(R.id.frag_news)).getView();
        Screens.await(() -> text(tab, R.id.tv_massage_official_centent).length() > 0 && text(tab, R.id.tv_massage_housing_content).length() > 0);
        assertEquals("Open day on Saturday for all Heping listings.", text(tab, R.id.tv_massage_official_centent));
        assertEquals("Owner Sun entrusted Heping Court 2-301", text(tab, R.id.tv_massage_housing_content));
    }

    /** Official messages list newest first; a message's detail loads its page; a push opens it too. */
    @Test
    public void officialMessagesAndDetail() {
        FragmentActivity main = (FragmentActivity) Screens.loginAs("zhangsan", "secret020");
        main.findViewById(R.id.rl_main_news).performClick();
        main.getSupportFragmentManager().findFragmentById(R.id.frag_news).getView().findViewById(R.id.ll_massage_official).performClick();
        OfficialMassageActivity list = Screens.open(Screens.next());
        ListView rows = list.findViewById(R.id.official_massage_meListView);
        Screens.await(() -> rows.getAdapter() != null && rows.getAdapter().getCount() == 3);   // two messages and the footer
        assertEquals("New commission rules", text(SearchScanTest.row(rows, 0), R.id.tv_official_massage_item_title));
        // The first row is the newest message. The detail it opens must load a page ending in
        // infoid=32, while the older message id 31 is reached through the push below.
        rows.performItemClick(SearchScanTest.row(rows, 0), 0, 0);
        OfficialMassageDetailActivity detail = Screens.open(Screens.next());
        Screens.await(() -> text(detail.getWindow().getDecorView(), R.id.tv_official_massage_detail_title).length() > 0);
        assertEquals("New commission rules", text(detail.getWindow().getDecorView(), R.id.tv_official_massage_detail_title));
        WebView body = detail.findViewById(R.id.wv_official_massage_detail_content);
        assertTrue(shadowOf(body).getLastLoadedUrl().endsWith("/web/official.html?infoid=32"));

        // A type 100 push names infoId 31 in its extras. The notification's intent goes straight
        // to the detail screen with INFO_ID 31. This single push raises OFFICIAL_MESSAGE_INFO to
        // 1.
        Intent pushed = tapNotification(push(100, "{\"type\":100,\"infoId\":31}", "Spring sales meeting"));
        assertEquals(OfficialMassageDetailActivity.class.getName(), pushed.getComponent().getClassName());
        assertEquals(31, pushed.getIntExtra(OfficialMassageActivity.INFO_ID, 0));
        assertEquals(1, SprfUtil.getInt(main, "OFFICIAL_MESSAGE_INFO", 0));

        // offline, the list opens with the "network unavailable" banner
        NetWorkProvider.netWorkEnable = false;
        // netWorkEnable is a static flag. The finally block turns it back on so that later tests
        // do not run offline even if the assertion fails.
        try {
            // The banner has no id here, so it is read as the last child added to the activity's
            // content frame.
            ViewGroup content = Screens.open(new Intent(main, OfficialMassageActivity.class)).findViewById(android.R.id.content);
            assertEquals("网络不可用", ((TextView) content.getChildAt(content.getChildCount() - 1)).getText().toString());
        } finally {
            NetWorkProvider.netWorkEnable = true;
        }
    }

    /** Other messages by category; in Guangzhou an owner-entrust message opens the trust audit, an empty category says so. */
    @Test
    public void otherMessagesByCategory() {
        Activity main = Screens.loginAs("zhangsan", "secret020");
        // The property category is opened directly with PROP_TYPE, without going through the tab.
        OtherMassageActivity property = Screens.open(new Intent(main, OtherMassageActivity.class)
                .putExtra(MassageFragment.MASSAGE_TYPE, MassageFragment.PROP_TYPE));
        ListView rows = property.findViewById(R.id.other_massage_melistview);
        Screens.await(() -> rows.getAdapter() != null && rows.getAdapter().getCount() == 3);
        assertEquals("业主委托", text(SearchScanTest.row(rows, 0), R.id.atv_other_massage_content));
        assertEquals("Owner Chen entrusted Pearl Garden Block 3 1201", text(SearchScanTest.row(rows, 0), R.id.atv_other_subtext));
        // The first row is an owner-entrust message, and clicking it starts
        // ConsignationRecordActivity.
        rows.performItemClick(SearchScanTest.row(rows, 0), 0, 0);
        assertEquals(ConsignationRecordActivity.class.getName(), Screens.next().getComponent().getClassName());

        // An unrecognised category value yields no rows. The test waits for the empty-list toast
        // because it appears only after loading ends.
        Screens.open(new Intent(main, OtherMassageActivity.class).putExtra(MassageFragment.MASSAGE_TYPE, "transaction-type"));
        Screens.await(() -> "没有消息".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The private letters list opens a conversation; a reply is sent and kept; an empty one is refused. */
    @Test
    public void privateMessagesAndReply() throws Exception {
        // The server handle is kept so that the letters stored by the send button can be read
        // back.
        StandInServer server = Screens.server();
        FragmentActivity main = (FragmentActivity) Screens.loginAs("zhangsan", "secret020");
        main.findViewById(R.id.rl_main_news).performClick();
        main.getSupportFragmentManager().findFragmentById(R.id.frag_news).getView().findViewById(R.id.ll_massage_private).performClick();
        PrivateMessageListActivity list = Screens.open(Screens.next());
        ListView rows = list.findViewById(R.id.other_massage_melistview);
        Screens.await(() -> rows.getAdapter() != null && rows.getAdapter().getCount() == 2);
        rows.performItemClick(SearchScanTest.row(rows, 0), 0, 0);
        Intent open = Screens.next();
        assertEquals("Wang Wu", open.getStringExtra(PersonalLetterActivity.NAME));
        assertEquals("GZ0002", open.getStringExtra(PersonalLetterActivity.USERID));
        PersonalLetterActivity letter = Screens.open(open);
        RecyclerView talk = letter.findViewById(R.id.chat_conversation);
        Screens.await(() -> talk.getAdapter().getItemCount() == 3);

        // Sending with an empty input is refused with a toast. It also stores nothing: the letters
        // array starts at 3 and reaches only 4 after the one valid send below.
        letter.findViewById(R.id.btn_send).performClick();
        assertEquals("请正确输入消息正文", ShadowToast.getTextOfLatestToast());
        ((EditText) letter.findViewById(R.id.input)).setText("See you at ten.");
        letter.findViewById(R.id.btn_send).performClick();
        Screens.await(() -> server.data.getAsJsonArray("letters").size() == 4);
        // The new letter is at index 3, since three letters existed before. Its sender key is the
        // logged-in account's and its receiver key is the USERID passed in the intent.
        JsonObject sent = server.data.getAsJsonArray("letters").get(3).getAsJsonObject();
        assertEquals("GZ0001", sent.get("FromKeyId").getAsString());
        assertEquals("GZ0002", sent.get("ToKeyId").getAsString());
        assertEquals("See you at ten.", sent.get("Content").getAsString());
        assertEquals(4, talk.getAdapter().getItemCount());

        // Wang Wu's push comes in while the next message's send result waits for the main thread
        ((EditText) letter.findViewById(R.id.input)).setText("Bring the keys.");
        letter.findViewById(R.id.btn_send).performClick();
        // The test polls the server with plain sleeps so that nothing here processes the main
        // thread's queue. The send result stays pending until the push below is handled. The extra
        // 500 ms comes after the fifth letter is stored.
        while (server.data.getAsJsonArray("letters").size() < 5) {
            Thread.sleep(20);
        }
        Thread.sleep(500);
        // The receiver is called directly with the letter screen as context, so it runs on the
        // test thread. Its type 230 and senderid match the open conversation.
        new JPushReceiver().onReceive(letter, new Intent().putExtra(JPushInterface.EXTRA_EXTRA, "{\"type\":230,\"senderid\":\"GZ0002\"}")
                .putExtra(JPushInterface.EXTRA_MESSAGE, "Sure."));
        Screens.await(() -> talk.getAdapter().getItemCount() == 5);
    }

    /** The entrust messages list opens a message whose contact button calls the owner. */
    @Test
    public void entrustMessagesAndDetail() {
        Activity main = Screens.loginAs("zhangsan", "secret020");
        EntrustMessageActivity list = Screens.open(new Intent(main, EntrustMessageActivity.class));
        ListView rows = list.findViewById(R.id.entrust_massage_melistview);
        // The row is read right after opening, without waiting, so the list must already be filled
        // when the activity opens.
        assertEquals("委托卖房", text(SearchScanTest.row(rows, 0), R.id.tv_entrust_msg_type));
        rows.performItemClick(SearchScanTest.row(rows, 0), 0, 0);
        EntrustInfoActivity info = Screens.open(Screens.next());
        TextView contact = info.findViewById(R.id.atv_entrustinfo_contact);
        assertEquals("联系业主", contact.getText().toString());
        contact.performClick();
        // Only the action is checked: the contact button must start a call intent. The number it
        // dials is not checked.
        Intent call = HomeTest.nextIntent();
        assertEquals(Intent.ACTION_CALL, call.getAction());
    }

    /** A report push marks the tab and opens the report messages, whose detail shows the report. */
    @Test
    public void reportMessagesFromPush() {
        FragmentActivity main = (FragmentActivity) Screens.loginAs("lisi", "secret022");
        // A single type 205 push must both light the main-screen dot and produce a notification
        // whose intent opens ReportMassageActivity.
        Intent reports = tapNotification(push(205, "{\"type\":205}", "Sun Ba accepted your report"));
        assertEquals(View.VISIBLE, main.findViewById(R.id.img_news_point).getVisibility());
        assertEquals(ReportMassageActivity.class.getName(), reports.getComponent().getClassName());
        ReportMassageActivity list = Screens.open(reports);
        RecyclerView rows = list.findViewById(R.id.list_report);
        // the first page has come: the list no longer shows only its loading row
        Screens.await(() -> ((SwipeAdapter) rows.getAdapter()).getLoadStatus() != SwipeAdapter.STATUS_LOADING && HomeTest.row(rows, 0) != null);
        // The first report row opens the detail, and the report's key travels as the
        // SourceObjectKeyId string extra.
        HomeTest.row(rows, 0).performClick();
        Intent open = Screens.next();
        assertEquals("RPT-TJ-001", open.getStringExtra("SourceObjectKeyId"));
        ReportMessageDetailActivity detail = Screens.open(open);
        View screen = detail.getWindow().getDecorView();
        Screens.await(() -> text(screen, R.id.report_name).length() > 0);
        assertEquals("Binhai Garden", text(screen, R.id.report_name));
        assertEquals("Zhou Si", text(screen, R.id.cus_name));
    }

    /** Delivers a JPush custom message to the app, as the push service does. */
    static Notification push(int type, String extras, String message) {
        Context app = RuntimeEnvironment.getApplication();
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The count of notifications posted before the broadcast lets the wait detect the new one,
        // even when earlier tests or pushes already left notifications behind.
        int before = shadowOf(nm).getAllNotifications().size();
        // The action, category and package all name the app, so the broadcast reaches the app's
        // own JPush receiver.
        app.sendBroadcast(new Intent("cn.jpush.android.intent.MESSAGE_RECEIVED").addCategory(app.getPackageName())
                .setPackage(app.getPackageName())
                .putExtra(JPushInterface.EXTRA_EXTRA, extras).putExtra(JPushInterface.EXTRA_MESSAGE, message));
        Screens.await(() -> shadowOf(nm).getAllNotifications().size() > before);
        // The last entry of the shadow's list is taken as the notification this push produced.
        return shadowOf(nm).getAllNotifications().get(shadowOf(nm).getAllNotifications().size() - 1);
    }

    /** Taps a notification: the screen its content intent starts. */
    static Intent tapNotification(Notification n) {
        // A PendingIntent that starts activities may hold a back stack. The last saved intent is
        // the screen that ends up on top, and that is the one returned.
        Intent[] stack = shadowOf(n.contentIntent).getSavedIntents();
        return stack[stack.length - 1];
    }

    /**
     * Returns the first BadgeView child of the frame with the given id. If there is none it throws
     * AssertionError, so the test fails with a clear message instead of a null pointer error.
     */
    static BadgeView badge(View screen, int target) {
        ViewGroup frame = screen.findViewById(target);
        for (int i = 0; i < frame.getChildCount(); i++) {
            if (frame.getChildAt(i) instanceof BadgeView) {
                return (BadgeView) frame.getChildAt(i);
            }
        }
        throw new AssertionError("no badge");
    }

    /**
     * Casts to TextView; the id must exist on the given screen, or this throws instead of
     * returning an empty string.
     */
    static String text(View screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
