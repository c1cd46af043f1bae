/*
 * Opens the performance-figures screen as users of three cities, each city's server answering in
 * its own shape, and checks that the screen maps every shape onto the same labelled rows. The
 * helper figures waits for all eight rows and turns them into a label-to-value map, so each test
 * asserts by label and not by row position.
 */
package com.jalratix.housekeeper.customer;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.ListView;

import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.Screens;
import com.jalratix.housekeeper.product.agency.activity.MyQuantificationActivity;
import com.jalratix.housekeeper.product.agency.bean.MyQuantificationItemBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.LinkedHashMap;
import java.util.Map;

/** My performance figures of today, in the shape of each city's server. */
@RunWith(RobolectricTestRunner.class)
public class FiguresTest {

    /** Guangzhou (old UI, tile 270): today's customer follow is counted. */
    @Test
    public void guangzhouFigures() {
        MyQuantificationActivity figures = Screens.open(Tiles.tile(Screens.loginAs("zhangsan", "secret020"), 270));
        Map<String, String> shown = figures(figures);
        assertEquals("1", shown.get("客源跟进"));
        assertEquals("0", shown.get("新增带看"));
        // The user-info line joins store and name with no separator and ends with a comma.
        assertEquals("Tianhe storeZhang San,", CustomersTest.textOf(figures, R.id.atv_userinfo));
    }

    /** Tianjin (new UI, work tab): the same figures from the Tianjin server's shape. */
    @Test
    public void tianjinFigures() {
        Activity main = Screens.loginAs("lisi", "secret022");
        // In the new UI the screen is reached through the work tab by its title, not through a
        // numbered tile.
        MyQuantificationActivity figures = Screens.open(Tiles.workTile(main, "我的量化"));
        Map<String, String> shown = figures(figures);
        assertEquals("1", shown.get("客源跟进"));
        assertEquals("0", shown.get("新增客源"));
    }

    /** Beijing (old UI, tile 270): new properties add up the new and active ones of sale, rent and both. */
    @Test
    public void beijingNewProperties() {
        MyQuantificationActivity figures = Screens.open(Tiles.tile(Screens.loginAs("sunqi", "secret010"), 270));
        // This checks only the one sum named in the method comment, built from the seeded
        // properties of this user.
        assertEquals("3", figures(figures).get("新增房源"));
    }

    private static Map<String, String> figures(MyQuantificationActivity screen) {
        ListView list = (ListView) screen.findViewById(R.id.lv_myquantification);
        // All eight rows are awaited so that the map is built from the whole list; a partial list
        // would leave labels missing and their asserts comparing against null.
        Tiles.awaitRows(list, 8);
        // A LinkedHashMap keeps the row order; if a label repeated, the later row's value would
        // replace the earlier one.
        Map<String, String> shown = new LinkedHashMap<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            MyQuantificationItemBean item = (MyQuantificationItemBean) list.getAdapter().getItem(i);
            shown.put(item.getMyQuantificationKey(), item.getMyQuantificationValue());
        }
        return shown;
    }
}
