/*
 * Stand-in for the Baidu Location SDK (com.baidu.location.LocationClient): the device's location
 * comes from system properties instead of GPS or the network:
 *   baidu.location.latitude   default 23.129163 (Guangzhou, Yuexiu district)
 *   baidu.location.longitude  default 113.264435
 *   baidu.location.address    default "广东省广州市越秀区"; given only when the option asks for it
 *   baidu.location.direction  heading in degrees, default 0; given only when the option asks
 * They are read at each fix, so a change shows in the next one.
 */
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class LocationClient {

    public static final String PROPERTY_LATITUDE = "baidu.location.latitude";
    public static final String PROPERTY_LONGITUDE = "baidu.location.longitude";
    public static final String PROPERTY_ADDRESS = "baidu.location.address";
    public static final String PROPERTY_DIRECTION = "baidu.location.direction";

    private static final String DEFAULT_LATITUDE = "23.129163";
    private static final String DEFAULT_LONGITUDE = "113.264435";
    private static final String DEFAULT_ADDRESS = "广东省广州市越秀区";
    private static final String DEFAULT_DIRECTION = "0";

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> listeners = new CopyOnWriteArrayList<>();
    private volatile LocationClientOption option = new LocationClientOption();
    private volatile boolean started;

    /**
     * Reports one fix to every listener; while started with a scan span of 1000 ms or more, the
     * next fix follows after that span.
     */
    private final Runnable fix = new Runnable() {
        @Override
        public void run() {
            if (!started) {
                return;
            }
            BDLocation location = locate();
            for (BDLocationListener listener : listeners) {
                listener.onReceiveLocation(location);
            }
            if (started) {
                if (option.scanSpan >= 1000) {
                    handler.postDelayed(this, option.scanSpan);
                } else {
                    started = false;
                }
            }
        }
    };

    /**
     * The context is ignored in this stub; the real client uses it to reach the device's location
     * services.
     */
    public LocationClient(Context context) {
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    /**
     * Starts locating; the first fix reaches the listeners on the main thread. Does nothing while
     * already started.
     */
    public void start() {
        if (started) {
            return;
        }
        started = true;
        handler.post(fix);
    }

    /**
     * Stops locating; no further fix is reported until start().
     */
    public void stop() {
        started = false;
        handler.removeCallbacks(fix);
    }

    private BDLocation locate() {
        LocationClientOption option = this.option;
        double latitude = Double.parseDouble(System.getProperty(PROPERTY_LATITUDE, DEFAULT_LATITUDE));
        double longitude = Double.parseDouble(System.getProperty(PROPERTY_LONGITUDE, DEFAULT_LONGITUDE));
        String address = option.isNeedAddress ? System.getProperty(PROPERTY_ADDRESS, DEFAULT_ADDRESS) : null;
        float direction = option.needDeviceDirect
                ? Float.parseFloat(System.getProperty(PROPERTY_DIRECTION, DEFAULT_DIRECTION)) : 0f;
        int locType = option.openGps ? BDLocation.TypeGpsLocation : BDLocation.TypeNetWorkLocation;
        return new BDLocation(latitude, longitude, address, locType, direction);
    }
}
