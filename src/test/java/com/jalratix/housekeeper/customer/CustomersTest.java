/*
 * Drives the customer screens end to end under Robolectric. Each test logs in and opens the
 * my-customers tile, then goes into a customer's detail and from there into calling, route
 * sharing, contact editing, the full customer form with a device-contact picker, the staff filter
 * or the birthday reminders. Every test starts from myCustomers, which waits for the two seeded
 * rows, and most go on through detailOf, which taps a row and waits for the detail to load.
 * Screens the app starts are caught as intents with Screens.next and opened with Screens.open, and
 * their results go back to the caller through Tiles.back. Loads that finish later are polled with
 * Screens.await instead of being asserted at once.
 */
package com.jalratix.housekeeper.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.ContactsContract;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.Screens;
import com.jalratix.housekeeper.main.activity.ShareActivity;
import com.jalratix.housekeeper.main.bean.ShareBean;
import com.jalratix.housekeeper.product.agency.activity.CustomerDetailActivity;
import com.jalratix.housekeeper.product.agency.activity.CustomerSourceFilterActivity;
import com.jalratix.housekeeper.product.agency.activity.MyCustomerActivity;
import com.jalratix.housekeeper.product.agency.activity.SearchCustomerSourceActivity;
import com.jalratix.housekeeper.product.agency.activity.v1.CustomerBirthdayReminderActivity;
import com.jalratix.housekeeper.product.agency.activity.v1.MarginalCustomerActivity;
import com.jalratix.housekeeper.product.agency.activity.v2.EditCustomerContactActivity;
import com.jalratix.housekeeper.product.agency.activity.v2.V2ContactPickerActivity;
import com.jalratix.housekeeper.product.agency.bean.CustomerList;
import com.jalratix.housekeeper.widget.CustomerWidget1;
import com.jalratix.housekeeper.widget.CustomerWidget3;
import com.jalratix.housekeeper.widget.contactpicker.Contact;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** My customers, a customer's detail, calling and the route, editing, filters, birthdays. */
@RunWith(RobolectricTestRunner.class)
public class CustomersTest {

    /** Tile 250 lists the user's own customers, newest first. */
    @Test
    public void myCustomersListsOwnCustomers() {
        MyCustomerActivity customers = myCustomers();
        ListView list = (ListView) customers.findViewById(R.id.lv_my_customers);
        // The adapter count includes footer rows, so they are subtracted; with two seeded
        // customers this gives 2 whatever footers the list carries.
        assertEquals(2, list.getAdapter().getCount() - list.getFooterViewsCount());
        // Row 0 must be the newer customer, so these two asserts check the newest-first order and
        // not only the contents.
        assertEquals("Lin Er", ((CustomerList) list.getAdapter().getItem(0)).getCustomerName());
        assertEquals("Chen Yi", ((CustomerList) list.getAdapter().getItem(1)).getCustomerName());
    }

    /** A customer's detail, calling the customer and sending the route to an estate. */
    @Test
    public void customerDetailCallsAndSendsRoute() {
        // Row 1 is the older of the two customers; the number, phone, follow-up and estates
        // asserted below are seeded for that customer.
        CustomerDetailActivity detail = detailOf(myCustomers(), 1);
        // The label prefix is stripped so that only the customer number itself is compared.
        assertEquals("GZKY000101", textOf(detail, R.id.cus_no).replace("客源编号：", ""));
        // the latest follow-up comes with a reply of its own
        Screens.await(() -> "Called, wants to view at the weekend".equals(textOf(detail, R.id.tv_customer_detail_follow_content)));

        // Tapping the phone row starts an ACTION_CALL intent directly; the shadow application
        // records it, so it can be read back without anything being launched.
        detail.findViewById(R.id.ll_customer_detail_phone).performClick();
        Intent call = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13800001001", call.getDataString());

        detail.findViewById(R.id.ll_customer_detail_route).performClick();
        AlertDialog routes = (AlertDialog) ShadowDialog.getLatestDialog();
        // The route dialog offers one row per estate of the customer, two here.
        assertEquals(2, routes.getListView().getAdapter().getCount());
        // Picking row 1 takes the second estate, whose name is expected at the end of the shared
        // page URL below.
        Tiles.tapRow(routes.getListView(), 1);
        Intent share = Screens.next();
        assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
        // The share screen receives the route as a serialized ShareBean under the SHARE_PARAM
        // extra.
        ShareBean route = (ShareBean) share.getSerializableExtra("SHARE_PARAM");
        assertTrue(route.getPageUrl().endsWith("/aplus/home/traffic?estate=Riverside Court"));
    }

    /** Editing a customer's contacts stores them; the detail calls the new number. */
    @Test
    public void editedContactIsStoredAndCalled() {
        CustomerDetailActivity detail = detailOf(myCustomers(), 1);
        // clickMenuItem fires the options item as if the user had chosen it from the menu.
        shadowOf(detail).clickMenuItem(R.id.menu_customer_edit_contacts);
        // The started intent is kept because Tiles.back needs it to deliver the edit screen's
        // result to the detail.
        Intent started = Screens.next();
        EditCustomerContactActivity edit = Screens.open(started);
        ((EditText) edit.findViewById(R.id.ed_phone_number)).setText("13800001999");
        // Saving first shows a confirmation dialog; the contacts are sent only when its positive
        // button is pressed, and the screen then finishes.
        edit.findViewById(R.id.btn_save_cus_info).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.await(edit::isFinishing);
        // Delivers the edit screen's result to the detail as the answer to the started intent,
        // which makes the detail reload the customer.
        Tiles.back(detail, started, edit);

        // The click sits inside the await because the detail reloads later; each poll clicks again
        // and reads the newest call intent until it carries the new number.
        Screens.await(() -> {
            detail.findViewById(R.id.ll_customer_detail_phone).performClick();
            Intent call = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            return "tel:13800001999".equals(call.getDataString());
        });
    }

    /** A contact left with no mobile, landline or WeChat is refused and nothing is sent. */
    @Test
    public void contactWithoutPhoneIsRefused() {
        CustomerDetailActivity detail = detailOf(myCustomers(), 1);
        shadowOf(detail).clickMenuItem(R.id.menu_customer_edit_contacts);
        EditCustomerContactActivity edit = Screens.open(Screens.next());
        // All five contact fields are emptied, because any one of mobile, the landlines or WeChat
        // would be enough to pass the check.
        for (int id : new int[]{R.id.ed_phone_number, R.id.ed_tel_number, R.id.ed_tel_number2, R.id.ed_tel_number3, R.id.ed_we_chat}) {
            ((EditText) edit.findViewById(id)).setText("");
        }
        edit.findViewById(R.id.btn_save_cus_info).performClick();
        // The refusal is only a toast and the screen stays open, so nothing was saved or sent.
        assertEquals("请将必填项填写完整!", ShadowToast.getTextOfLatestToast());
        assertFalse(edit.isFinishing());
    }

    /** The customer form takes name and phone from a device contact, refuses a step with fields left empty and takes it once its choices are made. */
    @Test
    public void customerFormTakesDeviceContact() {
        MyCustomerActivity customers = myCustomers();
        // The device contact is added before the picker opens, so that the picker's query of the
        // contacts provider finds it.
        addDeviceContact("Huang Qi", "139 0000 7777");
        CustomerDetailActivity detail = detailOf(customers, 1);
        shadowOf(detail).clickMenuItem(R.id.menu_customer_edit);
        MarginalCustomerActivity form = Screens.open(Screens.next());
        form.findViewById(R.id.contact).performClick();
        Intent started = Screens.next();
        V2ContactPickerActivity picker = Screens.open(started);
        ListView contacts = (ListView) picker.findViewById(R.id.lv_contact);
        // The picker's order is not fixed by the test, so the row is found by name; every matching
        // row is tapped.
        for (int i = 0; i < contacts.getAdapter().getCount(); i++) {
            if ("Huang Qi".equals(((Contact) contacts.getAdapter().getItem(i)).getName())) {
                Tiles.tapRow(contacts, i);
            }
        }
        // Returns the picker's choice to the form as the result of the intent that started the
        // picker.
        Tiles.back(form, started, picker);
        assertEquals("Huang Qi", ((CustomerWidget1) form.findViewById(R.id.name)).getText());
        // The contact was stored with spaces in the number; the form holds only the digits.
        assertEquals("13900007777", ((CustomerWidget1) form.findViewById(R.id.phone)).getText());

        // With only name and phone filled in, the first step refuses to advance and shows a toast.
        form.findViewById(R.id.next1).performClick();
        assertEquals("请填写必填项", ShadowToast.getTextOfLatestToast());

        // Each choice widget has its own radio_left; looking it up inside the widget picks the
        // right one, because the inner ids repeat across widgets.
        for (int id : new int[]{R.id.sex, R.id.domicile, R.id.is_deal_centaine, R.id.has_loan}) {
            form.findViewById(id).findViewById(R.id.radio_left).performClick();
        }
        // The multi-choice widgets take their first option, radio_1, in the same scoped way.
        for (int id : new int[]{R.id.num_loan, R.id.customer_from}) {
            form.findViewById(id).findViewById(R.id.radio_1).performClick();
        }
        // The room type opens a bottom sheet, where option 1 is chosen.
        form.findViewById(R.id.now_room_type).findViewById(R.id.text2).performClick();
        Tiles.chooseInSheet(1);
        ((CustomerWidget1) form.findViewById(R.id.now_room_area)).setText("89");
        // Tapping radio_left on the sex widget gives the value checked here, so the left button is
        // that choice.
        assertEquals("男", ((CustomerWidget3) form.findViewById(R.id.sex)).getText());
        form.findViewById(R.id.next1).performClick();
        // The second step's button exists only once the form has moved past step one, so its
        // appearance shows that the step was accepted.
        Screens.await(() -> form.findViewById(R.id.next2) != null);
    }

    /** Filtering by a responsible person picked from the staff search. */
    @Test
    public void filterByPersonNarrowsTheList() {
        MyCustomerActivity customers = myCustomers();
        customers.findViewById(R.id.tv_my_customer_filter).performClick();
        Intent filterStarted = Screens.next();
        CustomerSourceFilterActivity filter = Screens.open(filterStarted);
        filter.findViewById(R.id.rl_people_filter).performClick();
        Intent searchStarted = Screens.next();
        SearchCustomerSourceActivity search = Screens.open(searchStarted);
        ((TextView) search.findViewById(R.id.aet_cus_search)).setText("Wang");
        ListView found = (ListView) search.findViewById(R.id.lv_cus_source_list);
        Tiles.awaitRows(found, 1);
        Tiles.tapRow(found, 0);
        Tiles.back(filter, searchStarted, search);
        assertEquals("Wang Wu", textOf(filter, R.id.tv_people_name));
        shadowOf(filter).clickMenuItem(R.id.menu_confirm);
        Tiles.back(customers, filterStarted, filter);

        Screens.await(() -> customers.findViewById(R.id.ll_my_customer_no_data).getVisibility() == View.VISIBLE);
    }

    /** The birthday reminders list the customers of the city. */
    @Test
    public void birthdayRemindersListCustomers() {
        MyCustomerActivity customers = myCustomers();
        shadowOf(customers).clickMenuItem(R.id.menu_customer_birthday);
        CustomerBirthdayReminderActivity birthdays = Screens.open(Screens.next());
        RecyclerView rows = (RecyclerView) birthdays.findViewById(R.id.birthday_rv);
        Screens.await(() -> rows.getAdapter().getItemCount() == 4);
    }

    /**
     * Logs in, opens tile 250 and waits until two rows have loaded, so callers can tap rows and
     * count them at once.
     */
    static MyCustomerActivity myCustomers() {
        Activity main = Screens.loginAs("zhangsan", "secret020");
        MyCustomerActivity customers = Screens.open(Tiles.tile(main, 250));
        Tiles.awaitRows((ListView) customers.findViewById(R.id.lv_my_customers), 2);
        return customers;
    }

    /**
     * Row indexes follow the list's newest-first order; the detail counts as loaded once its name
     * text is non-empty.
     */
    static CustomerDetailActivity detailOf(MyCustomerActivity customers, int row) {
        Tiles.tapRow((ListView) customers.findViewById(R.id.lv_my_customers), row);
        final CustomerDetailActivity detail = Screens.open(Screens.next());
        Screens.await(() -> textOf(detail, R.id.tv_customer_detail_name).length() > 0);
        return detail;
    }

    /** Puts a person with a phone number into the device's contacts. */
    static void addDeviceContact(String name, String number) {
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        // The raw contact is inserted first only to obtain its id, which ties the name and phone
        // data rows below to one person.
        long id = ContentUris.parseId(resolver.insert(ContactsContract.RawContacts.CONTENT_URI, new ContentValues()));
        ContentValues values = new ContentValues();
        values.put(ContactsContract.Data.RAW_CONTACT_ID, id);
        values.put(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE);
        values.put(ContactsContract.CommonDataKinds.StructuredName.DISPLAY_NAME, name);
        resolver.insert(ContactsContract.Data.CONTENT_URI, values);
        // The same ContentValues is reused, so it is cleared to keep the name columns out of the
        // phone row.
        values.clear();
        values.put(ContactsContract.Data.RAW_CONTACT_ID, id);
        values.put(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE);
        values.put(ContactsContract.CommonDataKinds.Phone.NUMBER, number);
        resolver.insert(ContactsContract.Data.CONTENT_URI, values);
    }

    /**
     * Throws ClassCastException if the id is not a TextView, and NullPointerException if the
     * screen has no such view.
     */
    static String textOf(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
