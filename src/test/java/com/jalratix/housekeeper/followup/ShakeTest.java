/*
 * Tests the shake screens under Robolectric. A shake on the listings tile brings public listings,
 * and a shake on the customer tile brings public customers, one of which is taken over. The
 * accelerometer is added before the shake screen opens, and shake then sends two readings to the
 * sensor listeners. Each test follows the started intents into the result list and a detail
 * screen, then checks the shown fields or the server's customer record.
 */
package com.jalratix.housekeeper.followup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.widget.ListView;
import android.widget.TextView;

import com.jalratix.housekeeper.R;
import com.jalratix.housekeeper.Screens;
import com.jalratix.housekeeper.product.agency.activity.ShakeActivity;
import com.jalratix.housekeeper.product.agency.activity.ShakeCustomerInfoActivity;
import com.jalratix.housekeeper.product.agency.activity.ShakeEstInfoActivity;
import com.jalratix.housekeeper.product.agency.activity.ShakeResultActivity;
import com.jalratix.housekeeper.product.agency.bean.PublicCustomerModel;
import com.jalratix.housekeeper.product.agency.bean.PublicEstateModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import standin.server.StandInServer;

/** A shake brings public listings or public customers; a customer can be made one's own. */
@RunWith(RobolectricTestRunner.class)
public class ShakeTest {

    /**
     * Tile 210 opens the listings shake, which returns two public listings in no fixed order, so
     * their keys are gathered first.
     */
    @Test
    public void shakeForListingsOpensAPublicListing() {
        Activity main = Screens.loginAs("zhangsan", "secret020");
        Sensor accelerometer = accelerometer();
        ShakeActivity shake = Screens.open(Work.tile(main, 210, "摇一摇"));
        shake(accelerometer);
        ShakeResultActivity result = Screens.open(Screens.next());
        ListView list = (ListView) result.findViewById(R.id.mlv_shake_list);
        List<String> keys = new ArrayList<>();
        for (int i = 0; i < list.getCount(); i++) {
            keys.add(((PublicEstateModel) list.getItemAtPosition(i)).getKeyId());
        }
        assertEquals(2, keys.size());
        assertTrue(keys.contains("PROP-GZ-002") && keys.contains("PROP-GZ-003"));

        // indexOf finds the row of PROP-GZ-002 wherever it landed.
        shadowOf(list).performItemClick(keys.indexOf("PROP-GZ-002"));
        ShakeEstInfoActivity info = Screens.open(Screens.next());
        TextView rent = (TextView) info.findViewById(R.id.atv_public_est_detail_rent_price);
        // The rent price is filled in after the screen loads, so its text is awaited.
        Screens.await(() -> "4500元".equals(rent.getText().toString()));
        assertEquals("出租", ((TextView) info.findViewById(R.id.atv_public_est_detail_trade_type)).getText().toString());
    }

    /**
     * Tile 220 opens the customer shake; taking over Ms Lin, CUS-GZ-102, must clear Public and set
     * OwnerStaffNo to GZ0001 on the server.
     */
    @Test
    public void aShakenCustomerMadePrivateLeavesThePublicPool() {
        StandInServer server = Screens.server();
        Activity main = Screens.loginAs("zhangsan", "secret020");
        Sensor accelerometer = accelerometer();
        Screens.open(Work.tile(main, 220, "摇一摇"));
        shake(accelerometer);
        ShakeResultActivity result = Screens.open(Screens.next());
        ListView list = (ListView) result.findViewById(R.id.mlv_shake_list);
        // Two customers come back in either order: if row 0 is not Ms Lin, row 1 is taken.
        int lin = ((PublicCustomerModel) list.getItemAtPosition(0)).getCustomerName().equals("Ms Lin") ? 0 : 1;
        shadowOf(list).performItemClick(lin);
        Intent opened = Screens.next();
        ShakeCustomerInfoActivity info = Screens.open(opened);
        TextView name = (TextView) info.findViewById(R.id.atv_shake_account_name);
        Screens.await(() -> "Ms Lin".equals(name.getText().toString()));

        // The turn menu item makes the customer one's own, and its success toast is awaited before
        // the server is read.
        shadowOf(info).clickMenuItem(R.id.menu_turn);
        Screens.await(() -> info.getString(R.string.turn_your_customer).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(PropertyWork.find(server, "publicCustomers", "CUS-GZ-102").get("Public").getAsBoolean());
        assertEquals("GZ0001", PropertyWork.find(server, "publicCustomers", "CUS-GZ-102").get("OwnerStaffNo").getAsString());
        // The info screen's result is handed back to the result screen, which must then hold one
        // row, the customer not taken.
        shadowOf(result).receiveResult(opened, shadowOf(info).getResultCode(), shadowOf(info).getResultIntent());
        assertEquals(1, list.getCount());
    }

    /** The device's accelerometer, which Robolectric's sensor manager lacks until it is added. */
    private static Sensor accelerometer() {
        SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        // Robolectric's sensor manager has no accelerometer until this shadow-built sensor is
        // added.
        Sensor sensor = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        shadowOf(sensors).addSensor(sensor);
        return sensor;
    }

    /** A rest reading and, 100 ms later, a hard jolt, handed to the listening shake listener. */
    private static void shake(Sensor sensor) {
        SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        // The first reading holds gravity alone on the z axis and serves as the rest state.
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(sensor).setValues(new float[]{0f, 0f, 9.8f}).build());
        try {
            // Sleeping on the test thread spaces the two readings 100 ms apart in real time; an
            // interrupt is turned into a failed test, not swallowed.
            Thread.sleep(100);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        // The second reading differs sharply from the first on all three axes; this is the jolt
        // the listener is to take as a shake.
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(sensor).setValues(new float[]{25f, 20f, -15f}).build());
    }
}
