package com.jalratix.housekeeper.applicaion;

import com.baidu.location.LocationClient;

/**
 * Holds the Baidu location client of the map screen that is open, so that its onResume and onStop
 * start and stop the same instance.
 */
public class BDLocation {

    /**
     * Static, so one client is shared for the whole process; it stays null until a screen assigns
     * it.
     */
    public static LocationClient mLocationClient;
}
