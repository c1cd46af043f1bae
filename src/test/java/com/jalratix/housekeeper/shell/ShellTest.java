/*
 * Logs in through Screens and checks the main screen for two accounts whose shells differ. Each
 * test reads the city label and walks every tab with assertTabs. It then waits for the start
 * requests to land in shared preferences, the LitePal table and the contacts provider, and finally
 * opens the "+" popup to read its app list. Screens.await polls until its condition holds, so the
 * checks right after an await read values that the condition has already shown were stored. layOut
 * gives a detached view a fixed frame so that a RecyclerView creates view holders.
 */
package com.jalratix.housekeeper.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.provider.ContactsContract;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.jalratix.centalib.util.SprfUtil;
import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.Screens;
import com.jalratix.housekeeper.main.activity.SearchActivity;
import com.jalratix.housekeeper.product.agency.activity.PropListActivity;
import com.jalratix.housekeeper.product.agency.bean.AgencyAppConfig;
import com.jalratix.housekeeper.utils.MoreAppHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.crud.DataSupport;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The two main shells, their tabs, title, search icon, "+" menu and start requests. */
@RunWith(RobolectricTestRunner.class)
public class ShellTest {

    @Test
    public void oldUiShellTabsSearchAndStartRequests() {
        // The cast is needed because assertTabs and the fragment checks use the support fragment
        // manager.
        FragmentActivity main = (FragmentActivity) Screens.loginAs("zhangsan", "secret020");
        assertEquals("Guangzhou branch", ((TextView) main.findViewById(R.id.atv_home_city)).getText().toString());
        assertTabs(main);

        // The click only starts an intent, and Screens.next returns the next started one, so the
        // search screen is checked by its target class without being opened.
        main.findViewById(R.id.iv_home_search).performClick();
        assertEquals(SearchActivity.class.getName(), Screens.next().getComponent().getClassName());

        // start requests: upload limits, personal info, the DAS number, the virtual-call config, the A+ contact
        Screens.await(() -> SprfUtil.getInt(main, "CLOCK_IN_RADIUS", 0) == 300
                && "13900000001".equals(SprfUtil.getString(main, "SHENZHEN_MOBILE", ""))
                && "17000000001".equals(SprfUtil.getString(main, "DAS_SSMNNUMBER", ""))
                && DataSupport.findFirst(AgencyAppConfig.class) != null);
        // These two keys are read only after the await, whose condition holds once the start
        // replies have been stored.
        assertEquals(500, SprfUtil.getInt(main, "BOXRANGE", 0));
        assertEquals("Luo Photo", SprfUtil.getString(main, "Cameraman", ""));
        assertEquals(Integer.valueOf(3), DataSupport.findFirst(AgencyAppConfig.class).getCallLimit());
        // contactNamed asks the phone contacts provider, so this checks a contact the app wrote on
        // start, not a preference.
        assertEquals("移动A+虚拟号", contactNamed("02066668888"));

        // the old UI keeps no home grid: the "+" menu fetches the city's home apps (Guangzhou's one app)
        main.findViewById(R.id.rl_main_expand).performClick();
        // The popup is not in the activity's view tree, so it is reached through the application
        // shadow, which keeps the most recently shown PopupWindow.
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(menu.isShowing());
        // The list is taken as the first child of the popup content, so changing the popup
        // layout's child order breaks this lookup.
        RecyclerView apps = (RecyclerView) ((ViewGroup) menu.getContentView()).getChildAt(0);
        // The old UI's apps arrive from a request, so the count is polled until it is exactly one.
        Screens.await(() -> apps.getAdapter().getItemCount() == 1);
        // Without a measure and layout pass the list binds no holders, and
        // findViewHolderForAdapterPosition would return null.
        layOut(menu.getContentView());
        assertEquals("房源", ((TextView) apps.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.home_categor)).getText().toString());
    }

    @Test
    public void newUiShellTitleAndStartRequests() {
        // This account gets the new UI; the tab check is the same, but the start requests are
        // judged by a different set of keys.
        FragmentActivity main = (FragmentActivity) Screens.loginAs("lisi", "secret022");
        assertEquals("Tianjin branch", ((TextView) main.findViewById(R.id.atv_home_city)).getText().toString());
        assertTabs(main);
        Screens.await(() -> SprfUtil.getInt(main, "BOXRANGE", 0) == 300
                && "13900000022".equals(SprfUtil.getString(main, "SHENZHEN_MOBILE", ""))
                && "17000000022".equals(SprfUtil.getString(main, "DAS_SSMNNUMBER", "")));
        // Only the path end is compared, so the check holds whatever host the stored photo URL
        // starts with.
        assertTrue(SprfUtil.getString(main, "EMPLOYEE_PHOTO", "").endsWith("/web/image/TJ0001.jpg"));
        assertEquals("移动A+虚拟号", contactNamed("02066668888"));

        // the "+" menu offers the apps kept on the home grid and opens the one tapped
        Screens.await(() -> MoreAppHelper.getHomeApp(main).size() == 6);
        main.findViewById(R.id.rl_main_expand).performClick();
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(menu.isShowing());
        RecyclerView apps = (RecyclerView) ((ViewGroup) menu.getContentView()).getChildAt(0);
        layOut(menu.getContentView());
        // This count is read directly because the same six apps were awaited before the click.
        assertEquals(6, apps.getAdapter().getItemCount());
        // The tile checked sits at adapter position 1.
        View first = apps.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("房源", ((TextView) first.findViewById(R.id.home_categor)).getText().toString());
        // HomeTest.tap clicks the tile; a missing TAG_PROP_TYPE extra would read as the default 0
        // and fail the check below.
        HomeTest.tap(first);
        Intent list = Screens.next();
        assertEquals(PropListActivity.class.getName(), list.getComponent().getClassName());
        assertEquals(1, list.getIntExtra("TAG_PROP_TYPE", 0));
    }

    /**
     * Measures with EXACTLY specs of 480 by 800 pixels and lays out at those bounds, so any view
     * gets a screen-sized frame; it is package-visible and static.
     */
    static void layOut(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 480, 800);
    }

    /** Each tab shows its own fragment and hides the one before. */
    private static void assertTabs(FragmentActivity main) {
        // tabs[i] and frags[i] must stay in the same order, since tab i is expected to show
        // fragment i; home is clicked last, so the screen ends on the home tab.
        int[] tabs = {R.id.rl_main_news, R.id.rl_main_work, R.id.rl_main_mine, R.id.rl_main_home};
        int[] frags = {R.id.frag_news, R.id.frag_work, R.id.frag_mine, R.id.frag_home};
        for (int i = 0; i < tabs.length; i++) {
            main.findViewById(tabs[i]).performClick();
            // Fragment show and hide run through a posted transaction, so the main looper is idled
            // before the hidden state is read.
            shadowOf(android.os.Looper.getMainLooper()).idle();
            for (int j = 0; j < frags.length; j++) {
                // For example, at i = 1 fragment 1 must be shown and fragments 0, 2 and 3 hidden;
                // the message names the tab and fragment pair that failed.
                assertEquals("tab " + i + " fragment " + j, i != j,
                        main.getSupportFragmentManager().findFragmentById(frags[j]).isHidden());
            }
            // The selected tab's button is expected to be disabled.
            assertFalse(main.findViewById(tabs[i]).isEnabled());
        }
    }

    private static String contactNamed(String number) {
        // Matches the number exactly in the phone data table and returns the display name of the
        // first row, or null when no row matches; the cursor is closed in finally even if reading
        // throws.
        Cursor c = RuntimeEnvironment.getApplication().getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                null, ContactsContract.CommonDataKinds.Phone.NUMBER + " = ?", new String[]{number}, null);
        try {
            return c.moveToFirst() ? c.getString(c.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME)) : null;
        } finally {
            c.close();
        }
    }
}
