/*
 * Robolectric tests for the global search, covering the listing mode, the new-estate mode and the
 * history, and for how the scanner routes a decoded code. `search` types into the search box and
 * fires the keyboard's search action, `row` lays a ListView out and returns a visible row, and
 * `scanned` opens the scanner and hands it a decoded result. Each route is then checked by the
 * screen class and the extras on the intent that `Screens.next` returns.
 */
package com.jalratix.housekeeper.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.cyrotor.scancodelibrary.ScannerView;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.Screens;
import com.jalratix.housekeeper.main.activity.ScanCodeActivity;
import com.jalratix.housekeeper.main.activity.ScanDefaultResActivity;
import com.jalratix.housekeeper.main.activity.SearchActivity;
import com.jalratix.housekeeper.main.activity.WebViewActivity;
import com.jalratix.housekeeper.product.agency.activity.DeliverKeyActivity;
import com.jalratix.housekeeper.product.agency.activity.v1.V1PropDetailActivity;
import com.jalratix.housekeeper.product.liandong.activity.NewEstDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Global search with its history, and scanning a code. */
@RunWith(RobolectricTestRunner.class)
public class SearchScanTest {

    /** A listing found by estate opens its detail and is kept in the history. */
    @Test
    public void searchListingsOpensDetailAndKeepsHistory() {
        Activity main = Screens.loginAs("zhangsan", "secret020");
        // The search icon sits on the main screen itself, not inside the home fragment.
        main.findViewById(R.id.iv_home_search).performClick();
        SearchActivity search = Screens.open(Screens.next());
        search(search, "Pearl Garden");
        ListView results = search.findViewById(R.id.lv_search);
        Screens.await(() -> results.getAdapter().getCount() > 0);
        // The search for the estate returns five listings.
        assertEquals(5, results.getAdapter().getCount());
        View first = row(results, 0);
        String title = ((TextView) first.findViewById(R.id.tv_search_model_title)).getText().toString();
        // Listing titles begin with the estate name and a space, and that name alone goes to the
        // detail screen as TAG_SHANRE_TITLE.
        assertTrue(title.startsWith("Pearl Garden "));
        results.performItemClick(first, 0, 0);
        Intent detail = Screens.next();
        assertEquals(V1PropDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("Pearl Garden", detail.getStringExtra("TAG_SHANRE_TITLE"));

        // A fresh search screen shows the history list; row 0 must be the listing just opened.
        SearchActivity again = Screens.open(new Intent(main, SearchActivity.class));
        ListView history = again.findViewById(R.id.lv_history);
        Screens.await(() -> history.getVisibility() == View.VISIBLE && history.getAdapter().getCount() == 2);
        assertEquals(title, ((TextView) row(history, 0).findViewById(R.id.tv_search_model_title)).getText().toString());
    }

    /** In Tianjin: an empty name is not searched; listings and new estates are found by name, or not at all. */
    @Test
    public void tianjinSearchesListingsAndNewEstates() {
        Activity main = Screens.loginAs("lisi", "secret022");
        main.findViewById(R.id.iv_home_search).performClick();
        SearchActivity search = Screens.open(Screens.next());
        ListView results = search.findViewById(R.id.lv_search);
        search(search, "");
        // An empty box sends no search, so the results list stays hidden.
        assertEquals(View.GONE, results.getVisibility());
        search(search, "Heping Mansion");
        Screens.await(() -> results.getAdapter().getCount() == 2);

        ((Spinner) search.findViewById(R.id.asp_spinner)).setSelection(1);
        Screens.await(() -> "请输入楼盘名".equals(((EditText) search.findViewById(R.id.atv_search)).getHint().toString()));
        search(search, "Nowhere Court");
        // A name with no match gives the toast instead of rows.
        Screens.await(() -> "没有搜索到结果".equals(ShadowToast.getTextOfLatestToast()));
        search(search, "Haihe");
        Screens.await(() -> results.getAdapter().getCount() == 1);
        results.performItemClick(row(results, 0), 0, 0);
        Intent estate = Screens.next();
        assertEquals(NewEstDetailActivity.class.getName(), estate.getComponent().getClassName());
        // The new-estate detail is opened by the estate id from the row.
        assertEquals("E2001", estate.getStringExtra("ID_EST"));
    }

    /** Codes read by the scanner route as they say: web address, property, key hand-over, plain text. */
    @Test
    public void scannedCodesRouteByContent() {
        FragmentActivity main = (FragmentActivity) Screens.loginAs("zhangsan", "secret020");
        // The camera is granted first so the scanner opens without a permission request; the last
        // test checks the ungranted case.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        main.getSupportFragmentManager().findFragmentById(R.id.frag_home).getView().findViewById(R.id.iv_home_scanning).performClick();
        Intent scan = Screens.next();
        assertEquals(ScanCodeActivity.class.getName(), scan.getComponent().getClassName());

        // Each code opens a new scanner from the same intent, because the scanner finishes after
        // routing.
        Intent web = scanned(scan, "http://127.0.0.1/web/promo.html");
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://127.0.0.1/web/promo.html", web.getStringExtra("WEB_URL"));

        // A share link is routed by its keyId parameter; the trailing from=qr does not reach the
        // extra.
        Intent property = scanned(scan, "http://127.0.0.1/home/share?keyId=PROP-GZ-001&from=qr");
        assertEquals(V1PropDetailActivity.class.getName(), property.getComponent().getClassName());
        assertEquals("PROP-GZ-001", property.getStringExtra("TAG_PROPERTY_KEYID"));

        // For a TransferKey link, the urlParams JSON is passed to the key hand-over screen
        // unchanged.
        Intent key = scanned(scan, "http://127.0.0.1/TransferKey?urlParams={\"KeyId\":\"K1\"}");
        assertEquals(DeliverKeyActivity.class.getName(), key.getComponent().getClassName());
        assertEquals("{\"KeyId\":\"K1\"}", key.getStringExtra("KEY_BOX_DELIVER_KEY_JSON"));

        // Text that matches no link route goes to the default result screen, which shows it as it
        // was read.
        Intent text = scanned(scan, "Key box 12 at Tianhe store");
        assertEquals(ScanDefaultResActivity.class.getName(), text.getComponent().getClassName());
        ScanDefaultResActivity shown = Screens.open(text);
        assertEquals("Key box 12 at Tianhe store", ((TextView) shown.findViewById(R.id.tv_content)).getText().toString());
    }

    /** The new-UI home reaches the scanner too, which first asks for the camera. */
    @Test
    public void scannerAsksForTheCameraFirst() {
        FragmentActivity main = (FragmentActivity) Screens.loginAs("lisi", "secret022");
        main.getSupportFragmentManager().findFragmentById(R.id.frag_home).getView().findViewById(R.id.icon_scan).performClick();
        ScanCodeActivity scan = Screens.open(Screens.next());
        // No grant was made for this account, so opening the scanner first requests the camera
        // permission.
        assertEquals(Manifest.permission.CAMERA, shadowOf(scan).getLastRequestedPermission().requestedPermissions[0]);
    }

    /** Opens the scanner, hands it a decoded code as the camera would, and returns the screen it starts. */
    private static Intent scanned(Intent scan, String code) {
        ScanCodeActivity scanner = Screens.open(scan);
        ((ScannerView) scanner.findViewById(R.id.scanner_view)).handleDecode(new Result(code, null, null, BarcodeFormat.QR_CODE), null);
        // The scanner must finish after a code is read, so the next started intent is the routed
        // screen.
        assertTrue(scanner.isFinishing());
        return Screens.next();
    }

    private static void search(SearchActivity search, String text) {
        EditText box = search.findViewById(R.id.atv_search);
        box.setText(text);
        // Fires the keyboard's search action on the box, which is how the screen starts a search.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    static View row(ListView list, int position) {
        // The root is laid out first so the ListView creates its child views. The child index is
        // the adapter position minus the first visible position, and it is null for a row that is
        // not on screen.
        ShellTest.layOut(list.getRootView());
        return list.getChildAt(position - list.getFirstVisiblePosition());
    }
}
