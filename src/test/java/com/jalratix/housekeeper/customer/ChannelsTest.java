/*
 * Robolectric tests for channel calls and public channel customers: listing them, searching,
 * filtering by employee, department or account, and turning a call into a private customer. Each
 * test logs in, opens a list from a home tile and waits for its first rows before it acts. Filters
 * and pickers are nested screens. Each one's result is handed back with Tiles.back to the screen
 * that started it, innermost first, and the list is then polled until it shows only the expected
 * rows. fill sets up the private-customer form the same way for both conversion tests.
 */
package com.jalratix.housekeeper.customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.ListView;
import android.widget.TextView;

import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.Screens;
import com.jalratix.housekeeper.product.agency.activity.CallInfoActivity;
import com.jalratix.housekeeper.product.agency.activity.ChannelCallActivity;
import com.jalratix.housekeeper.product.agency.activity.ChannelCallFilterActivity;
import com.jalratix.housekeeper.product.agency.activity.ChannelRemindActivity;
import com.jalratix.housekeeper.product.agency.activity.ChannelShakeCusFilterActivity;
import com.jalratix.housekeeper.product.agency.activity.ChannelShakeCusSearchActivity;
import com.jalratix.housekeeper.product.agency.activity.ChannelShakeCustomerActivity;
import com.jalratix.housekeeper.product.agency.activity.MyCustomerActivity;
import com.jalratix.housekeeper.product.agency.activity.PrivateCustomerActivity;
import com.jalratix.housekeeper.product.agency.bean.ChannelCallResult;
import com.jalratix.housekeeper.product.agency.bean.CustomerList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Channel calls, making a private customer of one, and the public channel customers. */
@RunWith(RobolectricTestRunner.class)
public class ChannelsTest {

    /** Tile 281 lists the city's channel calls, searched by number; a call's detail lists its calls. */
    @Test
    public void channelCallsSearchedAndTheirCalls() {
        ChannelCallActivity calls = Screens.open(Tiles.tile(Screens.loginAs("zhangsan", "secret020"), 281));
        ListView list = (ListView) calls.findViewById(R.id.mlv_channelcall);
        Tiles.awaitRows(list, 2);
        // Checks the first row's phone while the list is still unsearched.
        assertEquals("13700001001", ((ChannelCallResult) list.getAdapter().getItem(0)).getPhone());
        ((TextView) calls.findViewById(R.id.aet_channelcall_search)).setText("1001");
        // The search runs on an Enter key-up sent to the activity, not on a click.
        calls.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        // The search narrows the list to one data row; footers are left out of the count.
        Screens.await(() -> list.getAdapter().getCount() - list.getFooterViewsCount() == 1);

        Tiles.tapRow(list, 0);
        // Tapping a row opens a choice, and the detail option opens the call's information screen.
        Tiles.choose("查看明细");
        CallInfoActivity info = Screens.open(Screens.next());
        Tiles.awaitRows((ListView) info.findViewById(R.id.lv_callinfo), 2);
    }

    /** A channel call made a private customer leaves the channel list and joins my customers. */
    @Test
    public void channelCallBecomesMyCustomer() {
        Activity main = Screens.loginAs("zhangsan", "secret020");
        ChannelCallActivity calls = Screens.open(Tiles.tile(main, 281));
        ListView list = (ListView) calls.findViewById(R.id.mlv_channelcall);
        Tiles.awaitRows(list, 2);
        Tiles.tapRow(list, 0);
        // Choosing this option opens the private-customer form for the tapped call.
        Tiles.choose("转私客");
        Intent started = Screens.next();
        PrivateCustomerActivity form = Screens.open(started);
        fill(form, "Gao Jiu");
        form.findViewById(R.id.tv_privatecustomer_submit).performClick();
        Screens.await(form::isFinishing);
        Tiles.back(calls, started, form);
        // The converted call leaves the channel list, so the two rows become one.
        Screens.await(() -> list.getAdapter().getCount() - list.getFooterViewsCount() == 1);

        MyCustomerActivity customers = Screens.open(Tiles.tile(main, 250));
        ListView mine = (ListView) customers.findViewById(R.id.lv_my_customers);
        // My customers shows three rows, with the new customer first.
        Tiles.awaitRows(mine, 3);
        assertEquals("Gao Jiu", ((CustomerList) mine.getAdapter().getItem(0)).getCustomerName());
    }

    /** The filter by employee keeps the calls of that employee. */
    @Test
    public void channelCallsFilteredByEmployee() {
        ChannelCallActivity calls = Screens.open(Tiles.tile(Screens.loginAs("zhangsan", "secret020"), 281));
        ListView list = (ListView) calls.findViewById(R.id.mlv_channelcall);
        Tiles.awaitRows(list, 2);
        calls.findViewById(R.id.atv_channelcall_fliter).performClick();
        Intent filterStarted = Screens.next();
        ChannelCallFilterActivity filter = Screens.open(filterStarted);
        filter.findViewById(R.id.tv_channelcall_filter_employee).performClick();
        Intent started = Screens.next();
        ChannelRemindActivity people = Screens.open(started);
        Tiles.searchAndPick((TextView) people.findViewById(R.id.aet_remin_search), (ListView) people.findViewById(R.id.lv_remind_list), "Wang");
        // The employee picked goes back to the filter first. Only then is the filter submitted and
        // its own result handed back to the list.
        Tiles.back(filter, started, people);
        filter.findViewById(R.id.tv_channelcall_filter_submit).performClick();
        Tiles.back(calls, filterStarted, filter);
        // Checking the phone as well as the count means the wait passes only when the one
        // remaining row is the expected one.
        Screens.await(() -> list.getAdapter().getCount() - list.getFooterViewsCount() == 1
                && "13700001002".equals(((ChannelCallResult) list.getAdapter().getItem(0)).getPhone()));
    }

    /** Tile 280 lists the public channel customers; the department filter narrows them. */
    @Test
    public void publicChannelCustomersFilteredByDepartment() {
        ChannelShakeCustomerActivity shared = Screens.open(Tiles.tile(Screens.loginAs("zhangsan", "secret020"), 280));
        ListView list = (ListView) shared.findViewById(R.id.mlv_channelshakecustomer);
        Tiles.awaitRows(list, 2);
        shared.findViewById(R.id.atv_channelshakecustomer_fliter).performClick();
        Intent filterStarted = Screens.next();
        ChannelShakeCusFilterActivity filter = Screens.open(filterStarted);
        filter.findViewById(R.id.tv_channelshakecustomer_filter_department).performClick();
        Intent started = Screens.next();
        ChannelRemindActivity departments = Screens.open(started);
        Tiles.searchAndPick((TextView) departments.findViewById(R.id.aet_remin_search), (ListView) departments.findViewById(R.id.lv_remind_list), "Yuexiu");
        // As with the employee filter, the department goes back to the filter before the filter is
        // submitted and returned to the list.
        Tiles.back(filter, started, departments);
        filter.findViewById(R.id.tv_channelshakecustomer_filter_submit).performClick();
        Tiles.back(shared, filterStarted, filter);
        Screens.await(() -> list.getAdapter().getCount() - list.getFooterViewsCount() == 1
                && "02087650000".equals(((ChannelCallResult) list.getAdapter().getItem(0)).getPhone()));
    }

    /** The search picks a public account, whose customers then show. */
    @Test
    public void publicChannelCustomersSearchedByAccount() {
        ChannelShakeCustomerActivity shared = Screens.open(Tiles.tile(Screens.loginAs("zhangsan", "secret020"), 280));
        ListView list = (ListView) shared.findViewById(R.id.mlv_channelshakecustomer);
        Tiles.awaitRows(list, 2);
        shared.findViewById(R.id.atv_channelshakecus_search).performClick();
        Intent started = Screens.next();
        ChannelShakeCusSearchActivity search = Screens.open(started);
        Tiles.searchAndPick((TextView) search.findViewById(R.id.aet_channelshakecus_search),
                (ListView) search.findViewById(R.id.lv_shakecustomersearch_history), "Tianhe channel");
        Tiles.back(shared, started, search);
        // After the search screen returns, the search field shows the full name of the picked
        // account.
        assertEquals("Tianhe channel account", CustomersTest.textOf(shared, R.id.atv_channelshakecus_search));
        Screens.await(() -> list.getAdapter().getCount() - list.getFooterViewsCount() == 1
                && "13700001003".equals(((ChannelCallResult) list.getAdapter().getItem(0)).getPhone()));
    }

    /** A public lead known only by a landline can't be made a customer without a mobile number. */
    @Test
    public void leadWithoutMobileIsRefused() {
        ChannelShakeCustomerActivity shared = Screens.open(Tiles.tile(Screens.loginAs("zhangsan", "secret020"), 280));
        // The time is taken right after the screen opens, so the 1600 ms below are measured from
        // the opening and leave a margin over one and a half seconds.
        long opened = System.currentTimeMillis();
        ListView list = (ListView) shared.findViewById(R.id.mlv_channelshakecustomer);
        Tiles.awaitRows(list, 2);
        // The list ignores taps in its first one and a half seconds.
        Screens.await(() -> System.currentTimeMillis() - opened > 1600);
        // Row 1 is the lead known only by a landline.
        Tiles.tapRow(list, 1);
        Tiles.choose("转私客");
        PrivateCustomerActivity form = Screens.open(Screens.next());
        // The form fills the phone field with the lead's landline.
        assertEquals("02087650000", CustomersTest.textOf(form, R.id.et_privatecustomer_tel));
        fill(form, "Tang Shi");
        form.findViewById(R.id.tv_privatecustomer_submit).performClick();
        // The toast is read right after the click with no wait, so the refusal is expected at
        // once, and the form stays open.
        assertEquals(form.getString(R.string.phoneing), ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());
    }

    /** Fills the private-customer form as a buyer: type, contact type, name, gender, reason and price. */
    private static void fill(PrivateCustomerActivity form, String name) {
        // Each select control opens a choice, and Tiles.choose picks the option by its label text.
        form.findViewById(R.id.tv_privatecustomer_select_type).performClick();
        Tiles.choose("求购");
        form.findViewById(R.id.tv_privatecustomer_select_custormertype).performClick();
        Tiles.choose("客源类型1");
        ((TextView) form.findViewById(R.id.et_privatecustomer_select_custormername)).setText(name);
        form.findViewById(R.id.tv_privatecustomer_select_custormersex).performClick();
        Tiles.choose("客源性别1");
        form.findViewById(R.id.tv_privatecustomer_select_reason).performClick();
        Tiles.choose("客源购买原因1");
        ((TextView) form.findViewById(R.id.et_privatecustomer_cunstomerprice_from)).setText("200");
        ((TextView) form.findViewById(R.id.et_privatecustomer_cunstomerprice_to)).setText("300");
    }
}
