/*
 * Stand-in for the Baidu Map SDK (com.baidu.mapapi.map.MapView): a plain FrameLayout that draws
 * no map. Its BaiduMap keeps the map's state (status, overlays, info window, location layer).
 */
package com.baidu.mapapi.map;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {

    private final BaiduMap map = new BaiduMap();
    private boolean loadPosted;

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaiduMap getMap() {
        return map;
    }

    /**
     * Nothing is drawn, so nothing is paused or resumed.
     */
    public void onResume() {
    }

    public void onPause() {
    }

    /**
     * Nothing is held that needs releasing.
     */
    public void onDestroy() {
    }

    /**
     * No zoom controls or scale bar are drawn, so there is nothing to show or hide.
     */
    public void showZoomControls(boolean show) {
    }

    public void showScaleControl(boolean show) {
    }

    /**
     * The map counts as loaded once the view is first laid out; the map's loaded callback then
     * runs on the main thread.
     */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (!loadPosted) {
            loadPosted = true;
            post(new Runnable() {
                @Override
                public void run() {
                    map.performMapLoaded();
                }
            });
        }
    }
}
