/*
 * Stand-in for the Baidu Map SDK (com.baidu.mapapi.search.geocode.GeoCoder): the geocoding
 * service cannot be reached, so every request is answered, on the main thread, with a result that
 * found nothing.
 */
package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;

public class GeoCoder {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private volatile OnGetGeoCoderResultListener listener;

    private GeoCoder() {
    }

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    /**
     * Answers onGetReverseGeoCodeResult with no POIs around the location.
     */
    public void reverseGeoCode(ReverseGeoCodeOption option) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                OnGetGeoCoderResultListener l = listener;
                if (l != null) {
                    l.onGetReverseGeoCodeResult(new ReverseGeoCodeResult(null));
                }
            }
        });
    }

    /**
     * Drops the listener, so answers still pending are not delivered.
     */
    public void destroy() {
        listener = null;
    }
}
