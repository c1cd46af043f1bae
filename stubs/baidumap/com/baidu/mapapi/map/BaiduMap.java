/*
 * Stand-in for the Baidu Map SDK (com.baidu.mapapi.map.BaiduMap): the state of one map (status,
 * overlays, info window, location layer) with no rendering. Overlays may be added from any thread.
 * getOverlays/getInfoWindow/isMyLocationEnabled/getLocationConfigeration read the state back,
 * performMarkerClick and performMapLoaded raise the map's events.
 */
package com.baidu.mapapi.map;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {

    private MapStatus mapStatus = new MapStatus.Builder().build();
    private final List<Overlay> overlays = new ArrayList<>();
    private InfoWindow infoWindow;
    private boolean myLocationEnabled;
    private MyLocationData locationData;
    private MyLocationConfiguration locationConfigeration;
    private OnMarkerClickListener onMarkerClickListener;
    private OnMapLoadedCallback onMapLoadedCallback;
    private boolean loaded;

    BaiduMap() {
    }

    public synchronized void setMyLocationEnabled(boolean enabled) {
        this.myLocationEnabled = enabled;
    }

    public synchronized boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    public synchronized void setMyLocationData(MyLocationData data) {
        this.locationData = data;
    }

    /**
     * The location last set with setMyLocationData, or null before any.
     */
    public synchronized MyLocationData getLocationData() {
        return locationData;
    }

    public synchronized void setMyLocationConfigeration(MyLocationConfiguration configuration) {
        this.locationConfigeration = configuration;
    }

    public synchronized MyLocationConfiguration getLocationConfigeration() {
        return locationConfigeration;
    }

    /**
     * Nothing is animated: the new status applies at once, as with setMapStatus.
     */
    public void animateMapStatus(MapStatusUpdate update) {
        setMapStatus(update);
    }

    public synchronized void setMapStatus(MapStatusUpdate update) {
        mapStatus = update.applyTo(mapStatus);
    }

    public synchronized MapStatus getMapStatus() {
        return mapStatus;
    }

    /**
     * Adds the overlay the options describe (a Marker for MarkerOptions) and returns it.
     */
    public synchronized Overlay addOverlay(OverlayOptions options) {
        // A CircleOptions gives a plain Overlay in this stub, where the real SDK returns a Circle.
        Overlay overlay = options.createOverlay();
        overlays.add(overlay);
        return overlay;
    }

    /**
     * The overlays on the map, in the order they were added.
     */
    public synchronized List<Overlay> getOverlays() {
        return new ArrayList<>(overlays);
    }

    /**
     * Removes all overlays and the info window.
     */
    public synchronized void clear() {
        overlays.clear();
        infoWindow = null;
    }

    public synchronized void showInfoWindow(InfoWindow infoWindow) {
        this.infoWindow = infoWindow;
    }

    public synchronized void hideInfoWindow() {
        infoWindow = null;
    }

    /**
     * The info window shown, or null when none is.
     */
    public synchronized InfoWindow getInfoWindow() {
        return infoWindow;
    }

    public synchronized void setOnMarkerClickListener(OnMarkerClickListener listener) {
        this.onMarkerClickListener = listener;
    }

    public synchronized void setOnMapLoadedCallback(OnMapLoadedCallback callback) {
        this.onMapLoadedCallback = callback;
    }

    /**
     * A tap on the marker: hands it to the marker click listener and returns its answer, or false
     * when no listener is set.
     */
    public boolean performMarkerClick(Marker marker) {
        OnMarkerClickListener listener;
        synchronized (this) {
            listener = onMarkerClickListener;
        }
        return listener != null && listener.onMarkerClick(marker);
    }

    /**
     * Marks the map loaded and calls the loaded callback; only the first call has an effect.
     * MapView calls it after its first layout.
     */
    public void performMapLoaded() {
        OnMapLoadedCallback callback;
        synchronized (this) {
            if (loaded) {
                return;
            }
            loaded = true;
            callback = onMapLoadedCallback;
        }
        if (callback != null) {
            callback.onMapLoaded();
        }
    }

    public interface OnMarkerClickListener {

        /**
         * @return true when the click was consumed
         */
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMapLoadedCallback {

        void onMapLoaded();
    }
}
