/*
 * Feeds the app input from outside its own screens, JPush custom messages sent as broadcasts and a
 * key-box deep link delivered as a new intent, and follows each to the screen it opens. push sends
 * the broadcast, lets the main looper run the receiver, and returns the top intent of the first
 * notification posted; opens checks which screen that intent targets. The key test then opens the
 * hand-over screen, receives the key, and reads the server to see who is recorded as receiver.
 */
package com.jalratix.housekeeper.estate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.jalratix.centalib.util.SprfUtil;
import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.Screens;
import com.jalratix.housekeeper.followup.KeysTest;
import com.jalratix.housekeeper.main.MainActivity;
import com.jalratix.housekeeper.main.activity.OfficialMassageDetailActivity;
import com.jalratix.housekeeper.product.agency.activity.DeliverKeyActivity;
import com.jalratix.housekeeper.product.agency.activity.OtherMassageActivity;
import com.jalratix.housekeeper.product.agency.activity.PrivateMessageListActivity;
import com.jalratix.housekeeper.product.agency.activity.ReportMassageActivity;
import com.jalratix.housekeeper.product.agency.activity.v1.V1MainActivity;
import com.jalratix.housekeeper.product.liandong.activity.ActDetailActivity;
import com.jalratix.housekeeper.product.liandong.activity.EstInfoDetailActivity;
import com.jalratix.housekeeper.product.liandong.activity.ReplyDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.URLEncoder;
import java.util.List;

import cn.jpush.android.api.JPushInterface;

import standin.server.StandInServer;

/** A tapped push notification and the key-box app's link lead to their screens. */
@RunWith(RobolectricTestRunner.class)
public class EntryFromOutsideTest {

    /**
     * JPush hands a custom message to the app (its broadcast); returns the screen that tapping the
     * notification shown for it opens, or null when no notification is shown.
     */
    private static Intent push(String extras, String message) {
        Context app = RuntimeEnvironment.getApplication();
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Clearing earlier notifications makes get(0) below the notification of this push alone.
        nm.cancelAll();
        // The category is the package name, the filter JPush broadcasts use, so the app's own
        // receiver gets the message.
        app.sendBroadcast(new Intent("cn.jpush.android.intent.MESSAGE_RECEIVED").addCategory(app.getPackageName())
                .putExtra(JPushInterface.EXTRA_EXTRA, extras).putExtra(JPushInterface.EXTRA_MESSAGE, message));
        // The receiver runs on the main looper; idling it lets the receiver and anything it posts
        // finish before the notifications are read.
        shadowOf(Looper.getMainLooper()).idle();
        List<Notification> shown = shadowOf(nm).getAllNotifications();
        if (shown.isEmpty()) {
            return null;
        }
        // The content intent may start several activities at once; the last of its saved intents
        // is the screen left on top, which the tap shows.
        Intent[] tap = shadowOf(shown.get(0).contentIntent).getSavedIntents();
        return tap[tap.length - 1];
    }

    @Test
    public void eachPushTypeOpensItsScreen() {
        Activity main = Screens.loginAs("zhangsan", "secret020");

        Intent news = push("{\"info\":1,\"infoId\":\"N1003\"}", "New bus line");
        // This second push's intent is thrown away; it is sent only to check that it leaves the
        // first one's extras alone.
        push("{\"info\":1,\"infoId\":\"N1001\"}", "Show flat");
        assertEquals("N1003", news.getStringExtra("ID_INFO")); // a later push leaves the earlier one's item
        EstInfoDetailActivity info = Screens.open(news);
        Screens.await(() -> "New bus line to Panyu Garden".contentEquals(((TextView) info.findViewById(R.id.atv_info_title)).getText()));

        assertEquals("A1001", opens(ActDetailActivity.class, push("{\"act\":1,\"actId\":\"A1001\"}", "Open day")).getStringExtra("ID_ACT"));
        assertEquals("C1", opens(ReplyDetailActivity.class, push("{\"estReply\":1,\"rootId\":\"C1\",\"estReplyId\":3}", "New reply")).getStringExtra("ID_REPLY"));
        // Here the infoId in the extras is a number, and the screen reads it as an int extra.
        assertEquals(7, opens(OfficialMassageDetailActivity.class, push("{\"type\":100,\"infoId\":7,\"CityCode\":\"020\"}", "Notice")).getIntExtra("info-id", 0));
        assertEquals("customer-type", opens(OtherMassageActivity.class, push("{\"type\":200,\"CityCode\":\"020\"}", "Client")).getStringExtra("massage-type"));
        opens(PrivateMessageListActivity.class, push("{\"type\":230,\"CityCode\":\"020\",\"senderid\":\"GZ0002\"}", "Hi"));
        opens(ReportMassageActivity.class, push("{\"type\":205,\"CityCode\":\"020\"}", "Report"));
        // the key hand-over opens the home page of the user's shell: the old UI in Guangzhou
        Screens.open(opens(V1MainActivity.class, push("{\"type\":260,\"CityCode\":\"020\"}", "Key")));

        // news pushes switched off in the message settings show nothing
        SprfUtil.setBoolean(main, "SWICTH_NEW_EST_INFO", false);
        // With that switch off the receiver posts no notification, so push returns null.
        assertEquals(null, push("{\"info\":1,\"infoId\":\"N1001\"}", "Show flat"));
    }

    /**
     * Asserts that a notification was posted and that its tap targets the expected screen, then
     * returns the intent so callers can read its extras.
     */
    private static Intent opens(Class<? extends Activity> screen, Intent tap) {
        assertNotNull(tap);
        assertEquals(screen.getName(), tap.getComponent().getClassName());
        return tap;
    }

    @Test
    public void theKeyBoxAppsLinkOpensTheKeyHandOverAndTheKeyIsReceived() throws Exception {
        StandInServer server = Screens.server();
        MainActivity main = (MainActivity) Screens.loginAs("lisi", "secret022");
        // The link is sent only after the login has stored the key-box switch as on.
        Screens.await(() -> SprfUtil.getBoolean(main, "CENTABOXSWITCH", false));
        // Sun Ba hands Li Si the key of Heping Mansion he holds.
        String qr = "{\"PropKeyNo\":\"TJK0101\",\"CreateQRTime\":" + System.currentTimeMillis()
                + ",\"PropKeyKeyId\":\"KEY-TJ-001\",\"SendEmpNo\":\"TJ0002\",\"Action\":\"TransferKey\"}";
        // The JSON is URL-encoded into urlParams so its braces, quotes and commas survive as a
        // single query parameter.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("cyrotor.jtapi20171227://key?urlParams=" + URLEncoder.encode(qr, "UTF-8")));
        // the manifest hands the link to the main screen, which is already running (singleTask)
        assertEquals(MainActivity.class.getName(),
                main.getPackageManager().resolveActivity(link, 0).activityInfo.name);
        // Because the main screen is already running, the link reaches it through onNewIntent;
        // this call delivers it there without a second launch.
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(main, link);

        Intent handOver = Screens.next();
        assertEquals(DeliverKeyActivity.class.getName(), handOver.getComponent().getClassName());
        // The hand-over receives the link's JSON unchanged, plus a flag marking that it came from
        // the key box.
        assertEquals(qr, handOver.getStringExtra("KEY_BOX_DELIVER_KEY_JSON"));
        assertEquals(true, handOver.getBooleanExtra("KEY_BOX_DELIVER_FLAG", false));
        DeliverKeyActivity receive = Screens.open(handOver);
        assertEquals("钥匙编号：TJK0101", ((TextView) receive.findViewById(R.id.atv_key_num)).getText().toString());
        receive.findViewById(R.id.atv_bt_receive).performClick();
        Screens.await(() -> "钥匙接收成功".contentEquals(((TextView) receive.findViewById(R.id.atv_succ_tip)).getText()));
        // After the receive tap, the server's key record names the logged-in user's id as
        // receiver.
        assertEquals("TJ0001", KeysTest.key(server, "KEY-TJ-001").get("ReceiverKeyId").getAsString());
    }
}
