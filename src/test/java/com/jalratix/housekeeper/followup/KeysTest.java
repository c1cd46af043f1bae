/*
 * Exercises the key screens of a property and of the user's borrowed keys against the server's
 * propertyKeys data. In a key-box city, tests first wait for the CENTABOXSWITCH preference. They
 * then reach a key either through a property detail's key list (openKey) or through the
 * borrowed-keys tile (heldKeyAction). Borrowing, returning and handing over run through confirm
 * dialogs, a map screen gated by location, and QR codes that are decoded from a bitmap or fed to
 * the scanner. After each action, key reads the record back from the server, and a last case shows
 * the key-records screen used where there are no key boxes.
 */
package com.jalratix.housekeeper.followup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaRecorder;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.location.LocationClient;
import com.baidu.mapapi.map.MapView;
import com.cyrotor.scancodelibrary.ScannerView;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.jalratix.centalib.util.SprfUtil;

import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.Screens;
import com.jalratix.housekeeper.main.activity.ScanCodeActivity;
import com.jalratix.housekeeper.main.activity.SearchActivity;
import com.jalratix.housekeeper.product.agency.activity.BorrowAndReturnActivity;
import com.jalratix.housekeeper.product.agency.activity.BorrowKeyListActivity;
import com.jalratix.housekeeper.product.agency.activity.DeliverKeyActivity;
import com.jalratix.housekeeper.product.agency.activity.KeyBoxListActivity;
import com.jalratix.housekeeper.product.agency.activity.KeyBoxMapActivity;
import com.jalratix.housekeeper.product.agency.activity.PeerBorrowKeyActivity;
import com.jalratix.housekeeper.product.agency.activity.PropGetKeysActivity;
import com.jalratix.housekeeper.product.agency.activity.RecordActivity;
import com.jalratix.housekeeper.product.agency.activity.v1.V1PropDetailActivity;
import com.jalratix.housekeeper.sqlitemodel.RecordFiles;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.crud.DataSupport;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;
import java.util.List;

import standin.server.StandInServer;

import static org.robolectric.Shadows.shadowOf;

/** The keys of a property in a key-box city, and the keys the user holds. */
@RunWith(RobolectricTestRunner.class)
public class KeysTest {

    @Test
    public void theKeysOfAPropertyListedAndOneOpenedToBorrow() {
        Screens.server();
        V1PropDetailActivity detail = Work.propertyDetail(Screens.loginAs("zhangsan", "secret020"));
        detail.findViewById(R.id.atv_houseinfo_key).performClick();
        Intent started = Screens.next();
        // The started screen's class is checked before it is opened: in this city, the key icon
        // leads to the key-box list.
        assertEquals(KeyBoxListActivity.class.getName(), started.getComponent().getClassName());
        KeyBoxListActivity keys = Screens.open(started);
        RecyclerView list = (RecyclerView) keys.findViewById(R.id.srv_key_box_list);
        // The property's two keys and the list's state row.
        Screens.await(() -> list.getAdapter().getItemCount() == 3);
        // Idling the main looper lets the RecyclerView lay out and bind its rows. Without it,
        // findViewHolderForAdapterPosition can return null.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView.ViewHolder lent = list.findViewHolderForAdapterPosition(1);
        assertEquals("Wang Wu", ((TextView) lent.itemView.findViewById(R.id.atv_name)).getText().toString());

        // Position 0 is the key that is in its box. Its state and key-box flag travel as extras,
        // and KEY_BOX_IS is read with a default of false, so only an extra set to true passes.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent borrow = Screens.next();
        assertEquals(BorrowAndReturnActivity.class.getName(), borrow.getComponent().getClassName());
        assertEquals("KEY-GZ-001", borrow.getStringExtra("KEY_BOX_KEYID"));
        assertEquals("在钥匙柜", borrow.getStringExtra("KEY_BOX_STATE"));
        assertEquals(true, borrow.getBooleanExtra("KEY_BOX_IS", false));
    }

    @Test
    public void aHeldKeyIsHandedOverThroughTheDeliveryScreen() {
        Screens.server();
        Activity main = Screens.loginAs("zhangsan", "secret020");
        BorrowKeyListActivity held = Screens.open(Work.tile(main, 320, "借用钥匙"));
        RecyclerView list = (RecyclerView) held.findViewById(R.id.swipeRecyclerView);
        // Only the key zhangsan borrowed, and the list's state row.
        Screens.await(() -> list.getAdapter().getItemCount() == 2);
        shadowOf(Looper.getMainLooper()).idle();
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Tower A", ((TextView) row.findViewById(R.id.atv_block)).getText().toString());

        // Guangzhou asks the server whether the key boxes are in service before handing over.
        row.findViewById(R.id.atv_deliver_key).performClick();
        Intent deliver = Screens.next();
        assertEquals(DeliverKeyActivity.class.getName(), deliver.getComponent().getClassName());
        // Both the key id and the key number are handed to the delivery screen.
        assertEquals("KEY-GZ-004", deliver.getStringExtra("KEY_BOX_KEYID"));
        assertEquals("K0204", deliver.getStringExtra("KEY_BOX_KEYNO"));
    }

    @Test
    public void aLentKeyIsReturnedAndBorrowedAgainOnTheServer() {
        StandInServer server = Screens.server();
        // Position 1 is the lent key, and the screen loads its current holder, which the test
        // waits for.
        BorrowAndReturnActivity key = openKey(Work.propertyDetail(Screens.loginAs("zhangsan", "secret020")), 1);
        TextView holder = (TextView) key.findViewById(R.id.atv_name);
        Screens.await(() -> "Wang Wu".contentEquals(holder.getText()));

        // zhangsan may return any key: Wang Wu's ordinary key goes back to its place.
        key.findViewById(R.id.img_left).performClick();
        // The return is confirmed in a dialog. The success toast then appears, and the server
        // shows the key back in its place.
        Work.confirmDialog();
        Screens.await(() -> "还钥成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("在钥匙柜", key(server, "KEY-GZ-002").get("PropKeyStatus").getAsString());

        // The screen reloads the key, now in its place, and borrows it for zhangsan.
        Screens.await(() -> holder.getText().length() == 0);
        // The same button now borrows, because the reloaded key is in its place. After confirming,
        // the server shows it lent out with receiver GZ0001.
        key.findViewById(R.id.img_left).performClick();
        Work.confirmDialog();
        Screens.await(() -> "借钥成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("已借出", key(server, "KEY-GZ-002").get("PropKeyStatus").getAsString());
        assertEquals("GZ0001", key(server, "KEY-GZ-002").get("ReceiverKeyId").getAsString());
    }

    @Test
    public void aVoiceNoteRecordedBesideTheKeysIsKeptAndListed() throws Exception {
        Screens.server();
        V1PropDetailActivity detail = Work.propertyDetail(Screens.loginAs("zhangsan", "secret020"));
        detail.findViewById(R.id.atv_houseinfo_key).performClick();
        KeyBoxListActivity keys = Screens.open(Screens.next());
        shadowOf(keys).clickMenuItem(R.id.menu_key_box_record);
        RecordActivity record = Screens.open(Screens.next());

        // Held down, the button starts the microphone; the device writes the note to the file the
        // screen gave it, and the button is let go after more than a second.
        View button = record.findViewById(R.id.atv_record_button);
        // Both touch events share the down time t. The up event's time is t + 1100, and the thread
        // really sleeps 1100 ms, so the hold is over a second whichever clock is read.
        long t = SystemClock.uptimeMillis();
        button.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        // The button's private recorder field is read by reflection to learn the output path the
        // screen chose. The test then writes the note file itself, beginning with an AMR header.
        MediaRecorder microphone = ReflectionHelpers.getField(button, "recorder");
        File note = new File(shadowOf(microphone).getOutputPath());
        try (FileOutputStream out = new FileOutputStream(note)) {
            out.write("#!AMR\n".getBytes("US-ASCII"));
        }
        Thread.sleep(1100);
        button.dispatchTouchEvent(MotionEvent.obtain(t, t + 1100, MotionEvent.ACTION_UP, 1, 1, 0));

        // Exactly one RecordFiles row under houseKeyId 111 shows that a single note was kept. Its
        // file name plus ".amr" must equal the name of the recorder's output file.
        List<RecordFiles> kept = DataSupport.where("houseKeyId=?", "111").find(RecordFiles.class);
        assertEquals(1, kept.size());
        assertEquals(kept.get(0).getFileName() + ".amr", note.getName());
        ListView list = (ListView) record.findViewById(R.id.mlv_record);
        // The list's first entry is the stored row, and the file is still on disk afterwards.
        assertEquals(kept.get(0).getTitle(), ((RecordFiles) list.getAdapter().getItem(0)).getTitle());
        assertTrue(note.exists());
    }

    @Test
    public void theHandOverCodeIsReceivedByScanAndTheKeyChangesHands() throws Exception {
        StandInServer server = Screens.server();
        DeliverKeyActivity deliver = Screens.open(heldKeyAction(Screens.loginAs("zhangsan", "secret020"), R.id.atv_deliver_key));
        // The QR image is read back as ARGB pixels from the ImageView's bitmap and decoded with
        // ZXing. The PURE_BARCODE hint tells the reader that the image holds only the code.
        Bitmap qr = ((BitmapDrawable) ((ImageView) deliver.findViewById(R.id.img_qrcode)).getDrawable()).getBitmap();
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        String code = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(qr.getWidth(),
                qr.getHeight(), pixels))), Collections.singletonMap(DecodeHintType.PURE_BARCODE, Boolean.TRUE)).getText();
        // The decoded text must name the held key's id. Passing the code as the failure message
        // shows the whole text if the check fails.
        assertTrue(code, code.contains("\"PropKeyKeyId\":\"KEY-GZ-004\""));

        // Wang Wu, in the same store, scans it from his home page and takes the key.
        FragmentActivity other = (FragmentActivity) Work.loginInDepartment("wangwu", "secret020", 0);
        DeliverKeyActivity receive = Screens.open(scan(other, code));
        assertEquals("钥匙编号：K0204", text(receive, R.id.atv_key_num));
        receive.findViewById(R.id.atv_bt_receive).performClick();
        // Receiving moves the key on the server to GZ0002.
        Screens.await(() -> "钥匙接收成功".equals(text(receive, R.id.atv_succ_tip)));
        assertEquals("GZ0002", key(server, "KEY-GZ-004").get("ReceiverKeyId").getAsString());
    }

    @Test
    public void aHandOverCodeOlderThanHalfAnHourIsRefused() {
        StandInServer server = Screens.server();
        FragmentActivity main = (FragmentActivity) Screens.loginAs("zhangsan", "secret020");
        // As in the other key-box flows, the test waits for the CENTABOXSWITCH preference before
        // it scans.
        Screens.await(() -> SprfUtil.getBoolean(main, "CENTABOXSWITCH", false));
        // The code's creation time is set 31 minutes back, which is 31 * 60 * 1000 = 1,860,000 ms,
        // one minute past the half hour.
        long made = System.currentTimeMillis() - 31 * 60 * 1000;
        // Wang Wu's code for the key he holds, shown to zhangsan too late.
        DeliverKeyActivity receive = Screens.open(scan(main, "http://127.0.0.1/Home/MobileAplus?urlParams={\"CreateQRTime\":"
                + made + ",\"PropKeyKeyId\":\"KEY-GZ-002\",\"SendEmpNo\":\"GZ0002\",\"Action\":\"TransferKey\"}"));
        // The refusal shows as a dialog message, the receive button is hidden, and the key stays
        // with GZ0002 on the server.
        assertEquals("二维码已失效", text(ShadowDialog.getLatestDialog().findViewById(android.R.id.message)));
        assertEquals(View.GONE, receive.findViewById(R.id.atv_bt_receive).getVisibility());
        assertEquals("GZ0002", key(server, "KEY-GZ-002").get("ReceiverKeyId").getAsString());
    }

    @Test
    public void aKeyBoxKeyIsReturnedOnTheMapOnlyNearItsBox() {
        StandInServer server = Screens.server();
        Activity main = Screens.loginAs("zhangsan", "secret020");
        Intent started = heldKeyAction(main, R.id.atv_return_key);
        KeyBoxMapActivity map = Screens.open(started);
        ImageView button = (ImageView) map.findViewById(R.id.img_bt);
        // The box's marker and the circle of the range around it.
        assertEquals(2, ((MapView) map.findViewById(R.id.mapView)).getMap().getOverlays().size());
        // The phone is in Yuexiu, kilometres from the Tianhe box.
        Screens.await(() -> "您不在钥匙柜附近".equals(text(map, R.id.atv_bottom_tip)));
        // The return button stays disabled while the phone is far from the box.
        assertFalse(button.isEnabled());
        // The location is supplied through LocationClient's latitude and longitude properties,
        // placing the phone by the box so the button becomes enabled. They are cleared in finally,
        // so a failed wait does not leave the location set for later code.
        System.setProperty(LocationClient.PROPERTY_LATITUDE, "23.1212");
        System.setProperty(LocationClient.PROPERTY_LONGITUDE, "113.3312");
        try {
            Screens.await(() -> button.isEnabled());
        } finally {
            System.clearProperty(LocationClient.PROPERTY_LATITUDE);
            System.clearProperty(LocationClient.PROPERTY_LONGITUDE);
        }
        // Opening the box is confirmed first. The result dialog names the box and cell that
        // opened, and a second confirm dismisses it, after which the map screen's result is
        // RESULT_OK.
        button.performClick();
        Work.confirmDialog();
        Screens.await(() -> text(ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).startsWith("钥匙箱BOX-GZ-B号柜02号格已打开"));
        Work.confirmDialog();
        assertEquals(Activity.RESULT_OK, shadowOf(map).getResultCode());
        assertEquals("在钥匙柜", key(server, "KEY-GZ-004").get("PropKeyStatus").getAsString());
        // A return removes the receiver field from the key entirely, rather than setting it empty.
        assertFalse(key(server, "KEY-GZ-004").has("ReceiverKeyId"));
    }

    @Test
    public void aCityWithoutKeyBoxesListsThePropertysKeyRecords() {
        Screens.server();
        // This login belongs to a city without key boxes, so the same key icon leads elsewhere.
        Activity main = Screens.loginAs("zhouqi", "secret023");
        main.findViewById(R.id.iv_home_search).performClick();
        SearchActivity search = Screens.open(Screens.next());
        EditText name = (EditText) search.findViewById(R.id.atv_search);
        name.setText("Jiefangbei Plaza");
        name.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        ListView results = (ListView) search.findViewById(R.id.lv_search);
        Screens.await(() -> results.getAdapter().getCount() == 1);
        results.performItemClick(null, 0, 0);
        V1PropDetailActivity detail = Screens.open(Screens.next());
        TextView number = (TextView) detail.findViewById(R.id.house_num);
        // The house number appears only after the detail loads. Waiting for it means the key icon
        // acts on loaded data.
        Screens.await(() -> number.getText().length() > 0);

        // Chongqing has no key boxes: the key records of the property, from the server.
        detail.findViewById(R.id.atv_houseinfo_key).performClick();
        Intent started = Screens.next();
        assertEquals(PropGetKeysActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("PROP-CQ-001", started.getStringExtra("TAG_PROPERTY_KEYID"));
        PropGetKeysActivity keys = Screens.open(started);
        ListView list = (ListView) keys.findViewById(R.id.mlv_prop_keys);
        // The two keys and the list's footer.
        Screens.await(() -> list.getAdapter().getCount() == 3);
        // Row 0 is built from the adapter and holds the lent key's record: its holder, a count of
        // 2 and the lent-out status.
        View lent = list.getAdapter().getView(0, null, list);
        assertEquals("Zhou Qi", text(lent.findViewById(R.id.atv_employee_name)));
        assertEquals("2", text(lent.findViewById(R.id.atv_count)));
        assertEquals("已借出", text(lent.findViewById(R.id.atv_status)));
    }

    @Test
    public void aKeyBoxKeyIsBorrowedForAPeerWithANoteOfWhoItIsFor() {
        StandInServer server = Screens.server();
        Activity main = Screens.loginAs("zhangsan", "secret020");
        Screens.await(() -> SprfUtil.getBoolean(main, "CENTABOXSWITCH", false));
        BorrowAndReturnActivity key = openKey(Work.propertyDetail(main), 0);
        // A key-box key in its box, with the boxes in service: it may be borrowed for a peer.
        Screens.await(() -> "Tianhe store key box A-03".equals(text(key, R.id.atv_title)));
        // The peer-borrow button's visibility is checked before the click, so the test fails
        // clearly if the option is hidden.
        assertEquals(View.VISIBLE, key.findViewById(R.id.img_right).getVisibility());
        key.findViewById(R.id.img_right).performClick();
        Intent started = Screens.next();
        PeerBorrowKeyActivity borrow = Screens.open(started);
        assertEquals("钥匙编号：K0103\n所属分行：Tianhe store key box A-03", text(borrow, R.id.tv_peer_borrow_key_info));

        // Without a note of the peer nothing goes on.
        borrow.findViewById(R.id.tv_peer_borrow_next).performClick();
        // Next is refused while the peer note is empty. Once the note is filled in, next opens the
        // box map.
        assertEquals("请填写代借同行信息", ShadowToast.getTextOfLatestToast());
        ((EditText) borrow.findViewById(R.id.et_peer_borrow_remark)).setText("Li Ming, Homelink, 13911112222");
        borrow.findViewById(R.id.tv_peer_borrow_next).performClick();
        Intent opened = Screens.next();
        KeyBoxMapActivity map = Screens.open(opened);
        // The location is placed by the box again, and then cleared in finally, just as in the
        // return test.
        System.setProperty(LocationClient.PROPERTY_LATITUDE, "23.1212");
        System.setProperty(LocationClient.PROPERTY_LONGITUDE, "113.3312");
        try {
            Screens.await(() -> map.findViewById(R.id.img_bt).isEnabled());
        } finally {
            System.clearProperty(LocationClient.PROPERTY_LATITUDE);
            System.clearProperty(LocationClient.PROPERTY_LONGITUDE);
        }
        map.findViewById(R.id.img_bt).performClick();
        Work.confirmDialog();
        Screens.await(() -> text(ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).startsWith("钥匙箱BOX-GZ-A号柜03号格已打开"));
        Work.confirmDialog();
        // Results are passed back innermost first: from the map to the peer screen, then from the
        // peer screen to the key screen.
        Work.back(borrow, opened, map);
        // Both screens close; the key screen reloads the key, now held by zhangsan.
        Work.back(key, started, borrow);
        Screens.await(() -> "Zhang San".equals(text(key, R.id.atv_name)));
        assertEquals("已借出", key(server, "KEY-GZ-001").get("PropKeyStatus").getAsString());
        assertEquals("Li Ming, Homelink, 13911112222", key(server, "KEY-GZ-001").get("Remark").getAsString());
    }

    /** Opens the key at the position of the key list of a property's detail. */
    private static BorrowAndReturnActivity openKey(V1PropDetailActivity detail, int position) {
        detail.findViewById(R.id.atv_houseinfo_key).performClick();
        KeyBoxListActivity keys = Screens.open(Screens.next());
        RecyclerView list = (RecyclerView) keys.findViewById(R.id.srv_key_box_list);
        // The two keys and the list's state row must all be present, and the rows laid out, before
        // the row at position is clicked.
        Screens.await(() -> list.getAdapter().getItemCount() == 3);
        shadowOf(Looper.getMainLooper()).idle();
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        return Screens.open(Screens.next());
    }

    /** Once the key boxes are on, taps a button of zhangsan's borrowed key-box key and returns the screen it starts. */
    private static Intent heldKeyAction(Activity main, int button) {
        // The borrowed list holds the one key and its state row. The key is at position 0, and the
        // button id chooses deliver or return.
        Screens.await(() -> SprfUtil.getBoolean(main, "CENTABOXSWITCH", false));
        BorrowKeyListActivity held = Screens.open(Work.tile(main, 320, "借用钥匙"));
        RecyclerView list = (RecyclerView) held.findViewById(R.id.swipeRecyclerView);
        Screens.await(() -> list.getAdapter().getItemCount() == 2);
        shadowOf(Looper.getMainLooper()).idle();
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(button).performClick();
        return Screens.next();
    }

    /** Scans a code from the old UI's home page and returns the screen the scanner starts. */
    private static Intent scan(FragmentActivity main, String code) {
        // The camera permission is granted before the tap. The scan icon sits inside the frag_home
        // fragment, so it is found through that fragment's view.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        main.getSupportFragmentManager().findFragmentById(R.id.frag_home).getView().findViewById(R.id.iv_home_scanning).performClick();
        ScanCodeActivity scanner = Screens.open(Screens.next());
        ((ScannerView) scanner.findViewById(R.id.scanner_view)).handleDecode(new Result(code, null, null, BarcodeFormat.QR_CODE), null);
        return Screens.next();
    }

    /** The key as the server holds it now. */
    public static JsonObject key(StandInServer server, String id) {
        // Matches keys on ProKeyKeyId while holding the server's monitor, and returns a deep copy,
        // so later server changes do not alter what the test holds. It returns null when no key
        // matches.
        synchronized (server) {
            for (JsonElement e : server.data.getAsJsonArray("propertyKeys")) {
                if (id.equals(e.getAsJsonObject().get("ProKeyKeyId").getAsString())) {
                    return e.getAsJsonObject().deepCopy();
                }
            }
        }
        return null;
    }

    private static String text(Activity screen, int id) {
        return text(screen.findViewById(id));
    }

    private static String text(View view) {
        // Throws ClassCastException if the view is not a TextView.
        return ((TextView) view).getText().toString();
    }
}
