/*
 * Checks the follow-up record list reached from a home work tile. It covers the default scope and
 * time range, widening the scope through the date-picker screen, narrowing it with a keyword
 * search, and the extras a row passes on. The picker and the search are separate screens;
 * Work.back carries each result back to the list, which then reloads while the test polls its row
 * count.
 */
package com.jalratix.housekeeper.followup;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;

import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.Screens;
import com.jalratix.housekeeper.product.agency.activity.DatePickerActivity;
import com.jalratix.housekeeper.product.agency.activity.FollowRecordActivity;
import com.jalratix.housekeeper.product.agency.activity.FollowSearchActivity;
import com.jalratix.housekeeper.product.agency.bean.LeftFollow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Follow-up records of the last 30 days, their scope and date filter and their search. */
@RunWith(RobolectricTestRunner.class)
public class FollowRecordTest {

    @Test
    public void recordsOfTheDepartmentThenAllDepartmentsThenByKeyword() {
        Activity main = Screens.loginAs("zhangsan", "secret020");
        FollowRecordActivity records = Screens.open(Work.tile(main, 283, "跟进记录"));
        ListView list = (ListView) records.findViewById(R.id.lv_follow_list);
        // Counting rows before the first adapter is set would give -1, so the test first waits for
        // an adapter.
        Screens.await(() -> list.getAdapter() != null);
        // Own department, last 30 days: the 45-day-old follow-up and the other store's are left out.
        assertEquals(1, rows(list));
        assertEquals("Owner agrees to weekend viewings", ((LeftFollow) list.getItemAtPosition(0)).getFollowContent());

        shadowOf(records).clickMenuItem(R.id.menu_filter);
        Intent pick = Screens.next();
        DatePickerActivity picker = Screens.open(pick);
        // atv_quan_bu picks the widest option in the picker, and the confirm menu item returns it.
        // With the result passed back, the other store's record joins the list, making 2 rows.
        picker.findViewById(R.id.atv_quan_bu).performClick();
        shadowOf(picker).clickMenuItem(R.id.menu_ensure);
        Work.back(records, pick, picker);
        Screens.await(() -> rows(list) == 2);

        records.findViewById(R.id.atv_follow_record_search).performClick();
        Intent find = Screens.next();
        FollowSearchActivity search = Screens.open(find);
        ((android.widget.Spinner) search.findViewById(R.id.asp_spinner)).setSelection(1);
        // Idling the main looper lets the spinner's selection callback run before the keyword is
        // typed.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        EditText box = (EditText) search.findViewById(R.id.aet_follow_search);
        box.setText("negotiable");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Work.back(records, find, search);
        // The keyword search replaces the 2 wider rows with the single one whose content contains
        // the keyword.
        Screens.await(() -> rows(list) == 1 && ((LeftFollow) list.getItemAtPosition(0)).getFollowContent().contains("negotiable"));

        // A row click starts the property screen. Its extras carry the property key and a title
        // made of the estate and the block joined with no space.
        shadowOf(list).performItemClick(0);
        Intent detail = Screens.next();
        assertEquals("PROP-GZ-001", detail.getStringExtra("TAG_PROPERTY_KEYID"));
        assertEquals("Pearl GardenBlock 3", detail.getStringExtra("TAG_PROPERTY_TITLE"));
    }

    private static int rows(ListView list) {
        // -1 marks a list whose adapter is not set yet, so polls that compare against 0 or more
        // keep waiting. Footer rows are left out of the count.
        return list.getAdapter() == null ? -1 : list.getAdapter().getCount() - list.getFooterViewsCount();
    }
}
