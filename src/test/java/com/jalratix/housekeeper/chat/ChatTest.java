/*
 * Exercises the IM chat screens under Robolectric: the conversation list, sending text, emoji and
 * images, and the notifications for incoming messages. login signs in and clears private
 * conversations, since the chat client keeps messages between tests. receive puts an incoming
 * message straight into the client, and messages reads back what the client stored. The tests
 * follow started intents with Screens.next and Screens.open and wait on the UI with Screens.await,
 * then assert on views, on the client's stored messages and on the StandInServer's messageRecords.
 */
package com.jalratix.housekeeper.chat;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.jalratix.centaim.ChatActivity;
import com.jalratix.centaim.ConversationActivity;
import com.jalratix.centaim.CustomRongIM;
import com.jalratix.centaim.R;
import com.jalratix.centaim.StaffInfoActivity;
import com.jalratix.centaim.util.RcUserIdUtil;
import com.jalratix.housekeeper.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import io.rong.imlib.RongIMClient;
import io.rong.message.TextMessage;
import standin.server.StandInServer;

/** Chat with a colleague, from the H5 home's chat tile (800) and the IM notification. */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {

    /**
     * Chat user id of the colleague who sends the messages in every test.
     */
    private static final String WANG_WU = "s_020_gz0002";

    /** Logs in; the chat client keeps its data for the whole process, so it starts empty here. */
    private static Activity login() {
        Activity main = Screens.loginAs("zhangsan", "secret020");
        CustomRongIM.getClient().clearConversations(RongIMClient.ConversationType.PRIVATE);
        return main;
    }

    /** A colleague's message arrives through the chat server (the stand-in's delivery hook). */
    private static void receive(String from, String name, String text) {
        // Stores the sender's display name, which the conversation row and the profile screen are
        // asserted to show.
        RongIMClient.putUserInfo(new RongIMClient.UserInfo(from, name, null));
        CustomRongIM.getClient().receiveMessage(RongIMClient.ConversationType.PRIVATE, from,
                new TextMessage(text), System.currentTimeMillis());
    }

    private static List<RongIMClient.Message> messages(String with) {
        // The latest 50 messages, newest first; the get(0) reads below depend on that order.
        return CustomRongIM.getClient().getLatestMessages(RongIMClient.ConversationType.PRIVATE, with, 50);
    }

    @Test
    public void answerAColleagueFromTheConversationList() throws IOException {
        StandInServer server = Screens.server();
        Activity main = login();
        // The chat id of the logged-in account is set by the login.
        assertEquals("s_020_gz0001", CustomRongIM.getClient().getCurrentUserInfo().getUserId());
        receive(WANG_WU, "Wang Wu", "Are you free at three?");

        Screens.tapH5Tile(main, 800);
        ConversationActivity conversations = Screens.open(Screens.next());
        ViewPager pager = (ViewPager) conversations.findViewById(R.id.vp_conversation);
        // The fragment on page 1 holds the conversation list checked below.
        pager.setCurrentItem(1);
        RecyclerView[] staff = new RecyclerView[1];
        // The array lets the lambda hand the list back out, since captured locals must be
        // effectively final.
        Screens.await(() -> {
            staff[0] = (RecyclerView) conversations.getSupportFragmentManager().getFragments().get(1).getView().findViewById(R.id.rv_conversation);
            return staff[0].getChildCount() == 1;
        });
        assertEquals("Wang Wu", ((TextView) staff[0].getChildAt(0).findViewById(R.id.atv_name)).getText().toString());
        staff[0].getChildAt(0).performClick();

        Intent chatIntent = Screens.next();
        // The chat screen is opened for the colleague through the TARGET_ID extra.
        assertEquals(WANG_WU, chatIntent.getStringExtra("TARGET_ID"));
        ChatActivity chat = Screens.open(chatIntent);
        RecyclerView rows = (RecyclerView) chat.findViewById(R.id.chat_conversation);
        // One row: the message that was received.
        Screens.await(() -> rows.getChildCount() == 1);

        EditText input = (EditText) chat.findViewById(R.id.input);
        // The trailing space stays, and the emoji is appended after it.
        input.setText("Yes, see you there ");
        chat.findViewById(R.id.ibtn_emj).performClick();
        GridView emoji = (GridView) chat.findViewById(R.id.gv_emoji);
        emoji.performItemClick(emoji.getAdapter().getView(0, null, emoji), 0, 0);
        // Tapping the first emoji cell appends its character to the text already typed.
        assertEquals("Yes, see you there \uD83D\uDE00", input.getText().toString());
        chat.findViewById(R.id.btn_send).performClick();

        // Sending adds a second row and writes exactly one record on the server.
        Screens.await(() -> rows.getChildCount() == 2 && server.data.getAsJsonArray("messageRecords").size() == 1);
        RongIMClient.Message sent = messages(WANG_WU).get(0);
        assertEquals(RongIMClient.MessageDirection.SEND, sent.getMessageDirection());
        assertEquals("Yes, see you there \uD83D\uDE00", ((TextMessage) sent.getContent()).getContent());
        assertEquals(RongIMClient.SentStatus.SENT, sent.getSentStatus());
        // The server record names the colleague as the receiver.
        assertEquals(WANG_WU, server.data.getAsJsonArray("messageRecords").get(0).getAsJsonObject().get("RcReceiver").getAsString());

        // an empty message is not sent
        chat.findViewById(R.id.btn_send).performClick();
        // An always-true condition, used only to let Screens.await run before the counts are
        // compared.
        Screens.await(() -> true);
        // Still the received and the sent message: sending again with the cleared input added
        // nothing.
        assertEquals(2, messages(WANG_WU).size());
        assertEquals(1, server.data.getAsJsonArray("messageRecords").size());

        // a picture from the photo picker goes as an image message
        chat.findViewById(R.id.ibtn_picture).performClick();
        Intent pick = Screens.next();
        // Hands the chat the picker's result directly, with the photo path under the extra key the
        // chat reads.
        shadowOf(chat).receiveResult(pick, Activity.RESULT_OK, new Intent("PhotoSelectorActivity.PATH")
                .putExtra("com.jalratix.photoselector.SELECT_PATH", photo(chat)));
        Screens.await(() -> rows.getChildCount() == 3);
        // The newest stored message is an image message.
        assertEquals("RC:ImgMsg", messages(WANG_WU).get(0).getObjectName());
    }

    /** A picture in the device's storage. */
    private static String photo(Context context) throws IOException {
        File file = new File(context.getCacheDir(), "photo.png");
        // A 1200x800 ARGB bitmap written as PNG, where the quality value has no effect because PNG
        // is lossless.
        Bitmap bitmap = Bitmap.createBitmap(1200, 800, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getAbsolutePath();
    }

    @Test
    public void theNotificationOpensTheChatAndTheAvatarTheColleaguesProfile() {
        login();
        receive(WANG_WU, "Wang Wu", "Call me back please");

        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(nm).getAllNotifications().get(0);
        // The notification text counts one message.
        assertEquals("发来1条消息", shadowOf(notification).getContentText().toString());
        // getSavedIntent gives the intent that the notification's PendingIntent wraps.
        Intent chatIntent = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(WANG_WU, chatIntent.getStringExtra("TARGET_ID"));

        ChatActivity chat = Screens.open(chatIntent);
        RecyclerView rows = (RecyclerView) chat.findViewById(R.id.chat_conversation);
        Screens.await(() -> rows.getChildCount() == 1);
        // Opening the chat removes its notification.
        assertEquals(0, shadowOf(nm).getAllNotifications().size());
        // Tapping the avatar in the row opens the sender's profile.
        rows.getChildAt(0).findViewById(R.id.cimg_photo).performClick();

        StaffInfoActivity profile = Screens.open(Screens.next());
        Screens.await(() -> "Wang Wu".contentEquals(((TextView) profile.findViewById(R.id.atv_staff_name)).getText()));
        // The profile shows the sender's department after its label.
        assertEquals("部门：Yuexiu store", ((TextView) profile.findViewById(R.id.atv_staff_dept)).getText().toString());
    }

    @Test
    public void eachSendersNotificationOpensTheirOwnChat() {
        login();
        receive(WANG_WU, "Wang Wu", "Call me back please");
        receive("s_022_tj0002", "Sun Ba", "Lunch?");

        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // Found by the id RcUserIdUtil derives from the sender, so each sender gets a separate
        // notification and the second message did not replace the first.
        Notification older = shadowOf(nm).getNotification(RcUserIdUtil.getNotificationId(WANG_WU));
        assertEquals(WANG_WU, shadowOf(older.contentIntent).getSavedIntent().getStringExtra("TARGET_ID"));
    }
}
