/*
 * Tests that each action on the property detail, both its buttons and the entries of the popup
 * "more" menu, starts the expected screen, and that what that screen shows or saves matches the
 * server's JSON data. The package helpers build on PropertyListTest and PropertyDetailTest to log
 * in and open a listing. tapMenu opens the popup and taps one visible action, and row finds a
 * server record by one field. Screens that edit are handed back with
 * PropertyListTest.returnResult, after which the tests wait for the refreshed view. Loads are
 * asynchronous, so reads happen inside Screens.await.
 */
package com.jalratix.housekeeper.property;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.jalratix.centalib.widget.MeListView;
import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.Screens;
import com.jalratix.housekeeper.main.activity.ShareActivity;
import com.jalratix.housekeeper.main.activity.WebViewActivity;
import com.jalratix.housekeeper.main.bean.ShareBean;
import com.jalratix.housekeeper.product.agency.activity.AddEntrustActivity;
import com.jalratix.housekeeper.product.agency.activity.AroundOfPropActivity;
import com.jalratix.housekeeper.product.agency.activity.CallRecordsActivity;
import com.jalratix.housekeeper.product.agency.activity.ChangeHouseDetailActivity;
import com.jalratix.housekeeper.product.agency.activity.EditPropertyWebsiteActivity;
import com.jalratix.housekeeper.product.agency.activity.ImageShareActivity;
import com.jalratix.housekeeper.product.agency.activity.OfficialWebsiteActivity;
import com.jalratix.housekeeper.product.agency.activity.OnlyTrustActivity;
import com.jalratix.housekeeper.product.agency.activity.PhotoGrapherActivity;
import com.jalratix.housekeeper.product.agency.activity.PropListActivity;
import com.jalratix.housekeeper.product.agency.activity.RecordingPenActivity;
import com.jalratix.housekeeper.product.agency.activity.v1.V1PropDetailActivity;
import com.jalratix.housekeeper.product.agency.activity.v2.MoreShareActivity;
import com.jalratix.housekeeper.product.agency.bean.CallRecordResultBean;
import com.jalratix.housekeeper.product.agency.fragment.ImageShareFragment;
import com.jalratix.housekeeper.sqlitemodel.RecordFiles;
import com.jalratix.housekeeper.utils.StorageUtil;
import com.jalratix.housekeeper.wxapi.WXEntryActivity;
import com.jalratix.photoselector.PhotoSelectorActivity;
import com.tencent.mm.sdk.modelbase.BaseResp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.crud.DataSupport;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import standin.server.StandInServer;

/** What the property detail's buttons and menu lead to. */
@RunWith(RobolectricTestRunner.class)
public class PropertyMenuTest {

    /**
     * Logs in, opens the old-UI list with 200 passed as given, and opens the detail of the listing
     * with the given key.
     */
    static V1PropDetailActivity oldUiDetail(String keyId) {
        return PropertyDetailTest.openDetail(PropertyListTest.openOldUiList("zhangsan", "secret020", 200), keyId);
    }

    /** Opens the detail's "more" menu and taps one of its actions. */
    static void tapMenu(V1PropDetailActivity detail, int action) {
        // The menu is rebuilt for each tap and is read back as the application's latest popup
        // window.
        shadowOf(detail).clickMenuItem(R.id.house_menu_more);
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View item = menu.getContentView().findViewById(action);
        // Only visible actions may be tapped, so a hidden action fails here and does not silently
        // do nothing.
        assertEquals(View.VISIBLE, item.getVisibility());
        item.performClick();
    }

    /**
     * A linear scan that returns the first record whose field equals value, or null if none
     * matches; a record that lacks the field throws a NullPointerException, because getAsString is
     * called on the null that get returns.
     */
    static JsonObject row(StandInServer server, String table, String field, String value) {
        for (JsonElement e : server.data.getAsJsonArray(table)) {
            if (e.getAsJsonObject().get(field).getAsString().equals(value)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    @Test
    public void exclusiveTrustsOfTheListingAreListed() {
        V1PropDetailActivity detail = oldUiDetail("PROP-GZ-001");
        detail.findViewById(R.id.atv_houseinfo_exic_clusive).performClick();
        OnlyTrustActivity trusts = Screens.open(Screens.next());
        // The trust list for the listing is expected to fill with two rows once loaded.
        ListView rows = trusts.findViewById(R.id.onlytrust_meListView);
        Screens.await(() -> rows.getAdapter() != null && rows.getAdapter().getCount() == 2);
        // getView with a null convertView builds a new row view, so its texts can be read without
        // the row being on screen.
        View first = rows.getAdapter().getView(0, null, rows);
        assertEquals("Zhang San", ((TextView) first.findViewById(R.id.tv_item_OnlyTrustPerson)).getText().toString());
        assertEquals("2026-01-01至2026-12-31", ((TextView) first.findViewById(R.id.tv_item_EffectiveDate)).getText().toString());
    }

    @Test
    public void websiteReviewIsEditedAndListedAgain() {
        StandInServer server = Screens.server();
        V1PropDetailActivity detail = oldUiDetail("PROP-GZ-001");
        tapMenu(detail, R.id.action_official_website_reviews);
        OfficialWebsiteActivity reviews = Screens.open(Screens.next());
        RecyclerView rows = reviews.findViewById(R.id.recyclerView);
        Screens.await(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 1);
        // A long press on the one review row opens a dialog; item 0 of its list starts the editor.
        rows.findViewHolderForAdapterPosition(0).itemView.performLongClick();
        ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);

        Intent started = Screens.next();
        EditPropertyWebsiteActivity editor = Screens.open(started);
        TextView text = editor.findViewById(R.id.et_content);
        text.setText("Bright three rooms facing the garden and a short walk to the metro");
        editor.findViewById(R.id.rb_save).performClick();
        Screens.await(editor::isFinishing);
        // Handing the editor's result back makes the reviews list load again from the server.
        PropertyListTest.returnResult(reviews, started, editor);

        String saved = "Bright three rooms facing the garden and a short walk to the metro";
        // The wait lasts until the row shows the saved text, not just until the list exists.
        Screens.await(() -> ((TextView) rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.property_assess))
                .getText().toString().equals(saved));
        // The edited text is stored on the listing's propertyExpands record as PropertyAssess.
        assertEquals(saved, row(server, "propertyExpands", "KeyId", "PE-GZ-001").get("PropertyAssess").getAsString());
    }

    @Test
    public void mapAroundTheListingIsCentredOnIt() {
        V1PropDetailActivity detail = oldUiDetail("PROP-GZ-001");
        tapMenu(detail, R.id.action_perimeter);
        AroundOfPropActivity around = Screens.open(Screens.next());
        BaiduMap map = ((MapView) around.findViewById(R.id.bdmap_around_mapview)).getMap();
        // One overlay, the listing's marker, has to be present before the map's centre is checked.
        Screens.await(() -> map.getOverlays().size() == 1);
        // The map is centred on the same point as the marker, to within 1e-9 degrees.
        assertEquals(23.120, map.getMapStatus().target.latitude, 1e-9);
        assertEquals(113.330, map.getMapStatus().target.longitude, 1e-9);
        Marker prop = (Marker) map.getOverlays().get(0);
        assertEquals(23.120, prop.getPosition().latitude, 1e-9);
    }

    @Test
    public void recordingPenKeepsANoteForTheListing() {
        V1PropDetailActivity detail = oldUiDetail("PROP-GZ-003");
        tapMenu(detail, R.id.action_record);
        RecordingPenActivity pen = Screens.open(Screens.next());
        View button = pen.findViewById(R.id.atv_record_button);
        long t = SystemClock.uptimeMillis();
        // Pressing the button starts a note; the sleep below keeps it held in real time, because
        // the pen measures the note on the wall clock.
        button.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        // held for more than the pen's shortest note, which it measures on the wall clock
        try {
            Thread.sleep(1100);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        // The up event carries t + 1100, which matches the real time slept.
        button.dispatchTouchEvent(MotionEvent.obtain(t, t + 1100, MotionEvent.ACTION_UP, 1, 1, 0));
        MeListView notes = pen.findViewById(R.id.mlv_record);
        // One note is listed once footers are subtracted.
        Screens.await(() -> notes.getAdapter().getCount() - notes.getFooterViewsCount() == 1);
        // The note is also saved locally, keyed by the listing.
        assertEquals(1, DataSupport.where("houseKeyId = ?", "PROP-GZ-003").find(RecordFiles.class).size());
    }

    @Test
    public void editedPricesAndAreaAreSavedAndShownByTheDetail() {
        StandInServer server = Screens.server();
        V1PropDetailActivity detail = oldUiDetail("PROP-GZ-001");
        tapMenu(detail, R.id.action_modify);
        Intent started = Screens.next();
        ChangeHouseDetailActivity editor = Screens.open(started);
        TextView price = editor.findViewById(R.id.aet_change_house_sale_price);
        // The field has to show the loaded price and be enabled before new text is typed, or a
        // late load could overwrite it.
        Screens.await(() -> price.getText().toString().equals("350") && price.isEnabled());
        price.setText("360");
        ((TextView) editor.findViewById(R.id.aet_change_house_square)).setText("90");
        shadowOf(editor).clickMenuItem(R.id.action_commit);
        Screens.await(editor::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        JsonObject saved = row(server, "properties", "KeyId", "PROP-GZ-001");
        assertEquals("360", saved.get("SalePrice").getAsString());
        // The unit price is recomputed from the new values: 360 × 10000 / 90 = 40000.
        assertEquals("40000", saved.get("SaleUnitPrice").getAsString());

        PropertyListTest.returnResult(detail, started, editor);
        TextView square = detail.findViewById(R.id.atv_houseinfo_square);
        // After the result is handed back, the detail reloads and shows the new area.
        Screens.await(() -> square.getText().toString().equals("90"));
    }

    /** A picture in the device's storage. */
    static String photo(Context context) throws IOException {
        // Writes an 800 by 600 PNG to the cache folder as entrust.png and returns its absolute
        // path.
        File file = new File(context.getCacheDir(), "entrust.png");
        Bitmap bitmap = Bitmap.createBitmap(800, 600, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getAbsolutePath();
    }

    @Test
    public void entrustWithAnAttachmentIsAddedAndWaitsForItsAudit() throws IOException {
        StandInServer server = Screens.server();
        V1PropDetailActivity detail = oldUiDetail("PROP-GZ-004");
        tapMenu(detail, R.id.action_entrust);
        Intent started = Screens.next();
        // The 0 default tells a missing extra apart from the -1 that this listing, with no entrust
        // yet, is sent with.
        assertEquals(-1, started.getIntExtra("TAG_ENTRUST_STATE", 0));
        AddEntrustActivity entrust = Screens.open(started);
        RecyclerView groups = entrust.findViewById(R.id.rv_add_entrust);
        Screens.await(() -> groups.findViewHolderForAdapterPosition(0) != null);
        // The centre button of the first group opens the photo picker.
        groups.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rl_center_button).performClick();
        Intent pick = Screens.next();
        // The picker is not run; its result is delivered straight to the entrust screen, with the
        // picture's path under the selector's SELECT_PATH key.
        shadowOf(entrust).receiveResult(pick, Activity.RESULT_OK, new Intent(PhotoSelectorActivity.PATH)
                .putExtra("com.jalratix.photoselector.SELECT_PATH", photo(entrust)));
        shadowOf(entrust).clickMenuItem(R.id.action_commit);
        Screens.await(entrust::isFinishing);
        assertEquals("添加委托成功", ShadowToast.getTextOfLatestToast());

        JsonObject saved = row(server, "propertyEntrusts", "PropertyKeyId", "PROP-GZ-004");
        // The new entrust is stored with TrustAuditState 0, waiting for its audit.
        assertEquals(0, saved.get("TrustAuditState").getAsInt());
        JsonObject attachment = saved.getAsJsonArray("Attachments").get(0).getAsJsonObject();
        // The attachment keeps type 12201 and a path under the server's /img/ folder.
        assertEquals("12201", attachment.get("AttachmenSysTypeKeyId").getAsString());
        assertTrue(attachment.get("AttachmentPath").getAsString().startsWith(server.base + "/img/"));

        PropertyListTest.returnResult(detail, started, entrust);
        // the detail loads the listing again, and its menu now edits the entrust
        Screens.await(() -> {
            shadowOf(detail).clickMenuItem(R.id.house_menu_more);
            PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            menu.dismiss();
            return ((TextView) menu.getContentView().findViewById(R.id.action_entrust)).getText().toString().equals("编辑委托");
        });
    }

    @Test
    public void publishingAListingAdOpensTheAdManagementPage() {
        StandInServer server = Screens.server();
        V1PropDetailActivity detail = oldUiDetail("PROP-GZ-001");
        tapMenu(detail, R.id.action_issue);
        Intent web = Screens.next();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        // The ad page is opened in the web view with the listing's key and the status letter given
        // as extras.
        assertEquals(server.base + "/web/advert/manage.html", web.getStringExtra("WEB_URL"));
        assertEquals("PROP-GZ-001", web.getStringExtra("TAG_KEYID"));
        assertEquals("S", web.getStringExtra("TAG_PROP_STATU"));
    }

    @Test
    public void aListingWithoutAnApprovedEntrustIsNotPublished() {
        V1PropDetailActivity detail = oldUiDetail("PROP-GZ-004");
        tapMenu(detail, R.id.action_issue);
        Screens.await(() -> detail.getString(R.string.prop_has_can_not_publish).equals(ShadowToast.getTextOfLatestToast()));
        // After the refusal toast, no activity has been started.
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void publishingWithoutASaleOrRentPriceAsksForIt() {
        Activity main = Screens.loginAs("zhangsan", "secret020");
        // The server record is changed before the listing is opened, so the detail loads it with
        // TrustType 3 and both prices empty.
        JsonObject prop = row(Screens.server(), "properties", "KeyId", "PROP-GZ-001");
        prop.addProperty("TrustType", 3);
        prop.addProperty("SalePrice", "");
        prop.addProperty("RentPrice", "");
        Screens.tapH5Tile(main, 200);
        V1PropDetailActivity detail = PropertyDetailTest.openDetail(Screens.open(Screens.next()), "PROP-GZ-001");
        int[] errors = {R.string.prop_error_sale_price, R.string.prop_error_rent_price};
        // Choice 0 in the style dialog leads to the sale-price error and choice 1 to the
        // rent-price error, matching the order of errors.
        for (int pick = 0; pick < 2; pick++) {
            tapMenu(detail, R.id.action_issue);
            Screens.await(() -> detail.getString(R.string.prop_choose_publish_style).equals(dialogTitle()));
            ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, pick, pick);
            String error = detail.getString(errors[pick]);
            Screens.await(() -> error.equals(dialogTitle()));
        }
    }

    /**
     * Returns null when there is no dialog or it has no title view, so await conditions can
     * compare safely: error.equals(null) is just false.
     */
    static String dialogTitle() {
        TextView title = ShadowDialog.getLatestDialog() == null ? null
                : ShadowDialog.getLatestDialog().findViewById(android.support.v7.appcompat.R.id.alertTitle);
        return title == null ? null : title.getText().toString();
    }

    @Test
    public void listingIsSharedToWeChatFriendsWhoseAnswerClosesTheShare() {
        V1PropDetailActivity detail = oldUiDetail("PROP-GZ-001");
        tapMenu(detail, R.id.action_share);
        Intent started = Screens.next();
        ShareBean page = (ShareBean) started.getSerializableExtra("SHARE_PARAM");
        // The shared content is the estate name in brackets, and the page URL carries the listing
        // key.
        assertEquals("【Pearl Garden】", page.getContent());
        assertTrue(page.getPageUrl().contains("?keyId=PROP-GZ-001&"));
        ShareActivity sheet = Screens.open(started);
        sheet.findViewById(R.id.tv_share_sheet_friend).performClick();
        // Choosing friends finishes the share sheet at once.
        assertTrue(sheet.isFinishing());

        // The WeChat answer screen receives error code 0 and finishes.
        WXEntryActivity answer = Screens.open(new Intent(RuntimeEnvironment.getApplication(), WXEntryActivity.class)
                .putExtra(BaseResp.EXTRA_ERR_CODE, 0));
        assertTrue(answer.isFinishing());
    }

    @Test
    public void newUiRowShowsTheListingsShareCodesAndSharesItsPage() {
        StandInServer server = Screens.server();
        // A different user opens the new-UI list for the estate Heping; the first of its two rows
        // is PROP-TJ-001.
        PropListActivity list = PropertyListTest.openNewUiEstateList(Screens.loginAs("lisi", "secret022"), "Heping");
        MeListView rows = list.findViewById(R.id.mlv_prop);
        Screens.await(() -> PropertyListTest.listed(rows).size() == 2);
        rows.getAdapter().getView(0, null, rows).findViewById(R.id.house_list_share).performClick();
        MoreShareActivity codes = Screens.open(Screens.next());
        TextView weChat = codes.findViewById(R.id.url2);
        // The WeChat link points at the listing's page on the server.
        Screens.await(() -> weChat.getText().toString().startsWith(server.base + "/web/wechat/property.html?keyid=PROP-TJ-001"));
        // With no ads published, the ad link field shows this message, while the WeChat code image
        // is still drawn.
        assertEquals("该房源还未发布任何广告", ((TextView) codes.findViewById(R.id.url)).getText().toString());
        assertTrue(((ImageView) codes.findViewById(R.id.image2)).getDrawable() != null);

        codes.findViewById(R.id.share).performClick();
        ShareBean page = (ShareBean) Screens.next().getSerializableExtra("SHARE_PARAM");
        // The shared page URL ends with the listing and the staff key of the logged-in user.
        assertTrue(page.getPageUrl().endsWith("/home/share?keyid=PROP-TJ-001&staffKeyid=TJ0001&from=singlemessage"));
    }

    static V1PropDetailActivity chongqingDetail() {
        return PropertyDetailTest.openDetail(PropertyListTest.openOldUiList("zhouqi", "secret023", 200), "PROP-CQ-001");
    }

    @Test
    public void chongqingLogsTheShareWhenWeChatAnswers() {
        StandInServer server = Screens.server();
        V1PropDetailActivity detail = chongqingDetail();
        tapMenu(detail, R.id.action_share);
        ShareActivity sheet = Screens.open(Screens.next());
        sheet.findViewById(R.id.tv_share_sheet_friend).performClick();
        WXEntryActivity answer = Screens.open(new Intent(RuntimeEnvironment.getApplication(), WXEntryActivity.class)
                .putExtra(BaseResp.EXTRA_ERR_CODE, 0));
        Screens.await(answer::isFinishing);
        // The share is logged on the server with ShareType 98 and the sharing user's key.
        JsonObject logged = row(server, "propertyShares", "PropertyKeyId", "PROP-CQ-001");
        assertEquals("98", logged.get("ShareType").getAsString());
        assertEquals("CQ0001", logged.get("UserKeyId").getAsString());
    }

    @Test
    public void chongqingImagePageTextIsCheckedBeforeThePictureIsShared() {
        V1PropDetailActivity detail = chongqingDetail();
        tapMenu(detail, R.id.action_image_share);
        Intent started = Screens.next();
        assertEquals("PROP-CQ-001", started.getStringExtra(ImageShareActivity.PROPERTY_KEYID));
        ImageShareActivity pages = Screens.open(started);
        WebView page = pages.findViewById(R.id.mWebView);
        Screens.await(() -> shadowOf(page).getLastLoadedUrl() != null);
        // The page URL carries the listing key as a JSON field.
        assertTrue(shadowOf(page).getLastLoadedUrl().contains("\"propertyKeyId\":\"PROP-CQ-001\""));

        // the page's script answers with its title and text; a forbidden word stops the share
        pages.findViewById(R.id.tv_shareImage).performClick();
        ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // The page's text is requested through evaluateJavascript; the test waits until its
        // callback exists and then answers for the page.
        Screens.await(() -> shadowOf(page).getLastEvaluatedJavascriptCallback() != null);
        // The value is a JSON string literal whose content is the JSON object, so the escaping is
        // doubled.
        shadowOf(page).getLastEvaluatedJavascriptCallback().onReceiveValue(
                "\"{\\\"title\\\":\\\"Jiefangbei Plaza\\\",\\\"content\\\":\\\"最便宜 of the block\\\"}\"");
        Screens.await(() -> "包含违禁词：最便宜".equals(ShadowToast.getTextOfLatestToast()));

        pages.findViewById(R.id.tv_shareImage).performClick();
        ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Screens.await(() -> true);
        shadowOf(page).getLastEvaluatedJavascriptCallback().onReceiveValue(
                "\"{\\\"title\\\":\\\"Jiefangbei Plaza\\\",\\\"content\\\":\\\"East facing with a river view\\\"}\"");
        // Text with no forbidden word starts the share sheet with BITMAP_SHARE set and the listing
        // key.
        Intent sheet = Screens.next();
        assertEquals(ShareActivity.class.getName(), sheet.getComponent().getClassName());
        assertTrue(sheet.getBooleanExtra("BITMAP_SHARE", false));
        assertEquals("PROP-CQ-001", sheet.getStringExtra(ImageShareActivity.PROPERTY_KEYID));

        // a rebuilt screen (e.g. after a rotation) shows the same page again
        ImageShareActivity rebuilt = Robolectric.buildActivity(ImageShareActivity.class, started).setup().recreate().get();
        ImageShareFragment first = (ImageShareFragment) rebuilt.getSupportFragmentManager().getFragments().get(0);
        assertEquals(shadowOf(page).getLastLoadedUrl(), shadowOf(first.getWebView()).getLastLoadedUrl());
    }

    @Test
    public void chongqingCallRecordsListTheListingsCalls() {
        StandInServer server = Screens.server();
        V1PropDetailActivity detail = chongqingDetail();
        tapMenu(detail, R.id.action_call_record);
        CallRecordsActivity calls = Screens.open(Screens.next());
        MeListView rows = calls.findViewById(R.id.mlv_call_records);
        // One call is listed once footers are subtracted.
        Screens.await(() -> rows.getAdapter().getCount() - rows.getFooterViewsCount() == 1);
        CallRecordResultBean call = (CallRecordResultBean) rows.getAdapter().getItem(0);
        assertEquals("Zhou Qi", call.getOperator());
        assertEquals("Tang Owner", call.getOwner());
        // the row shows when the call started and the follow-up written on it
        View row = rows.getAdapter().getView(0, null, rows);
        // The time row is built from the day before today in the yyyy.MM.dd pattern, so the
        // expected text moves with the current date.
        assertEquals(LocalDate.now().minusDays(1).format(DateTimeFormatter.ofPattern("yyyy.MM.dd")) + " 16:20:00",
                ((TextView) row.findViewById(R.id.atv_time)).getText().toString());
        assertEquals("相关跟进：Owner will lower the price after the holiday",
                ((TextView) row.findViewById(R.id.tv_stretchy_content)).getText().toString());

        // a recording the server doesn't have ends its download with the error, not a lasting dialog
        call.setTape(server.base + "/files/tape?id=CALL-CQ-404");
        // The file name is the id plus .wav, inside the cache folder given by StorageUtil.
        String path = StorageUtil.getCacheDirectory(calls, true) + "/CALL-CQ-404.wav";
        // The media player is made to fail with an IOException for that path.
        ShadowMediaPlayer.addException(DataSource.toDataSource(path), new IOException("no recording"));
        row.findViewById(R.id.iv_play_record).performClick();
        Screens.await(() -> calls.getString(R.string.error_record).equals(ShadowToast.getTextOfLatestToast()));
        // After the error toast, the latest dialog is no longer showing.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void shenzhenBooksAPhotographerForTheListingOnTheCameramanPage() {
        // A third user opens the Shenzhen listing, whose detail shows the booking button.
        V1PropDetailActivity detail = PropertyDetailTest.openDetail(PropertyListTest.openOldUiList("wujiu", "secret0755", 200), "PROP-SZ-001");
        View book = detail.findViewById(R.id.photo_grapher);
        assertEquals(View.VISIBLE, book.getVisibility());
        book.performClick();
        Intent started = Screens.next();
        // The booking order is passed as one JSON string under paramJson, carrying the listing
        // key, room counts and agent details.
        JsonObject order = new Gson().fromJson(started.getStringExtra("paramJson"), JsonObject.class);
        assertEquals("PROP-SZ-001", order.get("PropertyId").getAsString());
        assertEquals("3", order.get("Fang").getAsString());
        assertEquals("1", order.get("Wei").getAsString());
        assertEquals("SZ0001", order.get("AgentNo").getAsString());
        assertEquals("Futian store", order.get("AgentDeptName").getAsString());
        PhotoGrapherActivity booking = Screens.open(started);
        // The booking screen shows its web view.
        assertTrue(booking.findViewById(R.id.webview).isShown());
    }
}
