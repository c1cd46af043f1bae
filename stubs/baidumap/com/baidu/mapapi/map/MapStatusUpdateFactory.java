/*
 * Stand-in for the Baidu Map SDK (com.baidu.mapapi.map.MapStatusUpdateFactory): makes status
 * changes.
 */
package com.baidu.mapapi.map;

public final class MapStatusUpdateFactory {

    private MapStatusUpdateFactory() {
    }

    public static MapStatusUpdate newMapStatus(MapStatus status) {
        return new MapStatusUpdate(status, 0);
    }

    /**
     * One zoom level closer.
     */
    public static MapStatusUpdate zoomIn() {
        return new MapStatusUpdate(null, 1);
    }

    /**
     * One zoom level further out.
     */
    public static MapStatusUpdate zoomOut() {
        return new MapStatusUpdate(null, -1);
    }
}
