/*
 * Stand-in for the Baidu Map SDK (com.baidu.mapapi.map.MapStatusUpdate): a change to the map's
 * status, either a whole new status or a zoom step.
 */
package com.baidu.mapapi.map;

public final class MapStatusUpdate {

    private final MapStatus status;
    private final float zoomBy;

    MapStatusUpdate(MapStatus status, float zoomBy) {
        this.status = status;
        this.zoomBy = zoomBy;
    }

    MapStatus applyTo(MapStatus current) {
        if (status != null) {
            return status;
        }
        // Zoom is not clamped in this stub, unlike the real map, which keeps zoom within its
        // supported levels.
        return new MapStatus(current.target, current.zoom + zoomBy);
    }
}
