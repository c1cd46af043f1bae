/*
 * Tests account actions reached from the Mine tab: password change, logout with or without
 * unbinding the device, the forced logout after a department change, and the refused
 * face-enrolment licence. A @Before listener on the Volley queue counts queued minus finished
 * requests into pending, and tests wait for it to reach zero so that every reply has been handled
 * before they click on. Server state lives in the JSON of StandInServer.data. user returns the
 * account's live object from there, so later awaits see fields the app writes after the call.
 */
package com.jalratix.housekeeper.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.google.gson.JsonObject;
import com.jalratix.centalib.request.MyVolley;
import com.jalratix.centalib.util.SprfUtil;
import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.Screens;
import com.jalratix.housekeeper.main.activity.LoginActivity;
import com.jalratix.housekeeper.main.fragment.MyListFragment;
import com.jalratix.housekeeper.product.agency.activity.FaceDetectionActivity;
import com.jalratix.housekeeper.product.agency.activity.ModifyPasswordActivity;
import com.jalratix.housekeeper.product.agency.activity.SetGestureLockActivity;
import com.jalratix.housekeeper.product.agency.activity.UnLockingActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicInteger;

import standin.server.StandInServer;

/** Face enrolment stops at the licence; change the password; log out. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    /** Requests the app has sent and not yet had answered. */
    private final AtomicInteger pending = new AtomicInteger();

    @Before
    public void countRequests() {
        // Only the queued and finished events change the count; every other event is ignored.
        MyVolley.getRequestQueue().addRequestEventListener((request, event) -> {
            if (event == RequestQueue.RequestEvent.REQUEST_QUEUED) {
                pending.incrementAndGet();
            } else if (event == RequestQueue.RequestEvent.REQUEST_FINISHED) {
                pending.decrementAndGet();
            }
        });
    }

    @Test
    public void theNewPasswordGoesToTheBrokerageAndTheSso() {
        // The server handle is taken before login so that its data can later be read for the
        // stored passwords.
        StandInServer server = Screens.server();
        Activity main = mineTab("zhangsan", "secret020");
        main.findViewById(R.id.rl_my_modify).performClick();
        // Screens.open starts the activity for the intent and returns it, so its fields can be
        // typed into directly.
        ModifyPasswordActivity modify = Screens.open(Screens.next());
        ((TextView) modify.findViewById(R.id.aet_modifypassword_old)).setText("secret020");
        ((TextView) modify.findViewById(R.id.aet_modifypassword_new)).setText("n3w-secret");
        ((TextView) modify.findViewById(R.id.aet_modifypassword_check)).setText("n3w-secret");
        modify.findViewById(R.id.atv_modifypassword_submit).performClick();

        // The change is confirmed by the toast the screen shows; the screen must be finishing once
        // it appears.
        Screens.await(() -> "更改成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(modify.isFinishing());
        // The brokerage password is checked right away, while the SSO one is polled on the same
        // live object; has() comes first because get would return null until the field exists.
        JsonObject user = user(server, "zhangsan");
        assertEquals("n3w-secret", user.get("DomainPass").getAsString());
        Screens.await(() -> user.has("SSOPassword") && "n3w-secret".equals(user.get("SSOPassword").getAsString()));
    }

    @Test
    public void loggingOutKeepsTheDeviceAndAnotherAccountMustSetItsOwnGesture() {
        StandInServer server = Screens.server();
        Activity main = mineTab("zhangsan", "secret020");
        main.findViewById(R.id.rl_my_quit).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        assertTrue(main.isFinishing());
        // The server still holds DeviceUdid for the account, which is what keeping the device
        // means in this test.
        assertTrue(user(server, "zhangsan").has("DeviceUdid"));

        // A second account logs in on the same device; running the next queued service completes
        // the login before routing.
        Screens.typeLogin("lisi", "secret022");
        Screens.runNextService();
        assertEquals(SetGestureLockActivity.class.getName(), Screens.next().getComponent().getClassName());
        // LOCK_PASSWORD is compared with the text "null", not with the empty default, so the first
        // account's gesture is not kept.
        assertEquals("null", SprfUtil.getString(main, "LOCK_PASSWORD", ""));
    }

    @Test
    public void loggingOutCanUnbindTheDevice() {
        StandInServer server = Screens.server();
        Activity main = mineTab("zhangsan", "secret020");
        main.findViewById(R.id.rl_my_quit).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        // Unbinding goes back to login with the success toast, and the server drops DeviceUdid for
        // the account.
        assertEquals(LoginActivity.class.getName(), Screens.next().getComponent().getClassName());
        assertEquals("解除成功", ShadowToast.getTextOfLatestToast());
        assertFalse(user(server, "zhangsan").has("DeviceUdid"));
    }

    @Test
    public void aDepartmentChangeLogsOutOnTheNextStart() {
        StandInServer server = Screens.server();
        Screens.loginAs("zhangsan", "secret020");
        // Changes the department directly in the server data, so the next start sees a department
        // that differs from the one stored at login.
        user(server, "zhangsan").getAsJsonArray("Departments").get(0).getAsJsonObject().addProperty("DepartId", "GZ-D09");
        Screens.launch();
        UnLockingActivity unlock = Screens.open(Screens.next());
        // This is the gesture that unlocks after Screens.loginAs.
        Screens.draw(unlock.findViewById(R.id.id_gestureLockViewGroup), 1, 2, 3, 6);
        Activity main = Screens.open(Screens.next());

        // Waits for both an AlertDialog and an empty request count, so the notice read is the one
        // left once all start replies are in.
        Screens.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && pending.get() == 0);
        AlertDialog notice = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(main.getString(R.string.personnel_changes_notice), ((TextView) notice.findViewById(android.R.id.message)).getText().toString());
        // Confirming the notice goes to login and finishes the main screen.
        notice.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(LoginActivity.class.getName(), Screens.next().getComponent().getClassName());
        assertTrue(main.isFinishing());
    }

    @Test
    public void faceEnrolmentStopsWhenTheLicenceIsRefused() {
        Activity main = mineTab("lisi", "secret022");
        main.findViewById(R.id.rl_my_set_face_collection).performClick();
        Intent face = Screens.next();
        // The FACE_COLLECTION extra marks the detection screen as opened for enrolment.
        assertTrue(face.hasExtra(MyListFragment.FACE_COLLECTION));
        FaceDetectionActivity detection = Screens.open(face);
        // The refusal arrives after the screen opens, so the toast is polled; the screen is then
        // finishing and its tip shows the failure.
        Screens.await(() -> "人脸识别授权失败，暂时无法使用人脸识别".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(detection.isFinishing());
        assertEquals("人脸识别授权失败", ((TextView) detection.findViewById(R.id.tv_face_detection_tip)).getText().toString());
    }

    /** Logs in and opens the Mine tab of the main screen once the screen has its replies. */
    private Activity mineTab(String account, String password) {
        Activity main = Screens.loginAs(account, password);
        main.findViewById(R.id.rl_main_mine).performClick();
        // Waits until pending reaches zero after the tab click, so the Mine screen's requests are
        // answered before a test clicks its rows.
        Screens.await(() -> pending.get() == 0);
        return main;
    }

    /**
     * Scans the users array by DomainAccount and returns that element itself, so changes to it
     * change the server's state. An unknown account fails the test with an AssertionError naming
     * it.
     */
    private static JsonObject user(StandInServer server, String account) {
        for (int i = 0; i < server.data.getAsJsonArray("users").size(); i++) {
            JsonObject user = server.data.getAsJsonArray("users").get(i).getAsJsonObject();
            if (user.get("DomainAccount").getAsString().equals(account)) {
                return user;
            }
        }
        throw new AssertionError(account);
    }
}
