package com.jalratix.housekeeper.followup;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.Screens;
import com.jalratix.housekeeper.main.service.InitIntentService;
import com.jalratix.housekeeper.product.agency.activity.FollowRecordActivity;
import com.jalratix.housekeeper.product.agency.activity.v1.V1PropDetailActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** Test helper: the home tiles of the old UI and the results screens hand back. */
final class Work {

    private Work() {
    }

    /** Taps the home page's tile of a function code, as the H5 home page sends it, and returns the screen it starts. */
    static Intent tile(Activity main, int function, String title) {
        WebView home = (WebView) main.findViewById(R.id.wv_public_webview);
        // JumpContent is itself a JSON string, so its quotes are escaped twice; function 283 gives
        // "JumpContent":"{\"Function\":283}".
        String jump = "jump:{\"Title\":\"" + title + "\",\"JumpType\":2,\"JumpContent\":\"{\\\"Function\\\":" + function + "}\"}";
        // Calls the WebViewClient directly, without loading the page.
        shadowOf(home).getWebViewClient().shouldOverrideUrlLoading(home, jump);
        return Screens.next();
    }

    /**
     * The detail of the property with the newest follow-up of the user's store (PROP-GZ-001 for
     * zhangsan), reached through the follow-up records tile, once its details and latest
     * follow-up have loaded.
     */
    static V1PropDetailActivity propertyDetail(Activity main) {
        FollowRecordActivity records = Screens.open(tile(main, 283, "跟进记录"));
        ListView list = (ListView) records.findViewById(R.id.lv_follow_list);
        // Waits for at least one row beyond the footers.
        Screens.await(() -> list.getAdapter() != null && list.getAdapter().getCount() > list.getFooterViewsCount());
        shadowOf(list).performItemClick(0);
        V1PropDetailActivity detail = Screens.open(Screens.next());
        TextView latest = (TextView) detail.findViewById(R.id.atv_houseinfo_follow_content);
        Screens.await(() -> latest.getText().length() > 0);
        return detail;
    }

    /** Clicks the item with the text in the list of the dialog shown last. */
    static void chooseInDialog(String text) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView items = dialog.getListView();
        for (int i = 0; i < items.getCount(); i++) {
            // Compared through String.valueOf, so an item of any type matches by its text.
            if (text.equals(String.valueOf(items.getItemAtPosition(i)))) {
                shadowOf(items).performItemClick(i);
                // Idles so the click's handlers have run before returning.
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no " + text + " in the dialog");
    }

    /** Presses the confirming button of the dialog shown last. */
    static void confirmDialog() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idles so whatever the button starts has run before the caller goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Screens.loginAs for a user of several departments: picks the department at the index in the
     * login's department dialog, then sets the gesture and opens the main screen.
     */
    static Activity loginInDepartment(String account, String password, int department) {
        // What an earlier session of the test started and nobody ran is left behind.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService() != null
                || shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // Each call in the condition takes one pending intent off its queue, so the loop body
            // has nothing to do.
            continue;
        }
        Screens.server();
        Screens.launch();
        Screens.typeLogin(account, password);
        // After an earlier login the launcher also starts the init service, which does nothing.
        Intent[] service = new Intent[1];
        // The array carries the intent out of the lambda; intents with other actions are taken off
        // the queue and skipped.
        Screens.await(() -> (service[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null
                && InitIntentService.ACTION_LOGIN.equals(service[0].getAction()));
        // Runs the login work of the init service by hand, since Robolectric does not run started
        // services.
        Robolectric.buildIntentService(InitIntentService.class, service[0]).create().handleIntent();
        Screens.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ((AlertDialog) ShadowDialog.getLatestDialog()).getListView() != null);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, department, department);
        Activity lock = Screens.open(Screens.next());
        // Drawn twice over points 1, 2, 3 and 6: once to set the gesture and once to confirm it.
        Screens.draw(lock.findViewById(R.id.setlock_gestureLockViewGroup), 1, 2, 3, 6);
        Screens.draw(lock.findViewById(R.id.setlock_gestureLockViewGroup), 1, 2, 3, 6);
        Activity main = Screens.open(Screens.next());
        Screens.runChatLogin();
        return main;
    }

    /** Hands the result a finished screen set back to the screen that started it for a result. */
    static void back(Activity caller, Intent started, Activity finished) {
        ShadowActivity shadow = shadowOf(finished);
        // Only a screen that has finished has a result to hand back.
        assertEquals(true, finished.isFinishing());
        shadowOf(caller).receiveResult(started, shadow.getResultCode(), shadow.getResultIntent());
    }
}
