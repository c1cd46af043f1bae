/*
 * Files a customer report through the new UI and checks the records screen and its filter.
 * filedReportIsListed goes from the work tab's customer list into a detail, fills in project,
 * docking person and visit date through picker screens, submits, and then counts the records.
 * recordsFilterByCustomerAndProject narrows the records by a customer found through a mobile
 * search and by a project. Every picker is opened from the intent the app starts and its choice
 * goes back to the form with Tiles.back. The counts rest on the server's seeded records, two
 * before any report is filed.
 */
package com.jalratix.housekeeper.customer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.widget.ListView;
import android.widget.TextView;

import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.Screens;
import com.jalratix.housekeeper.product.agency.activity.CustomerDetailActivity;
import com.jalratix.housekeeper.product.agency.activity.MyCustomerActivity;
import com.jalratix.housekeeper.product.agency.activity.RemindActivity;
import com.jalratix.housekeeper.product.agency.activity.SelectCustomerActivity;
import com.jalratix.housekeeper.product.agency.activity.v2.PreparationFilterActivity;
import com.jalratix.housekeeper.product.agency.activity.v2.RecordPreparationActivity;
import com.jalratix.housekeeper.product.agency.activity.v2.SelectProjectActivity;
import com.jalratix.housekeeper.product.agency.activity.v2.V2AddCustomerReportActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

/** Customer reports (报备) of the new UI: the records, their filter, and filing one. */
@RunWith(RobolectricTestRunner.class)
public class ReportsTest {

    /** Filing a report of a customer to a project with a docking person; the records then list it. */
    @Test
    public void filedReportIsListed() {
        Activity main = Screens.loginAs("lisi", "secret022");
        MyCustomerActivity customers = Screens.open(Tiles.workTile(main, "我的客户"));
        // Waits for at least one row so that detailOf can tap row 0 straight away.
        Tiles.awaitRows((ListView) customers.findViewById(R.id.lv_my_customers), 1);
        CustomerDetailActivity detail = CustomersTest.detailOf(customers, 0);
        shadowOf(detail).clickMenuItem(R.id.menu_customer_report);
        V2AddCustomerReportActivity report = Screens.open(Screens.next());
        // The report form arrives pre-filled with the customer of the detail it was opened from.
        assertEquals("Zhou Si", CustomersTest.textOf(report, R.id.tv_customer_name));

        report.findViewById(R.id.tv_select_project).performClick();
        Intent started = Screens.next();
        SelectProjectActivity projects = Screens.open(started);
        // Types the search term and taps the matching row, so the project is chosen.
        Tiles.searchAndPick((TextView) projects.findViewById(R.id.aet_remin_search), (ListView) projects.findViewById(R.id.lv_remind_list), "Haihe");
        Tiles.back(report, started, projects);

        report.findViewById(R.id.tv_choose_dockingman).performClick();
        started = Screens.next();
        RemindActivity people = Screens.open(started);
        Tiles.searchAndPick((TextView) people.findViewById(R.id.aet_remin_search), (ListView) people.findViewById(R.id.lv_remind_list), "Sun");
        Tiles.back(report, started, people);
        // Choosing a docking person also fills in that person's phone on the form.
        assertEquals("13900002099", CustomersTest.textOf(report, R.id.et_docking_man_phone));

        report.findViewById(R.id.tv_pre_visit_time).performClick();
        // The visit date is set three days ahead, so it is in the future whatever day the test
        // runs.
        Calendar visit = Calendar.getInstance();
        visit.add(Calendar.DAY_OF_MONTH, 3);
        Tiles.pickDate(visit);
        report.findViewById(R.id.btn_submit_report).performClick();
        // The form finishes only after a successful submit, so the toast is read after that.
        Screens.await(report::isFinishing);
        assertEquals("新增报备成功", ShadowToast.getTextOfLatestToast());

        // Switches the main screen to its home tab, where the records entry is found by its title.
        main.findViewById(R.id.rl_main_home).performClick();
        RecordPreparationActivity records = Screens.open(Tiles.tapTitle(main, "新增房源"));
        RecyclerView rows = (RecyclerView) records.findViewById(R.id.rv);
        // The two seeded records plus the one just filed make three.
        Screens.await(() -> rows.getAdapter().getItemCount() == 3);
    }

    /** The records' filter by customer and project narrows the list. */
    @Test
    public void recordsFilterByCustomerAndProject() {
        Activity main = Screens.loginAs("lisi", "secret022");
        RecordPreparationActivity records = Screens.open(Tiles.tapTitle(main, "新增房源"));
        RecyclerView rows = (RecyclerView) records.findViewById(R.id.rv);
        Screens.await(() -> rows.getAdapter().getItemCount() == 2);

        records.findViewById(R.id.filter).performClick();
        Intent filterStarted = Screens.next();
        PreparationFilterActivity filter = Screens.open(filterStarted);
        filter.findViewById(R.id.preparation_customer).performClick();
        Intent started = Screens.next();
        SelectCustomerActivity customers = Screens.open(started);
        ListView found = (ListView) customers.findViewById(R.id.lv_customers);
        TextView mobile = (TextView) customers.findViewById(R.id.aet_customer_search);
        mobile.setText("13900002001");
        // The customer search runs on the keyboard's search action, not while typing, so the
        // action is fired by hand.
        mobile.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Tiles.awaitRows(found, 1);
        Tiles.tapRow(found, 0);
        Tiles.back(filter, started, customers);
        // After the pick, the tapped filter field shows the chosen customer's name.
        assertEquals("Zhou Si", CustomersTest.textOf(filter, R.id.preparation_customer));

        filter.findViewById(R.id.preparation_project).performClick();
        started = Screens.next();
        SelectProjectActivity projects = Screens.open(started);
        Tiles.searchAndPick((TextView) projects.findViewById(R.id.aet_remin_search), (ListView) projects.findViewById(R.id.lv_remind_list), "Haihe");
        Tiles.back(filter, started, projects);
        filter.findViewById(R.id.confirm).performClick();
        // The filter's result goes back to the records screen, which reloads with both conditions.
        Tiles.back(records, filterStarted, filter);

        // Only one of the two seeded records matches both the customer and the project.
        Screens.await(() -> rows.getAdapter().getItemCount() == 1);
    }
}
