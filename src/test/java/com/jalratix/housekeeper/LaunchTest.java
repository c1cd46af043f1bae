package com.jalratix.housekeeper;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;

import com.jalratix.housekeeper.main.activity.InitActivity;
import com.jalratix.housekeeper.main.activity.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The launcher screen reaches its next screen through the stand-in server's replies. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void launcherReachesLoginWhenNoOneIsLoggedIn() {
        Screens.server();
        Context app = RuntimeEnvironment.getApplication();
        // not a first start: the guide was seen for this version
        app.getSharedPreferences("lastVersion", Context.MODE_PRIVATE).edit().putString("lastVersion", "1.0").commit();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(InitActivity.class.getName(), launch.getComponent().getClassName());

        Screens.open(launch);
        assertEquals(LoginActivity.class.getName(), Screens.next().getComponent().getClassName());
    }
}
