/*
 * Stand-in for the Baidu Map SDK (com.baidu.mapapi.search.poi.PoiSearch): the POI search service
 * cannot be reached, so every search is answered, on the main thread, with a result that found
 * nothing.
 */
package com.baidu.mapapi.search.poi;

import android.os.Handler;
import android.os.Looper;

public class PoiSearch {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private volatile OnGetPoiSearchResultListener listener;

    private PoiSearch() {
    }

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        this.listener = listener;
    }

    /**
     * Answers onGetPoiResult with no POIs.
     */
    public void searchNearby(PoiNearbySearchOption option) {
        // Ignores the option and finds nothing, unlike the real SDK, which queries the service.
        handler.post(new Runnable() {
            @Override
            public void run() {
                OnGetPoiSearchResultListener l = listener;
                if (l != null) {
                    l.onGetPoiResult(new PoiResult(null));
                }
            }
        });
    }

    /**
     * Answers onGetPoiDetailResult with a result for a POI that was not found.
     */
    public void searchPoiDetail(PoiDetailSearchOption option) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                OnGetPoiSearchResultListener l = listener;
                if (l != null) {
                    l.onGetPoiDetailResult(new PoiDetailResult());
                }
            }
        });
    }
}
