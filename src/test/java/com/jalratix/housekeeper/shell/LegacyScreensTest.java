/*
 * Starts screens that no tile reaches any more and checks that each one survives creation. One
 * login provides the context; six activities are opened by class through Screens.open, and none
 * may finish itself. ScanResultActivity must show the text of the ScanResult passed to it, and two
 * fragments added to the fl_pop container must create their views.
 */
package com.jalratix.housekeeper.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.widget.TextView;

import com.cyrotor.scancodelibrary.ScanResult;
import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.Screens;
import com.jalratix.housekeeper.main.activity.ConfigErrorActivity;
import com.jalratix.housekeeper.main.activity.IndexSettingActivity;
import com.jalratix.housekeeper.main.activity.MassageActivity;
import com.jalratix.housekeeper.main.activity.MoreModuleActivity;
import com.jalratix.housekeeper.main.activity.PersonalSettingActivity;
import com.jalratix.housekeeper.main.activity.PublicSettingActivity;
import com.jalratix.housekeeper.main.activity.ScanResultActivity;
import com.jalratix.housekeeper.main.fragment.MainFragment;
import com.jalratix.housekeeper.main.fragment.StartFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The screens that no tile reaches any more open when they are started. */
@RunWith(RobolectricTestRunner.class)
public class LegacyScreensTest {

    @Test
    public void legacyScreensOpen() {
        FragmentActivity main = (FragmentActivity) Screens.loginAs("zhangsan", "secret020");
        Class<?>[] screens = {MoreModuleActivity.class, ConfigErrorActivity.class, IndexSettingActivity.class,
                PersonalSettingActivity.class, PublicSettingActivity.class, MassageActivity.class};
        for (Class<?> screen : screens) {
            Activity opened = Screens.open(new Intent(main, screen));
            // The simple class name is the failure message, so a failure names the screen that
            // closed itself.
            assertFalse(screen.getSimpleName(), opened.isFinishing());
        }
        ScanResult text = new ScanResult();
        text.setText("Key box 12");
        // The ScanResult goes in the SCAN_RESULT extra, and its text must appear in tv_content.
        ScanResultActivity result = Screens.open(new Intent(main, ScanResultActivity.class).putExtra("SCAN_RESULT", text));
        assertEquals("Key box 12", ((TextView) result.findViewById(R.id.tv_content)).getText().toString());

        for (Fragment legacy : new Fragment[]{new MainFragment(), new StartFragment()}) {
            // commitNow runs the transaction at once, so the fragment's view exists before the
            // assertion; both fragments go into the same container.
            main.getSupportFragmentManager().beginTransaction().add(R.id.fl_pop, legacy).commitNow();
            assertNotNull(legacy.getClass().getSimpleName(), legacy.getView());
        }
    }
}
