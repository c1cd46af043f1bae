package com.jalratix.housekeeper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.jalratix.centalib.util.SprfUtil;
import com.jalratix.housekeeper.main.MainActivity;
import com.jalratix.housekeeper.product.agency.activity.v1.V1MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Logging in from the launcher lands on the main screen of the user's city. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Test
    public void oldUiCityLandsOnV1Main() {
        Activity main = Screens.loginAs("zhangsan", "secret020");
        assertEquals(V1MainActivity.class, main.getClass());
        assertEquals("020", SprfUtil.getString(main, "CITY_CODE", ""));
        assertEquals("1,2,3,6", SprfUtil.getString(main, "LOCK_PASSWORD", ""));
    }

    @Test
    public void tianjinLandsOnNewUiMain() {
        Activity main = Screens.loginAs("lisi", "secret022");
        assertEquals(MainActivity.class, main.getClass());
        assertTrue(SprfUtil.getString(main, "HK_SESSION", "").length() > 0);
    }
}
