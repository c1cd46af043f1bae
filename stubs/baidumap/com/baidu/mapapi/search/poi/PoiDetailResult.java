/*
 * Stand-in for the Baidu Map SDK (com.baidu.mapapi.search.poi.PoiDetailResult): the details of a
 * POI; the project reads nothing from it.
 */
package com.baidu.mapapi.search.poi;

public class PoiDetailResult {
}
