/*
 * Stand-in for the Baidu Map SDK (com.baidu.mapapi.search.poi.PoiDetailSearchOption): the POI to
 * describe, by uid.
 */
package com.baidu.mapapi.search.poi;

public class PoiDetailSearchOption {

    private String poiUid;

    public PoiDetailSearchOption poiUid(String poiUid) {
        this.poiUid = poiUid;
        return this;
    }
}
