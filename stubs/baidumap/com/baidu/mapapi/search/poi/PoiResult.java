/*
 * Stand-in for the Baidu Map SDK (com.baidu.mapapi.search.poi.PoiResult): the POIs a search found.
 */
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.PoiInfo;

import java.util.List;

public class PoiResult {

    private final List<PoiInfo> allPoi;

    PoiResult(List<PoiInfo> allPoi) {
        this.allPoi = allPoi;
    }

    /**
     * The POIs found, or null when none were.
     */
    public List<PoiInfo> getAllPoi() {
        return allPoi;
    }
}
